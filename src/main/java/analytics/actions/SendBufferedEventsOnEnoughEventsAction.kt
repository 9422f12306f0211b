/*
 * Logs a debug message that enough events have gathered, then flushes the buffered events through
 * the report service.
 */
package analytics.actions

import analytics.AnalyticsCore
import com.devtodev.analytics.internal.logger.Logger

class SendBufferedEventsOnEnoughEventsAction(val core: AnalyticsCore) : () -> Unit {
    override fun invoke() {
        Logger.debug("There are enough events for dispatching")
        core.reportService.sendBufferedEvents()
    }
}
