package glide.registry;

import androidx.annotation.NonNull;

import app.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups transcoders into named buckets and answers queries in bucket priority order. keys holds
 * the bucket order, and entries maps each bucket name to its transcoders in registration order.
 * getOrAddEntryList keeps both structures in step, and setBucketPriorityList reorders keys without
 * touching entries. Lookups walk keys and then each bucket's list, so results follow bucket
 * priority first and registration order second.
 */
public class TranscoderRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    @NonNull
    private synchronized List<Entry<?, ?>> getOrAddEntryList(@NonNull String key) {
        // A bucket first seen here is appended at the lowest priority, and the contains check
        // keeps the names unique.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Entry<?, ?>> entries = this.entries.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(key, entries);
        }
        return entries;
    }

    public synchronized <Z, R> void register(
            @NonNull String key,
            @NonNull ResourceTranscoder<Z, R> transcoder,
            @NonNull Class<Z> decodedClass,
            @NonNull Class<R> transcodedClass) {
        getOrAddEntryList(key)
                .add(new Entry<>(decodedClass, transcodedClass, transcoder));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<ResourceTranscoder<Z, R>> get(
            @NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass) {
        List<ResourceTranscoder<Z, R>> transcoders = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            // Skips names taken from setBucketPriorityList that never had a transcoder registered.
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(decodedClass, transcodedClass)) {
                    transcoders.add((ResourceTranscoder<Z, R>) entry.transcoder);
                }
            }
        }
        return transcoders;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(decodedClass, transcodedClass)) {
                    // Keeps each transcoded class only once, at the position of its first match,
                    // even when several transcoders produce it.
                    if (!transcodeClasses.contains((Class<R>) entry.transcodedClass)) {
                        transcodeClasses.add((Class<R>) entry.transcodedClass);
                    }
                }
            }
        }
        return transcodeClasses;
    }

    /**
     * The requested buckets lead in the given order, and any previously known buckets missing from
     * the list follow in their old order. For example, keys [a, b, c] with buckets [c, x] become
     * [c, x, a, b].
     */
    public synchronized void setBucketPriorityList(@NonNull List<String> buckets) {
        List<String> previousKeys = new ArrayList<>(keys);
        keys.clear();
        keys.addAll(buckets);
        for (String previousKey : previousKeys) {
            if (!buckets.contains(previousKey)) {
                keys.add(previousKey);
            }
        }
    }

    private static class Entry<Z, R> {
        private final Class<Z> decodedClass;
        final Class<R> transcodedClass;
        final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass,
                     ResourceTranscoder<Z, R> transcoder) {
            this.decodedClass = decodedClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean handles(
                @NonNull Class<?> decodedClass, @NonNull Class<?> transcodedClass) {
            // Matches when the stored decoded class accepts the requested one and the stored
            // output can be assigned to the requested type. Asking for Object output therefore
            // matches every transcoder whose input fits.
            return this.decodedClass.isAssignableFrom(decodedClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
