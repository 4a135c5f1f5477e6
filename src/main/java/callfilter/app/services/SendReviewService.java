/*
 * Starts a SendReviewTask, built from the application context, the job parameters and this
 * service, in the global coroutine scope, and returns true so the job stays running after
 * onStartJob.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import screening.SendReviewTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class SendReviewService extends JobService {

    @Override
    public final boolean onStartJob(final JobParameters params) {
        Context ctx = SendReviewService.this.getApplicationContext();
        SendReviewTask sendReviewTask = new SendReviewTask(ctx, params, SendReviewService.this, null, 0);
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sendReviewTask);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // True asks the system to reschedule the job when it is stopped early.
        return true;
    }
}
