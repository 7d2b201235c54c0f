// Stand-in for ExoPlayer 2.10.2's ExoPlayerLibraryInfo (registered module names).
package c.e.b.a;

public final class a0 {
    public static String b = "goog.exo.core";
}
