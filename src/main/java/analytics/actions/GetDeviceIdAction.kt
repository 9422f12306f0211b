/*
 * Answers through the callback: an empty string before the not-started report when the api is
 * null, otherwise through requestReferrer.
 */
package analytics.actions

class GetDeviceIdAction(val owner: AnalyticsFacade, val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            callback("")
            owner.reportNotStarted("getDeviceId")
        }
        else {
            api.requestReferrer(callback)
        }
    }
}
