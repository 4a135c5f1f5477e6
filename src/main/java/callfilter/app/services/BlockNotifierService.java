package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.lifecycle.m_2;

import h9.m0;
import h9.w_2;

public final class BlockNotifierService extends JobService {

    @Override
    public final boolean onStartJob(final JobParameters params) {
        m_2 task = new m_2(this, params, null, 4);
        w_2.j(m0.k, null, task, 3);
        // True keeps the job active while the launched task runs.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False drops a stopped job without rescheduling it.
        return false;
    }
}
