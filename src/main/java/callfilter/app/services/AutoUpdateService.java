package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.lifecycle.m_2;

import h9.d0_2;
import h9.w_2;

public final class AutoUpdateService extends JobService {

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        return JobService.START_STICKY;
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        // The work runs asynchronously, off this method.
        w_2.j(w_2.a(d0_2.b), null, new m_2(this, params, null, 3), 3);
        // True tells JobScheduler the job is still running after this method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False means a job stopped early is not rescheduled.
        return false;
    }
}
