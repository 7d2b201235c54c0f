// Stand-in for ExoPlayer 2.10.2's PlaybackInfo (holds the playback state only).
package c.e.b.a;

public final class i0 {
    public final int state;

    public i0(int state) {
        this.state = state;
    }
}
