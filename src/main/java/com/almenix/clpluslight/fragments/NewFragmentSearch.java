/*
 * Builds a craigslist search URL from a search form and saves it as a recent search. onCreateView
 * inflates the form, fills the category and miles spinners and wires the search button. A click
 * calls buildUrl, which takes the site root from the page open in NewFragmentLocationWebView,
 * appends a section code and any filled-in query parameters, and writes each part into instance
 * fields. The click handler then copies those fields into a SearchModel, saves it through
 * DatabaseHandler and sends an event with the URL. The form widgets are static fields, so they
 * hold the widgets of whichever view was inflated last.
 */
package com.almenix.clpluslight.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseFragment;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.models.SearchModel;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentSearch extends BaseFragment implements AdapterView.OnItemSelectedListener {
    private View view;
    /**
     * Set by newInstance to the fragment it creates; creating the fragment with new leaves it
     * unchanged.
     */
    public static NewFragmentSearch instance;
    public static Spinner spinnerCategory, spinnerMiles;
    public static EditText searchKeyword, zipCode;
    Button searchButton;
    List<String> categories, miles;
    ArrayAdapter<String> categoryAdapter, milesAdapter;
    Boolean flag = false;
    DatabaseHandler databaseHandler;
    private TextView tvTitle;
    String defaultUrl = "https://www.craigslist.org/search/sss";
    public StringBuilder finalUrl;

    public NewFragmentSearch() {
    }

    public static NewFragmentSearch newInstance() {
        instance = new NewFragmentSearch();
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_search, container, false);

        spinnerCategory = view.findViewById(R.id.spinnerCategory);
        spinnerMiles = view.findViewById(R.id.spinnerMiles);
        searchButton = view.findViewById(R.id.btnSearch);
        searchKeyword = view.findViewById(R.id.searchKeyword);
        zipCode = view.findViewById(R.id.zipCode);
        tvTitle = view.findViewById(R.id.tvTitle);

        Util.setArialBoldTypeFace(getActivity().getAssets(), tvTitle);
        Util.setArialBoldButton(getActivity().getAssets(), searchButton);

        databaseHandler = new DatabaseHandler(getActivity());
        categories = new ArrayList<>();
        miles = new ArrayList<>();

        // Position 0 is the prompt entry. The other texts are the ones buildUrl maps to section
        // codes, so their strings must stay in step with that mapping.
        categories.add(getActivity().getString(R.string.select_category));
        categories.add(getActivity().getString(R.string.community));
        categories.add(getActivity().getString(R.string.events));
        categories.add(getActivity().getString(R.string.gigs));
        categories.add(getActivity().getString(R.string.housing));
        categories.add(getActivity().getString(R.string.jobs));
        categories.add(getActivity().getString(R.string.resumes));
        categories.add(getActivity().getString(R.string.for_sale));
        categories.add(getActivity().getString(R.string.services));
        // Position 0 is the prompt; each other entry is sent as the search_distance value as it
        // stands, so selecting 500 adds &search_distance=500.
        miles.add(getActivity().getString(R.string.Select_Miles));
        miles.add("100");
        miles.add("200");
        miles.add("500");
        miles.add("1000");
        spinnerCategory.setOnItemSelectedListener(this);
        spinnerMiles.setOnItemSelectedListener(this);
        categoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        milesAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, miles);

        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        milesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerCategory.setAdapter(categoryAdapter);
        spinnerMiles.setAdapter(milesAdapter);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // buildUrl must run first: besides returning the URL, it sets keyword, zip,
                // milesValue, category, url and both positions, which fill the model below. It
                // reads the spinners and text fields directly.
                String url = buildUrl(
                        searchKeyword.getText().toString(),
                        zipCode.getText().toString(),
                        spinnerMiles.getSelectedItem().toString(),
                        spinnerCategory.getSelectedItem().toString());

                // Apostrophes are stored as "+-+"
                SearchModel searchModel = new SearchModel();
                // A keyword such as it's is stored as it+-+s; the ternary skips the regex pass
                // when there is no apostrophe.
                searchModel.setTitle(keyword.contains("'")? keyword.replaceAll("\'","+-+"): keyword );
                searchModel.setZip(zip);
                searchModel.setMiles(milesValue);
                searchModel.setCategory(category);
                // The stored url gets the same swap, but the event below receives the URL as
                // buildUrl returned it.
                searchModel.setUrl(NewFragmentSearch.this.url.contains("'")? NewFragmentSearch.this.url.replaceAll("\'","+-+"): NewFragmentSearch.this.url);
                searchModel.setCategoryPosition(categoryPosition);
                searchModel.setMilesPosition(milesPosition);

                databaseHandler.addRecentSearch(searchModel);

                Util.sendEvent(Constants.NEW_FRAGMENT_SEARCH, true, url);


            }
        });
        return view;
    }

    /**
     * Defaults that buildUrl starts each search from. Keyword, zip and milesValue change only when
     * the matching input is filled in, so an empty input stores the default.
     */
    String keyword = "";
    String category = "sss";
    String zip = "0";
    String milesValue = "0";
    String url = "";

    /**
     * Spinner positions saved with the search so it can be restored; 0 is the prompt entry in both
     * lists.
     */
    int milesPosition = 0;
    int categoryPosition = 0;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

        if (categories.get(i).equals(getActivity().getString(R.string.community))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.events))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.gigs))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.housing))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.jobs))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.resumes))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.for_sale))) {

        } else if (categories.get(i).equals(getActivity().getString(R.string.services))) {

        } else {

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns the site root, then "/search/", a section code and "?", followed by &query,
     * &search_distance and &postal for each input that is set. Each part is also copied into the
     * fields above. For example, jobs, keyword "red bike", 200 miles and zip 12345 give
     * root/search/jjj?&query=red%20bike&search_distance=200&postal=12345.
     */
    public String buildUrl(String title, String zip, String miles, String category) {
        StringBuilder finalUrl = new StringBuilder();
        String url = null, pre = null, builderUrl = null;
        try {

            // A main-site page gives the fixed .org root. A city host that does not end in .org
            // keeps everything except its last path segment. An .org city host is cut back to
            // scheme and host, so city.craigslist.org with path /search/sss gives ".org" from
            // domainEnding and then only the host part from splitUrl. Exceptions are printed, not
            // thrown, and the search carries on.
            if (NewFragmentLocationWebView.getInstance().locationWebView.getUrl().contains("https://www.craigslist.")) {
                url = "https://www.craigslist.org";
            } else if (!domainEnding(NewFragmentLocationWebView.getInstance().locationWebView.getUrl()).contains(".org")) {
                url = cutLastSegment(NewFragmentLocationWebView.getInstance().locationWebView.getUrl());
            } else {
                url = splitUrl(NewFragmentLocationWebView.getInstance().locationWebView.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Community, events, gigs, housing, jobs, resumes and for sale map to ccc, eee, ggg, hhh,
        // jjj, rrr and sss. Any other text, services included, maps to bbb.
        if (!spinnerCategory.getSelectedItem().toString().equals("Select Category")) {
            if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.community))) {
                pre = "ccc";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.events))) {
                pre = "eee";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.gigs))) {
                pre = "ggg";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.housing))) {
                pre = "hhh";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.jobs))) {
                pre = "jjj";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.resumes))) {
                pre = "rrr";
            } else if (spinnerCategory.getSelectedItem().toString().equals(getActivity().getString(R.string.for_sale))) {
                pre = "sss";
            } else {
                pre = "bbb";
            }

            finalUrl.append(url).append("/search/" + pre + "?");

            builderUrl = finalUrl.toString();
        } else {
            // With the prompt selected, the sss section is searched, but category records the
            // prompt text itself rather than a code.
            finalUrl.append(url).append("/search/sss?");
            builderUrl = finalUrl.toString();
            if (spinnerCategory.getSelectedItem().toString().equals("Select Category")) {
                pre = spinnerCategory.getSelectedItem().toString();
            }
        }
        // Category and its position are saved on every search, before the optional inputs are
        // handled.
        this.category = pre;
        categoryPosition = spinnerCategory.getSelectedItemPosition();
        // Clears the previous search's values, so an empty input stores "" or "0" again instead of
        // the last value typed.
        keyword = "";
        this.zip = "0";
        milesValue = "0";
        milesPosition = 0;
        // The URL gets the keyword percent-encoded by Uri.encode, but keyword keeps the raw text,
        // which the click handler later escapes for apostrophes.
        if (!searchKeyword.getText().toString().equals("")) {
            finalUrl.append("&query=" + Uri.encode(searchKeyword.getText().toString()));
            builderUrl = finalUrl.toString();
            keyword = searchKeyword.getText().toString().equals("") ? "" : searchKeyword.getText().toString();
        }
        // When a distance is chosen, both its text and its spinner position are kept; with the
        // prompt selected, both stay at their reset values.
        if (!spinnerMiles.getSelectedItem().toString().equals("Select Miles")) {
            finalUrl.append("&search_distance=" + spinnerMiles.getSelectedItem().toString());

            builderUrl = finalUrl.toString();

            milesValue = spinnerMiles.getSelectedItem().toString();
            milesPosition = spinnerMiles.getSelectedItemPosition();
        }
        // The zip is appended as typed, without encoding, and copied to zip.
        if (!zipCode.getText().toString().equals("")) {
            finalUrl.append("&postal=" + zipCode.getText().toString());
            builderUrl = finalUrl.toString();
            this.zip = zipCode.getText().toString() != "" ? zipCode.getText().toString() : "";
        }

        this.url = builderUrl;
        return builderUrl;
    }

    /**
     * Returns the host text after ".craigslist" up to the next slash, for example ".org" or
     * ".co.uk". The split pattern is a regex, so its leading dot matches any character. If the URL
     * has no ".craigslist", the index 1 lookup throws; that is printed and null is returned.
     */
    public String domainEnding(String url) {
        String urlOne = null;

        try {
            String[] tokens = url.split(".craigslist");
            urlOne = tokens[1].split("/")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlOne;
    }

    /**
     * Drops the last slash and everything after it, so a/b/c becomes a/b. With no slash,
     * lastIndexOf gives -1, substring throws, and null is returned after printing.
     */
    public String cutLastSegment(String url) {
        String url2 = null;
        try {
            url2 = url.substring(0, url.lastIndexOf("/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url2;
    }

    /**
     * Keeps the text before the first ".org" and adds ".org" back, which drops the path after the
     * host. A string without ".org" comes back whole with ".org" appended.
     */
    public String splitUrl(String url) {
        String urlOne = null;

        try {
            String[] tokens2 = url.split("\\.org");
            urlOne = tokens2[0] + ".org";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlOne;
    }
}
