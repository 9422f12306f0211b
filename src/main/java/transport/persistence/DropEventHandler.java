/*
 * Interface for recording dropped-event counts by reason and backend name, reading them back as
 * ClientMetrics, and clearing them.
 */
package transport.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import metrics.ClientMetrics;

public interface DropEventHandler {
  ClientMetrics getMetrics();

  void recordDroppedEvents(long numEvents, LogEventDropped.Reason reason, String backendName);

  void clear();
}
