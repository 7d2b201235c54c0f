package com.valtazo.random.videoo.calll.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.data.AdUnitIds;
import app.data.DatabaseHelper;
import app.ui.listeners.SplashConfigListener;
import app.ui.listeners.SplashErrorListener;

import b.b.c.j;

import c.b.b.o;
import c.b.b.w.i;

import com.valtazo.random.videoo.calll.R;

public class Splash_Activity extends j {

    public static final int ZERO_CODE = 0;

    public Handler handler;
    public DatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        dbHelper = new DatabaseHelper(Splash_Activity.this);
        // Must run after dbHelper is assigned, and before any request uses the values it loads.
        loadAdViewConfig();
        handler = new Handler(Looper.getMainLooper());
        boolean status = false;
        Context context = getBaseContext();
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            status = true;
        }
        if (status) {
            o requestQueue = b.q.a_2.w(Splash_Activity.this);
            StringBuilder url = new StringBuilder();
            // Substitution table: a fixed prefix followed by the characters 161..320
            String alphabet = ")(*&^%$#~!";
            // The table ends up 170 characters long: 10 fixed characters plus 160 generated ones.
            for (int k = 1; k <= 160; k++) {
                alphabet = alphabet + (char) (k + 160);
            }
            // Each encoded character is replaced by the plain character at the same table index
            String decoded = "";
            // Reads exactly 45 encoded characters, so the encoded string must be at least 45 long.
            for (int pos = 0; pos <= 44; pos++) {
                int tableIndex = alphabet.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00bb\u00c8\u00bb\u00c6\u00d3\u00ce\u00c3\u00cb\u00ce\u00bf\u00bd\u00c2\u00d8\u00c3\u00c8\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9"
                        .substring(pos, pos + 1).charAt(0));
                // This alphabet has 69 characters, so every table index must be 0..68; a character
                // missing from the table gives -1 and substring throws.
                decoded = decoded + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_"
                        .substring(tableIndex, tableIndex + 1);
            }
            url.append(decoded);
            // The package name is appended after the decoded prefix to form the full request URL.
            url.append(getPackageName());
            i request = new i(1, url.toString(), new SplashConfigListener(Splash_Activity.this), new SplashErrorListener(Splash_Activity.this));
            requestQueue.a(request);

            b.q.a_2.c_4 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            // An empty default means a first run, or one that was never accepted, goes to
            // PrivacyPolicy.
            final String privacy = b.q.a_2.c_4.getString("Privacy", "");

            // The route is chosen when the timer fires after 3500 ms, from the value read here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (privacy.equals("accept")) {
                        startActivity(new Intent(Splash_Activity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else {
                        startActivity(new Intent(Splash_Activity.this, PrivacyPolicy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    Splash_Activity.this.finish();
                }
            }, 3500);
        } else {
            // Offline, the app goes straight to HomeActivity after 1000 ms without checking the
            // privacy preference.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(new Intent(Splash_Activity.this, HomeActivity.class));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {

    }

    public final void loadAdViewConfig() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from adview", null);
        // Every row overwrites the same static fields, so the last row wins; an empty table leaves
        // them unchanged.
        while (cursor.moveToNext()) {
            AdUnitIds.adViewColumn0 = cursor.getString(0);
            AdUnitIds.adViewColumn1 = cursor.getString(1);
            AdUnitIds.adViewColumn2 = cursor.getString(2);
            AdUnitIds.adViewColumn3 = cursor.getString(3);
            AdUnitIds.adViewColumn4 = cursor.getString(4);
            AdUnitIds.adViewColumn5 = cursor.getString(5);
            AdUnitIds.adViewColumn6 = cursor.getString(6);
            AdUnitIds.adViewColumn7 = cursor.getString(7);
            AdUnitIds.adViewColumn8 = cursor.getString(8);
            AdUnitIds.adViewColumn9 = cursor.getString(9);
            AdUnitIds.adViewColumn10 = cursor.getString(10);
            AdUnitIds.adViewColumn11 = cursor.getString(11);
            AdUnitIds.adViewColumn12 = cursor.getString(12);
            AdUnitIds.adViewColumn13 = cursor.getString(13);
            AdUnitIds.adViewColumn14 = cursor.getString(14);
            AdUnitIds.adViewColumn15 = cursor.getString(15);
            AdUnitIds.adViewColumn16 = cursor.getString(16);
            AdUnitIds.adViewColumn17 = cursor.getString(17);
            AdUnitIds.adViewColumn18 = cursor.getString(18);
            AdUnitIds.adViewColumn19 = cursor.getString(19);
            AdUnitIds.adViewColumn20 = cursor.getString(20);
            AdUnitIds.adViewColumn21 = cursor.getString(21);
            AdUnitIds.adViewColumn22 = cursor.getString(22);
            AdUnitIds.adViewColumn23 = cursor.getString(23);
            AdUnitIds.adViewColumn24 = cursor.getString(24);
            AdUnitIds.adViewColumn25 = cursor.getString(25);
            AdUnitIds.adViewColumn26 = cursor.getString(26);
            AdUnitIds.adViewColumn27 = cursor.getString(27);
            AdUnitIds.adViewColumn28 = cursor.getString(28);
            AdUnitIds.adViewColumn29 = cursor.getString(29);
            AdUnitIds.adViewColumn30 = cursor.getString(30);
            AdUnitIds.adViewColumn31 = cursor.getString(31);
            AdUnitIds.adViewColumn32 = cursor.getString(32);
            AdUnitIds.adViewColumn33 = cursor.getString(33);
            AdUnitIds.adViewColumn34 = cursor.getString(34);
            AdUnitIds.adViewColumn35 = cursor.getString(35);
            AdUnitIds.adViewColumn36 = cursor.getString(36);
            AdUnitIds.adViewColumn37 = cursor.getString(37);
            AdUnitIds.adViewColumn38 = cursor.getString(38);
            AdUnitIds.adViewColumn39 = cursor.getString(39);
            AdUnitIds.adViewColumn40 = cursor.getString(40);
            AdUnitIds.adViewColumn41 = cursor.getString(41);
            AdUnitIds.adViewColumn42 = cursor.getString(42);
            AdUnitIds.adViewColumn43 = cursor.getString(43);
            AdUnitIds.adViewColumn44 = cursor.getString(44);
            AdUnitIds.adViewColumn45 = cursor.getString(45);
            AdUnitIds.adViewColumn46 = cursor.getString(46);
            AdUnitIds.adViewColumn47 = cursor.getString(47);
            AdUnitIds.mediaListUrl = cursor.getString(48);
            AdUnitIds.adViewColumn49 = cursor.getString(49);

        }


    }
}
