/*
 * Callbacks to start a job, stop one by id returning a boolean, and handle an intent.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
  void onStartJob(JobParameters jobParameters);

  boolean onStopJob(int id);

  void handleIntent(Intent intent);
}
