package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

  // Builds a synchronized pool of the given size that creates missing instances with the factory.
  public static <T extends Poolable> Pools.Pool<T> threadSafe(
          int maxPoolSize, Factory<T> factory) {
    return new FactoryPool<T>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter) EMPTY_RESETTER);
  }

  /**
   * The shared resetter does nothing, so released instances go back to the pool unchanged.
   */
  public static final Resetter<Object> EMPTY_RESETTER =
          new Resetter<Object>() {
            @Override
            public void reset(Object object) {
            }
          };

  public static final class FactoryPool<T> implements Pools.Pool<T> {

    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }


    @Override
    public T acquire() {
      T result = pool.acquire();
      // A null from the inner pool means it is empty, so the factory builds a fresh instance.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks the instance as taken out of the pool.
      if (result instanceof Poolable) {
        ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).isReleased = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Marks the instance as back in the pool.
      if (instance instanceof Poolable) {
        ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).isReleased = true;
      }
      // The resetter runs before the instance is handed to the inner pool.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  // Creates a new instance when the pool is empty.
  public interface Factory<T> {

    T create();
  }

  // Resets an instance before it goes back into the pool.
  public interface Resetter<T> {

    void reset(T object);
  }

  // An object that carries a state holder tracking whether it is in the pool.
  public interface Poolable {

    PoolState getPoolState();
  }

}
