// Stand-in for ExoPlayer 2.10.2's AdaptiveTrackSelection (only its Factory, d_2).
package c.e.b.a.d1;

public abstract class b_2 {
    public static final class d_2 {
        public d_2(c.e.b.a.f1.g bandwidthMeter) {
        }
    }
}
