/*
 * Shows only the activity_web_privacy_elev_video layout; back finishes the screen and returns to
 * whatever launched it.
 */
package com.valtazo.random.videoo.calll.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;


import com.valtazo.random.videoo.calll.R;

public class PrivacyClass extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_privacy_elev_video);

    }
}
