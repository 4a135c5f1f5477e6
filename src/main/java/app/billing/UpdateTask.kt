package app.billing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.core.app.NotificationCompat
import callfilter.app.R
import callfilter.app.net.CallFilterNetwork
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Locale
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import reporting.ErrorReporter

/**
 * kind selects the task: 0 checks for a server message, 1 or 2 refreshes country settings, and
 * anything else checks free storage.
 */
class UpdateTask(private val network: CallFilterNetwork, private val kind: Int)  {

    fun run() {
        if (kind == 0) {
            val context: Context = network.context!!
            val settings =
                context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val cacheData = settings.getString("cacheData", "0000")
            var api = ""
            val version = 1338
            if ("1101" == cacheData) {
                // Report a random API level instead of the device's one
                api = (10..22).random().toString()
            } else {
                api = Build.VERSION.SDK_INT.toString()
            }
            val pref: SharedPreferences? =
                context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val uCountry: String = pref?.getString("uCountry", "nn") ?: "nn"
            // The host follows the stored country. "RU" selects the regional host; anything else,
            // including the default "nn", uses the primary one.
            var host = "primary.example"
            if ("RU" == uCountry) {
                host = "regional.example"
            }
            val mUrl = java.net.URL("https://" + host + "/mc.php")
            // Seconds since the epoch, narrowed to Int, so the value must fit a signed 32-bit
            // range.
            val time: Int = (System.currentTimeMillis() / 1000L).toInt()
            val prefs: SharedPreferences? =
                context.getSharedPreferences("Security", Context.MODE_PRIVATE)
            var appID = ""
            appID = prefs?.getString("key", "") ?: ""
            val postCountry: String = Locale.getDefault().language ?: "nn"
            val brand: String = Build.BRAND ?: "none"
            val model: String = Build.MODEL ?: "none"
            val callfilter = CallFilterNetwork(context, 10)
            val params = FormBody.Builder()
            params.add("time", time.toString())
            params.add("version", version.toString())
            params.add("app_id", appID)
            params.add("api", api)
            params.add("lang", postCountry)
            params.add("brand", brand)
            params.add("model", model)
            val formBody = params.build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(mUrl)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            // Host names for this request are resolved through CallFilterNetwork acting as the
            // DNS.
            val client = OkHttpClient.Builder().dns(callfilter).build()
            val call = client.newCall(request)
            // "0" means no usable reply. Every failure path leaves it unchanged, which skips the
            // parsing below.
            var ret = "0"
            try {
                val response = call.execute()
                if (response.code != 200) {
                    Log.d("CallFilter", "not OK! ")
                    response.close()
                } else {
                    Log.d("CallFilter", "OK!")
                    ret = response.body?.string() ?: "0"
                    Log.d("CallFilter", "ret: $ret")
                }
            } catch (e: UnknownHostException) {
                Log.d("CallFilter", "not OK! ")
            } catch (e: ConnectException) {
                Log.d("CallFilter", "not OK! ")
            } catch (e: IOException) {
                Log.d("CallFilter", "not OK! ")
            } catch (e: Exception) {
                Log.d("CallFilter", "not OK! ")
            }
            // The reply is read as id;title;text;action label;url. A non-numeric first field or
            // fewer than five fields is skipped. Each text field must be longer than 3
            // characters, and the id must be positive.
            if (ret != "0") {
                val delimiter = ";"
                val fields = ret.split(delimiter).toTypedArray()
                if (fields.size > 4 && (fields[0].toIntOrNull() ?: 0) > 0) {
                    if (fields[1].length > 3) {
                        if (fields[2].length > 3) {
                            if (fields[3].length > 3) {
                                if (fields[4].length > 3) {
                                    val setts = context.getSharedPreferences(
                                        "Settings",
                                        Context.MODE_PRIVATE
                                    )
                                    // The id is used as a preference key so each message is shown
                                    // only once; it is set to true after notifying.
                                    val shown = setts?.getBoolean(fields[0], false)
                                    if (shown == false) {
                                        val notificationManager =
                                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                                        // Channels exist only from Android O. Creating the same
                                        // "Errors" channel again leaves the existing one in place.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                            val importance: Int =
                                                NotificationManager.IMPORTANCE_LOW
                                            val notificationChannel: NotificationChannel =
                                                NotificationChannel("Errors", "Errors", importance)
                                            notificationChannel.enableLights(true)
                                            notificationManager.createNotificationChannel(notificationChannel)
                                        }
                                        val intent = PendingIntent.getActivity(
                                            context,
                                            0,
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(fields[4])
                                            ),
                                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                                        )
                                        val notificationBuilder =
                                            NotificationCompat.Builder(context, "Errors")
                                        notificationBuilder.setSmallIcon(R.drawable.ic_information_outline)
                                        notificationBuilder.setColor(0xFFFF0000.toInt())
                                        notificationBuilder.setContentTitle(fields[1])
                                        notificationBuilder.setContentText(fields[2])
                                        notificationBuilder.addAction(R.drawable.ic_help_circle, fields[3], intent)
                                        notificationBuilder.setAutoCancel(true)
                                        notificationBuilder.setContentIntent(intent)
                                        // The fixed id 48 makes a newer message replace the
                                        // previous notification.
                                        notificationManager.notify(48, notificationBuilder.build())
                                        val editor = setts?.edit()
                                        editor?.putBoolean(fields[0], true)
                                        editor?.apply()

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if ((kind == 1 || kind == 2)) {
            CallFilterNetwork.refreshCountrySettings(network)
        } else {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            // Bytes become decimal megabytes: 50,000 blocks * 4096 B = 204,800,000 B, which gives
            // 204.
            var available = availableBlocks*blockSize/1000000
            Log.d("Callfilter", "Free space: "+available)

            // Below 200 MB the exception is created only so the reporter receives a stack trace,
            // with the free space in the log line.
            if(available<200) {
                try {
                    throw IOException()
                } catch (e: IOException) {
                    ErrorReporter.getInstance().log("This is the SM exception! a: $available")
                    ErrorReporter.getInstance().report(e)
                }
            }
        }
    }
}
