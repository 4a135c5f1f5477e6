/*
 * Runs one call-record action for the screening service, chosen by stage. Stage 0 records a
 * contact-rule call with 5. Stage 1 records it with 1 and also increments the block counter.
 * Stages 3 and 5 notify a blocked call before saving history. Every other stage only saves history
 * with 0.
 */
package app.screening

import callfilter.app.services.ModuleScreeningService
import app.calls.CallRecord

/**
 * Coroutine bodies launched for [ModuleScreeningService] with a [CallRecord];
 * [stage] selects which one runs.
 */
class CallEntryCoroutine(
    private val service: ModuleScreeningService,
    private val callRecord: CallRecord,
    private val stage: Int
) {
    suspend fun run() {
        when (stage) {
            0 -> service.recordContactRuleCall(callRecord, 5)
            1 -> {
                service.recordContactRuleCall(callRecord, 1)
                service.incrementBlockCounter()
            }

            2 -> service.saveCallHistory(callRecord, 0)
            3 -> {
                service.notifyBlockedCall(callRecord)
                service.saveCallHistory(callRecord, 0)
            }
            4 -> service.saveCallHistory(callRecord, 0)
            5 -> {
                service.notifyBlockedCall(callRecord)
                service.saveCallHistory(callRecord, 0)
            }
            else -> service.saveCallHistory(callRecord, 0)
        }
    }
}
