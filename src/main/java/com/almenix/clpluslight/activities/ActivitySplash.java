/*
 * A splash screen that checks connectivity when it starts. If mobile or Wi-Fi is connected, it
 * waits about three seconds on a background thread, then opens MainActivity and finishes.
 * Otherwise it shows a non-cancelable dialog whose OK button checks again and either shows the
 * dialog once more or starts the same wait. progressDialog is created in onCreate before any
 * check, since both the button handler and the wait thread dismiss it.
 */
package com.almenix.clpluslight.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseActivity;

public class ActivitySplash extends BaseActivity {

    private Dialog dialog;
    private ProgressDialog progressDialog;
    private MyCountDown timer;

    public void internetDialog() {

        // A new dialog is built and stored on each call, replacing the previous one.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog_internet);
        dialog.setCancelable(false);

        final Button btnOk = dialog.findViewById(R.id.btnOk);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("Btn WiFi Clicked", "" + btnOk);

                dialog.dismiss();
                // The progress message switches to the loading text while the check runs again.
                progressDialog.setMessage(getResources().getString(R.string.loading));
                progressDialog.show();

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Either mobile or Wi-Fi being connected counts as online; a device without one has
                // no info for it.
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                        wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED)
                        && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
                    progressDialog.dismiss();
                    // Still offline, so a fresh dialog is shown and the user can retry any number
                    // of times.
                    internetDialog();
                } else {
                    openMainAfterWait();
                }

            }
        });


        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must exist before internetDialog or openMainAfterWait runs, because both of them use it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getApplicationContext().getString(R.string.wifi_msg));
        progressDialog.setCancelable(false);
        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                    wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED)
                    && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
                internetDialog();

            } else {
                openMainAfterWait();

            }

        } catch (Exception e) {
            // Failures in the connectivity check are only printed.
            e.printStackTrace();
        }


    }


    /**
     * Sleeps in 100 ms steps until elapsed reaches 3000, which is 30 sleeps. The finally block
     * runs after the loop or after any exception, so MainActivity opens in either case.
     */
    public void openMainAfterWait() {
        new Thread() {
            int elapsed = 0;

            @Override
            public void run() {
                try {
                    super.run();
                    while (elapsed < 3000) {
                        sleep(100);
                        elapsed += 100;
                    }
                } catch (Exception e) {
                    // an interrupted wait still goes on to the main screen below
                } finally {
                    progressDialog.dismiss();
                    startActivity(new Intent(ActivitySplash.this, MainActivity.class));
                    // Finishing removes the splash from the back stack, so pressing back in
                    // MainActivity does not return here.
                    ActivitySplash.this.finish();
                }
            }
        }.start();
    }


    /**
     * Starts counting as soon as it is constructed. onTick does nothing, and onFinish opens
     * MainActivity without finishing this screen.
     */
    private class MyCountDown extends CountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            startActivity(new Intent(ActivitySplash.this, MainActivity.class));
        }
    }


}
