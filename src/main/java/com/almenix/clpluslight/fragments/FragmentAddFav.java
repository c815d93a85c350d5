/*
 * Shows an empty layout and, as soon as its view is built, posts a FAV_MSG event with status true
 * and the text "Open Dialog" through Util.sendEvent, leaving the work to whoever receives that
 * event.
 */
package com.almenix.clpluslight.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseFragment;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.Util;

public class FragmentAddFav extends BaseFragment {

    /**
     * Holds the instance most recently made by newInstance.
     */
    private static FragmentAddFav fragment;
    private View view;

    public static FragmentAddFav newInstance() {
        fragment = new FragmentAddFav();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.empty_layout, container, false);
        Util.sendEvent(Constants.FAV_MSG, true, "Open Dialog");
        return view;
    }






}
