/*
 * When invoked, clears the ConfigService isConfigRequested flag and does nothing else.
 */
package analytics.tasks

import com.devtodev.analytics.internal.services.ConfigService

public class ResetConfigFlagTask(
    private val service: ConfigService
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        service.isConfigRequested = false
    }
}
