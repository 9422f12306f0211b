/*
 * Wraps a ConfigService.getBackendIdentifiers call as a no-argument function; timestamp, label,
 * identifiers and counter are fixed at construction and passed unchanged on every invoke.
 */
package analytics.tasks

import com.devtodev.analytics.internal.backend.Identifiers
import com.devtodev.analytics.internal.services.ConfigService

public class BackendIdentifiersTask(
    private val service: ConfigService,
    private val timestamp: Long,
    private val label: String,
    private val identifiers: Identifiers,
    private val counter: Long
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        service.getBackendIdentifiers(timestamp, label, identifiers, counter)
    }
}
