/*
 * Holds one saved search as NewFragmentSearch fills it: title and url with apostrophes turned into
 * "+-+", zip and miles as text ("0" when left empty), category as a section code or the prompt
 * text, and the spinner positions to restore. Fields are public and are also reached through
 * getters and setters that only assign and return.
 */
package com.almenix.clpluslight.models;

public class SearchModel {
    public String title;
    public String zip;
    public String url;
    public String miles;
    public String category;
    /**
     * Positions index the fragment's spinner lists, where 0 is the prompt entry.
     */
    public int categoryPosition;
    public int milesPosition;
    /**
     * The fragment's click handler does not set id, so it reads 0 on a newly built search.
     */
    public int id;

    public String getCategory() {
        return category;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public int getId() {
        return id;
    }

    public String getMiles() {
        return miles;
    }

    public int getMilesPosition() {
        return milesPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getZip() {
        return zip;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public void setMilesPosition(int milesPosition) {
        this.milesPosition = milesPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
