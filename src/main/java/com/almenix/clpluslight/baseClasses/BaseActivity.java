package com.almenix.clpluslight.baseClasses;

import android.support.v4.app.FragmentActivity;

/**
 * BaseActivity class for all FragmentActivity
 */
public class BaseActivity extends FragmentActivity {
}
