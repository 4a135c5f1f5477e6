/*
 * Screens incoming calls for Android's call-screening service and decides whether each one is
 * allowed or rejected. onScreenCall normalises the number and first checks the local block and
 * allow lists in bwDB, then the contact filters, then the online insights query, an optional
 * offline caller lookup, the CallsCache table and the bundled zdata files. Each outcome is passed
 * through the same helpers: logCall or logContactCall write the recents database, notifyBlocked
 * and incrementBlockCounter report blocks, showCallAlert starts the alert service, and
 * respondToCall gets an allowCall or rejectCall response. The settings field is reloaded at the
 * start of each call, and the helpers read it afterwards.
 */
package callfilter.app.services

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.PhoneNumberUtils
import android.util.Log

import androidx.core.content.ContextCompat

import callfilter.app.R

import app.calls.CallDatabase
import app.calls.CallRecord

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.rules.BackupViews

import callfilter.app.net.CallFilterNetwork

/**
 * Each verdict is carried as a CallRecord whose type string picks the branch taken. Types "1" and
 * "7" are rejected in the screening phase; type "5" and the contact types are allowed.
 */
class ScreeningService : CallScreeningService() {
    /**
     * Holds the "Settings" preferences, which onScreenCall reloads before anything else. Until
     * then it is null, and every read uses ?. with a default, so helpers called earlier fall back
     * to those defaults.
     */
    private var settings: SharedPreferences? = null
    /**
     * onScreenCall resets this to 0 for every call. showCallAlert reads it to treat the call as
     * passive even when passiveMode is off.
     */
    private var hybridOverride = 0 // set when screening is temporarily disabled in hybrid mode

    /**
     * Reads the count from the "Main" preferences, adds one and writes it back with apply, which
     * saves asynchronously. Two increments racing each other can therefore both read the same old
     * value.
     */
    fun incrementBlockCounter() {
        var preferences = applicationContext.getSharedPreferences("Main", MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt("blockCounter", preferences.getInt("blockCounter", 0) + 1)
        editor.apply()
    }

    /**
     * Runs two independent steps. First it hands the number to an explicit activity in another
     * package. Then, unless notifyIfBlocking is set to false, it shows the app's own block
     * notification.
     */
    fun notifyBlocked(currentCall: CallRecord) {
        try {
            val intent = Intent()
            // The target is addressed by package and class name, so nothing outside this class
            // decides which activity gets it.
            intent.component = ComponentName(
                "callfilter.notifysender",
                "callfilter.notifysender.SmsSenderActivity"
            )
            intent.putExtra("phone_number", currentCall.phone)
            // Needed because the activity is started from a service context and not from an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            Log.d("Callfilter", "Unable to find explicit activity")
        }

        // The comparison is against false, not a check for true, so a null settings object still
        // shows the notification.
        if (settings?.getBoolean("notifyIfBlocking", true) != false) {
            val category = getCategoryLabel(currentCall)
            // Company values "0" and "" count as no company. For example, company "Acme" with
            // label L gives the text "L, Acme", while company "0" gives just "L".
            val companySuffix = if (currentCall.company != "0" && currentCall.company != "") ", ${currentCall.company}" else ""
            CallFilterNetwork(applicationContext, false, false).showBlockNotification(currentCall.phone, category+companySuffix)
        }
    }

    /**
     * Every branch disallows the call and skips both the call log and the missed-call
     * notification. On API 29 and above with muteCalls on, the call is silenced instead of being
     * actively rejected.
     */
    private fun rejectCall(): CallResponse {
        if (Build.VERSION.SDK_INT >= 29) {
            val muteCalls = settings?.getBoolean("muteCalls", false) ?: false
            return if (muteCalls) {
                CallResponse.Builder()
                    .setDisallowCall(true)
                    .setSilenceCall(true)
                    .setSkipCallLog(true).setSkipNotification(true).build()
            } else {
                CallResponse.Builder().setDisallowCall(true).setRejectCall(true)
                    .setSkipCallLog(true).setSkipNotification(true).build()
            }
        } else {
            return CallResponse.Builder().setDisallowCall(true).setRejectCall(true).setSkipCallLog(true)
                .setSkipNotification(true).build()
        }
    }

    /**
     * Lets the call through and leaves the call log and notification as usual. The screening
     * branches use it whenever no block applies.
     */
    private fun allowCall(): CallResponse {
        return CallResponse.Builder().setDisallowCall(false)
            .setRejectCall(false).setSkipCallLog(false).setSkipNotification(false).build()
    }

    /**
     * Looks the number up through the PhoneLookup filter URI, which matches numbers in different
     * formats. Any row counts as a contact. A null cursor or an empty result returns false.
     */
    private fun isContact(context: Context, number: String): Boolean {
        val uri = Uri.withAppendedPath(
            PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        val projection = arrayOf(
            PhoneLookup._ID,
            PhoneLookup.NUMBER,
            PhoneLookup.DISPLAY_NAME
        )
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    cursor.close()
                    return true
                }
            } finally {
                cursor.close()
            }
        }
        return false
    }

    /**
     * Builds the text shown to the user from the last character of typeData. For example, typeData
     * "509" ends in "9", so the label then comes from type "5", which gives sRecentWhiteList.
     * typeData "103" ends in "3" and gives sCat_3. An empty typeData falls to the else branch and
     * gives the hidden-number label.
     */
    private fun getCategoryLabel(currentCall: CallRecord): String {
        val currentBlockCategory = currentCall.typeData.takeLast(1)
        var category: String = when (currentBlockCategory) { // number category label
            "1" -> getString(R.string.sCat_1)
            "2" -> getString(R.string.sCat_2)
            "3" -> getString(R.string.sCat_3)
            "4" -> getString(R.string.sCat_4)
            "5" -> getString(R.string.sCat_5)
            "6" -> getString(R.string.sCat_6)
            "7" -> getString(R.string.sCat_7)
            "8" -> getString(R.string.sCat_8)
            "9" -> getString(R.string.sScreenBlackList)
            "0" -> if (currentCall.phone == getString(R.string.hiddenNum)) getString(R.string.hiddenNum) else "undef"
            else -> getString(R.string.hiddenNum)
        }

        // Category "9" means the verdict came from one of the lists and not from caller data, so
        // the record type picks the label instead.
        if (currentBlockCategory == "9") {
            // Types "2" and "4" both come from logContactCall. Types "7" and "8" are the online
            // results turned into cloud-list hits, and their label gets a capital first letter in
            // the default locale.
            category = when (currentCall.type) {
                "1" -> getString(R.string.sRecentBlackList)
                "5" -> getString(R.string.sRecentWhiteList)
                "6" -> getString(R.string.setting_ignore_contacts)
                "2" -> getString(R.string.unsafe_blockExpectContacts)
                "4" -> getString(R.string.unsafe_blockExpectContacts)
                "7" -> getString(R.string.cloud_list).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                "8" -> getString(R.string.cloud_list).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                else -> getString(R.string.sRecentSelfContact)
            }
        }

        return category
    }

    /**
     * In passive mode, or when hybridOverride is set, any labelled call starts the alert and is
     * allowed, whatever the caller decided. In hybrid mode only calls reported with type 5 take
     * that path. Otherwise the method does nothing, and the caller's own respondToCall decides.
     */
    private fun showCallAlert(callDetails: Call.Details, category: String, reportType: Int, company: String) {
        if (category != "undef" && (settings?.getBoolean("passiveMode", false) ?: false || hybridOverride==1)) {
            startAlertService(this, category, reportType, company)
            respondToCall(callDetails, allowCall())
            return
        }

        // in hybrid mode only allowed calls are reported
        if (category != "undef" && (settings?.getBoolean("hybridMode", false) ?: false) && reportType == 5) {
            startAlertService(this, category, reportType, company)
            respondToCall(callDetails, allowCall())
        }
    }

    /**
     * Compares the current epoch second with the last call time that CallDatabase stores for this
     * number. For example, a last call 100 seconds ago gives 100 < 240, so the method returns
     * true. Callers then update the existing recents row with replace = 1 and skip the block
     * notification.
     */
    private fun wasRecentlyCalled(number: String): Boolean {
        // used to identify recent calls from the same number
        val timeStamp = (System.currentTimeMillis() / 1000).toInt()
        val db = CallDatabase(this, 2)
        val lastCallTime = db.lastCallTime(number)
        val timeDiff = timeStamp - lastCallTime
        return timeDiff < 240
    }

    /**
     * Passes the label, the reported type (1 for blocked, 5 for allowed) and the company to
     * AlertService as intent extras.
     */
    private fun startAlertService(context: ScreeningService, category: String, result: Int, company: String) {
        val intent = Intent(context, AlertService::class.java)

        if ("CALL".isNotBlank()) {
            intent.putExtra("CALL", "CALL")
            intent.putExtra("text", category)
            intent.putExtra("type", result)
            intent.putExtra("who", company)
        }
        try {
            // From API 26 (O), a background start must go through startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            // failures to start the alert service are ignored
        }
    }

    /**
     * Copies the record with the current local time formatted as "dd.MM.yyyy H:mm" and stores it
     * through addRecentCall. The replace flag goes through unchanged; 1 is passed for repeat calls
     * within 240 seconds.
     */
    fun logCall(currentCall: CallRecord, replace: Int) {
        val db = CallDatabase(this, 2)
        val timeZone = TimeZone.getDefault()
        val date = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        date.timeZone = timeZone
        val tempTime = date.format(Date())

        // A copy is needed because the record passed in carries an empty time. isOnline is set
        // separately because the constructor call here does not take it.
        val tempCall = CallRecord(currentCall.phone, tempTime, currentCall.company, currentCall.type, currentCall.typeData)
        tempCall.isOnline = currentCall.isOnline

        // The ask-notification appears only for numbers not yet settled by any list or contact
        // rule (types "0", "3" or other unlisted values), and only on the first log, not on a
        // replace.
        if (currentCall.type != "1" && currentCall.type != "5" && currentCall.type != "6" && currentCall.type != "2" && currentCall.type != "4"
            && currentCall.type != "7" && currentCall.type != "8" && replace == 0) {
            // ask about blocking/allowing a new number
            if (settings?.getBoolean("notAsk", false) != true) {
                CallFilterNetwork(applicationContext, false, false).showAskNotification(currentCall.phone)
            }
        }

        db.addRecentCall(tempCall, replace)
    }

    /**
     * Queues a BlockNotifierService job that runs once any network is available. The leading "+"
     * is stripped, so "+4915..." is sent as "4915...", together with the block time in epoch
     * seconds.
     */
    private fun scheduleBlockJob(context: ScreeningService, phone: String) {
        val timeStamp = (System.currentTimeMillis() / 1000).toInt()
        val number = if (phone.startsWith("+")) phone.substring(1) else phone

        val bundle = PersistableBundle()
        bundle.putString("phone", number)
        bundle.putInt("timestamp", timeStamp)

        val jobScheduler = context.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler

        val componentName = ComponentName(context.packageName, BlockNotifierService::class.java.name)
        // The job id is fixed at 1766. JobScheduler replaces a pending job with the same id, so
        // only the latest blocked number waits to be sent.
        jobScheduler.schedule(
            JobInfo.Builder(1766, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle)
                .build()
        )
    }

    /**
     * The records written here have no company and no ask-notification step, because the contact
     * rule has already decided.
     */
    private fun logContactCall(currentCall: CallRecord, screenSetting: Int) {
        // adds a call handled by the contacts filter to the recents db
        val db = CallDatabase(this, 2)
        val timeZone = TimeZone.getDefault()
        val date = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        date.timeZone = timeZone
        val tempTime = date.format(Date())

        // onScreenCall passes 1 for a rejected non-contact, which is stored as type "2" with
        // typeData "209". It passes 5 for an allowed contact, which is stored as type "4" with
        // typeData "409". Both end in "9", and getCategoryLabel maps both types to the same
        // block-except-contacts label.
        val tempCall: CallRecord = when (screenSetting) {
            1 -> {
                CallRecord(currentCall.phone, tempTime, "", "2", "209")
            }

            else -> {
                CallRecord(currentCall.phone, tempTime, "", "4", "409")
            }
        }
        db.addRecentCall(tempCall, 0)
    }

    /**
     * Returning false means onRebind is never requested when a client binds again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Every path is meant to end in respondToCall. The early returns happen after a response has
     * been sent.
     */
    override fun onScreenCall(callDetails: Call.Details) {

        // Loaded fresh for each call, so settings changes apply from the next call. The update
        // scheduling below runs before any decision is made.
        settings = applicationContext.getSharedPreferences("Settings", MODE_PRIVATE)
        CallFilterNetwork(this, false, false).scheduleUpdates()

        // Direction 1 is Call.Details.DIRECTION_OUTGOING. Outgoing calls are always allowed
        // without logging.
        if (Build.VERSION.SDK_INT >= 29 && callDetails.callDirection == 1) {
            respondToCall(callDetails, allowCall())
            return
        }

        // A call with no handle, or one whose handle cannot be read, is treated as a hidden
        // number.
        var currentNumber: String = try {
            callDetails.handle.schemeSpecificPart
        } catch (e: NullPointerException) { // e.g., if there's no number and call is hidden
            "hidden"
        } catch (e: IllegalStateException) {
            "hidden"
        }

        hybridOverride = 0
        // The "disable" preference holds an epoch-millisecond deadline. While it lies in the
        // future, calls are allowed outright unless hybridMode is on. In hybrid mode screening
        // continues with hybridOverride set, so showCallAlert allows labelled calls.
        if (settings != null && ((settings?.getLong("disable", 0L) ?: 0L) > System.currentTimeMillis())) {
            if (settings?.getBoolean("hybridMode", false) != true) {
                respondToCall(callDetails, allowCall())
                return
            }
            hybridOverride = 1
        }

        var currentCall: CallRecord
        // Hidden calls are rejected by default, because blockHiddenSet defaults to true. Both
        // branches log the call and report it to showCallAlert with type 1.
        if (currentNumber == "hidden") {
            if (settings?.getBoolean("blockHiddenSet", true) != false) {
                currentCall = CallRecord(getString(R.string.hiddenNum), "", "", "1", "1000")
                notifyBlocked(currentCall)
                logCall(currentCall, 0)
                showCallAlert(callDetails, getString(R.string.hiddenNum), 1, "")
                respondToCall(callDetails, rejectCall())
            } else {
                currentCall = CallRecord(getString(R.string.hiddenNum), "", "", "5", "5000")
                logCall(currentCall, 0)
                showCallAlert(callDetails, getString(R.string.hiddenNum), 1, "")
                respondToCall(callDetails, allowCall())
            }
        } else {
            // code for "normal", non-hidden numbers...
            // reformat to E-164
            currentNumber = PhoneNumberUtils.formatNumberToE164(
                currentNumber,
                getString(R.string.defaultCountryIso)
            ) ?: currentNumber.filter { it.isDigit() }
            // A number shorter than two characters is allowed unchecked. Later steps read
            // currentNumber[0] and other character positions, so they need at least this length.
            if (currentNumber.length < 2) {
                respondToCall(callDetails, allowCall())
                return
            }

            currentCall = CallRecord(currentNumber, "", "", "0", "0")
            val databaseHelper = CallDatabase(applicationContext, "bwDB", null, 3, 1)
            // The status from the local list lookup selects the branch below.
            val queryResponse = databaseHelper.findAnswer(currentNumber, applicationContext, true, 0) // checks if the phone number is in database
            val checkResult = queryResponse.status
            when {
                // checkResult 1 = blocked, above 1 = whitelisted
                checkResult == 1 -> {
                    currentCall.company = queryResponse.who
                    currentCall.type = "1"
                    currentCall.typeData = "109"
                    // Within 240 seconds of the last call from this number, the block notification
                    // is skipped and the existing recents row is updated instead of a new one
                    // being added.
                    if (!wasRecentlyCalled(currentNumber)) {
                        notifyBlocked(currentCall)
                        logCall(currentCall, replace = 0)
                    } else {
                        logCall(currentCall, replace = 1)
                    }
                    showCallAlert(callDetails, getString(R.string.sRecentBlackList), 1, queryResponse.who)
                    respondToCall(callDetails, rejectCall())
                    return
                }

                checkResult > 1 -> {
                    currentCall.company = queryResponse.who
                    currentCall.type = "5"
                    currentCall.typeData = "509"
                    if (!wasRecentlyCalled(currentNumber)) {
                        logCall(currentCall, replace = 0)
                    } else {
                        logCall(currentCall, replace = 1)
                    }
                    showCallAlert(callDetails, getString(R.string.sRecentWhiteList), 5, queryResponse.who)
                    respondToCall(callDetails, allowCall())
                    return
                }

                else -> {
                    // expectContacts is checked first, so it overrides ignoreContacts. Both need
                    // READ_CONTACTS; without it, the call falls through to the screening phase.
                    val ignoreContacts = settings?.getBoolean("ignoreContacts", false) ?: false
                    val expectContacts = settings?.getBoolean("expectContacts", false) ?: false
                    val hidePassive = settings?.getBoolean("hideContacts", false) ?: false
                    // The call is rejected in any case. This flag only decides whether the user
                    // also gets a block notification.
                    val confirm = settings?.getBoolean("notifyIfBlocking", true) ?: false

                    var screenCall = true
                    if (expectContacts && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (isContact(applicationContext, currentCall.phone)) {
                            if (!hidePassive) {
                                logContactCall(currentCall, 5)
                            }
                            respondToCall(callDetails, allowCall())
                            screenCall = false
                        } else {
                            if (confirm) {
                                CallFilterNetwork(applicationContext, false, false).showBlockNotification(
                                    currentCall.phone, getString(R.string.sBlockAllExpectContacts)
                                )
                            }
                            logContactCall(currentCall, 1)
                            incrementBlockCounter()
                            respondToCall(callDetails, rejectCall())
                            screenCall = false
                        }
                    } else if (ignoreContacts && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // With ignoreContacts, a contact is allowed and logged as type "6" unless
                        // hideContacts is set. A non-contact keeps screenCall true and is screened
                        // normally.
                        if (isContact(applicationContext, currentCall.phone)) {
                            if (!hidePassive) {
                                currentCall.company = ""
                                currentCall.type = "6"
                                currentCall.typeData = "6091"
                                logCall(currentCall, 0)
                            }
                            respondToCall(callDetails, allowCall())
                            screenCall = false
                        }
                    }

                    if (screenCall) {
                        // screening phase
                        currentCall = CallRecord(currentNumber, "", "", "0", "0")

                        // Online lookup runs only when isSubscribed is true, and also onlineMode,
                        // which defaults to true.
                        val clService = settings?.getBoolean("isSubscribed", false) ?: false && (settings?.getBoolean("onlineMode", true) ?: true)
                        val firstCl = settings?.getString("clName", "") ?: ""
                        val secondCl = settings?.getString("clName2", "") ?: ""

                        if (clService) {
                            val phoneInsightsResult = CallFilterNetwork(applicationContext, false, false).queryPhoneInsights(currentNumber)
                            // "0" and "-1" are handled as special replies. Any other reply is read
                            // at positions 0 and 2, so it must be at least three characters long.
                            val processResponse = phoneInsightsResult != "0"

                            if (phoneInsightsResult != "-1" && processResponse) {
                                // A first character "1" gives type "1"; anything else gives type
                                // "5". typeData is made of that character, "9" and the third
                                // character. For example, a reply "1x3" gives type "1" with
                                // typeData "193".
                                var category = if (phoneInsightsResult[0]
                                        .toString() == "1"
                                ) phoneInsightsResult[0].toString() else "5"
                                var categoryPIData = phoneInsightsResult[0].toString() + "9" + phoneInsightsResult[2]
                                currentCall = CallRecord(currentNumber, "", "", category, categoryPIData, "")
                                // A third character "9" moves the result onto the cloud-list
                                // types: "1" becomes "7" and "5" becomes "8". The company is
                                // filled with the first list name only when no second name (of
                                // length two or more) is set.
                                if (phoneInsightsResult[2].toString() == "9") {
                                    category = if (category == "1") "7" else category
                                    category = if (category == "5") "8" else category
                                    currentCall.type = category

                                    currentCall.company = if (secondCl.length < 2) firstCl else ""
                                }
                                currentCall.isOnline = true
                            } else {
                                // A "0" reply counts as answered online. isOnline skips all
                                // offline lookups, and since type stays "0" the call is allowed
                                // later with typeData "090". A "-1" reply leaves isOnline false,
                                // so the offline sources below are tried.
                                if (phoneInsightsResult == "0") {
                                    currentCall.isOnline = true
                                    currentCall.typeData = "090"
                                }
                            }
                        }

                        if (!currentCall.isOnline) {
                            if (settings?.getBoolean("clOffline", false) == true) {
                                // check if caller info is in local db
                                val net = CallFilterNetwork(applicationContext, false, false)
                                // With both list names set, the offline lookup uses the "key"
                                // value from the "Security" preferences. With only the first name
                                // set, it uses that name. With no first name, no lookup is done.
                                if (secondCl != "" && firstCl != "") {
                                    val localPass = applicationContext.getSharedPreferences(
                                        "Security",
                                        MODE_PRIVATE
                                    )?.getString("key", "") ?: ""
                                    currentCall = net.findCallerInfo(currentNumber, localPass)
                                } else if (firstCl != "") {
                                    currentCall = net.findCallerInfo(currentNumber, firstCl)
                                }
                            }

                            // Any result still of type "0", including one returned by
                            // findCallerInfo, is replaced by a fresh record before the cache and
                            // files are tried.
                            if (currentCall.type == "0") { // no online info
                                currentCall = CallRecord(currentNumber, "", "", "0", "0")
                                val dbHelper = CallDatabase(applicationContext, "CallsCache", null, 4, 0)
                                // Expired cache rows are deleted before latestCall reads the
                                // table, so the cache can only supply a fresh verdict, which is
                                // copied unchanged.
                                dbHelper.deleteOldCalls()
                                val oldCall = dbHelper.latestCall(currentNumber)
                                if (oldCall.type != "0") {
                                    currentCall.type = oldCall.type
                                    currentCall.typeData = oldCall.typeData
                                } else {
                                    // The leading "+" is dropped because the data file names and
                                    // lookups use bare digits.
                                    val phone = if (currentNumber[0].toString() == "+") currentNumber.substring(1) else currentNumber

                                    run lookup@{
                                        if (phone.length > 1) {
                                            // try DD database first
                                            val ddDataPath = if (phone.length < 10) "/dddata/dbssn.zdata" else {
                                                val prefix3 = phone.substring(0, 3)
                                                "/dddata/db$prefix3.zdata"
                                            }
                                            var dataPath = applicationContext.filesDir.toString()+ddDataPath

                                            if (File(dataPath).exists()) {
                                                var fis: BufferedInputStream
                                                try {
                                                    fis = BufferedInputStream(FileInputStream(dataPath), 1024)
                                                } catch (e: FileNotFoundException) {
                                                    return@lookup
                                                }
                                                // A result of "0" means not found. Otherwise the
                                                // first character sets the type ("1" is kept,
                                                // anything else becomes "5"), and typeData is that
                                                // character, "0" and the second character. For
                                                // example, "13" gives type "1" with typeData "103".
                                                val callerInfo = BackupViews(phone, fis, dataPath).readValueFromFile()
                                                if (callerInfo != "0") {
                                                    val callTypeLine = callerInfo[0].toString()
                                                    val category = if (callTypeLine != "1") "5" else callTypeLine
                                                    currentCall = CallRecord(currentNumber, "", "", category, callerInfo[0].toString()+"0"+callerInfo[1], "")
                                                    return@lookup
                                                }
                                            }

                                            // if no data in DD database try main database
                                            var prefix = if (phone.length < 10) "ssn" else phone.substring(0, 6)
                                            dataPath = if (phone.length < 10) applicationContext.filesDir.toString()+"/zzdata/dbssn.zdata"
                                            else applicationContext.filesDir.toString()+"/zzdata/db$prefix.zdata"

                                            if (phone.length >= 10 && !File(dataPath).exists()) {
                                                prefix = phone.substring(0, 5)
                                                dataPath = applicationContext.filesDir.toString()+"/zzdata/db$prefix.zdata"
                                                if (!File(dataPath).exists()) {
                                                    prefix = phone.substring(0, 4)
                                                    dataPath = applicationContext.filesDir.toString()+"/zzdata/db$prefix.zdata"
                                                    if (!File(dataPath).exists()){
                                                        prefix = phone.substring(0, 3)
                                                        dataPath = applicationContext.filesDir.toString()+"/zzdata/db$prefix.zdata"
                                                    }
                                                }
                                            }

                                            var fis: BufferedInputStream
                                            try {
                                                fis = BufferedInputStream(FileInputStream(dataPath), 1024)
                                            } catch (e: FileNotFoundException) {
                                                // the error is shown only if the index lists the missing file or cannot be read
                                                val dataFileName = "db$prefix.zdata"
                                                try {
                                                    val indexData = applicationContext.filesDir.toString()+"/zzdata/index.dat"
                                                    val lines = File(indexData).readLines()
                                                    if (lines.none { it == dataFileName }) {
                                                        return@lookup
                                                    }
                                                } catch (e: Exception) {
                                                }
                                                CallFilterNetwork(applicationContext, false, false).showErrorNotification()
                                                return@lookup
                                            }
                                            val callerInfo = BackupViews(phone, fis, dataPath).readValueFromFile()
                                            if (callerInfo != "0") {
                                                val callTypeLine = callerInfo[0].toString()
                                                val category = if (callTypeLine != "1") "5" else callTypeLine
                                                currentCall = CallRecord(currentNumber, "", "", category, callerInfo[0].toString()+"0"+callerInfo[1], "")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // notify/log/reject blocked call(s)
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Only incoming calls reach the response code here. Logging and block
                            // reporting are queued on the main dispatcher, while the alert and
                            // respondToCall run right away.
                            if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
                                if (!wasRecentlyCalled(currentNumber)) {
                                    CoroutineScope(Dispatchers.Main).launch { logCall(currentCall, 0) }
                                    // Only types "1" (list or online block) and "7" (cloud-list
                                    // block) are rejected. Every other type, including an
                                    // unresolved "0", is allowed and reported to showCallAlert as
                                    // type 5.
                                    if (currentCall.type == "1" || currentCall.type == "7") {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            notifyBlocked(currentCall)
                                            incrementBlockCounter()
                                            scheduleBlockJob(this@ScreeningService, currentNumber)
                                        }
                                        showCallAlert(callDetails, getCategoryLabel(currentCall), 1, "")
                                        respondToCall(callDetails, rejectCall())
                                    } else {
                                        showCallAlert(callDetails, getCategoryLabel(currentCall), 5, "")
                                        respondToCall(callDetails, allowCall())
                                    }
                                } else {
                                    // Repeat calls within 240 seconds only update the recents row.
                                    // A blocked repeat is rejected without notification, counting
                                    // or a new job.
                                    CoroutineScope(Dispatchers.Main).launch { logCall(currentCall, 1) }
                                    if (currentCall.type == "1" || currentCall.type == "7") {
                                        respondToCall(callDetails, rejectCall())
                                    } else {
                                        // short delay before allowing a repeated call
                                        Thread.sleep(2000)
                                        showCallAlert(callDetails, getCategoryLabel(currentCall), 5, "")
                                        respondToCall(callDetails, allowCall())
                                    }
                                }
                            }
                        } else {
                            // Below API 29 the call direction cannot be read here, so the same
                            // verdict logic runs for every call that reaches this point.
                            if (!wasRecentlyCalled(currentNumber)) {
                                CoroutineScope(Dispatchers.Main).launch { logCall(currentCall, 0) }
                                if (currentCall.type == "1" || currentCall.type == "7") {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        notifyBlocked(currentCall)
                                        incrementBlockCounter()
                                        scheduleBlockJob(this@ScreeningService, currentNumber)
                                    }
                                    showCallAlert(callDetails, getCategoryLabel(currentCall), 1, "")
                                    respondToCall(callDetails, rejectCall())
                                } else {
                                    showCallAlert(callDetails, getCategoryLabel(currentCall), 5, "")
                                    respondToCall(callDetails, allowCall())
                                }
                            } else {
                                CoroutineScope(Dispatchers.Main).launch { logCall(currentCall, 1) }
                                if (currentCall.type == "1" || currentCall.type == "7") {
                                    respondToCall(callDetails, rejectCall())
                                } else {
                                    Thread.sleep(2000)
                                    showCallAlert(callDetails, getCategoryLabel(currentCall), 5, "")
                                    respondToCall(callDetails, allowCall())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Called by the coroutine shells in app/screening (ScreeningSetupJob).
    fun scheduleBlockJob(phone: String) = scheduleBlockJob(this, phone)
}
