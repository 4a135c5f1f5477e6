/*
 * Handles taps on the negative review screen. Modes 0 to 5 only pass a fixed code to
 * openFinalReview. Any other mode submits the review itself. It packs the number from the screen's
 * "phone" extra into a persisted JobScheduler job that SendReviewService runs, then confirms with
 * a toast. It also stores a record of the number in two CallDatabase instances, trims the cache
 * and closes the screen.
 */
package app.compat

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.view.View
import android.widget.Toast
import app.calls.CallDatabase
import app.calls.CallRecord
import callfilter.app.R
import callfilter.app.addReview_negative
import callfilter.app.services.SendReviewService

/**
 * Click handler of the negative review screen: modes 0..5 pass a fixed code to the
 * screen, any other mode schedules the review upload and records the number.
 */
class ReviewClickListener(
    private val target: addReview_negative,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The codes do not follow mode order: mode 0 sends 2, mode 2 sends 5 and mode 5 sends 8.
        when (mode) {
            0 -> target.openFinalReview(2)
            1 -> target.openFinalReview(1)
            2 -> target.openFinalReview(5)
            3 -> target.openFinalReview(4)
            4 -> target.openFinalReview(3)
            5 -> target.openFinalReview(8)
            else -> {
                val activity = target
                val extras = PersistableBundle()
                // This may be null. The job is then still scheduled with a null phone, and only
                // the database writes below are skipped.
                val phone: String? = activity.intent.getStringExtra("phone")
                extras.putString("phone", phone);
                extras.putString("category", "8")
                extras.putString("type", "1")
                extras.putString("who", "3")
                extras.putString("text", activity.getString(R.string.sCat_10))

                val jobScheduler = activity.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val component = ComponentName(activity.packageName, SendReviewService::class.java.name)
                // The job id is fixed, so scheduling again replaces any pending job with the same
                // id.
                val builder = JobInfo.Builder(1133, component)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(extras)
                    .setBackoffCriteria(1800000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                    .setPersisted(true);
                jobScheduler.schedule(builder.build())

                Toast.makeText(activity, activity.getString(R.string.sAddRewiewSuccessToast), Toast.LENGTH_SHORT).show()

                val recentDb = CallDatabase(activity, 2)
                val cacheDb = CallDatabase(activity, "CallsCache", null, 4, 0)

                if(phone != null) {
                    val record = CallRecord(
                        phone,
                        "",
                        "",
                        "1",
                        "1381"
                    )
                    recentDb.updateRecentCall(record)
                    cacheDb.addCall(record)
                }
                // This runs whether or not a record was written above.
                cacheDb.deleteOldCalls()
                activity.finish()
            }
        }
    }
}
