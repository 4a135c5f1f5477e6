package screening

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import callfilter.app.net.CallFilterNetwork
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The coroutine body of SendReviewService (job 1133): posts the review of the job's extras (phone,
 * category, type, who, text) with the app id ("Security"/"key") to the review endpoint, resolved
 * through CallFilterNetwork like the app's other requests, then ends the job; a failed post asks
 * JobScheduler to run it again (the job's backoff).
 */
class SendReviewTask(
    private val context: Context,
    private val params: JobParameters,
    private val service: JobService,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val extras = params.extras
        val appID = context.getSharedPreferences("Security", Context.MODE_PRIVATE).getString("key", "") ?: ""
        val body = FormBody.Builder().add("app_id", appID)
        // A missing extra is posted as an empty field, so the form always carries all five keys.
        for (key in arrayOf("phone", "category", "type", "who", "text")) body.add(key, extras.getString(key) ?: "")
        val request = Request.Builder().url("https://backend.example/review.php").post(body.build()).build()
        // The 5000 ms callTimeout limits the whole call, including DNS, connecting and reading the
        // response.
        val client = OkHttpClient.Builder().dns(CallFilterNetwork(context, 10))
            .callTimeout(5000, TimeUnit.MILLISECONDS).build()
        val sent = try {
            // Only HTTP 200 counts as sent, and use closes the response afterwards.
            client.newCall(request).execute().use { it.code == 200 }
        } catch (e: IOException) {
            false
        }
        // The second argument asks for a reschedule, so only a failed post runs again.
        service.jobFinished(params, !sent)
    }
}
