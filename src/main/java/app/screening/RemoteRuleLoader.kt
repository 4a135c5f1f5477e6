package app.screening

import callfilter.app.services.ModuleScreeningService

/**
 * Suspend lambda that runs [ModuleScreeningService.evaluateNumberRules] for
 * stage 0 and [ModuleScreeningService.applyDefaultRule] otherwise.
 */
class RemoteRuleLoader(
    private val service: ModuleScreeningService,
    private val stage: Int
) {
    suspend fun run() {
        // Only stage 0 runs evaluateNumberRules. Every other stage, negative ones included, runs
        // applyDefaultRule.
        when (stage) {
            0 -> service.evaluateNumberRules(this)
            else -> service.applyDefaultRule(this)
        }
    }
}
