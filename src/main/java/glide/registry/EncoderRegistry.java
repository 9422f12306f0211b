package glide.registry;

import androidx.annotation.NonNull;

import app.cache.Writer;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList();

    /** Registers the given {@link Writer} to handle the given data {@link Class}. */
    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull Writer<T> encoder) {
        // Earlier entries are not replaced, so a later registration for the same class is never
        // returned by getEncoder.
        encoders.add(new Entry<>(dataClass, encoder));
    }

    /**
     * Returns the first {@link Writer} registered for a type assignable from the given data class or
     * {@code null} if no such {@link Writer} is found.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Writer<T> getEncoder(@NonNull Class<T> dataClass) {
        // Entries are scanned in registration order and the first whose class is a supertype of
        // dataClass wins, so register specific types before general ones.
        for (Entry<?> entry : encoders) {
            if (entry.handles(dataClass)) {
                return (Writer<T>) entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Writer<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull Writer<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
        boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
