package com.almenix.clpluslight.models;

/**
 * One selected region, country and city, as BaseClass seeds them into the location table.
 */
public class ModelRegionCountryNames {
    private final String region;
    private final String country;
    private final String city;

    public ModelRegionCountryNames(String region, String country, String city) {
        this.region = region;
        this.country = country;
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
