package com.almenix.clpluslight.utils;

/**
 * One city: the region it was picked under (country), its state or country, the city name and its
 * site URL. locationId is the row id once saved.
 */
public class CustomModel {

    private String country;
    private int locationId;
    private String state;
    private String city;
    private String url;

    public CustomModel() {
    }

    public CustomModel(String state, String city, String url) {
        this.state = state;
        this.city = city;
        this.url = url;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
