package app.billing

import android.app.Activity
import android.content.Context
import android.os.Build
import archive.ArchiveExtractor
import callfilter.app.R
import callfilter.app.net.CallFilterNetwork
import callfilter.app.net.UpdateState
import databinding.FragmentStatusBinding
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The spam database update: the server chores (message, country, storage, DNS), then the database
 * archive from the reachable server, unpacked into filesDir's dddata/ and zzdata/ (the files the
 * screening services read), its size and date in prefs "Main". binding and activity belong to the
 * status screen and are null when the update job runs it.
 */
class RuleSyncer(
    @JvmField val binding: FragmentStatusBinding?,
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
) {
    companion object {
        /** The archive's path on the database servers. */
        const val ARCHIVE = "/db/zdb.zip"
        private val DB_DIRS = listOf("dddata", "zzdata")
    }

    /** Runs the update; UpdateState.isUpdating is cleared however it ends. */
    suspend fun update() {
        // try/finally, so the flag is also cleared on the early returns and on exceptions.
        // JobServiceTask sets it before calling.
        try {
            val net = CallFilterNetwork(context, 10)
            UpdateTask(net, 0).run()
            UpdateTask(net, 1).run()
            UpdateTask(net, 3).run()
            HostResolver(net, "nsApiDate", "nsApiIp", "backend.example").run()
            val archive = File(context.cacheDir, "zdb.zip")
            // A failed download counts as no connection (type 1), which brings the status button
            // back.
            if (!download(net, archive)) {
                fail(net, 1)
                return
            }
            // unpacked aside first, so a broken archive leaves the database as it was
            val fresh = File(context.cacheDir, "zdb")
            // Leftovers of an earlier unpack are removed so that only this archive's files are
            // copied below.
            fresh.deleteRecursively()
            try {
                ArchiveExtractor.unzip(archive.parent, "/" + archive.name, fresh.path)
            } catch (e: IOException) {
                fail(net, 0)
                return
            } finally {
                archive.delete()
            }
            // Each directory is removed before its copy, so files the new archive lacks do not
            // linger, and copyRecursively does not meet existing files.
            for (dir in DB_DIRS) {
                File(context.filesDir, dir).deleteRecursively()
                File(fresh, dir).copyRecursively(File(context.filesDir, dir))
            }
            fresh.deleteRecursively()
            // Records are summed from each file's header, not counted. For example, two .zdata
            // files with headers 1200 and 800 give dbSize 2000. A missing directory counts 0.
            val size = DB_DIRS.sumOf { dir ->
                File(context.filesDir, dir).listFiles()?.filter { it.name.endsWith(".zdata") }?.sumOf { recordCount(it) } ?: 0
            }
            val main = context.getSharedPreferences("Main", Context.MODE_PRIVATE)
            // The pattern comes from the app's strings; month and day names follow the device's
            // default locale.
            val date = SimpleDateFormat(context.getString(R.string.dateTimeFormat), Locale.getDefault()).format(Date())
            // commit, not apply: the values are written before the status screen is told.
            main.edit().putInt("dbSize", size).putString("dbUpdateDate", date).commit()
            val blocked = "${context.getString(R.string.callsBlocked)} ${main.getInt("blockCounter", 0)}"
            // On the job path activity is null and post does nothing, so only the prefs change.
            post(SyncInfoRunnable(this, blocked, "${context.getString(R.string.dbSize)} $size", size, main))
        } finally {
            UpdateState.isUpdating = false
        }
    }

    /** GETs the archive into the file, with the download progress on the status screen. */
    private fun download(net: CallFilterNetwork, archive: File): Boolean = try {
        // The archive path is the same on every server; only the host is chosen.
        val host = net.findReachableHost(ARCHIVE)
        val progress = Exchange(this, context.getString(R.string.sStatusDownloading),
            context.getString(R.string.sStatusOf), context.getString(R.string.sStatusKb))
        // net acts as the Dns, so host lookups go through CallFilterNetwork. The interceptor gets
        // the User-Agent and the progress reporter.
        val client = OkHttpClient.Builder().dns(net).addInterceptor(UserAgentInterceptor(userAgent(), progress)).build()
        client.newCall(Request.Builder().url("https://$host$ARCHIVE").build()).execute().use { response ->
            if (response.code == 200) {
                archive.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
            response.code == 200
        }
    } catch (e: IOException) {
        false
    }

    /** The User-Agent CallFilterNetwork.findReachableHost sends. */
    private fun userAgent(): String {
        val key = context.getSharedPreferences("Security", Context.MODE_PRIVATE).getString("key", "") ?: ""
        val locale = Locale.getDefault()
        // With key k and locale en_US, the middle reads "k--en-US".
        return "CallFilter 1338 $key--${locale.language}-${locale.country} (${Build.BRAND} ${Build.MODEL}, API ${Build.VERSION.SDK_INT})"
    }

    /** The record count in a "ZI" file's header (uint32 LE after "ZI"). */
    private fun recordCount(file: File): Int = file.inputStream().use { input ->
        val header = ByteArray(6)
        // A file shorter than 6 bytes counts 0 records. Bytes 2..5 are little-endian, so 10 27 00
        // 00 gives 10000.
        if (input.read(header) != 6) 0 else ByteBuffer.wrap(header, 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
    }

    /** type 0: update error; 1: no connection (the button comes back). Either way the error notification. */
    private fun fail(net: CallFilterNetwork, type: Int) {
        // The status is posted first, then the notification, which shows even on the job path
        // where post does nothing.
        post(StatusRunnable(this, type))
        net.showErrorNotification()
    }

    private fun post(runnable: Runnable) {
        // A null activity (the job) makes every post a no-op. runOnUiThread runs at once when
        // already on the UI thread.
        activity?.runOnUiThread(runnable)
    }
}
