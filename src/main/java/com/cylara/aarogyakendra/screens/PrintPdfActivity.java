/*
 * Shows the print PDF layout and nothing more; no listeners or server calls are set up here.
 */
package com.cylara.aarogyakendra.screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cylara.aarogyakendra.R;

public class PrintPdfActivity extends AppCompatActivity {

    private final int requestCode = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_pdf);
    }
}
