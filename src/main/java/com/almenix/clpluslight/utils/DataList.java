/*
 * Holds the pickable cities in static fields: for each region, one list of state names and one map
 * from state name to its cities. Each region's set or add method replaces both fields with new
 * collections and fills them through the private add helper, which turns pairs of city and site
 * names into CustomModel entries. Until a region's method runs, its list and map stay empty.
 * Because the fields are static, every instance fills and reads the same shared data.
 */
package com.almenix.clpluslight.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cities that can be picked: per region, a list of its states (or countries) and a map from
 * each of them to its cities and their sites. Every set/add method fills its region anew.
 */
public class DataList {

    /**
     * The list keeps insertion order, which is the order the states are listed in. The map is
     * looked up by those same state names.
     */
    public static List<String> usaStatesList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> usaMap = new HashMap<>();
    public static List<String> canadaStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> canadaMap = new HashMap<>();
    public static List<String> europeStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> europeMap = new HashMap<>();
    public static List<String> africaStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> africaMap = new HashMap<>();
    public static List<String> asiaStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> asiaMap = new HashMap<>();
    public static List<String> latinAmericaStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> latinAmericaMap = new HashMap<>();
    public static List<String> oceanStateList = new ArrayList<>();
    public static HashMap<String, List<CustomModel>> oceanMap = new HashMap<>();

    /**
     * Returns a new object, but all data lives in static fields, so every instance works on the
     * same lists and maps.
     */
    public static DataList newInstance() {
        return new DataList();
    }

    /**
     * Adds a state with its cities, given as pairs of city name and site name.
     */
    private static void add(List<String> states, HashMap<String, List<CustomModel>> map,
                            String state, String... citiesAndSites) {
        List<CustomModel> cities = new ArrayList<>();
        // Steps by two: the even index is the city name and the next index is its site name. An
        // odd number of strings would make i + 1 run past the end and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < citiesAndSites.length; i += 2) {
            // For example, state Ontario with Toronto and toronto gives a CustomModel with state
            // Ontario, city Toronto and a URL built from the toronto site name.
            cities.add(new CustomModel(state, citiesAndSites[i],
                    "https://" + citiesAndSites[i + 1] + ".craigslist.org/"));
        }
        // A repeated state name would be listed twice, while the map would keep only the later
        // call's cities.
        states.add(state);
        map.put(state, cities);
    }

    public void setUsa() {
        // New collections are created rather than clearing the old ones, so calling this again
        // does not duplicate states. Any list handed out earlier keeps the old contents.
        usaStatesList = new ArrayList<>();
        usaMap = new HashMap<>();
        add(usaStatesList, usaMap, "California", "Los Angeles", "losangeles",
                "SF Bay Area", "sfbay", "San Diego", "sandiego");
        add(usaStatesList, usaMap, "New York", "New York City", "newyork",
                "Albany", "albany", "Buffalo", "buffalo");
        add(usaStatesList, usaMap, "Texas", "Austin", "austin", "Dallas", "dallas",
                "Houston", "houston");
    }

    public void addCanadaData() {
        canadaStateList = new ArrayList<>();
        canadaMap = new HashMap<>();
        add(canadaStateList, canadaMap, "British Columbia", "Vancouver", "vancouver",
                "Victoria", "victoria");
        add(canadaStateList, canadaMap, "Ontario", "Toronto", "toronto", "Ottawa", "ottawa");
        add(canadaStateList, canadaMap, "Quebec", "Montreal", "montreal",
                "Quebec City", "quebec");
    }

    public void addEuropeData() {
        europeStateList = new ArrayList<>();
        europeMap = new HashMap<>();
        add(europeStateList, europeMap, "France", "Paris", "paris", "Lyon", "lyon");
        add(europeStateList, europeMap, "Germany", "Berlin", "berlin", "Munich", "munich");
        add(europeStateList, europeMap, "United Kingdom", "London", "london",
                "Manchester", "manchester");
    }

    public void addAfricaData() {
        africaStateList = new ArrayList<>();
        africaMap = new HashMap<>();
        add(africaStateList, africaMap, "Egypt", "Cairo", "cairo");
        // The city and site names may be the same, and a single pair gives a one-element city
        // list.
        add(africaStateList, africaMap, "Kenya", "Kenya", "kenya");
        add(africaStateList, africaMap, "South Africa", "Cape Town", "capetown",
                "Johannesburg", "johannesburg");
    }

    public void addAsiPacificAndMiddleEastData() {
        asiaStateList = new ArrayList<>();
        asiaMap = new HashMap<>();
        add(asiaStateList, asiaMap, "India", "Mumbai", "mumbai", "Delhi", "delhi");
        add(asiaStateList, asiaMap, "Israel", "Tel Aviv", "telaviv");
        add(asiaStateList, asiaMap, "Japan", "Tokyo", "tokyo", "Osaka", "osaka");
    }

    public void addLatinAmericaAndCaribbeanData() {
        latinAmericaStateList = new ArrayList<>();
        latinAmericaMap = new HashMap<>();
        add(latinAmericaStateList, latinAmericaMap, "Argentina", "Buenos Aires", "buenosaires");
        add(latinAmericaStateList, latinAmericaMap, "Brazil", "Sao Paulo", "saopaulo",
                "Rio de Janeiro", "rio");
        add(latinAmericaStateList, latinAmericaMap, "Mexico", "Mexico City", "mexicocity",
                "Guadalajara", "guadalajara");
    }

    public void addOceaniaData() {
        oceanStateList = new ArrayList<>();
        oceanMap = new HashMap<>();
        add(oceanStateList, oceanMap, "Australia", "Sydney", "sydney", "Melbourne", "melbourne");
        // The city name and site name can differ: here the city Guam uses the micronesia site.
        add(oceanStateList, oceanMap, "Guam-Micronesia", "Guam", "micronesia");
        add(oceanStateList, oceanMap, "New Zealand", "Auckland", "auckland",
                "Wellington", "wellington");
    }
}
