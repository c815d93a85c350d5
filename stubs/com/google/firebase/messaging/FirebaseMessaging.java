/*
 * Stand-in for Firebase Cloud Messaging, a cloud service that needs its servers and a project's
 * keys: subscribeToTopic only logs the topic. No message ever arrives.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "stand-in subscribed to " + topic);
    }
}
