/*
 * Answers through the callback: an empty string before the not-started report when the api is
 * null, otherwise through the api's requestUserId.
 */
package analytics.actions

class GetObfuscatedAccountIdAction(val owner: AnalyticsFacade, val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            callback("")
            owner.reportNotStarted("getObfuscatedAccountId")
        }
        else {
            api.requestUserId(callback)
        }
    }
}
