/*
 * A no-argument function whose every invoke calls ConfigService.retryGetOffer once.
 */
package analytics.tasks

import com.devtodev.analytics.internal.services.ConfigService

public class RetryGetOfferTask(
    private val service: ConfigService
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        service.retryGetOffer()
    }
}
