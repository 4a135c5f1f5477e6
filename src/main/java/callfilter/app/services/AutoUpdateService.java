/*
 * onStartJob launches a JobServiceTask, built from this service and the job parameters, in a scope
 * on the IO dispatcher and returns true, so the job counts as running while the task works.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.lifecycle.JobServiceTask;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

public final class AutoUpdateService extends JobService {

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        return JobService.START_STICKY;
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, new JobServiceTask(this, params, null, 3), 3);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning false tells the system not to reschedule a job that is stopped early.
        return false;
    }
}
