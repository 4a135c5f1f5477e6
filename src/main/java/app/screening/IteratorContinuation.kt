/*
 * Holds the iterator, the last result and a label, so that runRuleHandlers can resume after a
 * suspension.
 */
package app.screening

import callfilter.app.services.ModuleScreeningService

/** Continuation for [ModuleScreeningService.runRuleHandlers]; keeps the iterator across suspensions. */
class IteratorContinuation(
    private val service: ModuleScreeningService
) {
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    fun resume(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label on every resume, then re-enters runRuleHandlers with this
        // object.
        label = label or Int.MIN_VALUE
        return service.runRuleHandlers(this)
    }
}
