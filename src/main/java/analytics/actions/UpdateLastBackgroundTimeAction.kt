/*
 * Asks the activity service from the core's services factory to update its last background time.
 */
package analytics.actions

import analytics.AnalyticsCore

class UpdateLastBackgroundTimeAction(val core: AnalyticsCore) : () -> Unit {
    override fun invoke() {
        core.servicesFactory.activityService.updateLastBackgroundTime()
    }
}
