package com.valtazo.random.videoo.calll.Activity;

import android.os.Bundle;

import b.b.c.j;

import c.c.a.h;

import com.valtazo.random.videoo.calll.R;

public class PrivacyClass extends j {


    @Override
    public void onBackPressed() {
        // The activity finishes before h.a() is called.
        finish();
        h.a();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_privacy_elev_video);

    }
}
