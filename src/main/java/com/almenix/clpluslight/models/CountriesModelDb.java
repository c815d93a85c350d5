/*
 * Holds one region, state and city as plain strings, built either empty and filled through setters
 * or all at once by the three-argument constructor; nothing is checked or derived.
 */
package com.almenix.clpluslight.models;

public class CountriesModelDb {
    String region;
    String state;
    String city;

    public CountriesModelDb(){}

    public CountriesModelDb(String region, String state, String city){
        this.region = region;
        this.state = state;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(String state) {
        this.state = state;
    }
}
