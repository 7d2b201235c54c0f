// Stand-in for ExoPlayer 2.10.2's BandwidthMeter (removing a listener is a no-op).
package c.e.b.a.f1;

public abstract class g {
    public void b(c.e.b.a.u0.a_2 listener) {
    }
}
