/*
 * When invoked, clears both ReportService flags, isFlushRequested and isFlushing, without starting
 * a flush.
 */
package analytics.tasks

import com.devtodev.analytics.internal.services.ReportService

public class ResetReportFlagsTask(
    private val service: ReportService
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        service.isFlushRequested = false
        service.isFlushing = false
    }
}
