// Stand-in for ExoPlayer 2.10.2's TrackGroupArray (empty).
package c.e.b.a.b1;

public final class a0 {
}
