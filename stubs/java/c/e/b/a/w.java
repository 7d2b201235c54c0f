// Stand-in for ExoPlayer 2.10.2's ExoPlaybackException.
package c.e.b.a;

public final class w extends Exception {
}
