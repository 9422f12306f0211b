/*
 * Defines the app's contract for analytics. It covers tracking named and parameterised events,
 * currency accruals and progression steps, and setting user and referral properties. It also
 * covers starting and stopping activity, toggling tracking, sending raw JSON or buffered events,
 * and validating purchases, ad impressions and social posts. Several tracking calls take a
 * CurrentBalanceData alongside the event.
 */
package analytics

import com.devtodev.analytics.external.analytics.DTDAccrualType
import com.devtodev.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.devtodev.analytics.external.analytics.DTDReferralProperty
import com.devtodev.analytics.external.analytics.DTDStartProgressionEventParameters
import com.devtodev.analytics.internal.validator.PaymentData
import com.devtodev.analytics.internal.validator.SocialNetworkPostData
import com.devtodev.analytics.internal.validator.ValidateAdImpressionData
import gb.CurrentBalanceData
import i.PaymentType
import org.json.JSONObject

interface AnalyticsApi {
    fun trackEvent(name: String)
    fun trackEventWithCount(eventIndex: Int, balanceData: CurrentBalanceData)
    /**
     * Unlike trackCustomEvent, this carries exactly one parameter, keyed by a string with a Long
     * value.
     */
    fun trackEventWithParams(name: String, paramsKey: String, paramsValue: Long, balanceData: CurrentBalanceData)
    fun trackCustomEvent(name: String, paramsMap: Map<String?, Any?>)
    fun trackAccrual(currencyName: String, amount: Long, cashAmount: String, accrualType: DTDAccrualType)
    fun trackEventObject(balanceData: CurrentBalanceData)

    fun setLogLevel(level: Int)
    fun setUserLevel(level: Int)
    fun setUserProperty(name: String, value: String)
    fun setReferralProperties(map: Map<DTDReferralProperty?, String>)
    fun setUserId(analyticsUserId: String)

    /**
     * Each request method hands its answer to the callback instead of returning it, so callers
     * cannot count on the value being available when the call returns.
     */
    fun requestReferrer(callback: Function1<String, Unit>)
    fun requestEventCount(callback: Function1<Int, Unit>)
    fun requestDeviceId(callback: Function1<String, Unit>)
    fun requestUserId(callback: Function1<String, Unit>)
    fun requestFlagStatus(callback: Function1<Boolean, Unit>)
    fun requestInitStatus(callback: Function1<Boolean, Unit>)
    fun requestSdkVersion(callback: Function1<String, Unit>)

    fun startActivity()
    fun stopActivity()
    /**
     * Unlike the request methods, this returns the session number directly.
     */
    fun getSessionNumber(): Int
    fun trackingEnabled(enabled: Boolean)
    fun startProgression(progressionID: String, data: DTDStartProgressionEventParameters)
    fun finishProgression(progressionID: String, data: DTDFinishProgressionEventParameters)

    fun sendJsonEvents(json: List<JSONObject>)
    fun sendBufferedEvents()

    fun validateSocialPost(parameters: SocialNetworkPostData)
    fun validateAdImpression(parameters: ValidateAdImpressionData)


    fun validatePurchase(parameters: PaymentData, paymentType: PaymentType)

}
