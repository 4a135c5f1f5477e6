/*
 * Launches a JobServiceTask for this service and job in the global coroutine scope with the
 * default start, returning true so the system treats the job as still running.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.lifecycle.JobServiceTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class BlockNotifierService extends JobService {

    @Override
    public final boolean onStartJob(final JobParameters params) {
        JobServiceTask task = new JobServiceTask(this, params, null, 4);
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False tells the system not to reschedule a job stopped early.
        return false;
    }
}
