package com.almenix.clpluslight.models;

/**
 * Carries one listing's data as plain strings, exposed as public fields and also through getters
 * and setters that only read or assign them. Values that look numeric, such as price, rangeFrom,
 * rangeTo and totalCount, are text, so callers parse them if they need numbers. hasImage is a
 * string, not a boolean.
 */
public class ModelAdsList {
    public String title;
    public String date;
    public String hyperLink;
    public String city;
    public String cityUrl;
    public String price;
    /**
     * image and hasImage are separate fields; setting one does not change the other.
     */
    public String image;
    public String hasImage;
    public String keyword;
    public String rangeTo;
    public String rangeFrom;
    public String totalCount;
    /**
     * finalUrl is stored next to cityUrl and hyperLink, and nothing here combines or derives them
     * from each other.
     */
    public String finalUrl;

    public String getCity() {
        return city;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public String getDate() {
        return date;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public String getHasImage() {
        return hasImage;
    }

    public String getHyperLink() {
        return hyperLink;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPrice() {
        return price;
    }

    public String getRangeFrom() {
        return rangeFrom;
    }

    public String getRangeTo() {
        return rangeTo;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    public void setHyperLink(String hyperLink) {
        this.hyperLink = hyperLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRangeFrom(String rangeFrom) {
        this.rangeFrom = rangeFrom;
    }

    public void setRangeTo(String rangeTo) {

        this.rangeTo = rangeTo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
