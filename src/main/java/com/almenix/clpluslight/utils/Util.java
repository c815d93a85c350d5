/*
 * Static helpers. sendEvent wraps a key, flag and message in a MessageEvent and posts it on
 * EventBus's default bus, where subscribers such as the city page receive it. The font helpers
 * load Arial faces from the app's assets and apply them to a text view or a button.
 */
package com.almenix.clpluslight.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class Util {

    private static final String ARIAL = "fonts/arial.ttf";
    private static final String ARIAL_BOLD = "fonts/arial_bold.ttf";

    /**
     * Posts a MessageEvent on EventBus's default bus.
     */
    public static void sendEvent(String key, boolean statusChanged, String message) {
        // Posting delivers the event only to subscribers registered at that moment; a page that
        // registers later will not see it.
        EventBus.getDefault().post(new MessageEvent(key, statusChanged, message));
    }

    public static void setArialTypeFace(AssetManager assets, TextView textView) {
        // Each call creates a new Typeface from the asset file; nothing is cached here.
        textView.setTypeface(Typeface.createFromAsset(assets, ARIAL));
    }

    public static void setArialBoldTypeFace(AssetManager assets, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(assets, ARIAL_BOLD));
    }

    public static void setArialBoldButton(AssetManager assets, Button button) {
        button.setTypeface(Typeface.createFromAsset(assets, ARIAL_BOLD));
    }
}
