// Stand-in for ExoPlayer 2.10.2's TrackSelectionArray (empty).
package c.e.b.a.d1;

public final class j {
}
