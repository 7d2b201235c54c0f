// Stand-in for ExoPlayer 2.10.2's DefaultTrackSelector (selects nothing).
package c.e.b.a.d1;

public final class d_2 {
    public d_2(b_2.d_2 trackSelectionFactory) {
    }
}
