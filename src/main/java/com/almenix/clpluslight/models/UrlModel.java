package com.almenix.clpluslight.models;

/**
 * One favourite: its row id, URL and title.
 */
public class UrlModel {
    public int id;
    public String url;
    public String title;

    public String getTital() {
        return title;
    }

    public void setTital(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
