/*
 * Stand-in for the Fabric SDK that starts crash-reporting kits, a cloud service that needs its
 * servers and a project's keys: with() only logs the kits that it was given.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "stand-in started " + kit.getClass().getSimpleName());
        }
    }
}
