/*
 * Shows a web page in an embedded WebView at the address passed in the starting intent's "Key"
 * extra, with a back button that closes the screen. onCreate binds the views, sets the title,
 * shows a thin progress bar and starts the load. The WebViewClient hides that bar when a page
 * finishes and shows a toast when a load fails.
 */
package com.almenix.clpluslight.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseActivity;
import com.almenix.clpluslight.utils.Util;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ActivityAbout extends BaseActivity {

    private WebView webView;
    private ProgressDialog progressDialog;
    private SmoothProgressBar materialDesignProgressbar;
    private String link;
    private String URL;
    private TextView tvTitle;
    private ImageButton btnDone;

    /**
     * Only wires the back button. It must run after btnDone is bound in onCreate, or
     * setOnClickListener hits a null reference.
     */
    public void clicked() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        materialDesignProgressbar = findViewById(R.id.material_design_progressbar);
        btnDone = findViewById(R.id.ibBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.about_terms);
        Util.setArialBoldTypeFace(getAssets(), tvTitle);

        webView = findViewById(R.id.webView);
        // The starting intent must carry extras with a "Key" string. Without any extras,
        // getExtras() returns null and this line throws.
        link = getIntent().getExtras().getString("Key");
        clicked();

        // The bar is made visible before the load starts and stays up until onPageFinished hides
        // it.
        materialDesignProgressbar.setVisibility(View.VISIBLE);
        webView.loadUrl(link);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("get info url", " " + url);
                // Runs for each page that finishes, so the bar is hidden again after every
                // navigation inside the view.
                materialDesignProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(ActivityAbout.this,
                        "Oh no! webpage not found.",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Returns the default result, so tapped links keep loading inside this WebView
                // rather than being handed to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
