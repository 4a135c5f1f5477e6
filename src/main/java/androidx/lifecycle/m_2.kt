package androidx.lifecycle

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of the app's job services (the app's own class under a library-looking name),
 * kind 4 for BlockNotifierService's job 1766 (extras "phone" without "+", "timestamp" in seconds,
 * "callerDisplayName"). Nothing in the app defines a report for that job, so it ends the job.
 */
class m_2(
    private val service: JobService,
    private val params: JobParameters,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.jobFinished(params, false)
    }
}
