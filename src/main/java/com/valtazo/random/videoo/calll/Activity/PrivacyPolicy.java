/*
 * Consent screen shown before the home feed. It loads a bundled terms page into a WebView. When
 * both checkboxes are ticked, the accept button saves "Privacy" = "accept" in the MyPrefs
 * preferences and opens HomeActivity. Splash_Activity reads the same key to decide whether to
 * route here again. Pressing back twice within two seconds closes the task.
 */
package com.valtazo.random.videoo.calll.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppState;

import com.valtazo.random.videoo.calll.R;

public class PrivacyPolicy extends AppCompatActivity {


    public WebView termsWebView;
    public Button acceptButton;
    public CheckBox firstCheck, secondCheck;
    public long lastBackPressTime;
    public SharedPreferences.Editor prefsEditor;


    @Override
    public void onBackPressed() {
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // finishAffinity also closes the activities below this one that share its affinity, so
            // the app exits instead of returning to an earlier screen.
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        lastBackPressTime = System.currentTimeMillis();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        // Stored in AppState.prefs so other classes use the same MyPrefs file that Splash_Activity
        // reads.
        AppState.prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = AppState.prefs.edit();
        termsWebView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);

        termsWebView.loadUrl("file:///android_asset/ppandtu.html");
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setSaveFormData(true);
        termsWebView.getSettings().setBuiltInZoomControls(false);
        termsWebView.setWebViewClient(new PageWebViewClient());
        acceptButton.setOnClickListener(new AcceptClickListener());


    }


    public class PageWebViewClient extends WebViewClient {

        /**
         * Every link tapped in the page loads inside this WebView instead of an external browser;
         * returning true marks the load as handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * This override and the two below only call super, so they add no behaviour.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class AcceptClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both boxes are required; with either one unticked, nothing is saved and only the
            // toast appears.
            if(firstCheck.isChecked() && secondCheck.isChecked()){
                prefsEditor.putString("Privacy", "accept");
                // apply writes to disk in the background, but the new value is visible at once to
                // later reads of the same preferences.
                prefsEditor.apply();
                startActivity(new Intent(PrivacyPolicy.this,HomeActivity.class));
                // HomeActivity is started first, then this screen and anything under it are
                // cleared, so back from the home screen never returns here.
                finishAffinity();
            }else{
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
