/*
 * Thread-safe cache that maps a triple of classes to a list of classes. Lookups reuse a single
 * spare key held in an AtomicReference, so a read does not allocate a key each time. Stores always
 * allocate a fresh key because the map keeps it.
 */
package glide.registry;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import app.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> throwAwayKey = new AtomicReference<>();
    private final SimpleArrayMap<MultiClassKey, List<Class<?>>> cache = new SimpleArrayMap<>();
    public List<Class<?>> getClasses(
            @NonNull Class<?> resourceClass, @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceType) {
        // Taking the spare key with getAndSet(null) means a concurrent lookup sees null and builds
        // its own key instead of mutating this one.
        MultiClassKey key = throwAwayKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, resourceType);
        } else {
            key.set(resourceClass, dataClass, resourceType);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        throwAwayKey.set(key);
        return result;
    }

    public void putClasses(
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceType,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            cache.put(new MultiClassKey(resourceClass, dataClass, resourceType), classes);
        }
    }
}
