/*
 * Shows the test layout and starts the pulse animation of its PulsatorLayout as soon as the
 * activity is created.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cylara.aarogyakendra.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        PulsatorLayout pulsator = (PulsatorLayout) findViewById(R.id.pulsator);
        // start can only run after setContentView, because findViewById needs the inflated layout
        // to find the pulsator.
        pulsator.start();
    }
}
