package androidx.lifecycle

import android.app.job.JobParameters
import android.app.job.JobService
import app.billing.RuleSyncer
import callfilter.app.net.UpdateState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of the app's job services (the app's own class under a library-looking name),
 * kind 4 for BlockNotifierService's job 1766 (extras "phone" without "+", "timestamp" in seconds,
 * "callerDisplayName"). Nothing in the app defines a report for that job, so it ends the job.
 * Kind 3 is AutoUpdateService's job 89: the spam database update, unless one is already running.
 */
class m_2(
    private val service: JobService,
    private val params: JobParameters,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3 && !UpdateState.isUpdating) {
            UpdateState.isUpdating = true
            RuleSyncer(null, service, null).update()
        }
        service.jobFinished(params, false)
    }
}
