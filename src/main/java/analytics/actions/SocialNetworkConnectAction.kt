/*
 * Reports a social network connection when invoked; without a started api it only reports the call
 * as not started.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDSocialNetwork
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class SocialNetworkConnectAction(val owner: AnalyticsFacade, val network: DTDSocialNetwork) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("socialNetworkConnect")
        }
        else {
            // The validated result is both the exclusion value under 'sc' and the argument passed
            // to the api's setUserId.
            ValidatorRules.validateSocialNetworkConnect(network)?.also { data->
                if (!Validator.isExcluded("sc", data)) {
                    api.setUserId(data)
                }
            }
        }
    }
}
