package com.almenix.clpluslight.models;

/**
 * Holds one bookmark's values in private fields reached only through getters and setters, which
 * assign and return them without checks. bookmarkId is an int and reads 0 until set; the string
 * fields read null until set.
 */
public class ModelBookmark {
    private int bookmarkId;
    private String city;
    private String keyWord;
    /**
     * categoryType and tag are free text; nothing here limits their values.
     */
    private String categoryType;
    private String tag;
    private String finalUrl;
    private String cityUrl;

    public int getBookmarkId() {
        return bookmarkId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCity() {
        return city;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getTag() {
        return tag;
    }

    public void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
