package app.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import util.Preconditions;

/**
 * A named setting whose identity is its key alone, so it can be looked up in Options and fed to a
 * cache digest.
 */
public final class Option<T> {
    /**
     * Shared by ofKey and ofValue; options built that way add nothing to a digest.
     */
    private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(
                @NonNull byte[] keyBytes,
                @NonNull Object value,
                @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };
    private final String key;
    private final T value;
    private final Updater<T> updater;
    /**
     * Filled on first use; volatile so bytes written by one thread are seen by others.
     */
    private volatile byte[] keyBytes;

    private Option(@NonNull String key, T value, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Returns a new {@link Option} for the given key, value and updater.
     *
     * @param key     A non-null identifier.
     * @param value   The value of the option; it is not shown by {@link #toString()}.
     * @param updater Writes the option into a digest.
     * @param <T>     The type of {@code value}.
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key, T value, @NonNull Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    /**
     * The unchecked cast holds because NO_OP_UPDATER never reads its value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        // Several threads may each encode the key once; the results are equal, so whichever write
        // lands is kept.
        if (keyBytes == null) {
            keyBytes = key.getBytes(KeyDigest.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public T getValue() {
        return value;
    }

    /**
     * Only the key is compared. Two options with the same key but different values or updaters are
     * equal and replace each other in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Digests the value passed in, not this option's default; the key bytes come from the lazy
     * cache.
     */
    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    /**
     * Matches equals: derived from the key only.
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * Writes an option into a {@link MessageDigest}.
     *
     * @param <T> The type of the option's value.
     */
    public interface Updater<T> {
        /**
         * Updates the given digest.
         *
         * @param keyBytes      The bytes of the option's key.
         * @param value         The value of the option.
         * @param messageDigest The digest to be updated.
         */
        void update(
                @NonNull byte[] keyBytes,
                @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }
}
