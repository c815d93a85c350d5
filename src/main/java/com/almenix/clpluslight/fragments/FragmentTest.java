/*
 * Shows a progress bar layout and holds a routine that reads city coordinates from a CSV asset and
 * turns each pair into an address. readFile parses latitude and longitude from each line and hands
 * them to getAddressFromLocation, which does the Geocoder lookup on a new thread per line. That
 * thread reports back through a Message to GeocoderHandler, which logs the address or null.
 */
package com.almenix.clpluslight.fragments;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseFragment;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FragmentTest extends BaseFragment {

    private static FragmentTest fragment;
    private View view;
    private SmoothProgressBar progressBar;


    public static FragmentTest newInstance() {
        fragment = new FragmentTest();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_test, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    private void readFile() {
        try {
            HashMap<String, Double> cityGEO = new HashMap<>();
            InputStream inputStream = getContext().getAssets().open("CraiglistCityGeo.csv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String str = "";

            try {
                // A line with fewer than three comma fields or a non-numeric coordinate throws
                // inside this loop; the outer catch handles it, so every later line goes unread.
                while ((str = reader.readLine()) != null) {

                    // Field 0 is not read; fields 1 and 2 are latitude and longitude, so
                    // "a,40.5,-73.9" gives 40.5 and -73.9.
                    String[] readData = str.split(",");
                    Location addressLocation = new Location("");
                    addressLocation.setLatitude(new Double(readData[1]));
                    addressLocation.setLongitude(new Double(readData[2]));
                    // Starts one thread per line; a new GeocoderHandler binds to the calling
                    // thread's Looper, so this must run on a thread that has one, such as the main
                    // thread.
                    getAddressFromLocation(addressLocation, getContext(), new GeocoderHandler());
                }
            } catch (IOException e) {
                Log.e("LocationProvider", e.getLocalizedMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            // what 1 carries the address in the bundle under "address"; any other value means no
            // address was found and null is logged.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            Log.e("result text", " " + locationAddress);
        }
    }

    public static void getAddressFromLocation(final Location location, final Context context, final Handler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                try {
                    // Asks for at most one match; a null or empty list leaves result null.
                    List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && list.size() > 0) {
                        Address address = list.get(0);
                        // Joins the first address line and the locality with a comma; a missing
                        // locality shows up as the text "null".
                        result = address.getAddressLine(0) + ", " + address.getLocality();

                    }
                } catch (IOException e) {
                    Log.e("Error", "Impossible to connect to Geocoder", e);
                } finally {
                    // Runs even when the lookup throws, so the handler still gets a reply: what 1
                    // with the address, or what 0 without one.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    if (result != null) {
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("address", result);
                        message.setData(bundle);
                    } else
                        message.what = 0;
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }
}
