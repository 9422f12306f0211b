/*
 * Reports a named custom event when invoked; without a started api it only reports the call as not
 * started.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDCustomEventParameters
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class CustomEventAction(
    val owner: AnalyticsFacade,
    val eventName: String,
    val parameters: DTDCustomEventParameters
) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("customEvent")
        }
        else {
            // Validates the name with the params read from the parameters object, then tracks the
            // validated name and params, unless 'ce' is excluded for the raw name.
            ValidatorRules.validateCustomEvent(eventName, parameters.getParams())?.also {
                if (!Validator.isExcluded("ce", eventName)) {
                    api.trackCustomEvent(it.name, it.params)
                }
            }
        }
    }
}
