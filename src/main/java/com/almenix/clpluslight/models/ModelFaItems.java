/*
 * Holds one item's display values in private fields with plain getters and setters. id is an int
 * and reads 0 until set; every other value, the isfav and hasimage flags included, is a string.
 */
package com.almenix.clpluslight.models;

public class ModelFaItems {
    private int id;
    private String image;
    private String title;
    private String price;
    private String city;
    private String date;
    private String hashlink;
    private String cityUrl;
    /**
     * isfav is text, so callers compare its string value rather than test a boolean.
     */
    private String isfav;
    private String hasimage;

    //hasImage -> that shows if it has image or not


    public String getCity() {
        return city;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public String getDate() {
        return date;
    }

    public String getHashlink() {
        return hashlink;
    }

    public String getHasimage() {
        return hasimage;
    }

    /**
     * Returns the same image field as getImage, so either getter gives the same value.
     */
    public String getIMage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsfav() {
        return isfav;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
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

    public void setHashlink(String hashlink) {
        this.hashlink = hashlink;
    }

    public void setHasimage(String hasimage) {
        this.hasimage = hasimage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsfav(String isfav) {
        this.isfav = isfav;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
