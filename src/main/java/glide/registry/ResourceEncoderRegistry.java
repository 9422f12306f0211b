package glide.registry;

import androidx.annotation.NonNull;

import app.cache.StrategyEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds resource encoders in registration order and returns the first one whose registered class
 * equals, or is a supertype of, the requested class. Both methods are synchronized on the
 * registry, so registration and lookup never interleave.
 */
public class ResourceEncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();
    public synchronized <Z> void register(
            @NonNull Class<Z> resourceClass, @NonNull StrategyEncoder<Z> encoder) {
        encoders.add(new Entry<>(resourceClass, encoder));
    }
    @SuppressWarnings("unchecked")
    public synchronized <Z> StrategyEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = encoders.get(i);
            // The first match wins, so an encoder registered for Object before one for Bitmap also
            // answers Bitmap lookups; the method returns null when nothing matches.
            if (entry.handles(resourceClass)) {
                return (StrategyEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }
    private static final class Entry<T> {
        private final Class<T> resourceClass;
        final StrategyEncoder<T> encoder;

        Entry(@NonNull Class<T> resourceClass, @NonNull StrategyEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
