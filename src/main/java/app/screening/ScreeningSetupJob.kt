/*
 * Handles a blocked call. It schedules the block job for the number, increments the block counter,
 * then sends a notification for the record.
 */
package app.screening

import app.calls.CallRecord
import callfilter.app.services.ScreeningService
import kotlin.jvm.internal.Ref

class ScreeningSetupJob(
    private val mode: Int,
    private val service: ScreeningService,
    private val phoneRef: Ref.ObjectRef<String>,
    private val resultRef: Ref.ObjectRef<CallRecord>
) {
    fun invokeSuspend() {
        // Both references are read now rather than at construction, so values assigned later are
        // the ones used.
        service.scheduleBlockJob(phoneRef.element)
        service.incrementBlockCounter()
        service.notifyBlocked(resultRef.element)
    }
}
