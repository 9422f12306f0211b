/*
 * Map from Option keys to values that feeds each entry into a MessageDigest and compares and
 * hashes by its entries.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import util.ArrayMap;

public final class Options implements KeyDigest {
    /**
     * Option equality uses only the key string, so putting another Option with the same key
     * replaces the earlier entry.
     */
    private final androidx.collection.SimpleArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateOne(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
        // The cast holds because put stores only values typed to their option's T.
        option.update((T) value, md);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Entries go in the map's index order, each written by its own option's updater.
        for (int i = 0; i < values.size(); i++) {
            updateOne(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    // Falls back to the option's own value when none has been put.
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(@NonNull Options other) {
        // Entries from other overwrite any here with an equal key.
        values.putAll(other.values);
    }

    @NonNull
    public <T> Options put(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
