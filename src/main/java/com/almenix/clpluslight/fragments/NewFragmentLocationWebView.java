/*
 * Shows a WebView that first loads the URL placed in its arguments by newInstance. It then reloads
 * whenever an EventBus event arrives with either the location key or the open-link key. sendEvent
 * posts such an event through Util, and the page only receives it between onStart and onStop,
 * while it is registered. The latest instance and its WebView are also held in static fields.
 */
package com.almenix.clpluslight.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almenix.clpluslight.baseClasses.BaseFragment;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.MessageEvent;
import com.almenix.clpluslight.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The city page: a WebView that starts on the URL given to newInstance and, while started, loads
 * the URL of each NEW_FRAGMENT_LOCATION and OpenLink event. Links stay inside it.
 */
public class NewFragmentLocationWebView extends BaseFragment {

    private static final String URL = "url";
    /**
     * Set both in newInstance and in onCreateView, so it refers to whichever fragment was created
     * or gave its view last.
     */
    private static NewFragmentLocationWebView instance;
    public static WebView staticLocationWebView;
    public WebView locationWebView;

    public static NewFragmentLocationWebView getInstance() {
        return instance;
    }

    public static NewFragmentLocationWebView newInstance(String url) {
        instance = new NewFragmentLocationWebView();
        Bundle args = new Bundle();
        args.putString(URL, url);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Has the city page load the URL.
     */
    public static void sendEvent(String url) {
        // The status flag is always true here; the subscriber below reads only the key and the
        // message, which carries the URL.
        Util.sendEvent(Constants.NEW_FRAGMENT_LOCATION, true, url);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instance = this;
        locationWebView = new WebView(getActivity());
        // The WebView is built in code rather than from a layout. A static reference is kept
        // alongside the instance field and is replaced each time a view is created.
        staticLocationWebView = locationWebView;
        locationWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link taps load in this view instead of being handed to
        // another app.
        locationWebView.setWebViewClient(new WebViewClient());
        locationWebView.loadUrl(getArguments().getString(URL));
        return locationWebView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other key are ignored. For a matching key, the message is loaded as a
        // URL.
        if (event.getKey().equals(Constants.NEW_FRAGMENT_LOCATION) || event.getKey().equals(Constants.OpenLink)) {
            locationWebView.loadUrl(event.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the page is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
