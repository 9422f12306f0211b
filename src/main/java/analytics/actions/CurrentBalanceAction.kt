/*
 * Reports current currency balances when invoked; the map is wrapped in CurrentBalanceData,
 * validated, and tracked as an event object.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules
import events.CurrentBalanceData

class CurrentBalanceAction(val owner: AnalyticsFacade, val balances: Map<String, Long>) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("currentBalance")
        }
        else {
            val balance = ValidatorRules.validateCurrentBalance(CurrentBalanceData(balances))
            // Validation runs before the exclusion check; the event is sent only if 'cb' is not
            // excluded and validation returned non-null.
            if (!Validator.isExcluded("cb",null) && balance != null) {
                api.trackEventObject(balance)
            }
        }
    }
}
