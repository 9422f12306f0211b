/*
 * Validates a subscription history list when invoked and passes the result to sendJsonEvents,
 * unless 'sbsr' is excluded; with no api it only reports the call as not started.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class SubscriptionHistoryAction(val owner: AnalyticsFacade, val history: List<String>) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("subscriptionHistory")
        }
        else {
            ValidatorRules.validateSubscriptionHistory(history)?.also { data->
                if (!Validator.isExcluded("sbsr", null)) {
                    api.sendJsonEvents(data)
                }
            }
        }
    }
}
