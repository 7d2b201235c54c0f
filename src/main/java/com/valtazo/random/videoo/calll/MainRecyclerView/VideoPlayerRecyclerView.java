/*
 * Plays video for one list item at a time through a single shared player object. init measures the
 * screen, builds the player and its view, shares one bandwidth meter across instances through
 * AppState, and registers scroll, child-attach and player-event listeners. playVideo picks the
 * more visible of the first two visible rows, takes that row's views from its VideoViewHolder tag,
 * wires the click listeners and prepares a media source for the matching MediaObject URL. Volume
 * and play state live in two enums that the click handlers flip, and fadeOutCover animates the
 * item's cover. release stops the player thread and nulls player, after which toggleVolume does
 * nothing.
 */
package com.valtazo.random.videoo.calll.MainRecyclerView;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUnitIds;
import app.data.AppState;
import app.video.feed.InterstitialLoadListener;
import app.video.feed.VideoAttachListener;
import app.video.feed.VideoPlayerEventListener;
import app.video.feed.VideoScrollListener;
import app.video.feed.VideoViewHolder;
import app.video.model.MediaObject;

import c.e.b.a.i0;
import c.e.b.a.s0;

import com.airbnb.lottie.LottieAnimationView;
import com.valtazo.random.videoo.calll.R;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class VideoPlayerRecyclerView extends RecyclerView {


    private static final String TAG = "VideoPlayerRecyclerView";


    /**
     * playVideo indexes this list by adapter position, so it has to follow the adapter's order and
     * be at least as long as any position that can become the play target.
     */
    public ArrayList<MediaObject> mediaObjects = new ArrayList<>();


    public View itemContainer;
    /**
     * Filled from the default display in init. screenHeight is what getVisibleVideoSurfaceHeight
     * measures against.
     */
    public int screenWidth = 0, screenHeight = 0;

    /**
     * These view references point into the item chosen by the last playVideo call and are replaced
     * on each switch. They stay null until then, and fadeOutCover allows for that by checking
     * fadingCover for null.
     */
    public LottieAnimationView volumeOnAnimation,volumeOffAnimation;
    public FrameLayout mediaContainer;
    public ImageView thumbnail, fadingCover, playControlButton;
    public ProgressBar progressBar;

    /**
     * -1 means no item is playing. playVideo returns early when the target equals this value, so
     * the same item is not prepared twice in a row.
     */
    public int playingPosition = -1;

    public Context appContext;
    public String currentMediaUrl = null;
    public c.e.b.a.e1.c_2 playerView;
    public s0 player;
    /**
     * Cleared by removePlayerView when it actually detaches the player view from a parent.
     */
    public boolean playerAttached;

    public InterstitialAd interstitialAd;
    public c.e.b.b.a.w.a_2 adLoader;

    // volume and playback control
    public VolumeControl volumeControl;
    /**
     * volumeControl is set to ON in init, but playControl starts null. togglePlayback flips it
     * only from ON or OFF, so its first value has to come from applyPlayControl.
     */
    public PlayControl playControl;

    // toggles the volume when the item is clicked
    public View.OnClickListener volumeClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // The off animation plays before toggleVolume runs. toggleVolume then either hides it
            // (OFF to ON) or makes it visible (ON to OFF).
            volumeOffAnimation.playAnimation();

            toggleVolume(VideoPlayerRecyclerView.this);

        }
    };

    // listener for play control on cover photo
    public View.OnClickListener playbackClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            togglePlayback(); // toggle state

        }

    };


    public VideoPlayerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        // The application context is kept instead of the view's, so the user-agent lookup and the
        // ad request built from appContext do not hold the hosting activity.
        this.appContext = context.getApplicationContext();
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        playerView = new c.e.b.a.e1.c_2(this.appContext);
        // resize mode 4: zoom
        playerView.setResizeMode(4);

        c.e.b.a.f1.p bandwidthMeter = new c.e.b.a.f1.p(null, new SparseArray<Long>(), 2000, c.e.b.a.g1.e_2.a, false);
        c.e.b.a.d1.b_2.d_2 videoTrackSelectionFactory = new c.e.b.a.d1.b_2.d_2(bandwidthMeter);
        c.e.b.a.d1.d_2 trackSelector = new c.e.b.a.d1.d_2(videoTrackSelectionFactory);

        c.e.b.a.v renderersFactory = new c.e.b.a.v(context);
        c.e.b.a.t loadControl = new c.e.b.a.t();
        // When the constructing thread has no Looper, the player uses the main looper instead.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        c.e.b.a.u0.a_2.a_3 analyticsFactory = new c.e.b.a.u0.a_2.a_3();
        c.e.b.a.f1.g sharedBandwidthMeter;
        // a single bandwidth meter is shared by all players
        synchronized (AppState.class) {
            // The null check and the assignment run under one lock, so when several views are
            // built the first one creates the meter and the rest reuse it.
            if (AppState.bandwidthMeter == null) {
                c.e.b.a.f1.p.a_2 meterBuilder = new c.e.b.a.f1.p.a_2(context);
                AppState.bandwidthMeter = new c.e.b.a.f1.p(meterBuilder.a, meterBuilder.b, meterBuilder.c_4, meterBuilder.d, false);
            }
            sharedBandwidthMeter = AppState.bandwidthMeter;
        }

        // trackSelector got the separately built bandwidthMeter, while the player receives the
        // shared one.
        player = new s0(context, renderersFactory, trackSelector, loadControl, null, sharedBandwidthMeter, analyticsFactory, looper);

        playerView.setUseController(false);

        playerView.setPlayer(player);

        setVolumeControl(VolumeControl.ON);


        // scroll, child attach and player event listeners
        addOnScrollListener(new VideoScrollListener(this, context));

        VideoAttachListener attachListener = new VideoAttachListener(this);
        addOnChildAttachStateChangeListener(attachListener);

        VideoPlayerEventListener eventListener = new VideoPlayerEventListener(this, context);
        player.K();
        player.c_4.h.addIfAbsent(new c.e.b.a.o.a_2(eventListener));


    }

    public void playVideo(boolean isEndOfList)
    {

        int targetPosition;

        if (!isEndOfList) {

            int startPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            int endPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();


            // With three rows visible, for example first 3 and last 5, the end is clamped to 4, so
            // only the first two visible rows compete.
            if (endPosition - startPosition > 1) {
                endPosition = startPosition + 1;
            }


            // The layout manager reports -1 (NO_POSITION) when nothing is laid out, and then no
            // target is chosen.
            if (startPosition < 0 || endPosition < 0) {
                return;
            }


            if (startPosition != endPosition) {


                int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);


                // The row with more visible height wins, for example 300 against 900 picks the end
                // row. On a tie, or when the start row's child is missing and yields 0, the end
                // row is chosen.
                targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;

            } else {

                targetPosition = startPosition;
            }
        } else {

            // When isEndOfList is true, the visible rows are ignored and position 0 is targeted.
            targetPosition = 0;

        }


        Log.d(TAG, "playVideo: target position: " + targetPosition);


        if (targetPosition == playingPosition) {
            return;
        }


        // This is set before the view lookups below. Only the missing-tag case resets it to -1,
        // which lets a later call try that position again.
        playingPosition = targetPosition;

        if (playerView == null) {
            return;
        }

        // The player view is hidden and detached from the previous item before the new item is
        // looked up. removePlayerView still sees the old itemContainer here.
        playerView.setVisibility(INVISIBLE);
        removePlayerView(playerView);

        // Child indices count from the first visible row, so target 4 with first visible 3 gives
        // child 1.
        View currentPosition = getChildAt(targetPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

        if (currentPosition == null) {
            return;
        }

        // The item view's tag has to hold its VideoViewHolder. Without it, none of the item
        // references below are taken.
        VideoViewHolder viewHolder = (VideoViewHolder) currentPosition.getTag();


        if (viewHolder == null) {
            playingPosition = -1;
            return;
        }


        // variables
        thumbnail = viewHolder.thumbnail;
        progressBar = viewHolder.progressBar;
        volumeOnAnimation = viewHolder.soundDisc;

        volumeOffAnimation = viewHolder.playAnimation;

        itemContainer = viewHolder.itemView;
        fadingCover = viewHolder.soundIcon;
        playControlButton = viewHolder.playIcon;


        mediaContainer = itemContainer.findViewById(R.id.media_container);

        MediaObject mediaObject = mediaObjects.get(targetPosition);



        volumeOnAnimation.playAnimation();





        playerView.setPlayer(player);


        // A tap anywhere on the item toggles volume, and the play icon toggles playback. The item
        // listener is cleared by removePlayerView on the next switch.
        itemContainer.setOnClickListener(volumeClickListener);

        playControlButton.setOnClickListener(playbackClickListener);


        Context context = appContext;
        // "?" is kept when the package lookup fails. For example, version 1.2 on Android 11 gives
        // "RecyclerView HOTVideo/1.2 (Linux;Android 11) ExoPlayerLib/2.10.2".
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default version name
        }
        String userAgent = new StringBuilder().append("RecyclerView HOTVideo").append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.10.2").toString();
        c.e.b.a.f1.r dataSourceFactory = new c.e.b.a.f1.r(context, userAgent);


        currentMediaUrl = mediaObject.mediaUrl;

        // With a null URL the views and listeners have already switched to the new item, but no
        // source is prepared and e(true) is not called.
        if (currentMediaUrl != null) {
            c.e.b.a.f1.u loadErrorPolicy = new c.e.b.a.f1.u();
            Uri uri = Uri.parse(currentMediaUrl);
            c.e.b.a.y0.e_2 extractorsFactory = new c.e.b.a.y0.e_2();
            c.e.b.a.b1.k mediaSource = new c.e.b.a.b1.n(uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null, null);

            // prepare the player with the new media source
            s0 exoPlayer = player;
            exoPlayer.K();
            c.e.b.a.b1.q previousSource = exoPlayer.w;
            // The previous source in w is passed to f with m, then each entry of a copy of
            // analytics.f.a goes to I. Iterating a copy keeps the loop valid even if those calls
            // remove entries from the list.
            if (previousSource != null) {
                previousSource.f(exoPlayer.m);
                c.e.b.a.u0.a_2 analytics = exoPlayer.m;
                ArrayList<c.e.b.a.u0.a_2.b_2> periods = analytics.f.a;
                for (c.e.b.a.u0.a_2.b_2 period : new ArrayList<>(periods)) {
                    analytics.I(period.c, period.a);
                }
            }
            // The new source is stored in w before h is called on it. Only then is the play state
            // recomputed through J and a message carrying the source posted to playerImpl's
            // internal handler.
            exoPlayer.w = mediaSource;
            mediaSource.h(exoPlayer.d, exoPlayer.m);
            c.e.b.a.v0.k audioFocusManager = exoPlayer.n;
            int playerCommand = -1;
            if (exoPlayer.l()) {
                if (audioFocusManager.d != 0) {
                    audioFocusManager.a(true);
                }
                playerCommand = 1;
            }
            exoPlayer.J(exoPlayer.l(), playerCommand);
            c.e.b.a.y playerImpl = exoPlayer.c_4;
            playerImpl.s = null;
            i0 playbackInfo = playerImpl.D(true, true, 2);
            playerImpl.p = true;
            playerImpl.o++;
            playerImpl.f.i.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            playerImpl.K(playbackInfo, false, 4, 1, false);

            // e(true) comes last, after the source has been handed to the internal handler.
            player.e(true);
        }
    }

    public void release() {
        s0 exoPlayer = player;
        // Once player is null, the player teardown is skipped, so a second call only clears
        // itemContainer.
        if (exoPlayer != null) {
            exoPlayer.K();
            exoPlayer.n.a(true);
            c.e.b.a.y playerImpl = exoPlayer.c_4;
            // Builds a log line such as "Release 1a2b3c [ExoPlayerLib/2.10.2] [...] [...]", where
            // the hex is playerImpl's identity hash. registeredModules is read under the
            // c.e.b.a.a0 class lock.
            StringBuilder message = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.10.2").append("] [").append(c.e.b.a.g1.a0.e).append("] [");
            String registeredModules;
            synchronized (c.e.b.a.a0.class) {
                registeredModules = c.e.b.a.a0.b;
            }
            Log.i("ExoPlayerImpl", message.append(registeredModules).append("]").toString());

            // stop the playback thread and wait until it has released
            c.e.b.a.z internalPlayer = playerImpl.f;
            // After c(7) is sent, this thread waits on internalPlayer's monitor and loops until y
            // turns true, so a spurious wake-up cannot end the wait early. An interrupt is
            // remembered and re-asserted afterwards, so the caller still sees it.
            synchronized (internalPlayer) {
                if (!internalPlayer.y) {
                    internalPlayer.i.c(7);
                    boolean wasInterrupted = false;
                    while (!internalPlayer.y) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // After the internal thread has stopped, pending callbacks on playerImpl.e are
            // dropped. The surface is released only when p is set, and o is cleared either way.
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t = playerImpl.D(false, false, 1);
            exoPlayer.D();
            Surface surface = exoPlayer.o;
            if (surface != null) {
                if (exoPlayer.p) {
                    surface.release();
                }
                exoPlayer.o = null;
            }
            c.e.b.a.b1.q mediaSource = exoPlayer.w;
            if (mediaSource != null) {
                mediaSource.f(exoPlayer.m);
                exoPlayer.w = null;
            }
            if (exoPlayer.z) {
                throw null;
            }
            exoPlayer.l.b(exoPlayer.m);
            exoPlayer.x = Collections.emptyList();
            // With player null, later toggleVolume calls do nothing.
            player = null;
        }
        itemContainer = null;
    }

    /**
     * volume mute / un-mute control
     */
    public enum VolumeControl {
        ON, OFF;
    }

    /**
     * video play / pause control
     */
    public enum PlayControl {
        ON, OFF;
    }

    private void setVolumeControl(VolumeControl state) {

        volumeControl = state;


        // Both branches call fadeOutCover, so any volume change shows the cover at full opacity
        // and fades it again. A null state changes only the field.
        if (state == VolumeControl.OFF) {

            player.I(0F);
            fadeOutCover();


        } else if (state == VolumeControl.ON) {

            player.I(1F);
            fadeOutCover();


        }

    }

    private void setPlayControl(PlayControl state) {

        playControl = state;

    }

    /**
     * Static access for callers outside the class, because setPlayControl is private.
     */
    public static void applyPlayControl(VideoPlayerRecyclerView videoPlayerRecyclerView, PlayControl state) {
        videoPlayerRecyclerView.setPlayControl(state);
    }

    public final void fadeOutCover() {

        if (fadingCover != null) {



            fadingCover.bringToFront();

            // Cancelling first stops a running fade from continuing after alpha is reset to 1, so
            // each call restarts the whole cycle: fully opaque for 1000 ms, then fading to 0 over
            // 600 ms, gone at 1600 ms.
            fadingCover.animate().cancel();

            fadingCover.setAlpha(1f);

            fadingCover.animate().alpha(0f).setDuration(600).setStartDelay(1000);

            // Only with playback ON is the play button hidden and made unclickable. With OFF or
            // null, it keeps its alpha and listener.
            if (playControl == PlayControl.ON) {


                playControlButton.setAlpha(0);

                // remove play button listener if playback is on

                playControlButton.setOnClickListener(null);

            }

        }

    }

    public static void toggleVolume(VideoPlayerRecyclerView videoPlayerRecyclerView) {

        // check player null state
        if (videoPlayerRecyclerView.player != null) {


            // init sets ON, so the first click goes from ON to OFF: the off icon becomes visible,
            // the on animation pauses and e(false) is called. A null volumeControl matches neither
            // branch.
            if (videoPlayerRecyclerView.volumeControl == VolumeControl.OFF) {


                Log.d(TAG, "togglePlaybackState: enabling volume.");
                videoPlayerRecyclerView.setVolumeControl(VolumeControl.ON);
                videoPlayerRecyclerView.volumeOffAnimation.setVisibility(GONE);

                videoPlayerRecyclerView.volumeOnAnimation.playAnimation();

                videoPlayerRecyclerView.player.e(true);
                videoPlayerRecyclerView.player.n();

            } else if (videoPlayerRecyclerView.volumeControl == VolumeControl.ON) {


                Log.d(TAG, "togglePlaybackState: disabling volume.");
                videoPlayerRecyclerView.setVolumeControl(VolumeControl.OFF);
                videoPlayerRecyclerView.volumeOffAnimation.setVisibility(VISIBLE);

                videoPlayerRecyclerView.volumeOnAnimation.pauseAnimation();

                videoPlayerRecyclerView.player.e(false);
                videoPlayerRecyclerView.player.n();

            }

        }
    }

    public void togglePlayback() {


        // Any listener on the off-animation view is removed on every call. This relies on
        // playVideo having already set volumeOffAnimation.
        volumeOffAnimation.setOnClickListener(null);
        // While playControl is still null neither branch runs, and only the e(true) and n() calls
        // below happen.
        if (playControl == PlayControl.OFF) {


            Log.d(TAG, "togglePlaybackState: enabling play.");

            setPlayControl(PlayControl.ON);

        } else if (playControl == PlayControl.ON) {


            Log.d(TAG, "togglePlaybackState: disabling Play.");

            setPlayControl(PlayControl.OFF);

        }


        player.e(true);
        player.n();

    }


    public final void removePlayerView(c.e.b.a.e1.c_2 playerView) {

        ViewGroup parent = (ViewGroup) playerView.getParent();

        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(playerView);

        // The view is removed and playerAttached cleared only when it is found among the parent's
        // children. itemContainer is still the previous item at this point, so that item's volume
        // listener goes with it.
        if (index >= 0) {

            parent.removeViewAt(index);

            playerAttached = false;

            itemContainer.setOnClickListener(null);

        }

    }

    public static void loadAd(VideoPlayerRecyclerView videoPlayerRecyclerView) {

        // request an AdMob interstitial ad
        c.e.b.b.a.e_2.a_2 requestBuilder = new c.e.b.b.a.e_2.a_2();
        c.e.b.b.a.e_2 adRequest = new c.e.b.b.a.e_2(requestBuilder);
        // The request uses appContext, and its result is delivered to an InterstitialLoadListener
        // that holds this view.
        c.e.b.b.a.w.a_2.a(videoPlayerRecyclerView.appContext, AdUnitIds.admobInter, adRequest,
                new InterstitialLoadListener(videoPlayerRecyclerView));

    }
    public void setMediaObjects(ArrayList<MediaObject> mediaObjects) {
        // Stores the caller's list itself, so later changes the caller makes to it are seen by
        // playVideo.
        this.mediaObjects = mediaObjects;
    }

    public final int getVisibleVideoSurfaceHeight(int playPosition) {


        int at = playPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();


        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);


        View child = getChildAt(at);
        // A position outside the laid-out children yields 0, which loses the height comparison in
        // playVideo.
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];

        child.getLocationInWindow(location);

        // For example, with screenHeight 2000 a top at 500 gives 1500. With a negative top of -300
        // the result is 1700.
        if (location[1] < 0) {


            return location[1] + screenHeight;

        } else {


            return screenHeight - location[1];

        }

    }

}
