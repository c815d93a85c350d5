/*
 * Builds a fragment whose only view is a WebView created in code, which loads the URL passed to
 * newInstance through the arguments Bundle.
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

/**
 * The page for posting an ad: a WebView on the URL given to newInstance. Links stay inside it.
 */
public class NewFragmentPostAds extends BaseFragment {

    private static final String URL = "url";

    /**
     * The URL travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; a constructor field would be lost.
     */
    public static NewFragmentPostAds newInstance(String url) {
        NewFragmentPostAds fragment = new NewFragmentPostAds();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled first so the page's scripts run. The plain WebViewClient keeps
        // navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(URL));
        return webView;
    }
}
