/*
 * Keeps a saved index, the last result and a label, so that resume can re-enter applyDefaultRule
 * with this object.
 */
package app.screening

import callfilter.app.services.ModuleScreeningService

/** Continuation for [ModuleScreeningService.applyDefaultRule]. */
class ScreeningContinuation(
    private val service: ModuleScreeningService
) {
    var savedIndex: Int = 0
    var result: Any? = null
    var label: Int = 0

    fun resume(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return service.applyDefaultRule(this)
    }
}
