/*
 * Reports a purchase when invoked, choosing a real-currency or a subscription branch by payment
 * type. Both branches follow the same steps: if the api is null, report not started; otherwise
 * validate the payment fields and pass the result and payment type to validatePurchase, unless
 * excluded. The branches differ only in the not-started name, the event type string given to
 * validation and the exclusion key.
 */
package analytics.actions

import com.devtodev.analytics.internal.validator.Validator
import com.devtodev.analytics.internal.validator.ValidatorRules
import payment.PaymentType

class CurrencyPaymentAction(
    val owner: AnalyticsFacade,
    val paymentType: PaymentType,
    val productId: String,
    val price: Double,
    val currency: String,
    val receipt: String
) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        when (paymentType) {
            PaymentType.REAL_CURRENCY -> {
                if (api == null) {
                    owner.reportNotStarted("realCurrencyPayment")
                }
                else {
                    val eventType = "RealCurrencyPayment"
                    val excludeKey = "rp"
                    ValidatorRules.validateCurrencyPayment(eventType, productId, price, currency, receipt)?.also {
                        // No second key is passed, so the 'rp' key alone decides the exclusion.
                        if (!Validator.isExcluded(excludeKey, null)) {
                            api.validatePurchase(it, paymentType)
                        }
                    }
                }
            }
            PaymentType.SUBSCRIPTION -> {
                if (api == null) {
                    owner.reportNotStarted("subscriptionPayment")
                }
                else {
                    val eventType = "SubscriptionPayment"
                    val excludeKey = "sbs"
                    ValidatorRules.validateCurrencyPayment(eventType, productId, price, currency, receipt)?.also {
                        if (!Validator.isExcluded(excludeKey, null)) {
                            api.validatePurchase(it, paymentType)
                        }
                    }
                }
            }
        }
    }
}
