/*
 * Sets the user id when invoked. With a started api it validates the id and tracks the resulting
 * event; if validation returns null, it reports that the SetUserId call was canceled.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.ValidatorRules

class SetUserIdAction(val owner: AnalyticsFacade, val userId: String) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("SetUserId")
        } else {
            val rules = ValidatorRules
            val event = rules.validateUserId("SetUserId", userId)
            if (event != null) {
                api.trackEvent(event)
            } else {
                rules.notifyThatMethodExecutionWasCanceled("SetUserId")
            }
        }
    }
}
