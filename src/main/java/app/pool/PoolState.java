package app.pool;

/**
 * State of a pooled object; FactoryPools marks whether it is in the pool.
 */
public class PoolState {
    public static class DefaultPoolState extends PoolState {
        // True while the object sits in the pool.
        public volatile boolean isReleased;
    }
}
