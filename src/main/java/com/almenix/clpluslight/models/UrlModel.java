/*
 * Holds one favourite's values in public fields, so the getters and setters are only one way to
 * reach title and URL, and id has no accessor.
 */
package com.almenix.clpluslight.models;

/**
 * One favourite: its row id, URL and title.
 */
public class UrlModel {
    public int id;
    public String url;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
