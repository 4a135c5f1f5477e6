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
        when (mode) {
            // Each mode maps to a fixed code, e.g. mode 2 sends 5 and mode 5 sends 8; the order of
            // codes is not the order of modes.
            0 -> target.openFinalReview(2)
            1 -> target.openFinalReview(1)
            2 -> target.openFinalReview(5)
            3 -> target.openFinalReview(4)
            4 -> target.openFinalReview(3)
            5 -> target.openFinalReview(8)
            else -> {
                val ac = target
                val appPrefs = PersistableBundle()
                // A missing phone extra is stored as null in the bundle, and the database updates
                // below are skipped.
                val numphone: String? = ac.intent.getStringExtra("phone")
                appPrefs.putString("phone", numphone);
                appPrefs.putString("category", "8")
                appPrefs.putString("type", "1")
                appPrefs.putString("who", "3")
                appPrefs.putString("text", ac.getString(R.string.sCat_10))

                val jobScheduler = ac.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val cn = ComponentName(ac.packageName, SendReviewService::class.java.name)
                // A fixed job id of 1133 means a new review replaces any pending one with the same
                // id.
                val builder = JobInfo.Builder(1133, cn)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(appPrefs)
                    .setBackoffCriteria(1800000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                    .setPersisted(true);
                jobScheduler.schedule(builder.build())

                Toast.makeText(ac, ac.getString(R.string.sAddRewiewSuccessToast), Toast.LENGTH_SHORT).show()

                val mDBHelper = CallDatabase(ac, 2)
                val mDBHelperCache = CallDatabase(ac, "CallsCache", null, 4, 0)

                if(numphone != null) {
                    val nc = CallRecord(
                        numphone,
                        "",
                        "",
                        "1",
                        "1381"
                    )
                    mDBHelper.updateRecentCall(nc)
                    mDBHelperCache.addCall(nc)
                }
                // Old cache rows are pruned whether or not a number was recorded.
                mDBHelperCache.deleteOldCalls()
                ac.finish()
            }
        }
    }
}
