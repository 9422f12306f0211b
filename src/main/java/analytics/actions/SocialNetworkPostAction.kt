/*
 * Reports a social network post when invoked; without a started api it only reports the call as
 * not started.
 */
package analytics.actions

import com.devtodev.analytics.external.analytics.DTDSocialNetwork
import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules

class SocialNetworkPostAction(val owner: AnalyticsFacade, val network: DTDSocialNetwork, val message: String) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            owner.reportNotStarted("socialNetworkPost")
        }
        else {
            // Network and message are validated together; the result is both the exclusion value
            // under 'sp' and what validateSocialPost receives.
            ValidatorRules.validateSocialNetworkPost(network, message)?.also { data->
                if (!Validator.isExcluded("sp", data)) {
                    api.validateSocialPost(data)
                }
            }
        }
    }
}
