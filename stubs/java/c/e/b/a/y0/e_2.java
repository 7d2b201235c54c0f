// Stand-in for ExoPlayer 2.10.2's DefaultExtractorsFactory.
package c.e.b.a.y0;

public final class e_2 {
}
