/*
 * Handles a tutorial step when invoked: with a started api the step is validated, and a non-null
 * result not excluded under 'tr' is passed to the api's setLogLevel.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class TutorialAction(val owner: AnalyticsFacade, val tutorialStep: Int) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("tutorial")
        }
        else {
            ValidatorRules.validateTutorial(tutorialStep)?.also {
                if (!Validator.isExcluded("tr", it)) {
                    api.setLogLevel(it)
                }
            }
        }
    }
}
