/*
 * Does not call receiveUserBackendIds directly; each invoke passes QueueManager.runIncoming a
 * lambda that makes the call.
 */
package analytics.tasks

import com.devtodev.analytics.internal.queue.QueueManager
import com.devtodev.analytics.internal.services.ConfigService

public class RunReceiveUserBackendIdsTask(
    private val service: ConfigService
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        QueueManager.runIncoming({ service.receiveUserBackendIds()
         })
    }
}
