/*
 * Logs the CallRecord held in the shared reference, passing flag 0 for modes 0 and 2 and flag 1
 * for any other mode.
 */
package app.screening

import app.calls.CallRecord
import callfilter.app.services.ScreeningService
import kotlin.jvm.internal.Ref

class ScreeningResultJob(
    val mode: Int,
    val service: ScreeningService,
    val resultRef: Ref.ObjectRef<CallRecord>
) {
    fun invokeSuspend() {
        // Reads the reference when the job runs, so a record assigned after construction is the
        // one that gets logged.
        val result = resultRef.element
        when (mode) {
            0, 2 -> service.logCall(result, 0)
            else -> service.logCall(result, 1)
        }
    }
}
