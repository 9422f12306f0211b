package analytics.tasks

import com.devtodev.analytics.internal.services.ReportService

public class ReportFlushTask(
    private val service: ReportService
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        // Marks the finished flush as done before any pending one starts.
        service.isFlushing = false
        // a flush asked for while one was running is started now
        if (service.isFlushRequested) {
            // Cleared before flush() so the same request does not run twice.
            service.isFlushRequested = false
            service.flush()
        }
    }
}
