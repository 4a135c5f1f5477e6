/*
 * Looks up one phone number through the service, chosen by mode: 0 uses the cached result, 1 the
 * online lookup, and every other mode the block database. Any exception becomes a placeholder
 * CallRecord that holds the number, two empty strings and two "0" values.
 */
package app.screening

import app.calls.CallRecord
import callfilter.app.services.ModuleScreeningService

class PhoneLookupJob(
    val mode: Int,
    val service: ModuleScreeningService,
    val phone: String
) {
    /**
     * The result always comes back as a CallRecord, because every branch catches Throwable, so
     * callers never see an exception from here.
     */
    suspend fun invokeSuspend(): CallRecord {
        return when (mode) {
            0 -> {
                try {
                    service.lookupCachedResult(phone)
                } catch (e: Throwable) {
                    CallRecord(phone, "", "", "0", "0")
                }
            }
            1 -> {
                val max = service.maxRetries
                val type = (service.dbVersion + max).toString()
                val typeData = "${service.dbVersion - max}0${service.dbVersion - max}${service.typeDataSuffix}"
                try {
                    service.lookupOnlineResult(phone)
                } catch (e: Throwable) {
                    CallRecord(phone, "", "", "0", "0")
                }
            }
            2 -> {
                try {
                    service.lookupBlockDb(phone)
                } catch (e: Throwable) {
                    CallRecord(phone, "", "", "0", "0")
                }
            }
            else -> {
                try {
                    service.lookupBlockDb(phone)
                } catch (e: Throwable) {
                    CallRecord(phone, "", "", "0", "0")
                }
            }
        }
    }
}
