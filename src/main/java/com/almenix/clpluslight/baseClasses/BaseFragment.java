package com.almenix.clpluslight.baseClasses;

import android.support.v4.app.Fragment;

/**
 * BaseFragment class for all Fragments
 */
public class BaseFragment extends Fragment {
}
