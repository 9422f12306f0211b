/*
 * Immutable value implementation of Event. Payload and priority must be non-null while code may be
 * null. equals and hashCode cover all three fields, so events built from equal parts compare equal
 * and hash alike.
 */
package transport.event;

import com.google.android.datatransport.Priority;

import java.util.Objects;

final class AutoValue_Event<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    AutoValue_Event(Integer code, T payload, Priority priority) {
        this.code = code;
        // A null payload fails here with a message naming the field, so ofDefault(null) throws at
        // construction.
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event other = (Event) obj;
        Integer num = this.code;
        // Any Event is compared through its getters, not just this class, and the code is compared
        // null-safely.
        if ((num == null ? other.getCode() == null : num.equals(other.getCode())) && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Combines the three field hashes by alternating XOR and multiplication with 1000003,
        // using 0 for a null code.
        return (((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }
}
