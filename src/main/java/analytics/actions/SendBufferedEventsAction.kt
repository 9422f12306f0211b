/*
 * Sends changed parameters, with false as the flag, before flushing the buffered events through
 * the report service.
 */
package analytics.actions

import analytics.AnalyticsCore

class SendBufferedEventsAction(val core: AnalyticsCore) : () -> Unit {
    override fun invoke() {
        core.sendChangedParameters(false)
        core.reportService.sendBufferedEvents()
    }
}
