/*
 * Stand-in for the Crashlytics crash-reporting kit, a cloud service that needs its servers and a
 * project's keys: it only lets BaseClass start Fabric with it. No report is sent anywhere.
 */
package com.crashlytics.android;

public class Crashlytics {
}
