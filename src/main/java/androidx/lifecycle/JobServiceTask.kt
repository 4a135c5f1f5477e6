package androidx.lifecycle

import android.app.job.JobParameters
import android.app.job.JobService
import app.billing.RuleSyncer
import app.rules.BackupViews
import callfilter.app.net.UpdateState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of the app's job services (the app's own class under a library-looking name),
 * kind 4 for BlockNotifierService's job 1766 (extras "phone" without "+", "timestamp" in seconds,
 * "callerDisplayName"). Nothing in the app defines a report for that job, so it ends the job.
 * Kind 3 is AutoUpdateService's job 89: the spam database update, unless one is already running,
 * and with "clAuto" on the stored block lists fetched again, comma-joined in slot order.
 */
class JobServiceTask(
    private val service: JobService,
    private val params: JobParameters,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped while another update is marked running. RuleSyncer.update clears the flag
        // however it ends.
        if (kind == 3 && !UpdateState.isUpdating) {
            UpdateState.isUpdating = true
            RuleSyncer(null, service, null).update()
        }
        val settings = service.getSharedPreferences("Settings", 0)
        // Slot 1 is stored as "clName" and slots 2 to 10 as "clName2".."clName10". Empty slots are
        // dropped, so slots 1 = "a" and 3 = "c" give "a,c".
        val lists = (1..10).mapNotNull { settings.getString(if (it == 1) "clName" else "clName$it", null) }
        if (kind == 3 && settings.getBoolean("clAuto", false) && lists.isNotEmpty()) {
            BackupViews(service, lists.joinToString(","), null, null).downloadLists(false)
        }
        // Reached for every kind. false asks for no reschedule of this run.
        service.jobFinished(params, false)
    }
}
