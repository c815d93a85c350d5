/*
 * Runs the app under Robolectric and drives the about flow through the AppRun helpers. It picks
 * the about entry from the main navigation menu and checks the title of the screen that starts. It
 * then opens the terms page and checks its URL, and checks the progress bar and toast through the
 * page-finished and error callbacks. Finally it presses each screen's back button, newest first,
 * and checks that both activities finish.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.almenix.clpluslight.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The about screen and the terms page that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsBackAndOpensTheTermsPage() throws Exception {
        MainActivity main = AppRun.main().get();
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nvView)).getMenu()
                .performIdentifierAction(R.id.nav_about_us, 0);
        Activity about = AppRun.open(AppRun.nextStarted(0)).get();
        assertEquals("Back", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());

        about.findViewById(R.id.tvTerms).performClick();
        Activity terms = AppRun.open(AppRun.nextStarted(0)).get();
        WebView webView = terms.findViewById(R.id.webView);
        assertEquals("https://www.craigslist.org/about/terms.of.use", webView.getUrl());
        View progress = terms.findViewById(R.id.material_design_progressbar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Calls the WebView client's callback directly, since Robolectric loads no real page; a
        // finished page must hide the progress bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertEquals(View.GONE, progress.getVisibility());
        // An error callback must show the not-found toast, checked through ShadowToast's latest
        // text.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "down", webView.getUrl());
        assertEquals("Oh no! webpage not found.", ShadowToast.getTextOfLatestToast());

        terms.findViewById(R.id.ibBack).performClick();
        // isFinishing becomes true once finish is called, so this shows the back button ends the
        // terms screen itself.
        assertTrue(terms.isFinishing());
        about.findViewById(R.id.ibBack).performClick();
        assertTrue(about.isFinishing());
    }
}
