/*
 * Keeps the last result and a label, so that resume can re-enter evaluateNumberRules with this
 * object, setting the sign bit of the label each time.
 */
package app.screening

import callfilter.app.services.ModuleScreeningService

/** Continuation for [ModuleScreeningService.evaluateNumberRules]. */
class ServiceContinuation(
    private val service: ModuleScreeningService
) {
    var result: Any? = null
    var label: Int = 0

    fun resume(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return service.evaluateNumberRules(this)
    }
}
