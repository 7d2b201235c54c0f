/*
 * Hosts a vertical, page-snapping feed of videos in a VideoPlayerRecyclerView. onCreate sets up
 * the window and the list. When online, it requests the media list from AdUnitIds.link through
 * Volley, and MediaListListener and HomeErrorListener receive the outcome. When offline, it shows
 * a blocking dialog whose button is handled by InternetRetryListener. The lifecycle callbacks
 * pause and resume the list's player through e, and the list is released on a confirmed back press
 * or in onDestroy.
 */
package com.valtazo.random.videoo.calll.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdUnitIds;
import app.video.model.MediaObject;
import app.ui.listeners.HomeErrorListener;
import app.ui.listeners.InternetRetryListener;
import app.ui.listeners.MediaListListener;
import app.video.feed.SpacingDecoration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;
import com.valtazo.random.videoo.calll.R;

import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    public long lastBackPressTime;
    public VideoPlayerRecyclerView videoList;
    public ArrayList<MediaObject> itemList = new ArrayList<>();
    public SharedPreferences prefs;
    public static  final int RESULT_NONE =0;

    /**
     * Returns a Glide manager for this activity whose loads show the dark primary colour while
     * loading and on error. The manager is locked while its default options are changed, so
     * callers sharing the same instance don't interleave.
     */
    public static RequestManager createImageLoader(HomeActivity activity) {
        Objects.requireNonNull(activity);
        RequestOptions options = new RequestOptions().placeholder(R.color.colorPrimaryDark).error(R.color.colorPrimaryDark);
        RequestManager imageLoader = Glide.with(activity);
        synchronized (imageLoader) {
            imageLoader.applyDefaultRequestOptions(options);
        }
        return imageLoader;
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous press was under 2000 ms ago. For example, a press at t=0
        // records 0; a press at t=1500 finds 2000 > 1500 and finishes, while a press at t=2500
        // would only toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            if (videoList != null) videoList.release();
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each toast press starts a new two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // FLAG_SECURE blocks screenshots and keeps the window's content off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        View decorView = getWindow().getDecorView();
        // Lays the content out behind the status bar. Clearing the translucent flag and setting a
        // transparent colour then lets the feed show under the bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        videoList = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        // RESULT_NONE is 0, so the decoration is created with zero.
        SpacingDecoration itemDecoration = new SpacingDecoration(RESULT_NONE);
        videoList.addItemDecoration(itemDecoration);

        // Each fling settles on a single item, giving one video per screen.
        PagerSnapHelper  snapHelper =  new PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoList);
        // The availability check happens only once, at creation. If offline, no request is made
        // here; the dialog button is the only follow-up.
        if(isNetworkAvailable()) {
            LoadMediaObject();
        }else {

            final Dialog noInternet = new Dialog(this);
            noInternet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LayoutInflater inflater = getLayoutInflater();
            View noIntDialogue = inflater.inflate(R.layout.nointernet_dialouge, null);
            noInternet.setContentView(noIntDialogue);
            // Neither back nor an outside tap closes the dialog, so its button is the only way
            // out.
            noInternet.setCanceledOnTouchOutside(false);
            noInternet.setCancelable(false);
            Button exit = noIntDialogue.findViewById(R.id.exit);
            exit.setOnClickListener(new InternetRetryListener(HomeActivity.this, noInternet));
            noInternet.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoList != null) {
            if (videoList.player != null) {
                // onPause and onStop both pass false and onResume passes true. The player stays
                // null until the list creates one, hence the checks.
                videoList.player.e(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoList != null) {
            if (videoList.player != null) {
                videoList.player.e(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoList != null) {
            if (videoList.player != null) {
                videoList.player.e(true);
            }
        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and reapplies the attributes. For
     * example, with flags A|B, bits B and on=false, only A remains.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onDestroy() {
        // The list is released before super so the player is freed while the activity is still
        // intact.
        if (videoList != null) videoList.release();
        super.onDestroy();
    }





    private void LoadMediaObject (){
        if(isNetworkAvailable()){
            // A new request queue is created on every call.
            RequestQueue queue =  Volley.newRequestQueue(HomeActivity.this);
            String url  = AdUnitIds.link;
            StringRequest jobRequest = new StringRequest(Request.Method.GET,url,new MediaListListener(HomeActivity.this), new HomeErrorListener(HomeActivity.this));
            queue.add(jobRequest);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, so the result is true
     * only for an active network that reports it is connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected()) {

            isAvailable = true;
        }
        return isAvailable;
    }


}
