/*
 * Builds androidx Pools.Pool objects whose acquire falls back to a factory when the inner pool is
 * empty, and which run a resetter on each instance before putting it back. createPool passes size
 * to a new g_2 as the inner pool, for Poolable objects with a do-nothing resetter; the list pools
 * hold ArrayLists that are cleared on release. For Poolable objects the wrapper also sets the
 * StateVerifier's released flag on each release and acquire.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools 
{
    /**
     * One shared instance serves every type through the unchecked cast in defaultResetter, which
     * holds up because it never touches the object.
     */
    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() 
    {
	    @Override
	    public void reset(@NonNull Object object) 
	    {
	      // Do nothing.
	    }
    };

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> withDefaultResetter(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) 
    {
		    return wrapPool(pool, factory, FactoryPools.<T>defaultResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) 
    {
        return new PooledInstance<T>(pool, factory, resetter);
    }


    @NonNull
    private static <T> Resetter<T> defaultResetter() 
    {
    	return (Resetter<T>) NOOP_RESETTER;
    }

    @NonNull
	public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) 
	{
        return withDefaultResetter(new androidx.core.util.g_2<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() 
    {
    	// Default capacity of 20 lists.
    	return createListPoolWithCapacity(20);
    };
    
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPoolWithCapacity(int size) 
    {
    	return wrapPool(new androidx.core.util.g_2<List<T>>(size), new Factory<List<T>>() 
    	{
		      @NonNull
		      @Override
		      public List<T> create() 
		      {
		      	return new ArrayList<T>();
		      }
		    }, 
		    new Resetter<List<T>>() 
		    {
		      @Override
		      public void reset(@NonNull List<T> object) 
		      {
		      	// Clearing on release means the next acquire gets an empty list, while the list
		      	// object itself is reused.
		      	object.clear();
		      }
		    });
    };

    public interface Poolable 
    {
    	/**
    	 * Returns the {@link StateVerifier} for this object.
    	 */
    	@NonNull
    	StateVerifier getStateVerifier();
    }

    public interface Factory<T> 
    {
    	/**
    	 * Returns a new instance of the object.
    	 */
    	T create();
    }

    public interface Resetter<T> 
    {
    	/**
    	 * Resets the object before it is put back into the pool.
    	 */
    	void reset(@NonNull T object);
    }

    private static final class PooledInstance<T> implements Pools.Pool<T> 
    {
    	private final Pools.Pool<T> pool;
    	private final Factory<T> factory;
    	private final Resetter<T> resetter;

        PooledInstance(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) 
        {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

		@Override
		public boolean release(@NonNull T instance) 
		{
			// The released flag is set before the reset, and the inner pool's own release result
			// is returned unchanged.
			if (instance instanceof Poolable) 
			{
		        ((Poolable) instance).getStateVerifier().setReleased(true /*isReleased*/);
		    }
		    resetter.reset(instance);
		    return pool.release(instance);
		}

		@SuppressWarnings("unchecked")
		@Override
		public T acquire() 
		{
		    // An empty inner pool gives null, so a new instance comes from the factory instead.
		    T result = pool.acquire();
		    if (result == null) 
		    {
		    	result = factory.create();
		    	// Logged only when verbose logging is enabled for the "FactoryPools" tag.
		    	if (Log.isLoggable("FactoryPools", Log.VERBOSE)) 
		    	{
		      		Log.v("FactoryPools", "Created new " + result.getClass());
		    	}
		    }
		    // Reused and new instances are both marked not released.
		    if (result instanceof Poolable) 
		    {
		    	((Poolable) result).getStateVerifier().setReleased(false /*isReleased*/);
		    }
		    return result;
		}
    }    
}
