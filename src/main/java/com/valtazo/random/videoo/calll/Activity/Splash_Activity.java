/*
 * Launch screen. It first copies ad and link settings from the local adview table into static
 * AdUnitIds fields, then checks connectivity. When online, it sends a POST to a URL made from a
 * rebuilt string plus the package name and, after 3.5 s, opens HomeActivity or PrivacyPolicy
 * depending on whether "Privacy" was saved as "accept" in MyPrefs. When offline, it opens
 * HomeActivity after 1 s without checking consent. Back is ignored throughout.
 */
package com.valtazo.random.videoo.calll.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdUnitIds;
import app.data.AppState;
import app.data.DatabaseHelper;
import app.ui.listeners.SplashConfigListener;
import app.ui.listeners.SplashErrorListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.valtazo.random.videoo.calll.R;

public class Splash_Activity extends AppCompatActivity {

    public static final int ZERO_CODE = 0;

    public Handler handler;
    public DatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // The helper must exist before loadAdViewConfig, which reads through it.
        dbHelper = new DatabaseHelper(Splash_Activity.this);
        // Runs before any request, so AdUnitIds holds the stored values, including link, which
        // HomeActivity requests, even when offline.
        loadAdViewConfig();
        handler = new Handler(Looper.getMainLooper());
        boolean status = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            status = true;
        }
        if (status) {
            RequestQueue requestQueue = Volley.newRequestQueue(Splash_Activity.this);
            StringBuilder url = new StringBuilder();
            // Substitution table: a fixed prefix followed by the characters 161..320
            String alphabet = ")(*&^%$#~!";
            // The table holds 10 + 160 = 170 characters: a character with code c from 161 to 320
            // sits at index c − 151.
            for (int k = 1; k <= 160; k++) {
                alphabet = alphabet + (char) (k + 160);
            }
            // Each encoded character is replaced by the plain character at the same table index
            String decoded = "";
            // Positions 0 through 44 cover 45 characters; substring(pos, pos + 1).charAt(0) is
            // simply the character at pos.
            for (int pos = 0; pos <= 44; pos++) {
                // A character missing from the table gives −1, and the substring below would then
                // throw StringIndexOutOfBoundsException.
                int tableIndex = alphabet.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00bb\u00c8\u00bb\u00c6\u00d3\u00ce\u00c3\u00cb\u00ce\u00bf\u00bd\u00c2\u00d8\u00c3\u00c8\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9"
                        .substring(pos, pos + 1).charAt(0));
                // This alphabet has 69 characters, so only table indexes 0–68 map to a character.
                decoded = decoded + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_"
                        .substring(tableIndex, tableIndex + 1);
            }
            url.append(decoded);
            // The package name is appended directly after the rebuilt text, with no separator or
            // escaping.
            url.append(getPackageName());
            // Success goes to SplashConfigListener and failure to SplashErrorListener. Nothing
            // waits for either, because the 3.5 s timer below runs regardless of when the reply
            // arrives.
            StringRequest request = new StringRequest(Request.Method.POST, url.toString(), new SplashConfigListener(Splash_Activity.this), new SplashErrorListener(Splash_Activity.this));
            requestQueue.add(request);

            AppState.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            // Read once here and captured as final for the runnable, so a value written while the
            // timer waits is not seen.
            final String privacy = AppState.prefs.getString("Privacy", "");

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any value other than exactly "accept", including the "" default when nothing
                    // was saved, sends the user to PrivacyPolicy.
                    if (privacy.equals("accept")) {
                        startActivity(new Intent(Splash_Activity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else {
                        startActivity(new Intent(Splash_Activity.this, PrivacyPolicy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    // Finishing removes the splash, so back from the next screen does not return
                    // here.
                    Splash_Activity.this.finish();
                }
            }, 3500);
        } else {
            // The no-argument Handler binds to the calling thread's looper, which is the main one
            // inside onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(new Intent(Splash_Activity.this, HomeActivity.class));
                    // Unlike the online path, this uses FLAG_ACTIVITY_NEW_TASK instead of
                    // SINGLE_TOP and never looks at the saved consent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * The empty body swallows back, so the user can't leave before the splash routes onward.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Copies columns 0–49 of each row, by position, into AdUnitIds. With several rows the last one
     * wins, and with none the fields keep their earlier values. Because select * is read by index,
     * the table's column order must match these assignments.
     */
    public final void loadAdViewConfig() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            AdUnitIds.admobBanner = cursor.getString(0);
            AdUnitIds.admobInter = cursor.getString(1);
            AdUnitIds.admobBanner1 = cursor.getString(2);
            AdUnitIds.admobInter1 = cursor.getString(3);
            AdUnitIds.admobIntervid = cursor.getString(4);
            AdUnitIds.admobNative = cursor.getString(5);
            AdUnitIds.admobReward = cursor.getString(6);
            AdUnitIds.fbBanner = cursor.getString(7);
            AdUnitIds.fbInter = cursor.getString(8);
            AdUnitIds.fbBanner1 = cursor.getString(9);
            AdUnitIds.fbInter1 = cursor.getString(10);
            AdUnitIds.fbReward = cursor.getString(11);
            AdUnitIds.fbNative = cursor.getString(12);
            AdUnitIds.fbNativebanner = cursor.getString(13);
            AdUnitIds.webLink = cursor.getString(14);
            AdUnitIds.startapp = cursor.getString(15);
            AdUnitIds.isupdate = cursor.getString(16);
            AdUnitIds.console = cursor.getString(17);
            AdUnitIds.loadersec = cursor.getString(18);
            AdUnitIds.admobInter2 = cursor.getString(19);
            AdUnitIds.admobInter3 = cursor.getString(20);
            AdUnitIds.admobInter4 = cursor.getString(21);
            AdUnitIds.admobBanner2 = cursor.getString(22);
            AdUnitIds.admobBanner3 = cursor.getString(23);
            AdUnitIds.admobBanner4 = cursor.getString(24);
            AdUnitIds.admobNative1 = cursor.getString(25);
            AdUnitIds.admobNative2 = cursor.getString(26);
            AdUnitIds.admobNative3 = cursor.getString(27);
            AdUnitIds.admobNative4 = cursor.getString(28);
            AdUnitIds.fbInter2 = cursor.getString(29);
            AdUnitIds.fbInter3 = cursor.getString(30);
            AdUnitIds.fbInter4 = cursor.getString(31);
            AdUnitIds.fbBanner2 = cursor.getString(32);
            AdUnitIds.fbBanner3 = cursor.getString(33);
            AdUnitIds.fbBanner4 = cursor.getString(34);
            AdUnitIds.fbNative1 = cursor.getString(35);
            AdUnitIds.fbNative2 = cursor.getString(36);
            AdUnitIds.fbNative3 = cursor.getString(37);
            AdUnitIds.fbNative4 = cursor.getString(38);
            AdUnitIds.admobCount = cursor.getString(39);
            AdUnitIds.fbCount = cursor.getString(40);
            AdUnitIds.showAds = cursor.getString(41);
            AdUnitIds.admobOpen = cursor.getString(42);
            AdUnitIds.admobIntervid1 = cursor.getString(43);
            AdUnitIds.admobReward1 = cursor.getString(44);
            AdUnitIds.fbIntervid1 = cursor.getString(45);
            AdUnitIds.fbNativebanner1 = cursor.getString(46);
            AdUnitIds.fbReward1 = cursor.getString(47);
            AdUnitIds.link = cursor.getString(48);
            AdUnitIds.link1 = cursor.getString(49);

        }
        // The cursor is closed once every row has been read.
        cursor.close();


    }
}
