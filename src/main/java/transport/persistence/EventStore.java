/*
 * Closeable interface for events stored per TransportContext. It covers persisting events, loading
 * them in batches, marking them sent or failed, keeping a next call time for each context, and
 * cleanup.
 */
package transport.persistence;

import java.io.Closeable;

import runtime.EventInternal;
import runtime.TransportContext;

public interface EventStore extends Closeable {
  Iterable<TransportContext> getContexts();

  boolean hasPendingEvents(TransportContext transportContext);

  Iterable<PersistedEventBase> loadBatch(TransportContext transportContext);

  PersistedEventBase persist(TransportContext transportContext, EventInternal event);

  long getNextCallTime(TransportContext transportContext);

  int cleanUp();

  void markSent(Iterable<PersistedEventBase> sentEvents);

  void markFailed(Iterable<PersistedEventBase> failedEvents);

  void setNextCallTime(TransportContext transportContext, long nextCallTime);
}
