package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

  // Builds a synchronized pool of the given size that creates missing instances with the factory.
  public static <T extends d_2> Pools.Pool<T> a(
          int maxPoolSize, b_2<T> factory) {
    return new c_2<T>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (e_2<T>) (e_2) a);
  }

  /**
   * The shared resetter does nothing, so released instances go back to the pool unchanged.
   */
  public static final e_2<Object> a =
          new e_2<Object>() {
            @Override
            public void a(Object object) {
            }
          };

  public static final class c_2<T> implements Pools.Pool<T> {

    public final b_2<T> a;
    public final e_2<T> b;
    public final Pools.Pool<T> c_4;

    public c_2(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
      this.c_4 = pool;
      this.a = factory;
      this.b = resetter;
    }


    @Override
    public T acquire() {
      T result = c_4.acquire();
      // A null from the inner pool means it is empty, so the factory builds a fresh instance.
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks the instance as taken out of the pool.
      if (result instanceof d_2) {
        ((c.c.a.r.k.d_2.b_2) ((d_2) result).f()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Marks the instance as back in the pool.
      if (instance instanceof d_2) {
        ((c.c.a.r.k.d_2.b_2) ((d_2) instance).f()).a = true;
      }
      // The resetter runs before the instance is handed to the inner pool.
      b.a(instance);
      return c_4.release(instance);
    }
  }

  // Creates a new instance when the pool is empty.
  public interface b_2<T> {

    T a();
  }

  // Resets an instance before it goes back into the pool.
  public interface e_2<T> {

    void a(T object);
  }

  // An object that carries a state holder tracking whether it is in the pool.
  public interface d_2 {

    c.c.a.r.k.d_2 f();
  }

}
