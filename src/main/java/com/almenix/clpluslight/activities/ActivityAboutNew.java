/*
 * A small about screen with a back button and a terms link. Tapping the link opens ActivityAbout
 * and forwards every extra this screen was started with. The "Key" address that ActivityAbout
 * reads must therefore come from whoever started this screen.
 */
package com.almenix.clpluslight.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.baseClasses.BaseActivity;

public class ActivityAboutNew extends BaseActivity {
    private ImageButton ibBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_about_us);
        ibBack = findViewById(R.id.ibBack);
        tvTitle = findViewById(R.id.tvTitle);
        // The title is a literal "Back" rather than a string resource, so it is not translated.
        tvTitle.setText("Back");

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The terms link that this screen is started with opens on the terms page.
        findViewById(R.id.tvTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putExtras(getIntent()) copies all extras of this screen's intent into the new
                // one.
                startActivity(new Intent(ActivityAboutNew.this, ActivityAbout.class).putExtras(getIntent()));
            }
        });
    }
}
