/*
 * Reports an ad impression when invoked; if the facade's api is null it only reports the call as
 * not started and sends nothing.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class AdImpressionAction(
    val owner: AnalyticsFacade,
    val adNetwork: String,
    val revenue: Double,
    val adPlacement: String,
    val adType: String
) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("adImpression")
        }
        else {
            // A null validation result ends the call with nothing sent; the 'adrv' exclusion check
            // runs only after validation succeeds.
            ValidatorRules.validateAdImpression(adNetwork, revenue, adPlacement, adType)?.also {
                if (!Validator.isExcluded("adrv", null)) {
                    api.validateAdImpression(it)
                }
            }
        }
    }
}
