/*
 * Runs one follow-up action for the screening service's current call, chosen by stage. Stages 1
 * and 4 schedule the block-notifier job with the caller's number and name, increment the block
 * counter and notify. Stage 6 notifies, increments the counter and saves history with 0. Stages 0,
 * 3 and 8 save history with 0, while stages 2, 5 and 7 and any other stage save it with 1.
 */
package app.screening

import callfilter.app.services.ModuleScreeningService

/**
 * Coroutine bodies launched for [ModuleScreeningService]; [stage] selects
 * which one runs.
 */
class ScreeningCoroutine(
    private val service: ModuleScreeningService,
    private val stage: Int,
) {
    suspend fun run() {
        when (stage) {
            0 -> service.saveCallHistory(service.phoneNumber, 0)
            1 -> {
                service.scheduleBlockNotifierJob(service.callerNumber, service.callerName)
                service.incrementBlockCounter()
                service.notifyBlockedCall(service.phoneNumber)
            }
            2 -> service.saveCallHistory(service.phoneNumber, 1)
            3 -> service.saveCallHistory(service.phoneNumber, 0)
            4 -> {
                service.scheduleBlockNotifierJob(service.callerNumber, service.callerName)
                service.incrementBlockCounter()
                service.notifyBlockedCall(service.phoneNumber)
            }
            5 -> service.saveCallHistory(service.phoneNumber, 1)
            6 -> {
                service.notifyBlockedCall(service.phoneNumber)
                service.incrementBlockCounter()
                service.saveCallHistory(service.phoneNumber, 0)
            }
            7 -> service.saveCallHistory(service.phoneNumber, 1)
            8 -> service.saveCallHistory(service.phoneNumber, 0)
            else -> service.saveCallHistory(service.phoneNumber, 1)
        }
    }
}
