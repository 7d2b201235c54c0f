package c.c.a.r.k;

/**
 * State of a pooled object; FactoryPools marks whether it is in the pool.
 */
public class d_2 {
    public static class b_2 extends d_2 {
        // True while the object sits in the pool.
        public volatile boolean a;
    }
}
