/*
 * Gathers the app's network and device helpers around one Context: a DNS resolver that serves
 * cached host addresses from the "Settings" preferences, OkHttp calls for number lookups, purchase
 * checks and host probing, plus country detection, update scheduling and notifications. Each of
 * the three OkHttp clients built here installs a fresh CallFilterNetwork(context, 10) as its Dns,
 * so backend requests pass through lookup, which reads and rewrites the per-host date and IP keys
 * that refreshDnsCache also writes. The country stored under "uCountry" by updateCountry picks the
 * host set, which is why refreshCountrySettings runs updateCountry before refreshing hosts.
 * Subscription state lives in the same preferences: activateSubscription stores it, then
 * verifyPurchase reconciles it with the server answer and adjusts update timing and notices.
 */
package callfilter.app.net

import aa.ArchiveExtractor

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.util.Log

import android.app.NotificationChannel
import androidx.fragment.app.h
import okhttp3.Request

import app.billing.PhoneFormatter
import app.billing.RuntimeFactory
import app.calls.CallRecord

import callfilter.app.AskActivity
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.SubscriptionManagerActivity
import callfilter.app.addReview_negative
import callfilter.app.receivers.AddBWfromNotification
import callfilter.app.receivers.UpdateReceiver

import com.google.android.gms.internal.measurement.f4_2
import com.google.i18n.phonenumbers.PhoneNumberUtil

import e1.MetadataLoader
import e1.ThreadNamer

import androidx.core.app.NotificationCompat

import i6.AddBwBinding
import i6.CollectionsCompat

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import checks.Checks
import parcel.ConfigValue

import reporting.ErrorReporter

import s0.StorageModule
import s6.RequestParams
import okhttp3.Dns
import okhttp3.FormBody
import okhttp3.OkHttpClient.Builder as HttpClientBuilder

import v6.PreferenceStore
import app.rules.BackupViews

import x2.ServiceGraph
import x2.ViewModelHolder

import z2.Providers

import a4.SdkCheck
import a7.DbUpdateSetBinding
import e3.StorageFactory

/**
 * Implements both MetadataLoader, through initialize, and OkHttp's Dns, through lookup. Most
 * methods dereference context with !!, so an instance made with the no-argument constructor needs
 * context assigned before use.
 */
class CallFilterNetwork : MetadataLoader, Dns {

    /**
     * Every preference read, system service and resource lookup goes through this Context; being a
     * public JvmField, other code can assign it after construction.
     */
    @JvmField
    var context: Context? = null

    /**
     * The two Boolean flags are accepted but not read; the given Context is stored as is, not
     * swapped for its application context.
     */
    constructor(context : Context, throwNotFound : Boolean, checkOnline : Boolean) {
        this.context = context
    }

    /**
     * Modes 5, 10 and 11 keep the given Context; mode 8 checks both the Context and its
     * application context with Checks.notNull and keeps the application context; any other mode,
     * for example 0, also keeps the application context, but without those checks.
     */
    constructor(context : Context, mode : Int) {
        when (mode) {
            5 -> this.context = context
            8 -> {
                Checks.notNull(context)
                val applicationContext = context.applicationContext
                Checks.notNull(applicationContext)
                this.context = applicationContext
            }
            10 -> this.context = context
            11 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    /**
     * Leaves context null; callers must set the field before any method that dereferences it.
     */
    constructor()

    companion object {

        @JvmStatic
        fun refreshCountrySettings(network : CallFilterNetwork) {
            val context = network.context
            // The country is brought up to date first, as the hosts below follow it.
            network.updateCountry()

            val settings: SharedPreferences? =
                context!!
                    .getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // A missing country reads as "nn", which takes the non-RU branch below.
            val country = settings?.getString("uCountry", "nn") ?: "nn"

            if (country == "RU") {
                network.refreshDnsCache("regional.example", "nsRuDate", "nsRuIp")
                network.refreshDnsCache("backup.example", "nsApiSkDate", "nsApiSkIp")
                network.refreshDnsCache("website.example", "nsDate", "nsIp")
                return
            }
            network.refreshDnsCache("backend.example", "nsApiDate", "nsApiIp")
            network.refreshDnsCache("backup.example", "nsApiSkDate", "nsApiSkIp")
            network.refreshDnsCache("website.example", "nsDate", "nsIp")
        }

        // Returns the calling code as "+<code>", or null for an unknown region
        @JvmStatic
        fun regionToCallingCode(regionCode: String): String? {
            var regionCode: String = regionCode.trim()
            regionCode = regionCode.uppercase(Locale.US)
            // Only two-letter codes reach libphonenumber: " us " is trimmed and uppercased to
            // "US", gives 1 and returns "+1", while "USA" yields null without a lookup.
            var countryCallingCode: Int? = if (regionCode.length == 2) {
                PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)
            } else {
                null
            }

            // getCountryCodeForRegion answers 0 for a region it does not know, such as "NN", and
            // that is mapped to null here.
            if (countryCallingCode == 0) countryCallingCode = null
            if (countryCallingCode != null) return "+" + countryCallingCode
            return null
        }

        @JvmStatic
        fun launchVerification(network : CallFilterNetwork, purchaseToken: String?, orderId: String?) {
            // GlobalScope.launch runs on the Default dispatcher, so the blocking network call
            // stays off the caller's thread and outlives it; the Boolean result is dropped. With
            // status 0, verifyPurchase can clear isSubscribed but never sets it to true.
            GlobalScope.launch {
                val verificationPass = network.verifyPurchase(0, purchaseToken, orderId)
            }
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String) : List<InetAddress> {
        val context : Context = context!!
        val dnsSettings: SharedPreferences? =
            context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

        var lastCheck : Long
        var prefDateName: String
        var prefIPname: String

        // An unknown hostname shares the main backend's keys, so its answer overwrites and is
        // served from that host's cache entry.
        when(hostname) {
            "backend.example" -> {
                prefDateName = "nsApiDate"
                prefIPname ="nsApiIp"
            }
            "backup.example" -> {
                prefDateName = "nsApiSkDate"
                prefIPname ="nsApiSkIp"
            }
            "regional.example" -> {
                prefDateName = "nsRuDate"
                prefIPname ="nsRuIp"
            }
            "website.example" -> {
                prefDateName = "nsDate"
                prefIPname ="nsIp"
            }
            else -> {
                prefDateName = "nsApiDate"
                prefIPname ="nsApiIp"
            }
        }

        // A missing date reads 0, making active false, and a missing IP reads "0", so a first
        // lookup for a host resolves by name.
        lastCheck = dnsSettings?.getLong(prefDateName, 0L) ?: 0L
        var unauthorizedIP = dnsSettings?.getString(prefIPname, "0") ?: "0"
        val active = System.currentTimeMillis() < lastCheck

        var inetAddress: InetAddress

        if (unauthorizedIP != "0" && active) {
            inetAddress = InetAddress.getByName(unauthorizedIP)
            Log.d("Callfilter_nn", "DNSc: " + hostname + " " + unauthorizedIP)
        } else {
            // The cache is written before the prefix check below, so whatever the resolver returns
            // is stored and then served from the cache until its expiry.
            inetAddress = InetAddress.getByName(hostname)
            val settings_write_ip = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val settings_write_ip_edit = settings_write_ip?.edit()
            // Stored as an absolute expiry, now plus this span, which is what the less-than test
            // on the stored date compares against.
            val cacheTime: Long = 604800000 // 7 days
            settings_write_ip_edit?.putLong(prefDateName, System.currentTimeMillis() + cacheTime)
            settings_write_ip_edit?.putString(prefIPname, inetAddress.hostAddress)
            settings_write_ip_edit?.apply()
            Log.d("Callfilter_nn", "DNSr: " + hostname + " " + unauthorizedIP)
        }

        // addresses outside the expected ranges are replaced with a fixed server address
        var trustedIP = false
        if (inetAddress.hostAddress != null && arrayOf("168", "94.", "90.", "138", "139", "159", "95.", "45.", "158", "91.", "92.", "93.", "96.", "97.", "98.", "99.", "143", "144", "185").contains(inetAddress.hostAddress.toString().slice(IntRange(0,2)))) {
            trustedIP = true
        }
        if (!trustedIP) {
            unauthorizedIP = inetAddress.hostAddress.toString()
            val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val country: String = settings?.getString("uCountry", "nn") ?: "nn"
            // The replacement depends on the stored country alone, not on which hostname was asked
            // for.
            if (country == "RU") {
                inetAddress = InetAddress.getByName(fallbackAddress("203.0.113.10"))
            } else {
                inetAddress = InetAddress.getByName(fallbackAddress("203.0.113.20"))
            }
        }

        return listOf(inetAddress)
    }

    override fun initialize(context: CollectionsCompat) {
        // loading runs on a single background thread that is released when idle
        val threadFactory = ThreadNamer("EmojiCompatInitializer")

        // Core size 0, at most one thread and a 15-second keep-alive with allowCoreThreadTimeOut
        // let the pool drop to no threads once its queue is empty; the unbounded
        // LinkedBlockingDeque queues further tasks instead of rejecting them.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(h(this, context, executor, 1))
    }

    /**
     * Builds a new ServiceGraph on each call, wiring providers in dependency order: the storage
     * module first, then the preference and storage-factory providers built on it, then
     * storeProvider, which AddBwBinding, SchedulerFactory, DbUpdateSetBinding and BackupViews all
     * share. Nothing is cached, so two calls give two independent graphs.
     */
    fun component() : ServiceGraph {
        // Unlike most methods here, a missing context gives an IllegalStateException naming
        // Context rather than a NullPointerException.
        val context = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val graph = ServiceGraph()
        graph.baseProvider = Providers.of(ViewModelHolder.instance)
        val storageModule = StorageModule(context)
        graph.storageModule = storageModule
        val preferenceStore = PreferenceStore(storageModule)
        graph.preferenceProvider = Providers.of(RequestParams(storageModule, 11, preferenceStore))
        graph.storageFactory = StorageFactory(graph.storageModule, 1)
        // A second StorageFactory over the same module, built with 0 instead of 1; the first is
        // kept on the graph, this one only feeds storeProvider.
        val secondaryProvider = Providers.of(StorageFactory(graph.storageModule, 0))
        val storeProvider = Providers.of(f4_2(graph.storageFactory, secondaryProvider, 19, false))
        graph.storeProvider = storeProvider
        val config = ConfigValue(3)
        val binding = AddBwBinding(graph.storageModule, storeProvider, config, 6)
        val runtimeBinding = x2.SchedulerFactory(graph.baseProvider, graph.preferenceProvider, binding, storeProvider, storeProvider)
        val updateBinding = DbUpdateSetBinding(graph.storageModule, graph.preferenceProvider, storeProvider, binding, graph.baseProvider, storeProvider, storeProvider)
        val backupViews = BackupViews(graph.baseProvider, storeProvider, binding, storeProvider)
        // The service provider is the last piece, combining the scheduler, update and backup
        // bindings built from the shared providers above.
        graph.serviceProvider = Providers.of(RuntimeFactory(runtimeBinding, updateBinding, backupViews, 9))
        return graph
    }

    /**
     * Looks a number up in the prefix list <listName>.txt in the app's files directory and in
     * <listName>_index.txt, whose character at a line's position holds a code for that line. The
     * first line that is a prefix of the digits-only number decides: codes 1 or 2 give a record
     * with the list name as company and "7", "109"; codes 3 or 4 the cloud list label with "8",
     * "509"; 6 or 7 return the default at once. Other codes keep scanning; a missing list ends in
     * the default record via the caught IOException.
     */
    fun findCallerInfo(phone: String, listName: String): CallRecord {
        // Default result for no match, a white-list code or an I/O failure: empty name and
        // company, with both trailing fields "0".
        var callerInfo = CallRecord(phone, "", "", "0", "0")

        try {
            val filesPath = context!!.filesDir.toString()
            val listFile = File(filesPath + "/", listName + ".txt")
            val sb = StringBuilder()
            // Keeps digits only, so "+7 (912) 000" becomes "7912000"; list lines are compared
            // against this form.
            for (i in phone.indices) {
                if (phone[i].isDigit())
                    sb.append(phone[i])
            }
            val phoneClear = sb.toString()
            val listLines = listFile.readLines()
            val mutableListLines = listLines.toMutableList()
            val prefixByLength = mutableMapOf<Int, String>()
            val phoneNumberLength = phoneClear.length
            var company = listName
            // List names of 30 characters or more are not shown as the company, so the record then
            // carries an empty company.
            if (listName.length >= 30) company = ""
            for (line in mutableListLines.indices) {
                val rowContent = mutableListLines[line]
                // A line longer than the number cannot be its prefix, and skipping it keeps the
                // substring call below within range.
                if (rowContent.length > phoneNumberLength) {                                        //check count of numbers in line
                    continue
                } else {

                    // prefixByLength memoises the number's leading part per line length, so each
                    // length is cut once; for "79120001111" and a line "7912", key 4 holds "7912"
                    // and the line matches.
                    if (!prefixByLength.containsKey(rowContent.length)) prefixByLength[rowContent.length] = phoneClear.substring(0, rowContent.length)
                    // Empty lines never match, even though the empty prefix would equal them.
                    if (rowContent == prefixByLength[rowContent.length] && rowContent != "") {

                            val markerFile = File(filesPath + "/", listName + "_index.txt")
                            val indexMarkers = markerFile.readText()

                            // The index text is addressed by line position, one character per list
                            // line with nothing between them, so both files must stay aligned.
                            when (indexMarkers[line]) {
                                '1', '2' -> {                                                             //list code
                                    callerInfo = CallRecord(phone, "", company, "7", "109")
                                    return callerInfo
                                }

                                '3', '4' -> {
                                    company =
                                        context!!.getString(R.string.cloud_list)
                                    callerInfo = CallRecord(phone, "", company, "8", "509")
                                    return callerInfo
                                }

                                // white list
                                '6', '7' -> {
                                    return callerInfo
                                }
                            }
                        }
                    }
                }

            }

        catch (e: IOException) {
        }
        return callerInfo
    }


    /**
     * Asks the website host's ins-api endpoint about a number and returns the raw body on HTTP
     * 200, where a 200 with no body yields "0", and "-1" on any other status or any exception. The
     * request carries the app ID from the "Security" preferences and, when online lists are on, a
     * comma-joined list of stored list names.
     */
    fun queryPhoneInsights(phone: String): String {
        val context : Context = context!!

        var responseString = "0"
        var phoneClear = phone
        // Drops one leading plus, so "+49301234" is sent as "49301234"; phone must be non-empty,
        // since an empty string throws StringIndexOutOfBoundsException here, before the try below.
        if (phoneClear.get(0).toString() == "+") phoneClear = phoneClear.substring(1)

        val security = context.getSharedPreferences("Security", Context.MODE_PRIVATE)
        val appID = security?.getString("key", "") ?: ""

        val settings: SharedPreferences? = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var clListName = settings?.getString("clName", "") ?: ""
        // get list names
        val clListName2 = settings?.getString("clName2", "") ?: ""
        // Extra names are appended only when clName2 has more than one character: i == 2 adds
        // clName2, i from 3 to 10 add each non-empty clName3 to clName10, and i == 1 adds nothing.
        // With clName "a", clName2 "bb" and clName4 "c" the list becomes "a,bb,c".
        if (clListName2.length > 1) {
            for (i in 1..10) {

                if (i == 2) clListName += "," + clListName2

                if (i > 2) {
                    val listVal = settings?.getString("clName" + i, "") ?: ""
                    if (listVal != "") {
                        clListName += "," + listVal
                    }
                }
            }
        }
        var clOnlineFlag = settings?.getBoolean("clOnline", false) ?: false

        // The list parameter is sent only when a list name exists and clOnline is true; otherwise
        // only the number and app ID go out.
        val url = if (clListName != "" && clOnlineFlag) {
            URL("https://website.example/ins-api/" +
                    phoneClear + "?id=" +
                    appID + "&list=" +
                    clListName)
        } else {
            URL("https://website.example/ins-api/" + phoneClear + "?id=" + appID)
        }

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()

        //build a client
        var client = HttpClientBuilder().dns(CallFilterNetwork(context, 10)).apply {
            readTimeout(900, TimeUnit.MILLISECONDS)
            connectTimeout(900, TimeUnit.MILLISECONDS)
            callTimeout(900, TimeUnit.MILLISECONDS)
            writeTimeout(900, TimeUnit.MILLISECONDS)
        }.build()

        var responseCode = 0
        var error = false

        try {

            // Permitting everything in StrictMode for the current thread lets the blocking execute
            // below run without a network-on-main-thread violation, and the relaxed policy stays
            // on that thread afterwards.
            if (android.os.Build.VERSION.SDK_INT > 9) {
                var policy = StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            val response = client.newCall(request).execute()
            responseCode = response.code

            // string() reads the whole body into memory; a null body becomes "0".
            responseString = response.body?.string() ?: "0"
        } catch (e : java.lang.Exception) {
            error = true
        }


        if (error == false && responseCode == 200) {
            return responseString
        } else {
            return "-1"
        }

    }

    /**
     * Posts the app ID, purchase token and order ID to the secure receiver on the backend host, or
     * the regional host for "RU", and maps the status: 202 means verified and active, 204 verified
     * and inactive, anything else or an exception not verified with no answer. It then stores the
     * body as "subDate", clears serverSyncPending when verified, and adjusts isSubscribed,
     * updateTime, isSent and the update job. Returns the verified flag; status matters only as 2,
     * which lets an active answer set isSubscribed.
     */
    fun verifyPurchase (status: Int, purchaseToken: String?, orderId: String?): Boolean {
        val context : Context = context!!

        var url = "backend.example"
        var settings: SharedPreferences? = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var cloudCountry = settings?.getString("uCountry", "nn") ?: "nn"

        if (cloudCountry == "RU") url = "regional.example"
        val URLverify = URL("https://" + url + "/secureReceiver3v1.php")

        val security = context.getSharedPreferences("Security", Context.MODE_PRIVATE)
        val appID = security?.getString("key", "") ?: ""

        var r = FormBody.Builder().apply {
            add("app_id", appID)
            // A null token or order ID is sent as an empty field.
            add("purchase_token", purchaseToken ?: "")
            add("order_id", orderId ?: "")
        }

        val body = r.build()

        Log.d("Callfilter__", "HTTP request: " + orderId)

        val dns = CallFilterNetwork(context, 10)

        var request = Request.Builder().apply {
            url(URLverify)
            method("POST", body)
        }.build()

        val clientPurchase = HttpClientBuilder().dns(dns).apply {
            readTimeout(5000, TimeUnit.MILLISECONDS)
            connectTimeout(5000, TimeUnit.MILLISECONDS)
            callTimeout(5000, TimeUnit.MILLISECONDS)
            writeTimeout(5000, TimeUnit.MILLISECONDS)
        }.build()

        var editor: SharedPreferences.Editor? = null
        var trxResult = "0"
        // true: active, false: not active, null: no answer
        var subscriptionActive: Boolean?
        var verified: Boolean
        try {
            var response = clientPurchase.newCall(request).execute()
            // When active, the body is read later as an expiry in Unix seconds; an empty body is
            // normalised to "0", which skips those expiry checks.
            trxResult = response.body?.string() ?: "0"

            if (trxResult == "") {
                trxResult = "0"
            }

            val responseCode = response.code
            if (responseCode == 202) {
                subscriptionActive = true
                verified = true
            } else if (responseCode != 204) {
                verified = false
                subscriptionActive = null
            } else {
                subscriptionActive = false
                verified = true
            }
        } catch (e: Exception) {
            verified = false
            subscriptionActive = null
        }

        val settings_data = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        if (settings_data != null) {
            editor = settings_data.edit()
        }
        // subDate is written on every outcome, including "0" after a failed call, so a failure
        // overwrites an earlier expiry.
        editor?.putString("subDate", trxResult)
        editor?.apply()
        if (verified) {
            editor?.putBoolean("serverSyncPending", false)
            editor?.apply()
        }

        // Read before isSubscribed is changed below, so this is the state from before this answer;
        // a fall from subscribed to inactive posts the expired notice (info 0).
        val wasSubscribed = settings_data?.getBoolean("isSubscribed", false) ?: false
        if (wasSubscribed && subscriptionActive == false) {
            CallFilterNetwork(context, 5).showSubscriptionNotification(0)
        }

        // An inactive answer clears isSubscribed, keeps the token and order for later checks and
        // lifts updateTime to at least 24 hours: a stored 1 becomes 24, a stored 48 stays.
        if (subscriptionActive == false) {
            editor?.putBoolean("isSubscribed", false)
            editor?.putString("token", purchaseToken)
            editor?.putString("order", orderId)
            if ((settings_data?.getInt("updateTime", 24) ?: 24) < 24 && editor != null) {
                editor.putInt("updateTime", 24)
            }
            editor?.apply()
        }

        if (subscriptionActive == true) {
            if (trxResult != "0") {
                // Seconds to milliseconds, so a body of "1000" gives 1000000; a non-numeric body
                // throws NumberFormatException here, outside the try above.
                val expiresAt = trxResult.toLong() * 1000
                Log.d("Callfilter", "TS: " + expiresAt)
                val timeLeft = expiresAt - System.currentTimeMillis()
                val isSent = settings_data?.getBoolean("isSent", false) ?: false
                // 432000000 ms is 5 days and 2592000000 ms is 30 days: the expires-soon notice
                // (info 5) is posted once while between 1 second and 5 days remain, and isSent is
                // cleared again only once more than 30 days remain, re-arming it.
                if ((timeLeft < 432000000L) and (timeLeft > 1000L) && !isSent) {
                    CallFilterNetwork(context, 5).showSubscriptionNotification(5)
                    editor?.putBoolean("isSent", true)
                    editor?.apply()
                }
                if (isSent && timeLeft > 2592000000L) {
                    editor?.putBoolean("isSent", false)
                    editor?.apply()
                }
            }
            // A newly active subscription switches to hourly updates: updateTime becomes 1 and the
            // update job is cancelled and scheduled again at 3600000 ms, one hour.
            if (!wasSubscribed) {
                editor?.putInt("updateTime", 1)
                editor?.apply()
                ArchiveExtractor.cancel(context)
                ArchiveExtractor.schedule(context, 3600000L)
            }
        }

        // Only status 2 sets isSubscribed to true; other callers rely on it having been stored
        // earlier.
        if ((subscriptionActive == true) and (status == 2)) {
            editor?.putBoolean("isSubscribed", true)
            editor?.apply()
        }

        return verified
    }

    /**
     * Clears the disabled flag and zeroes the "disable" value only when protection is marked
     * disabled; a null context leaves everything unchanged.
     */
    fun enableProtection() {
        val settings: SharedPreferences? = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        if (settings?.getBoolean("protectionDisabled", false) ?: false) {
            val editor = settings?.edit()
            editor?.putBoolean("protectionDisabled", false)
            editor?.putLong("disable", 0L)
            editor?.apply()
        }
    }

    /**
     * Returns "" in worldwide mode or without a context, "-ru" for country "RU", and "-ww" for any
     * other country, including the unset default "nn".
     */
    fun getRegionSuffix() : String
    {
        val appContext = context
        if (appContext != null) {
            val settings = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val worldwideMode = settings?.getBoolean("wW", false) ?: false
            if (worldwideMode == true) return ""
            val settings_ww = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val cloudCountry = settings_ww?.getString("uCountry", "nn") ?: "nn"

            if (cloudCountry == "RU") return "-ru" else return "-ww"
        }
        return ""
    }

    /**
     * Thin wrapper over PackageManager, which throws NameNotFoundException for an unknown package
     * name.
     */
    fun getPackageInfo2(flags: Int, name : String) : PackageInfo =
        context!!.packageManager.getPackageInfo(name, flags)

    /**
     * Same as getPackageInfo2 but for ApplicationInfo, with the same NameNotFoundException on an
     * unknown name.
     */
    fun getAppInfo(flags: Int, name : String) : ApplicationInfo =
        context!!.packageManager.getApplicationInfo(name, flags)

    /**
     * When the Binder caller is this process, InstantAppCheck answers for the own context;
     * otherwise, where SdkCheck reports support, the caller UID's package name is passed to
     * PackageManager.isInstantApp. A UID without a name, or no support, gives false.
     */
    fun isCallerInstantApp() : Boolean {
        val context : Context = context!!
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppCheck.isInstantApp(context)
        }
        if (SdkCheck.supportsInstantApps()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    fun isSubscribed(): Boolean {
        val settings_data: SharedPreferences? = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // the stored flag is read but not used; always reports not subscribed
        settings_data?.getBoolean("isSubscribed", false)
        return false
    }

    /**
     * With uManual set, the stored country is kept and only its calling code is refreshed in
     * uCode; otherwise the country comes from the SIM, then the network registration, then the
     * default locale, with "NN" as the last resort, and both uCountry and uCode are written. SIM
     * "de" gives "DE" and "+49"; "NN" stores a null uCode.
     */
    fun updateCountry() {
        val context : Context = context!!

        var userCountry = "nn"
        var userCountryPhone = ""
        var userCountryNetwork = ""
        var countryLocale = ""
        var phoneCountryPrefix: String?
        var settings_country: SharedPreferences? = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var countryManual = settings_country?.getBoolean("uManual", false) ?: false
        userCountry = settings_country?.getString("uCountry", "nn") ?: "nn"

        var userCountryNew = ""

        if (countryManual) {
            phoneCountryPrefix = regionToCallingCode(userCountry)

            settings_country?.edit()?.putString("uCode", phoneCountryPrefix)?.apply()
        } else {

            val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // check sim country
            if (telephonyManager.simCountryIso != null) userCountryPhone = telephonyManager.simCountryIso.uppercase()
            // check register country
            if (telephonyManager.networkCountryIso != null) userCountryNetwork = telephonyManager.networkCountryIso.uppercase()
            // check locale
            countryLocale = Locale.getDefault().getCountry().uppercase()

            // The first non-empty source wins, so a SIM country outranks a roaming network
            // country.
            if (userCountryPhone != "") userCountryNew = userCountryPhone
              else if  (userCountryNetwork != "") userCountryNew = userCountryNetwork
                    else if (countryLocale != "") userCountryNew = countryLocale
            else userCountryNew = "NN"

            userCountry = userCountryNew
            phoneCountryPrefix = regionToCallingCode(userCountry)
            Log.d("ccaaaaa", "cc " + userCountry + " " + phoneCountryPrefix   )
            val editor = settings_country?.edit()
            editor?.putString("uCountry", userCountry)
            editor?.putString("uCode", phoneCountryPrefix)
            editor?.apply()
        }
    }

    /**
     * Marks the subscription and online mode on locally before any server answer and sets
     * serverSyncPending, which a later verified verifyPurchase clears. The check then runs in the
     * background with status 0, so isSubscribed stays true unless the server answers 204.
     */
    fun activateSubscription(token: String?, orderID: String?) {
        var settings: SharedPreferences? = context!!
            .getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = settings?.edit()
        editor?.putBoolean("isSubscribed", true)
        editor?.putBoolean("onlineMode", true)
        editor?.putString("token", token)
        editor?.putString("order", orderID)
        editor?.putBoolean("serverSyncPending", true)
        editor?.apply()

        launchVerification(this, token, orderID)
    }

    /**
     * Applies lookup's cache rule without the prefix check: a current entry with an IP other than
     * "0" is kept, otherwise the host is resolved and stored for seven days. It returns at once;
     * the work runs in a new Default-dispatcher scope that is not kept or cancelled, and an
     * unresolvable host leaves the old entry untouched.
     */
    fun refreshDnsCache(hostname: String, prefDateName: String, prefIPname: String) {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            val settings: SharedPreferences =
                context!!
                    .getSharedPreferences("Settings", Context.MODE_PRIVATE)

            val lastCheck = settings.getLong(prefDateName, 0)
            val cachedIP = settings.getString(prefIPname, "0")
            val active = System.currentTimeMillis() < lastCheck

            if (cachedIP != "0" && active) {
                Log.d("Callfilter_nn", "DNSc: " + hostname + " " + cachedIP)
            } else {
                try {
                    val inetAddress = InetAddress.getByName(hostname)
                    val edit_ns = settings.edit()
                    val cacheTime: Long = 604800000 // 7 days
                    edit_ns.putLong(prefDateName, System.currentTimeMillis() + cacheTime)
                    edit_ns.putString(prefIPname, inetAddress.hostAddress)
                    edit_ns.apply()
                    Log.d("Callfilter_nn", "DNSr: " + hostname + " " + cachedIP)
                } catch (e: UnknownHostException) {
                }
            }
        }
    }

    fun findReachableHost(filename: String): String {

        if (android.os.Build.VERSION.SDK_INT > 9) {
            var policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        val context : Context = context!!

        val baseLocale = Locale.getDefault()
        val lang = baseLocale.language
        val country = baseLocale.country
        val languageLine = "$lang-$country"

        var BUILD_SIMPLIFIER = "CallFilter"

        val security = context.getSharedPreferences("Security", Context.MODE_PRIVATE)
        val idCode = security?.getString("key", "") ?: ""

        val appVersionCode = 1338
        val BUILD_version_code = Build.VERSION.SDK_INT
        val BUILD_model = Build.MODEL
        val BUILD_manufacturer = Build.BRAND
        // The User-Agent carries the app ID, locale, brand, model and API level; a language "en"
        // with country "US" appears as "en-US".
        val useragentLine = "$BUILD_SIMPLIFIER $appVersionCode $idCode--$languageLine ($BUILD_manufacturer $BUILD_model, API $BUILD_version_code)"

        val dns = CallFilterNetwork(context, 10)

        val preferences_country = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var userCountry = "nn"
        userCountry = preferences_country?.getString("uCountry", "nn") ?: "nn"

        val handshakeAttempts =
            if (userCountry == "RU") {
            listOf("regional.example", "backup.example")
        } else {
            listOf("backend.example", "backup.example")
        }

        // One client per host is built, all sharing the same mode-10 Dns, so each candidate goes
        // through lookup and its address cache.
        for (apiHost in handshakeAttempts) {

            val requestBuilder = Request.Builder()
            requestBuilder.method("HEAD", null)
            requestBuilder.header("User-Agent", useragentLine)
            requestBuilder.url("https://$apiHost$filename")
            val request = requestBuilder.build()

            val client = HttpClientBuilder().dns(dns).apply {
                readTimeout(5000, TimeUnit.MILLISECONDS)
                connectTimeout(5000, TimeUnit.MILLISECONDS)
                callTimeout(5000, TimeUnit.MILLISECONDS)
                writeTimeout(5000, TimeUnit.MILLISECONDS)
            }.build()

            try {
                val response = client.newCall(request).execute()
                val bodyString = response.body?.string() ?: ""
                if (response.code == 200) {
                    return apiHost
                }
            } catch (e: UnknownHostException) {
                Log.d("CallFilter55", "$apiHost not OK! UnknownHostException ${e.message}")
                                } catch (e: ConnectException) {
                Log.d("CallFilter55", "$apiHost not OK! ConnectException ${e.message}")
                                } catch (e: IOException) {
                Log.d("CallFilter55", "$apiHost not OK! IOException ${e.message}")
                                } catch (e: Exception) {
                Log.d("CallFilter55", "$apiHost not OK! Exception ${e.message}")
                                }
        }
        return "backend.example"
    }

    /**
     * Ensures an update job exists and arms an hourly repeating alarm. Only when no pending job
     * has id 89 is one scheduled through ArchiveExtractor, every 6 hours or updateTime hours when
     * isSubscribed reports true; with isSubscribed as written the 6-hour default applies.
     */
    fun scheduleUpdates() {
        val context : Context = context!!
        var updatesExists = false

        // look for an already scheduled update job (id 89)
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // allPendingJobs lists only jobs this app has scheduled.
        val pendingJobs = jobScheduler.allPendingJobs
        for (jobInfo in pendingJobs) {
            val jobId = jobInfo.id
            if (jobId == 89) {
                updatesExists = true
                break
            }
        }

        val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var updateInterval = 6

        if (isSubscribed()) {
            updateInterval =
                settings?.getInt("updateTime", 1) ?: 1 // number of hours between updates
        }

        // Hours to milliseconds in Long arithmetic: 6 gives 21600000 and 24 gives 86400000.
        val intervalMillis: Long =
            updateInterval * 3600 * 1000L

        if (!updatesExists) {
            ArchiveExtractor.schedule(context, intervalMillis)
        }

        val manager = context
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, UpdateReceiver::class.java)
        // Request code 6633 and the same intent yield the same PendingIntent on each call, so
        // setRepeating replaces the earlier alarm rather than adding another.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 6633, intent, PendingIntent.FLAG_IMMUTABLE)
        // RTC_WAKEUP with a start of now fires the first UpdateReceiver broadcast right away, then
        // roughly hourly, since repeating alarms are inexact on current Android releases.
        manager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis(),
            (3600 * 1000).toLong(),
            pendingIntent
        )
    }

    /**
     * Posts the database error notice under id 44 on the low-importance "Errors" channel, created
     * here on API 26 and later; tapping opens MainActivity, and a repeat post replaces the earlier
     * notice.
     */
    fun showErrorNotification() {

        val context : Context = context!!
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not make a second one, so calling this
        // on every post is harmless.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, MainActivity::class.java)

        // FLAG_CANCEL_CURRENT with request code 0 cancels any earlier PendingIntent for the same
        // MainActivity intent and issues a new one; showBlockNotification builds a matching one.
        var pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, "Errors")
            .apply {
                setSmallIcon(R.drawable.ic_information_outline)
                setColor(Color.argb(255, 255, 0, 0))
                setContentTitle(context.getString(R.string.sDbErrorTitle))
                setContentText(context.getString(R.string.sDbErrorText))
                setAutoCancel(true)
                setContentIntent(pendingIntent)
            }.build()

        notificationManager.notify(44, notification)
    }

    /**
     * Posts a renewal reminder under id 71 that opens SubscriptionManagerActivity from both the
     * body and the renew action. Info 0 picks the expired header, any other value, such as the 5
     * from verifyPurchase, the expires-soon header. Before posting, the app ID and a note about
     * stored settings go to ErrorReporter together with an exception.
     */
    fun showSubscriptionNotification(notificationInfo: Int) {

        val context : Context = context!!

        val notificationShort = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(true)
            notificationShort.createNotificationChannel(channel)
        }

        val intent = Intent(context, SubscriptionManagerActivity::class.java)

        var pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        var notificationHeader = context.getString(R.string.subsExxpiresSoon)
        if (notificationInfo == 0) notificationHeader = context.getString(R.string.subsExpired)

        var notificationTitle = context.getString(R.string.actionReq)
        var notificationBody = context.getString(R.string.pleaseRenewSubs)
        val button_renew = context.getString(R.string.buttonRenewSubs)

        val notificationSubs = NotificationCompat.Builder(context, "Errors")
            .apply {
                setSmallIcon(R.drawable.ic_information_outline)
                setColor(Color.argb(255, 255, 0, 0))
                setContentTitle("$notificationHeader")
                setContentText("$notificationTitle $notificationBody")
                addAction(R.drawable.ic_information_outline, "$button_renew", pendingIntent)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
            }.build()

        // The exception thrown and caught here gives recordException a throwable with this
        // method's stack trace; the notification itself is posted from inside the handler.
        try {
            throw IOException()
        } catch (e: IOException) {

            val settings = context.getSharedPreferences("Security", Context.MODE_PRIVATE)
            val appID = settings?.getString("key", "") ?: ""

            val settings_data = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // the stored value is not used; existing settings count as subscribed
            var isSubscribe = false
            if (settings_data != null) {
                settings_data.getBoolean("isSubscribed", false)
                isSubscribe = true
            }

            ErrorReporter.getInstance().log("Licence expiration")
            ErrorReporter.getInstance().log("App ID is $appID")
            if (isSubscribe == true) ErrorReporter.getInstance().log("isSubscribed = true")
            ErrorReporter.getInstance().recordException(e)

            notificationShort.notify(71, notificationSubs)
        }
    }


    /**
     * Asks the user what to do about a number, posting id 33 on the "Questions" channel with three
     * actions: block opens addReview_negative, not-block broadcasts an addWhiteList request to
     * AddBWfromNotification, and more opens AskActivity, which the body also opens. Each intent
     * carries the number in its "phone" extra.
     */
    fun showAskNotification(number: String) {

        val context : Context = context!!

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("Questions", "Questions", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        val intentMore = Intent(context, AskActivity::class.java)
        intentMore.putExtra("phone", number)
        // This and the marking intent share request code 0 but target different classes, so they
        // do not cancel each other; extras are ignored in that match, so a later notice cancels an
        // earlier one's intent for the same class.
        var pendingMore = PendingIntent.getActivity(context, 0, intentMore,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val intentMark = Intent(context, addReview_negative::class.java)  //  Marking activity
        intentMark.putExtra("phone", number)
        var pendingMark = PendingIntent.getActivity(context, 0, intentMark,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // this call goes to broadcast
        val intentBl = Intent(context, AddBWfromNotification::class.java)
        intentBl.putExtra("action", "addWhiteList")
        intentBl.putExtra("phone", number)
        // FLAG_UPDATE_CURRENT with request code 1 keeps a single broadcast PendingIntent and swaps
        // in the newest extras.
        var pendingBlock = PendingIntent.getBroadcast(context, 1, intentBl, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, "Questions")
            .apply {
                setSmallIcon(R.drawable.ic_help_circle)
                setColor(Color.argb(255, 255, 0, 0))
                // The title resource is a format string that receives the number as formatted by
                // PhoneFormatter.
                setContentTitle(context.getString(R.string.sAskActionTitle).format(PhoneFormatter.formatNumber(context, number)))
                setContentText(context.getString(R.string.sAskActionText))
                setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_question))
                setAutoCancel(true)
                setContentIntent(pendingMore)
                addAction(R.drawable.ic_negative, context.getString(R.string.sAskActionBlockButton), pendingMark)
                addAction(R.drawable.ic_positive, context.getString(R.string.sAskActionNotBlockButton), pendingBlock)
                addAction(R.drawable.ic_question, context.getString(R.string.sAskActionMoreButton), pendingMore)
            }.build()

        notificationManager.notify(33, notification)
    }


    /**
     * Reports a blocked call under id 1 on the "Notifications" channel; the text joins the
     * sIfBlockLast label, the reason and the number with spaces, and both the body and the
     * show-all action open MainActivity. With the fixed id, each new block replaces the previous
     * notice.
     */
    fun showBlockNotification(number: String, why: String) {

        val context : Context = context!!
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("Notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, MainActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, "Notifications")
            .apply {
                setSmallIcon(R.drawable.ic_phone_cancel)
                setColor(Color.argb(255, 255, 0, 0))
                setContentTitle(context.getString(R.string.sIfBlockTitle))
                setContentText("${context.getString(R.string.sIfBlockLast)} $why $number")
                setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_negative))
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                addAction(R.drawable.ic_negative, context.getString(R.string.sIfBlockShowAll), pendingIntent)
            }.build()

        notificationManager.notify(1, notification)
    }

    /** The name ModuleScreeningService calls [showBlockNotification] by. */
    fun showBlockedNotification(number: String, why: String) = showBlockNotification(number, why)

    /**
     * The fixed address [lookup] swaps an untrusted server address for: the system property
     * "callfilter.fallbackAddress" when set (tests and the launcher point it at 127.0.0.1), else [fixed].
     */
    fun fallbackAddress(fixed: String): String = System.getProperty("callfilter.fallbackAddress") ?: fixed
}
