/*
 * Sends a flash event that carries the current session id, unless 'al' is excluded.
 */
package analytics.actions

import analytics.AnalyticsCore
import com.devtodev.analytics.internal.validator.Validator
import events.FlashEvent

class SendFlashEventAction(val core: AnalyticsCore) : () -> Unit {
    override fun invoke() {
        if (!Validator.isExcluded("al", null)) {
            val sessionId = core.activityService.getSessionId()?.toLong()
            // When the activity service returns no session id, nothing is sent.
            if (sessionId != null) {
                core.reportService.sendFlashEvent(FlashEvent(sessionId))
            }
        }
    }
}
