package app.billing

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import callfilter.app.net.CallFilterNetwork
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lookup.HostLookup

/**
 * tp and ip are preference keys: tp holds an expiry time and ip holds the cached address.
 */
class HostResolver (private val updateEnv: CallFilterNetwork, private val tp: String, private val ip: String, private val host:String) {

    suspend fun run(): Unit {
        val context: Context = updateEnv.context!!

        val prefs: SharedPreferences? =
            context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val cacheTime = prefs?.getLong(tp, 0)
        val curTime: Long = System.currentTimeMillis()
        // "0" stands for no cached address.
        val adr = prefs?.getString(ip, "0") ?: "0"
        var adrs = "0"
        try {
            // Resolve the host on the IO dispatcher; on failure the stored address is kept
            adrs = (withContext(Dispatchers.IO) { HostLookup(host, null, 3).run() } as InetAddress).hostAddress ?: "0"
        } catch (e: Exception) {
            Log.d("Callfilter", "DLE ".plus(host))
            adrs = adr
        }
        val setts = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = setts?.edit()
        // The expiry is set one week ahead (7*24*3600*1000 = 604,800,000 ms). It is written even
        // when the lookup failed and the old address was kept.
        editor?.putLong(tp, curTime + 1000L * 3600 * 24 * 7)
        editor?.putString(ip, adrs)
        editor?.apply()
    }

}
