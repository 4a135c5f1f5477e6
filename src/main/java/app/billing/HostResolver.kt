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
 * expiryKey and addressKey are preference keys: expiryKey holds an expiry time and addressKey holds the cached address.
 */
class HostResolver (private val network: CallFilterNetwork, private val expiryKey: String, private val addressKey: String, private val host:String) {

    suspend fun run(): Unit {
        val context: Context = network.context!!

        val prefs: SharedPreferences? =
            context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val cacheTime = prefs?.getLong(expiryKey, 0)
        val curTime: Long = System.currentTimeMillis()
        // "0" stands for no cached address.
        val cachedAddress = prefs?.getString(addressKey, "0") ?: "0"
        var address = "0"
        try {
            // Resolve the host on the IO dispatcher; on failure the stored address is kept
            address = (withContext(Dispatchers.IO) { HostLookup(host, null, 3).run() } as InetAddress).hostAddress ?: "0"
        } catch (e: Exception) {
            Log.d("Callfilter", "DLE ".plus(host))
            address = cachedAddress
        }
        val setts = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = setts?.edit()
        // The expiry is set one week ahead (7*24*3600*1000 = 604,800,000 ms). It is written even
        // when the lookup failed and the old address was kept.
        editor?.putLong(expiryKey, curTime + 1000L * 3600 * 24 * 7)
        editor?.putString(addressKey, address)
        editor?.apply()
    }

}
