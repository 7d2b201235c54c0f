// Stand-in for ExoPlayer 2.10.2's ExoPlayerImpl (state, playWhenReady and listeners; no playback).
package c.e.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class y {
    public final CopyOnWriteArrayList<o.a_2> h = new CopyOnWriteArrayList<>();
    public final Handler e;
    public final z f;
    public Object s;
    public boolean p;
    public int o;
    /** Current playback info; its state is the player's state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public i0 t = new i0(1);
    public boolean playWhenReady;

    public y(Looper looper) {
        e = new Handler(looper);
        f = new z(this, looper);
    }

    public i0 D(boolean resetPosition, boolean resetState, int playbackState) {
        return new i0(playbackState);
    }

    public void K(i0 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        t = info;
    }

    /** Sets the state and tells every listener f(playWhenReady, state). */
    void setState(int state) {
        t = new i0(state);
        for (o.a_2 holder : h) {
            holder.a.f(playWhenReady, state);
        }
    }
}
