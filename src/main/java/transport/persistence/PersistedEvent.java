/*
 * Immutable value pairing a persisted event's numeric id with its transport context and the event
 * itself, with equality and hashing based on all three fields.
 */
package transport.persistence;

import java.util.Objects;

import runtime.EventInternal;
import runtime.TransportContext;

final class PersistedEvent extends PersistedEventBase {

  private final long eventId;
  private final TransportContext transportContext;
  private final EventInternal event;

  /**
   * Rejects a null context or event with a NullPointerException. The context is checked first, so
   * when both are null the message names transportContext.
   */
  PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
    this.eventId = eventId;
    if (transportContext == null) {
      throw new NullPointerException("Null transportContext");
    } else {
      this.transportContext = transportContext;
      if (event == null) {
        throw new NullPointerException("Null event");
      } else {
        this.event = event;
      }
    }
  }

  @Override
  public EventInternal getEvent() {
    return this.event;
  }

  @Override
  public long getEventId() {
    return this.eventId;
  }

  @Override
  public TransportContext getTransportContext() {
    return this.transportContext;
  }

  @Override public boolean equals(Object o) {
    boolean result = true;
    if (o == this) {
      return true;
    } else if (o instanceof PersistedEventBase) {
      PersistedEventBase other = (PersistedEventBase)o;
      if (this.eventId != other.getEventId() || !this.transportContext.equals(other.getTransportContext()) || !this.event.equals(other.getEvent())) {
        result = false;
      }

      return result;
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    long localId = this.eventId;
    // The 64-bit id is folded into an int by xoring its high and low halves, then each field is
    // mixed in with the multiplier 1000003. For example, id 1 becomes 1 ^ 1000003 = 1000002 before
    // the first multiply.
    return (((int)(localId ^ (localId >>> 32)) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
  }

  /**
   * Gives text such as PersistedEvent{id=5, transportContext=…, event=…}, using each field's own
   * toString.
   */
  @Override public String toString() {
    long id = this.eventId;
    TransportContext context = this.transportContext;
    EventInternal eventValue = this.event;
    StringBuilder builder = new StringBuilder();
    builder.append("PersistedEvent{id=");
    builder.append(id);
    builder.append(", transportContext=");
    builder.append(context);
    builder.append(", event=");
    builder.append(eventValue);
    builder.append("}");
    return builder.toString();
  }
}
