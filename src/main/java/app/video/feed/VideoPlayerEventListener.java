/*
 * Player event callbacks for the shared VideoPlayerRecyclerView, most of them empty. Each call to
 * v makes a random draw. On a hit it loads a Facebook interstitial and shows an ad after timed
 * checks, leaving playback alone. On a miss it calls e(true) and n() on the player and switches
 * play control ON. f handles playback states 2, 3 and 4, and moves the player view into
 * mediaContainer the first time state 3 arrives.
 */
package app.video.feed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.ads.AdUnitIds;
import c.e.b.a.b1.a0;
import c.e.b.a.j0;
import c.e.b.a.l0;
import c.e.b.a.m0;
import c.e.b.a.t0;
import c.e.b.a.w;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class VideoPlayerEventListener implements l0.b_2 {
    // Member Variables
    public final VideoPlayerRecyclerView playerView;
    /**
     * Context for the interstitial, the c.f.a.e_2 dialogs and the failure toast.
     */
    public final Context context;

    public VideoPlayerEventListener(VideoPlayerRecyclerView videoPlayerRecyclerView, Context context) {
        this.playerView = videoPlayerRecyclerView;
        this.context = context;
    }

    @Override
    public void l(t0 timeline, Object manifest, int reason) {
    }

    @Override
    public void g(boolean flag) {
    }

    @Override
    public void n(int value) {
    }

    @Override
    public void c() {
        // Hands this listener to the static m0.g instead of leaving the callback empty like its
        // neighbours.
        m0.g(this);
    }


    @Override
    public void z(j0 parameters) {
    }

    @Override
    public void x(boolean flag) {
    }

    @Override
    public void v(a0 trackGroups, c.e.b.a.d1.j trackSelections) {
        // AdUnitIds.fbCount is shared static text; an empty value is replaced with "9", and that
        // replacement stays for later calls.
        if (AdUnitIds.fbCount.equals("")) {
            AdUnitIds.fbCount = String.valueOf(9);
        }
        // parseInt throws on text that is not a number, and nextInt below needs max to be at least
        // 4, because its bound is max minus 3.
        int max = Integer.parseInt(AdUnitIds.fbCount);
        // Draws uniformly from 4 to max inclusive. With max 9, nextInt(6) gives 0 to 5, and adding
        // 4 gives 4 to 9, so an ad is tried on one call in six on average.
        int rand = new Random().nextInt(max + 1 - 4) + 4;
        Log.d("VideoPlayerRecyclerView", "onTracksChanged: " + rand);
        // Only 5 takes the ad path, which returns before the player calls at the end, so a hit
        // does not switch play control back ON here.
        if (rand == 5) {
            VideoPlayerRecyclerView videoPlayerRecyclerView = this.playerView;
            // Each hit puts a new InterstitialAd into playerView, and the delayed checks below
            // read the field when they run, so they see whichever object is current at that
            // moment.
            videoPlayerRecyclerView.interstitialAd = new InterstitialAd(context, AdUnitIds.fbInter);
            InterstitialAdListener interstitialAdListener = new FacebookAdListener(videoPlayerRecyclerView);
            videoPlayerRecyclerView.interstitialAd.loadAd(videoPlayerRecyclerView.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            // After 2000 ms the Facebook ad is preferred if it has loaded, otherwise the object in
            // adLoader is used if present, and if neither is ready nothing is shown for this draw.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    c.f.a.e_2.b_2 spinIndeterminate = c.f.a.e_2.b_2.SPIN_INDETERMINATE;
                    if (VideoPlayerEventListener.this.playerView.interstitialAd.isAdLoaded()) {
                        c.f.a.e_2 progressDialog = new c.f.a.e_2(context);
                        progressDialog.c(spinIndeterminate);
                        progressDialog.b("Loading Ad..");
                        progressDialog.f = 100;
                        progressDialog.d();

                        // A second 2000 ms wait keeps the dialog up before the ad is shown, so a
                        // hit takes about four seconds from draw to ad; a() closes the dialog on
                        // both branches.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (VideoPlayerEventListener.this.playerView.interstitialAd.isAdLoaded()) {
                                    progressDialog.a();
                                    VideoPlayerRecyclerView videoPlayerRecyclerView = VideoPlayerEventListener.this.playerView;
                                    InterstitialAd interstitialAd = videoPlayerRecyclerView.interstitialAd;
                                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                        videoPlayerRecyclerView.interstitialAd.show();
                                    }
                                } else {
                                    progressDialog.a();
                                }
                            }
                        }, 2000);
                    } else if (playerView.adLoader != null) {
                        c.f.a.e_2 progressDialog2 = new c.f.a.e_2(context);
                        progressDialog2.c(spinIndeterminate);
                        progressDialog2.b("Loading Ad..");
                        progressDialog2.f = 100;
                        progressDialog2.d();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog2.a();
                                if (playerView.adLoader != null) {
                                    // d(null) runs on whatever adLoader holds at this moment,
                                    // which a load listener may have replaced or cleared during
                                    // the wait; the null case ends in a Failed toast.
                                    playerView.adLoader.d(null);
                                } else {
                                    progressDialog2.a();
                                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 2000);
                    }
                }
            }, 2000);
            return;
        }
        // On a miss the player gets e(true) and n() and play control goes ON, the same steps the
        // ad listeners run when an ad is dismissed.
        playerView.player.e(true);
        playerView.player.n();
        VideoPlayerRecyclerView.applyPlayControl(playerView, VideoPlayerRecyclerView.PlayControl.ON);


    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // Only states 2, 3 and 4 are handled; any other state returns without action.
        switch (playbackState) {
            case 4: // ended
                Log.d("VideoPlayerRecyclerView", "onPlayerStateChanged: calll ended.");
                this.playerView.player.j(this.playerView.player.y(), 0L);
                break;

            case 2: // buffering
                Log.e("VideoPlayerRecyclerView", "onPlayerStateChanged: Buffering video.");
                ProgressBar progressBar = this.playerView.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                break;

            case 3: // ready
                Log.e("VideoPlayerRecyclerView", "onPlayerStateChanged: Ready to play.");
                ProgressBar progressBar2 = this.playerView.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                VideoPlayerRecyclerView videoPlayerRecyclerView = this.playerView;
                // playerAttached guards the addView, because adding the same player view a second
                // time would throw, a view having only one parent.
                if (!videoPlayerRecyclerView.playerAttached) {
                    videoPlayerRecyclerView.mediaContainer.addView(videoPlayerRecyclerView.playerView);
                    videoPlayerRecyclerView.playerAttached = true;
                    videoPlayerRecyclerView.playerView.requestFocus();
                    videoPlayerRecyclerView.playerView.setVisibility(View.VISIBLE);
                    // Alpha is reset to 1 and the thumbnail hidden only in this first-attach
                    // branch; later ready states leave both as they are.
                    videoPlayerRecyclerView.playerView.setAlpha(1.0f);
                    videoPlayerRecyclerView.thumbnail.setVisibility(View.GONE);
                    return;
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void j(int value) {
    }

    @Override
    public void r(w error) {
    }
}
