/*
 * Caches load paths keyed by data, resource and transcode classes, including negative results.
 * When put is given null it stores a shared sentinel, so getLoadPath returns null only for triples
 * never stored. Callers use isEmptyLoadPath to tell a cached miss from a real path. Reads recycle
 * one spare key through an AtomicReference, while writes allocate their own key because the map
 * retains it.
 */
package glide.registry;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import app.transcode.UnitTranscoder;

import app.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    // Stored in place of a missing load path so that misses are cached too
    private static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    private final SimpleArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new SimpleArrayMap<>();
    private final AtomicReference<MultiClassKey> reusedKey = new AtomicReference<>();
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        // getKey claims the spare key or makes a new one, then overwrites its three classes; the
        // key is handed back for reuse only after the synchronized read finishes.
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        reusedKey.set(key);
        return result;
    }
    /**
     * Tests the given path against the sentinel that put stores in place of a null path.
     */
    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
        return NO_PATHS_SIGNAL.equals(path);
    }
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    loadPath == null ? NO_PATHS_SIGNAL : loadPath);
        }
    }

    private MultiClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives this thread sole use of the key it takes; if another thread
        // already holds it, a fresh empty key is built instead.
        MultiClassKey key = reusedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
