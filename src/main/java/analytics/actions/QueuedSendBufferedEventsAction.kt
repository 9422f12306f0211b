/*
 * Passes a SendBufferedEventsAction for the same core to QueueManager.runIncoming rather than
 * running it here.
 */
package analytics.actions

import analytics.AnalyticsCore
import com.devtodev.analytics.internal.queue.QueueManager

class QueuedSendBufferedEventsAction(val core: AnalyticsCore) : () -> Unit {
    override fun invoke() {
        QueueManager.runIncoming(SendBufferedEventsAction(core))
    }
}
