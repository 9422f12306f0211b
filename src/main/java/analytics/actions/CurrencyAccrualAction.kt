/*
 * Reports a currency accrual when invoked; without a started api it only reports the call as not
 * started.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDAccrualType
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class CurrencyAccrualAction(
    val owner: AnalyticsFacade,
    val currencyName: String,
    val amount: Int,
    val source: String,
    val accrualType: DTDAccrualType
) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("currencyAccrual")
        }
        else {
            ValidatorRules.validateCurrencyAccrual(currencyName, amount.toLong(), source)?.also {
                if (!Validator.isExcluded("ca", source)) {
                    // Sends the validated name and source, but the caller's amount (widened to
                    // Long) and accrual type pass unchanged; the exclusion check uses the raw
                    // source, not the validated one.
                    api.trackAccrual(it.currencyName, amount.toLong(), it.source, accrualType)
                }
            }
        }
    }
}
