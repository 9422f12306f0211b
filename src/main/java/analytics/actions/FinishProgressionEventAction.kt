/*
 * Reports the end of a progression event when invoked, then passes the validated name and
 * parameters to finishProgression.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class FinishProgressionEventAction(
    val owner: AnalyticsFacade,
    val parameters: DTDFinishProgressionEventParameters,
    val eventName: String
) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("finishProgressionEvent")
        }
        else {
            // Validation gets this clone rather than the caller's parameters object; the exclusion
            // check then uses 'pe' with the raw event name.
            val clone = parameters.clone()
            ValidatorRules.validateFinishProgressionEvent(eventName, clone)?.also {
                if (!Validator.isExcluded("pe", eventName)) {
                    api.finishProgression(it.eventName, it.parameters)
                }
            }
        }
    }
}
