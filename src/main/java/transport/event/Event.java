/*
 * Value type for a transport payload with an optional integer code and a priority. Both factories
 * leave the code null and set DEFAULT or HIGHEST priority respectively.
 */
package transport.event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {
    public static <T> Event<T> ofDefault(T t) {
        return new AutoValue_Event<>(null, t, Priority.DEFAULT);
    }

    public static <T> Event<T> ofHighest(T t) {
        return new AutoValue_Event<>(null, t, Priority.HIGHEST);
    }

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
