/*
 * Lets the user pick an image from the gallery once write-storage permission is held, with a
 * banner ad in the layout and a full-screen ad on leaving. onCreate wires the views, creates the
 * AdManager that onBackPressed later reads, and loads the banner. A tap on the content layout runs
 * the permission flow, and only when the permission is already granted does it start the picker
 * with request code 2. onActivityResult handles that code by making sure an app-named folder
 * exists on external storage, and both the back button and the system back key go through
 * onBackPressed.
 */
package com.valtazo.random.videoo.calll.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import com.app.core.common.base.ads.AdManager;
import app.ads.AdUnitIds;
import com.app.core.common.base.ads.BannerAdHolder;
import com.app.core.common.base.ads.BannerAdListener;
import app.ui.listeners.StoragePermissionListener;
import app.ui.listeners.StorageSettingsListener;
import app.ui.listeners.UploadCancelListener;
import app.ui.listeners.UploadDismissListener;

import c.e.b.b.a.f;
import c.e.b.b.a.h;

import com.valtazo.random.videoo.calll.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class Upload_Activity extends AppCompatActivity {

    public ImageView backButton;
    public Button uploadButton;
    /**
     * Private prefs file "permissionStatus". Its WRITE_EXTERNAL_STORAGE key records that a tap has
     * already found the permission missing, and the click handler uses it to choose between the
     * system request and the second explanation dialog.
     */
    public SharedPreferences permissionPrefs;
    /**
     * Set to true only in the click handler's already-granted branch and never reset, so once it
     * is true every later tap opens the picker directly.
     */
    public boolean storagePermissionGranted = false;
    public RelativeLayout contentLayout;
    /* Full screen ad management. */
    public AdManager adManager;

    /**
     * Shows at most one full-screen ad: the first loaded Facebook ad in primary, secondary,
     * fallback order, otherwise the AdMob interstitial if one exists, then leaves the screen.
     */
    @Override
    public void onBackPressed() {

        adManager.adListener = null;
        // The cast requires the AdManager to have been built with an Activity as its context,
        // which onCreate does by passing this.
        Activity activity = (Activity) adManager.context;
        // show an ad, according to the ad loaded priority setting
        if (adManager.primaryFacebookAd != null && adManager.primaryFacebookAd.isAdLoaded()) {
            adManager.primaryFacebookAd.show();
        } else if (adManager.secondaryFacebookAd != null && adManager.secondaryFacebookAd.isAdLoaded()) {
            adManager.secondaryFacebookAd.show();
        } else if (adManager.fallbackFacebookAd != null && adManager.fallbackFacebookAd.isAdLoaded()) {
            adManager.fallbackFacebookAd.show();
        } else if (adManager.admobInterstitial != null) {
            // Unlike the three Facebook branches, the AdMob branch checks only for null, not for a
            // loaded state.
            adManager.admobInterstitial.d(activity);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_);

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        backButton = (ImageView) findViewById(R.id.back);
        uploadButton = (Button) findViewById(R.id.upload);

        contentLayout = (RelativeLayout) findViewById(R.id.rel);

        permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        // onBackPressed dereferences adManager without a null check, so it must be created here
        // before any back press can arrive.
        adManager = new AdManager(this);

        // banner: Facebook first, AdMob as fallback
        BannerAdHolder bannerHolder = new BannerAdHolder(this, (RelativeLayout) findViewById(R.id.adMobView11));
        // A non-empty Facebook unit id wins. The AdMob id is tried only when the Facebook id is
        // empty, and when both are empty no banner view is added.
        if (!AdUnitIds.fbBanner.isEmpty()) {
            AdView facebookBanner = new AdView(bannerHolder.context, AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
            ((RelativeLayout) bannerHolder.container).addView(facebookBanner);
            BannerAdListener bannerListener = new BannerAdListener(bannerHolder);
            facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(bannerListener).build());
        } else if (!AdUnitIds.admobBanner.isEmpty()) {
            ((RelativeLayout) bannerHolder.container).removeAllViews();
            bannerHolder.adView = new h(bannerHolder.context);
            bannerHolder.adView.setAdSize(f.h);
            bannerHolder.adView.setAdUnitId(AdUnitIds.admobBanner);
            ((RelativeLayout) bannerHolder.container).addView(bannerHolder.adView);
            bannerHolder.adView.a(new c.e.b.b.a.e_2(new c.e.b.b.a.e_2.a_2()));
        }

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContextCompat.checkSelfPermission(Upload_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // The rationale check is made only on API 23 (M) and above. Below that, this
                    // always falls through to the prefs check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && shouldShowRequestPermissionRationale(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        //We have previously asked for permission so explain why we need permission.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Upload_Activity.this);
                        builder.setTitle("Need Storage Permission");
                        builder.setMessage("This app needs storage permission.");
                        builder.setPositiveButton("Grant", new StoragePermissionListener(Upload_Activity.this));
                        builder.setNegativeButton("Cancel", new UploadCancelListener(Upload_Activity.this));
                        builder.create().show();
                    }
                    else {

                        // On the first missing-permission tap the key is false, so the system
                        // dialog is requested with code 100. After that the key is true, so later
                        // taps without a rationale get the second dialog, whose Grant button uses
                        // StorageSettingsListener instead of StoragePermissionListener.
                        if (!permissionPrefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                            // Ask for permission and show system dialog
                            ActivityCompat.requestPermissions(Upload_Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                        else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(Upload_Activity.this);
                            builder.setTitle("Need Storage Permission");
                            builder.setMessage("This app needs storage permission.");
                            builder.setPositiveButton("Grant", new StorageSettingsListener(Upload_Activity.this));
                            builder.setNegativeButton("Cancel", new UploadDismissListener(Upload_Activity.this));
                            builder.create().show();

                        }

                    }

                    // Written on every tap that finds the permission missing, whichever dialog was
                    // shown. commit writes synchronously, so the next tap already sees the value.
                    SharedPreferences.Editor editor = permissionPrefs.edit();
                    editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    editor.commit();

                }
                else {

                    //You already have the permission, just go ahead.
                    storagePermissionGranted = true;

                }

                // On the missing-permission path the flag is still false, so that tap ends with a
                // dialog, and the picker can only open on a later tap.
                if (storagePermissionGranted) {
                    Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 is the one onActivityResult acts on.
                    startActivityForResult(intent, 2);
                }

            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result for any request code, including a cancelled picker, shows the "Not
        // Selected" toast.
        if (resultCode==RESULT_OK) {
            if(requestCode==2){

                if (data != null) {

                    String path = String.valueOf(Environment.getExternalStorageDirectory());

                    String appName=getString(R.string.app_name);

                    // For example, an external root of /storage/emulated/0 and an app name of Demo
                    // give /storage/emulated/0/Demo/.
                    File mediaStorageDir = new File(path+"/"+appName+"/");
                    // mkdirs runs only when the path is neither a directory nor any existing
                    // entry, so an existing plain file with that name is left as it is.
                    if (!mediaStorageDir.isDirectory()) {
                        if (!mediaStorageDir.exists()){
                            mediaStorageDir.mkdirs();
                        }
                    }

                    // the selected image and target path are computed but not used further
                    Uri selectedImage = data.getData();
                    // Resolves to the same folder plus temp.JPEG, for example
                    // /storage/emulated/0/Demo/temp.JPEG.
                    String PathHolder = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/" +"temp.JPEG";

                }

            }
            else if(requestCode==69 || resultCode==96){
                Toast.makeText(this,"Uploading Error..",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this,"Not Selected!!!",Toast.LENGTH_SHORT).show();
        }
    }


}
