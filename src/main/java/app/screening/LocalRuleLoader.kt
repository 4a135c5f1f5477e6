package app.screening

import callfilter.app.services.ModuleScreeningService

/**
 * Suspend lambda bodies run for [ModuleScreeningService]; [stage] selects
 * which one runs.
 */
class LocalRuleLoader(
    private val service: ModuleScreeningService,
    private val stage: Int,
) {
    suspend fun run() {
        // Stages 0 and 1 pass 1 and 2 to applyRecentListRules. Stage 2 loads "ignoreContacts", and
        // any other stage loads "expectContacts".
        when (stage) {
            0 -> service.applyRecentListRules(1)
            1 -> service.applyRecentListRules(2)
            2 -> service.runContactRule("ignoreContacts")
            else -> service.runContactRule("expectContacts")
        }
    }
}
