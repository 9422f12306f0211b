/*
 * Reports the start of a progression event when invoked, validating a clone of the caller's
 * parameters.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDStartProgressionEventParameters
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class StartProgressionEventAction(val owner: AnalyticsFacade, val parameters: DTDStartProgressionEventParameters, val eventName: String) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("startProgressionEvent")
        }
        else {
            val clone = parameters.clone()
            ValidatorRules.validateStartProgressionEvent(eventName, clone)?.also {
                if (!Validator.isExcluded("pe", eventName)) {
                    // Unlike the finish action, this sends the raw event name and takes only the
                    // parameters from validation; the exclusion check uses 'pe' with that raw
                    // name.
                    api.startProgression(eventName, it)
                }
            }
        }
    }
}
