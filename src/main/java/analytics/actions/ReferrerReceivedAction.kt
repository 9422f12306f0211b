/*
 * Handles a received source string in three steps: it stores the string as a referrer event,
 * flushes buffered events, and only then marks the referrer as sent.
 */
package analytics.actions

import analytics.AnalyticsCore
import events.ReferrerEvent

class ReferrerReceivedAction(val core: AnalyticsCore) : (String) -> Unit {
    override fun invoke(encryptedSource: String) {
        // All other event fields keep their defaults.
        val event = ReferrerEvent(params = encryptedSource)
        core.eventsService.addEvent(event)
        core.reportService.sendBufferedEvents()
        core.projectService.setRefererSent(true)
    }
}
