/*
 * Answers a level query through the callback: 0 right away when the api is null, otherwise
 * whatever requestEventCount delivers.
 */
package analytics.actions

class GetCurrentLevelAction(val owner: AnalyticsFacade, val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        val api = owner.api
        if (api == null) {
            callback(0)
            owner.reportNotStarted("getCurrentLevel")
        }
        else {
            api.requestEventCount(callback)
        }
    }
}
