/*
 * Deletes one stored event when invoked: it passes service.storage a one-item record list, an
 * "_id" parameter built from EventFilters.IdEqualsFilter with the event's id, and
 * DeleteMode.JEST_ONE.
 */
package analytics.tasks

import com.devtodev.analytics.internal.services.ReportService
import com.devtodev.analytics.internal.storage.EventParam
import filters.EventFilters
import records.EventRecord
import storage.DeleteMode

public class DeleteEventTask(
    private val service: ReportService,
    private val event: EventRecord
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        service.storage.delete(listOf<EventRecord>(event), listOf<EventParam>(EventParam("_id", EventFilters.IdEqualsFilter(event.id))), DeleteMode.JEST_ONE)
    }
}
