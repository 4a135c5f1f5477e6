/*
 * Screens each incoming call that Android's telecom framework passes to this CallScreeningService.
 * It reduces the caller handle to a normalized number, or treats it as hidden. It then starts up
 * to three lookups as deferred coroutines: online, cached data files and account list. The user's
 * enabled rules run in their stored order through the handlers map, and each rule reads the shared
 * fields phoneNumber, callDetails and lookupResult. A rule that decides sends the response and
 * throws StopScreeningException, which ends the loop. Otherwise processScreening answers from
 * lookupResult, and isServiceStarted stops a second answer from that path.
 */
package callfilter.app.services

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telecom.CallScreeningService.CallResponse
import android.telephony.PhoneNumberUtils

import androidx.core.content.ContextCompat

import callfilter.app.R
import callfilter.app.db.RuleType

import app.calls.CallDatabase
import app.calls.CallRecord
import app.calls.LookupResult
import app.compat.ApiCompat
import app.rules.BackupViews
import files.ViewFinder
import callfilter.app.net.CallFilterNetwork
import numbers.PhoneFormatter
import rules.RuleItem
import app.screening.AppScope
import app.screening.BlockingMode
import app.screening.PassiveOverlayAlert

import com.google.android.material.datepicker.InternationalCallChecker
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Phone call screening service. Holds active bits of code which run in
 * background during incoming call and deals with number lookups to reach final
 * allow/block result
 */
class ModuleScreeningService : CallScreeningService() {
    /**
     * Read by the coroutine shells through maxRetries.
     */
    private val mRetryCount = 2
    /**
     * Read by the coroutine shells through typeDataSuffix.
     */
    private val mCallsCount = 5
    /**
     * Read by the coroutine shells through dbVersion.
     */
    private val mDbVersion = 3

    // E.164: '+', country code starting 1–9, total 2–15 digits.
    private val e164Regex = Regex("^\\+[1-9]\\d{1,14}$")

    // Zero-width and directional marks (U+200B–U+200F) and BOM (U+FEFF)
    private val invisibleCharRegex = Regex("[\\u200B-\\u200F\\uFEFF]")

    // Community report from the online lookup; filled in by lookupOnlineResult().
    private val communityResult = CallRecord("", "", "", "0", "0")

    /**
     * Under a SupervisorJob, one failing lookup or rule child does not cancel its siblings.
     * onDestroy cancels this job, which stops every coroutine started through coroutineScope.
     */
    private val job = kotlinx.coroutines.SupervisorJob()
    /**
     * A lookup or rule failure ends the rules; the call is then processed on the result so far,
     * unless a response was already sent.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> processScreening() })

    /**
     * Reassigned at the start of every onScreenCall, so every helper that reads settings depends
     * on onScreenCall having run first.
     */
    lateinit var pref: SharedPreferences
    /**
     * The online lookup starts when this or cloudLookupOnline is true. lookupOnlineResult still
     * checks the stored onlineMode and subscription itself.
     */
    private var onlineMode = false
    private var cloudLookupOnline = false
    private var callerIdEnabled = false
    /**
     * Used together with contactExists: when both are true, saveCallHistory writes nothing.
     */
    private var hideContacts = false
    /**
     * Reset to false for each call and set only if READ_CONTACTS is granted and the number matches
     * a contact.
     */
    private var contactExists = false
    /** Rules loaded in onScreenCall(). */
    private lateinit var items: ArrayList<RuleItem>
    /**
     * These two flags decide whether onScreenCall starts the account-list lookup and the
     * cached-file lookup.
     */
    private var hasCloudRule = false
    private var hasCommunityRule = false
    /**
     * bwDB is opened on the first list rule and then reused for later calls on the same service
     * instance.
     */
    private var dbInit = false
    /**
     * Holds the last list lookup. applyRecentListRules treats status 1 as a blacklist hit and
     * status 2 as a whitelist hit.
     */
    lateinit var bwResult: LookupResult
    private lateinit var bwDB: CallDatabase
    /**
     * Built inside the rule coroutine just before applyCustomRules runs. A rule type with no entry
     * here is skipped.
     */
    lateinit var handlers: Map<RuleType, suspend () -> Unit>

    /** Details of the call being screened. */
    private lateinit var callDetails: Call.Details

    /** Set to 1 when screening is disabled but hybrid mode is on; alerts are then shown and calls allowed. */
    private var isHybridParallel: Int = 0
    /**
     * Reset per call. processScreening sets it, so later calls to processScreening, such as from
     * the exception handler, return without responding.
     */
    private var isServiceStarted = false

    /** Call handling mode stored in Settings: "decline", "block_quietly" or "silence_allow" */
    private lateinit var mode: String

    /** Caller display name, passed on to the block notifier job */
    private var callerDisplayName = ""

    /** Default region for E.164 normalization; set from prefs in [onScreenCall]. */
    private var localeCountryCode = "US"

    /**
     * Each stays null unless its lookup was started for the current call. The rules test for null
     * before awaiting.
     */
    private var numberLookupResult: Deferred<CallRecord?>? = null
    private var communityBlacklistResult: Deferred<CallRecord?>? = null
    private var userBlacklistResult: Deferred<CallRecord?>? = null
    /**
     * Holds the normalized number, or "hidden". Rules and lookups read this shared value rather
     * than a parameter.
     */
    var phoneNumber: String = ""
    /**
     * Starts as type "0", meaning no decision yet. Rules overwrite its fields or replace it, and
     * processScreening bases the final answer on it.
     */
    private var lookupResult: CallRecord = CallRecord("", "", "", "0", "0")

    //  - - - - -  Called before each incoming call - - - - -

    override fun onScreenCall(details: Call.Details) {
        // runCatching turns any failure reading the display name into an empty string, so
        // screening goes on without it.
        callerDisplayName = runCatching { details.callerDisplayName }.getOrNull() ?: ""
        callDetails = details
        // One service instance may screen several calls: the state of the last one is cleared.
        isServiceStarted = false
        isHybridParallel = 0
        contactExists = false
        communityResult.type = "0"
        numberLookupResult = null; communityBlacklistResult = null; userBlacklistResult = null
        // Screening of the last call may have left values here, so settings are reloaded for each
        // new call.
        pref = applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        mode = applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            .getString("call_handling_mode", "decline") ?: "decline"

        // Load settings for use during screening
        pref.getBoolean("isSubscribed", false)
        onlineMode = pref.getBoolean("onlineMode", true)
        cloudLookupOnline = pref.getBoolean("clOnline", true)
        // The default region is lowercase "us"; the slow normalization path uppercases it before
        // parsing.
        localeCountryCode = pref.getString("uCountry", "us") ?: "us"

        // The list order becomes the order in which applyCustomRules runs the handlers.
        items = BackupViews(applicationContext).loadRules()
        hasCloudRule = items.any { it.enabled && it.type == RuleType.CLOUD }
        hasCommunityRule = items.any { it.enabled && it.type == RuleType.COMMUNITY }

        // Migrate old boolean prefs → rule_prefs (runs once, no-ops after first use)
        val old = pref
        // Each old flag is copied to rule_prefs and then removed, so the branches below do nothing
        // on later calls.
        val rulePrefs = applicationContext.getSharedPreferences("rule_prefs", Context.MODE_PRIVATE)
        if (old.getBoolean("ignoreContacts", false)) {
            rulePrefs.edit().putBoolean(BackupViews.ruleKey(RuleType.IGNORE_CONTACTS), true).apply()
            old.edit().remove("ignoreContacts").apply()
        }
        if (old.getBoolean("expectContacts", false)) {
            rulePrefs.edit().putBoolean(BackupViews.ruleKey(RuleType.ALLOW_CONTACTS_ONLY), true).apply()
            old.edit().remove("expectContacts").apply()
        }

        // Outgoing calls are allowed here and not screened.
        if (Build.VERSION.SDK_INT >= 29) {
            // callDirection exists only from API 29. Below that, every screened call is treated as
            // incoming.
            if (details.callDirection == Call.Details.DIRECTION_OUTGOING) {
                respondToCall(details, allowResponse())
                return
            }
        }
        // Screening temporarily disabled
        if (pref.getLong("disable", 0) > System.currentTimeMillis()) {
            // The stored value is a millisecond timestamp. Until then, calls are either all
            // allowed, or, in hybrid mode, screened with isHybridParallel set, so that
            // showCallNotification alerts and allows.
            if (!pref.getBoolean("hybridMode", false)) {
                respondToCall(details, allowResponse())
                return
            } else {
                isHybridParallel = 1
            }
        }

        // Number cleaning
        var systemFormattedNumber: String
        try {
            // The "!!" turns a missing scheme-specific part into a NullPointerException, so an
            // absent handle and an absent number both fall into the hidden branch.
            systemFormattedNumber = details.handle.schemeSpecificPart!!
        } catch (e: NullPointerException) {
            systemFormattedNumber = "hidden"
        } catch (e: IllegalStateException) {
            systemFormattedNumber = "hidden"
        }
        phoneNumber = systemFormattedNumber
        // Types "1" and "5" mark blocked and allowed hidden calls in history. Their typeData
        // ("1000" or "5000") has a third digit "0" that the recent calls show as a hidden number.
        if (systemFormattedNumber == "hidden") {
            // Hidden numbers are blocked unless the user turned blockHiddenSet off.
            if (pref.getBoolean("blockHiddenSet", true)) {
                val hiddenResult = CallRecord(getString(R.string.hiddenNum), "", "", "1", "1000")
                // History and counter writes run on AppScope's IO dispatcher, so the response is
                // not delayed by database work.
                AppScope.scope.launch(Dispatchers.IO) {
                    saveCallHistory(hiddenResult, 0)
                    incrementBlockCounter()
                }
                showCallNotification(details, getString(R.string.hiddenNum), 1, "")
                respondToCall(details, modeResponse())
            } else {
                val hiddenResult = CallRecord(getString(R.string.hiddenNum), "", "", "5", "5000")
                AppScope.scope.launch(Dispatchers.IO) {
                    saveCallHistory(hiddenResult, 0)
                }
                showCallNotification(details, getString(R.string.hiddenNum), 1, "")
                respondToCall(details, allowResponse())
            }
            return
        } else {
            val regionCode = localeCountryCode
            PhoneNumberUtils.formatNumberToE164(phoneNumber, regionCode)
            // Example: "tel:0049301234567" loses the scheme and becomes "+49301234567", which
            // matches the E.164 pattern and is returned without parsing.
            phoneNumber = phoneNumber.let { raw ->
                if (raw.isBlank()) return@let ""
                // Strip zero-width/BOM characters, trim whitespace, drop "tel:" scheme, normalize '＋' (U+FF0B)
                val cleaned = raw.replace(invisibleCharRegex, "").trim().removePrefix("tel:").replace('＋', '+')
                // Convert international 00-prefix to E.164 (+)
                val value = if (cleaned.startsWith("00")) {
                    // "00" followed by a non-digit, or by nothing at all, is left unchanged for
                    // the later steps.
                    val fchar = cleaned.substring(2).firstOrNull()
                    if (fchar != null && fchar.isDigit()) "+${cleaned.substring(2)}" else cleaned
                } else cleaned
                // Fast path: value is already a valid E.164 number — skip libphonenumber parse.
                if (e164Regex.matches(value)) return@let value
                // Slow path: use libphonenumber only when the fast path doesn't match
                val phoneUtil = PhoneNumberUtil.getInstance()
                // libphonenumber expects an uppercase region, so "us" becomes "US", and a blank
                // setting also becomes "US".
                val regionCodeUpper = regionCode.trim().uppercase(Locale.US).ifBlank { "US" }
                val parsed = try {
                    val number = phoneUtil.parse(value, regionCodeUpper)
                    // A number that parses but is not valid for the region becomes null, which
                    // leads to the digits-only fallback.
                    number.takeIf { phoneUtil.isValidNumber(it) }
                } catch (e: NumberParseException) { null }
                // The formatted value must pass the E.164 pattern again. The fallback keeps digits
                // only, so it also drops any leading '+'.
                parsed?.let { phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
                    ?.takeIf { it.isNotBlank() && e164Regex.matches(it) }
                    ?: value.filter { c -> c.isDigit() } // Fallback: keep digits only
            }
            // After cleaning, an empty or one-character result is handled like a hidden caller.
            // Example: a handle of "+" leaves "" from the digit filter.
            if ((phoneNumber.length) < 2) {
                phoneNumber = "hidden"
                if (pref.getBoolean("blockHiddenSet", true)) {
                    val hiddenResult = CallRecord(getString(R.string.hiddenNum), "", "", "1", "1000")
                    AppScope.scope.launch(Dispatchers.IO) {
                        saveCallHistory(hiddenResult, 0)
                        incrementBlockCounter()
                    }
                    showCallNotification(details, getString(R.string.hiddenNum), 1, "")
                    respondToCall(details, modeResponse())
                } else {
                    val hiddenResult = CallRecord(getString(R.string.hiddenNum), "", "", "5", "5000")
                    AppScope.scope.launch(Dispatchers.IO) {
                        saveCallHistory(hiddenResult, 0)
                    }
                    showCallNotification(details, getString(R.string.hiddenNum), 1, "")
                    respondToCall(details, allowResponse())
                }
                return
            } else {
                // Fresh type "0" record for this call, so rules start without a decision.
                lookupResult = CallRecord(phoneNumber, "", "", "0", "0")
            }
        }


        // Load numbers from database and run other coroutines
        if (onlineMode || cloudLookupOnline) {
            // The current number is copied into a local, so the lookup uses the value that existed
            // at launch.
            val formattedPhoneNum = phoneNumber
            // Runs on IO in parallel with the rules. evaluateNumberRules and applyDefaultRule
            // await it only when they reach it.
            numberLookupResult = coroutineScope.async(Dispatchers.IO) {
                lookupOnlineResult(formattedPhoneNum)
            }
        }
        if (hasCommunityRule) {
            val phoneNumFor = phoneNumber
            communityBlacklistResult = coroutineScope.async(Dispatchers.IO) {
                lookupCachedResult(phoneNumFor)
            }
        }
        if (hasCloudRule) {
            val phoneNumFor = phoneNumber
            userBlacklistResult = coroutineScope.async(Dispatchers.IO) {
                lookupBlockDb(phoneNumFor)
            }
        }
        // The contact check runs synchronously here, before the rule coroutine starts, so
        // contactExists is ready for saveCallHistory.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (hasContact(applicationContext, phoneNumber)) contactExists = true
        }
        hideContacts = pref.getBoolean("hideContacts", false)

        // Run the enabled rules
        coroutineScope.launch {
            // Maps the six rule types to their handlers. Whitelist and blacklist share one method
            // with masks 1 and 2.
            handlers = mapOf(
                RuleType.WHITELIST to suspend { applyRecentListRules(1) },
                RuleType.BLACKLIST to suspend { applyRecentListRules(2) },
                RuleType.IGNORE_CONTACTS to suspend { applyContactRule("ignoreContacts") },
                RuleType.ALLOW_CONTACTS_ONLY to suspend { applyContactRule("expectContacts") },
                RuleType.CLOUD to suspend { evaluateNumberRules() },
                RuleType.COMMUNITY to suspend { applyDefaultRule() },
            )
            // StopScreeningException means a rule has already responded, so it ends the coroutine
            // quietly. Any other exception reaches the scope's handler, which calls
            // processScreening.
            try {
                applyCustomRules()
                // Reached only when no rule threw, so the call is answered from lookupResult as
                // the rules and lookups left it.
                processScreening()
            } catch (e: StopScreeningException) {
            }
        }
    }

    // - - - - - Number lookup functions - - - - -

    override fun onDestroy() {
        // Stops pending lookups and the rule coroutine before the service is torn down.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Adds one to blockCounter in the Main preferences, starting from 0 when the key is absent.
     */
    fun incrementBlockCounter() {
        val mainPrefs = applicationContext.getSharedPreferences("Main", Context.MODE_PRIVATE)
        val editor = mainPrefs.edit()
        editor.putInt("blockCounter", mainPrefs.getInt("blockCounter", 0) + 1)
        editor.apply()
    }

    /**
     * Starts an activity of another package with an explicit intent. If that activity is not
     * installed, the ActivityNotFoundException is ignored and the notification step still runs.
     */
    private fun notifyBlocked(callRes: CallRecord) {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "callfilter.notifysender",
                "callfilter.notifysender.SmsSenderActivity"
            )
            intent.putExtra("phone_number", PhoneFormatter.format(applicationContext, callRes.phone))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
        if (pref.getBoolean("notifyIfBlocking", true)) {
            val label = categoryLabel(callRes)
            // The company is appended only when it is neither "0" nor empty. Example: a label L
            // with company C gives "L, C".
            val text = if (callRes.company != "0" && callRes.company != "") "$label, ${callRes.company}" else label
            val netHelper = CallFilterNetwork(applicationContext, false, false)
            netHelper.showBlockedNotification(PhoneFormatter.format(applicationContext, callRes.phone), text)
        }
    }

    /**
     * Saves a call decided by a contacts rule into the call history
     */
    private fun saveContactRuleCall(callRes: CallRecord, code: Int) {
        // Writes straight to history, so, unlike saveCallHistory, it ignores hideContacts and
        // never shows the ask notification. Code 2 stores type "2"/"209"; any other code stores
        // "4"/"409". categoryLabel gives both the same label.
        val callHistDB = CallDatabase(this, 2)
        val tz: TimeZone = TimeZone.getDefault()
        // History dates use the pattern dd.MM.yyyy H:mm in the default time zone and locale.
        val df: DateFormat = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        df.timeZone = tz
        val date = df.format(Date())
        callHistDB.addRecentCall(
            if (code == 2) CallRecord(callRes.phone, date, "", "2", "209")
            else CallRecord(callRes.phone, date, "", "4", "409"),
            0
        )
    }

    /**
     * Contacts rules: "expectContacts" allows only contacts, "ignoreContacts" lets contacts through. Throws if decided.
     */
    private fun applyContactRule(rule: String) {
        // Without READ_CONTACTS neither branch runs, the method returns and the next rule is
        // tried.
        val details = callDetails
        val callRes = CallRecord(phoneNumber, "", "", "0", "0")
        val hideContactsPref = pref.getBoolean("hideContacts", false)
        val notifyIfBlocking = pref.getBoolean("notifyIfBlocking", true)
        if (rule == "expectContacts" && ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // For allow-only-contacts, a contact is allowed and saved as type "4" unless
            // hideContacts is set. Any other caller is blocked, counted and saved as type "2".
            if (hasContact(applicationContext, callRes.phone)) {
                if (!hideContactsPref) {
                    AppScope.scope.launch(Dispatchers.IO) { saveContactRuleCall(callRes, 1) }
                }
                respondToCall(details, allowResponse())
                throw StopScreeningException()
            }
            if (notifyIfBlocking) {
                val netHelper = CallFilterNetwork(applicationContext, false, false)
                netHelper.showBlockedNotification(
                    PhoneFormatter.format(applicationContext, callRes.phone),
                    getString(R.string.sBlockAllExpectContacts)
                )
            }
            AppScope.scope.launch(Dispatchers.IO) {
                saveContactRuleCall(callRes, 2)
                incrementBlockCounter()
            }
            respondToCall(details, modeResponse())
            throw StopScreeningException()
        }
        if (rule == "ignoreContacts" && ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // For ignore-contacts, a number that is not a contact just returns, and later rules
            // decide.
            if (hasContact(applicationContext, callRes.phone)) {
                if (!hideContactsPref) {
                    // Type "6" with typeData "6091" marks a contact let through by the ignore
                    // rule. Its third digit "9" makes the recent calls label it by type 6.
                    callRes.company = ""
                    callRes.type = "6"
                    callRes.typeData = "6091"
                    AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(callRes, 0) }
                }
                respondToCall(details, allowResponse())
                throw StopScreeningException()
            }
        }
    }

    /**
     * Schedules the block notifier job for the blocked number
     */
    private fun scheduleBlockNotifier(phone: String, displayName: String) {
        // The timestamp is in whole seconds since the epoch, stored as Int. A leading '+' is
        // removed from the number before it goes into the job extras.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        var phoneFormatted = phone
        if (phoneFormatted.startsWith("+")) {
            phoneFormatted = phoneFormatted.substring(1)
        }
        val bundle = PersistableBundle()
        bundle.putString("phone", phoneFormatted)
        bundle.putInt("timestamp", timestamp)
        // Names of zero or one character are left out of the extras.
        if (displayName.length > 1) {
            bundle.putString("callerDisplayName", displayName)
        }
        val scheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val name = ComponentName(packageName, BlockNotifierService::class.java.name)
        // JobScheduler replaces a pending job with the same id, so a newer block replaces one
        // still waiting. The job needs some network connection before it runs.
        scheduler.schedule(
            JobInfo.Builder(1766, name)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle)
                .build()
        )
    }

    /**
     * Saves call history with results of number checking into DB
     */
    fun saveCallHistory(callRes: CallRecord, codeRsp: Int) {
        // Contacts are kept out of history entirely when the user hides contacts.
        if (hideContacts && contactExists) return
        val callHistDB = CallDatabase(this, 2)
        val tz: TimeZone = TimeZone.getDefault()
        val df: DateFormat = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        df.timeZone = tz
        val histResult = CallRecord(callRes.phone, df.format(Date()), callRes.company, callRes.type, callRes.typeData)
        histResult.isOnline = callRes.isOnline

        // The ask notification appears only for a first call (codeRsp 0) whose type is none of the
        // decided types listed. Example: an unknown number, type "0", triggers it unless notAsk is
        // set.
        if (callRes.type != "1" && callRes.type != "5" && callRes.type != "6" && callRes.type != "2" && callRes.type != "4" && callRes.type != "7" && callRes.type != "8" && callRes.type != "9" && codeRsp == 0) {
            if (!pref.getBoolean("notAsk", false)) {
                val netHelper =
                    CallFilterNetwork(applicationContext, false, false)
                netHelper.showAskNotification(callRes.phone)
            }
        }
        // codeRsp is passed through; processScreening gives 1 for a repeat call within 240
        // seconds.
        callHistDB.addRecentCall(histResult, codeRsp)
    }

    /**
     * Main handler of screening logic
     */
    fun processScreening() {

        // Stop if screening already started
        if (isServiceStarted) return
        // The flag is set before any response, so a racing second path through processScreening
        // returns at the guard above.
        isServiceStarted = true
        val details = callDetails

        // Android 9
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // First call from this number within 240 seconds: types "1", "7" and "9" are blocked,
            // counted and notified. Every other type is allowed with an alert.
            if (!isRecentCall(phoneNumber)) {
                AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 0) }
                if (lookupResult.type == "1" || lookupResult.type == "7" || lookupResult.type == "9") {
                    AppScope.scope.launch(Dispatchers.IO) {
                        incrementBlockCounter()
                        notifyBlocked(lookupResult)
                        // Counter, block notification and notifier job all run on IO after the
                        // response is sent.
                        scheduleBlockNotifier(phoneNumber, callerDisplayName)
                    }
                    showCallNotification(details, categoryLabel(lookupResult), 1, "")
                    respondToCall(details, modeResponse())
                } else {
                    showCallNotification(details, categoryLabel(lookupResult), 5, "")
                    respondToCall(details, allowResponse())
                }
            } else {
                // Repeat calls are saved with code 1. Blocked repeats get no counter, notification
                // or job.
                AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 1) }
                if (lookupResult.type == "1" || lookupResult.type == "7" || lookupResult.type == "9") {
                    respondToCall(details, modeResponse())
                } else {
                    // Blocks the current thread for two seconds before the alert and the allow
                    // response.
                    Thread.sleep(2000L)
                    showCallNotification(details, categoryLabel(lookupResult), 5, "")
                    respondToCall(details, allowResponse())
                }
            }
        } else {

            // Outgoing calls already returned in onScreenCall, so on API 29 and later only
            // incoming calls are answered here.
            if (details.callDirection == Call.Details.DIRECTION_INCOMING) {
                if (!isRecentCall(phoneNumber)) {
                    AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 0) }
                    if (lookupResult.type == "1" || lookupResult.type == "7" || lookupResult.type == "9") {
                        AppScope.scope.launch(Dispatchers.IO) {
                            incrementBlockCounter()
                            notifyBlocked(lookupResult)
                            scheduleBlockNotifier(phoneNumber, callerDisplayName)
                        }
                        showCallNotification(details, categoryLabel(lookupResult), 1, "")
                        respondToCall(details, modeResponse())
                    } else {
                        showCallNotification(details, categoryLabel(lookupResult), 5, "")
                        respondToCall(details, allowResponse())
                    }
                } else {
                    AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 1) }
                    if (lookupResult.type == "1" || lookupResult.type == "7" || lookupResult.type == "9") {
                        respondToCall(details, modeResponse())
                    } else {
                        Thread.sleep(2000L)
                        showCallNotification(details, categoryLabel(lookupResult), 5, "")
                        respondToCall(details, allowResponse())
                    }
                }
            }
        }
    }


    // - - - - -  Finishing screening & user notification

    /**
     * Returns CallResponse with correct mode for blocking an incoming call.
     * - "block_quietly" → disallow=true, rejectCall=false (API 29+ only)
     * - "silence_allow" → call allowed but silenced (API 29+ only)
     * - anything else   → disallow=true, rejectCall=true  (all API levels)
     */
    fun modeResponse(): CallResponse {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (mode) {
                "block_quietly" -> CallResponse.Builder()
                    .setDisallowCall(true)
                    .setRejectCall(false)
                    .setSkipCallLog(true)
                    .setSkipNotification(true)
                    .build()

                "silence_allow" -> ApiCompat.setSilenceCall(
                    CallResponse.Builder()
                        .setDisallowCall(false)
                )
                    .build()

                else -> CallResponse.Builder()   // "decline" and any unknown value
                    .setDisallowCall(true)
                    .setRejectCall(true)
                    .setSkipCallLog(true)
                    .setSkipNotification(true)
                    .build()
            }
        } else {
            // Before API 29, every mode blocks the call with reject and skips the call log and the
            // notification.
            CallResponse.Builder()
                .setDisallowCall(true)
                .setRejectCall(true)
                .setSkipCallLog(true)
                .setSkipNotification(true)
                .build()
        }
    }

    /**
     * Returns CallResponse that lets the call through
     */
    fun allowResponse(): CallResponse {
        // With every flag false, the call rings normally and appears in the call log and the
        // missed-call notification.
        return CallResponse.Builder()
            .setDisallowCall(false)
            .setRejectCall(false)
            .setSkipCallLog(false)
            .setSkipNotification(false)
            .build()
    }

    /**
     * Private black/white list from latest recent calls
     */
    fun applyRecentListRules(ruleMask: Int) {
        // Mask 1 is the whitelist rule and mask 2 the blacklist rule, as the handlers map binds
        // them.
        val details = callDetails
        if (!dbInit) { bwDB = CallDatabase(applicationContext, "bwDB", null, 3, 1); dbInit = true }
        var ruleBits = ruleMask
        // The masks are swapped for the query: the whitelist asks with bits 2 and the blacklist
        // with bits 1. Status 0, or a status that does not match the mask, falls through to the
        // next rule.
        if (ruleMask == 1) ruleBits = 2
        if (ruleMask == 2) ruleBits = 1
        bwResult = bwDB.findAnswer(phoneNumber, applicationContext, true, ruleBits)
        if (bwResult.status > 0) {
            if (bwResult.status == 1 && ruleMask == 2) {
                // typeData "109" ends in 9, so categoryLabel labels by type "1", the recent
                // blacklist. The block counter is raised only when this is not a repeat call.
                lookupResult.company = bwResult.who; lookupResult.type = "1"; lookupResult.typeData = "109"
                if (!isRecentCall(phoneNumber)) {
                    AppScope.scope.launch(Dispatchers.IO) {
                        saveCallHistory(lookupResult, 0)
                        incrementBlockCounter()
                    }
                } else AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 1) }
                showCallNotification(details, getString(R.string.sRecentBlackList), 1, bwResult.who)
                respondToCall(details, modeResponse()); throw StopScreeningException()
            } else if (bwResult.status == 2 && ruleMask == 1) {
                // typeData "509" ends in 9, so categoryLabel labels by type "5", the recent
                // whitelist. Allowed calls are not counted.
                lookupResult.company = bwResult.who; lookupResult.type = "5"; lookupResult.typeData = "509"
                if (!isRecentCall(phoneNumber)) {
                    AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 0) }
                } else AppScope.scope.launch(Dispatchers.IO) { saveCallHistory(lookupResult, 1) }
                showCallNotification(details, getString(R.string.sRecentWhiteList), 5, bwResult.who)
                respondToCall(details, allowResponse()); throw StopScreeningException()
            }
        }
    }

    /**
     * Human-readable label for a CallRecord's blocking category, used in
     * notifications.
     */
    private fun categoryLabel(r: CallRecord): String {
        // The last typeData digit picks the category. "9" uses the call type instead, so rules
        // that set typeData "109" or "209" are labelled by their rule.
        val c = r.typeData.takeLast(1)
        // Examples: "193" gives category 3, "090" gives "undef", which showCallNotification
        // suppresses, and an empty typeData falls to the hidden-number label.
        val label = when (c) {
            "0" -> "undef"
            "1" -> getString(R.string.sCat_1)
            "2" -> getString(R.string.sCat_2)
            "3" -> getString(R.string.sCat_3)
            "4" -> getString(R.string.sCat_4)
            "5" -> getString(R.string.sCat_5)
            "6" -> getString(R.string.sCat_6)
            "7" -> getString(R.string.sCat_7)
            "8" -> getString(R.string.sCat_8)
            "9" -> getString(R.string.sScreenBlackList)
            else -> getString(R.string.hiddenNum)
        }
        if (c == "9") {
            // Any type not listed, such as "0", gets the self-contact label.
            return when (r.type) {
                "1" -> getString(R.string.sRecentBlackList)
                "2" -> getString(R.string.unsafe_blockExpectContacts)
                "4" -> getString(R.string.unsafe_blockExpectContacts)
                "5" -> getString(R.string.sRecentWhiteList)
                "6" -> getString(R.string.setting_ignore_contacts)
                "7" -> getString(R.string.cloud_list).replaceFirstChar { it.titlecase() }
                "8" -> getString(R.string.cloud_list).replaceFirstChar { it.titlecase() }
                "9" -> getString(R.string.international)
                else -> getString(R.string.sRecentSelfContact)
            }
        }
        return label
    }

    /** Block by international block mode, online lookup and cloud list results. Throws if decided. */
    private suspend fun evaluateNumberRules() {
        val intChecker = InternationalCallChecker(applicationContext, 3)
        val phone = phoneNumber
        // The casts assume the checker returns a String region, a String calling code and a set of
        // strings.
        val homeRegion = intChecker.homeRegion as String
        val storedMode = applicationContext.getSharedPreferences("cf_settings", Context.MODE_PRIVATE)
            .getString("int_block_mode", null)
        // A missing stored name, or a name that matches no BlockingMode constant, gives SOFT.
        val blockMode = (if (storedMode != null) runCatching { BlockingMode.valueOf(storedMode) }.getOrNull() else null)
            ?: BlockingMode.SOFT
        // ALLOW_SELECTED is handled as SOFT here. Branch 1 is the prefix check, and branches 2 and
        // 3 hand the decision to intChecker.isInternational for the home region.
        val isInternational = when ((if (blockMode != BlockingMode.ALLOW_SELECTED) blockMode else BlockingMode.SOFT).ordinal) {
            // Ordinal 0 never treats the number as international.
            0 -> false
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val codes = intChecker.nanpAbroad as Set<String>
                // The home code loses its '+' and must be all digits. Otherwise no number counts
                // as international.
                val countryCode = (intChecker.homeCallingCode as String).removePrefix("+")
                    .takeIf { it.isNotEmpty() && it.all { ch -> ch.isDigit() } }
                if (countryCode == null) {
                    false
                } else {
                    // Only '+' and digits are kept, so spaces, dashes and brackets do not affect
                    // the prefix tests.
                    val cleaned = Regex("[^+0-9]").replace(phone.trim(), "")
                    if (cleaned.isEmpty()) {
                        false
                    } else if (cleaned.startsWith("+")) {
                        // With '+', a number is international when it lacks the home code digits.
                        // For a home code of "1" in the US or Canada, digits starting with a
                        // listed code also count. Example: home "49", "+4930..." is domestic and
                        // "+3312..." is international.
                        val digits = cleaned.drop(1)
                        if (digits.isEmpty() || !digits.all { it.isDigit() }) {
                            false
                        } else if (countryCode == "1" && intChecker.isUsOrCanada() && codes.any { digits.startsWith(it) }) {
                            true
                        } else {
                            !digits.startsWith(countryCode)
                        }
                    } else if (!cleaned.all { it.isDigit() } || cleaned.length <= 4) {
                        false
                    } else {
                        var matched = false
                        // For the US or Canada, a listed code "1A" matches an 11-digit "1A…"
                        // number directly, or a 10-digit "A…" number through the code with its
                        // first character dropped.
                        if (countryCode == "1" && intChecker.isUsOrCanada()) {
                            if (cleaned.length >= 11 && cleaned.startsWith("1")) {
                                matched = codes.any { cleaned.startsWith(it) }
                            } else if (cleaned.length == 10) {
                                matched = codes.any { cleaned.startsWith(it.drop(1)) }
                            }
                        }
                        // Otherwise a number counts as international unless it starts with the
                        // home code digits.
                        matched || !cleaned.startsWith(countryCode)
                    }
                }
            }
            2 -> intChecker.isInternational(phone, intChecker.countryCode(homeRegion))
            3 -> intChecker.isInternational(phone, intChecker.countryCode(homeRegion))
            else -> throw NoWhenBranchMatchedException()
        }
        // International-block mode has the highest precedence in this rule. Type "9" with typeData
        // "109" makes processScreening block the call, and categoryLabel shows the international
        // label: the last typeData digit "9" defers to type "9".
        if (isInternational) { lookupResult.type = "9"; lookupResult.typeData = "109"; processScreening(); throw StopScreeningException() }

        // Starts as an unknown type "0" record, so no awaited lookup means no decision here.
        var resolved: CallRecord? = CallRecord(phoneNumber, "", "", "0", "0")
        if (numberLookupResult != null) {
            // getCompleted returns a finished lookup without suspending. Otherwise the rule
            // suspends until the lookup finishes.
            resolved = numberLookupResult?.let { num -> if (num.isCompleted) num.getCompleted() else num.await() }
            // A community report from the online lookup takes precedence.
            if (communityResult.type != "0") resolved = communityResult
        }
        // The third typeData character is the decision flag. Online records use "X9Y", and a
        // community report uses "199" or "599", so either decides here. Example: online "193"
        // gives "9" and processScreening answers with type "1".
        val r = if (resolved?.typeData == "0") "0" else resolved?.typeData?.get(2).toString()
        // An online "no data" answer has typeData "090", so it also decides here. Its type "0"
        // leads processScreening to allow, and its label "undef" shows no alert.
        if (r == "9") { lookupResult = resolved ?: CallRecord(phoneNumber, "", "", "0", "0"); processScreening(); throw StopScreeningException() }

        // The account-list result replaces the previous one and is tested by the same
        // third-character rule.
        if (userBlacklistResult != null) {
            resolved = userBlacklistResult?.let { rule -> if (rule.isCompleted) rule.getCompleted() else rule.await() }
        }
        if ((if (resolved?.typeData == "0") "0" else resolved?.typeData?.get(2).toString()) == "9") {
            lookupResult = resolved ?: CallRecord(phoneNumber, "", "", "0", "0"); processScreening(); throw StopScreeningException()
        }
    }

    /** Applies the online lookup result, falling back to the community list for unknown numbers. Throws if decided. */
    private suspend fun applyDefaultRule() {
        var resolved: CallRecord? = CallRecord(phoneNumber, "", "", "0", "0")
        val numJob = numberLookupResult
        // Waits for the online lookup when one was started; otherwise resolved stays the unknown
        // record.
        if (numJob != null) resolved = if (numJob.isCompleted) numJob.getCompleted() else numJob.await()
        val catCode = if (resolved?.typeData == "0") "0" else resolved?.typeData?.get(2).toString()
        // The cached files are consulted when the online record has flag "9" or no type. Example:
        // online "090" with type "0" falls to the cache, and a cache hit of type "1" with typeData
        // "103" then blocks.
        if ((catCode == "9" || resolved?.type == "0") && communityBlacklistResult != null) {
            resolved = communityBlacklistResult?.let { rule -> if (rule.isCompleted) rule.getCompleted() else rule.await() }
        }
        val out = resolved ?: CallRecord(phoneNumber, "", "", "0", "0")
        // Any resolved type other than "0" decides the call through processScreening.
        if (out.type != "0") { lookupResult = out; processScreening(); throw StopScreeningException() }
    }

    /** Runs the handler of each enabled rule. Uses lists loaded in onScreenCall(). */
    private suspend fun applyCustomRules() {
        // The first handler that decides throws StopScreeningException, which skips every later
        // item.
        for (item in items) {
            if (!item.enabled) continue
            handlers[item.type]?.invoke()
        }
    }

    /**
     * Checks if the number is in the contacts
     */
    private fun hasContact(context: Context, phone: String?): Boolean {
        // A null or empty number is never a contact.
        if (phone != null && phone.length != 0) {
            // The number is encoded into the PhoneLookup filter URI, and at least one matching row
            // means a contact exists.
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone))
            val projection = arrayOf("_id", "number", "display_name")
            val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                try {
                    if (!cursor.moveToFirst()) return false
                    cursor.close()
                } finally {
                    cursor.close()
                }
                return true
            }
        }
        return false
    }

    /**
     * Checks if the phone was called in last 4 minutes
     */
    fun isRecentCall(phone: String): Boolean {
        // Compares the stored last call time with the current time, both in epoch seconds.
        // Example: last 1000, now 1200 gives 200, under 240, so it is a recent call.
        val callDB = CallDatabase(this, 2)
        val lastTimestamp = callDB.lastCallTime(phone)
        val current = (System.currentTimeMillis() / 1000).toInt()
        return (current - lastTimestamp) < 240
    }

    /**
     * Number lookup in the calls cache and local database files
     */
    fun lookupCachedResult(phone: String): CallRecord {
        var phoneFormatted = phone
        val result = CallRecord(phone, "", "", "0", "0")
        // Expired entries are purged before the lookup, so only surviving cache rows can answer.
        val callDB = CallDatabase(applicationContext, "CallsCache", null, 4, 0)
        callDB.deleteOldCalls()
        val cacheResult = callDB.latestCall(phone)
        // A cache hit returns only its type and typeData on a new record for this number.
        if (cacheResult.type != "0") {
            result.type = cacheResult.type
            result.typeData = cacheResult.typeData
            return result
        }
        // phone[0] needs a non-empty number. onScreenCall passes numbers of at least two
        // characters.
        if (phone[0].toString() == "+") {
            phoneFormatted = phone.substring(1) // free from the plus sign
        }
        if (phoneFormatted.length > 1) {
            // Numbers under 10 characters use the shared ssn file. Longer ones use a file named by
            // the first three digits; example: "4930123456789" reads db493.zdata.
            val dirPath_int = if (phoneFormatted.length < 10) {
                "/dddata/dbssn.zdata"
            } else {
                "/dddata/db" + phoneFormatted.substring(0, 3) + ".zdata"
            }
            val filePath_int = applicationContext.filesDir.toString() + dirPath_int
            if (File(filePath_int).exists()) {
                val stream_int: BufferedInputStream
                try {
                    stream_int = BufferedInputStream(FileInputStream(filePath_int), 1024)
                } catch (e: FileNotFoundException) {
                    return result
                }
                val dbHelper_int =
                    BackupViews(
                        phoneFormatted,
                        stream_int,
                        filePath_int
                    )
                val s_int = dbHelper_int.readValueFromFile()
                // "0" means no entry. Otherwise the first character gives the type, "1" or else
                // "5". Example: "13" gives type "1" and typeData "103", whose middle "0" never
                // counts as the "9" flag.
                if (s_int != "0") {
                    return CallRecord(
                        phone,
                        "",
                        "",
                        if ((s_int[0].toString() == "1")) {
                            "1"
                        } else {
                            "5"
                        },
                        s_int[0].toString() + "0" + s_int[1],
                        ""
                    )
                }
            }
            // For 10+ characters, the longest existing prefix file wins, trying 6, 5 and 4 digits.
            // The 3-digit name is used even if that file is missing. Example: "4930123456789"
            // tries db493012, db49301, db4930, then db493.
            var dirPath: String
            var opBase: String
            if (phoneFormatted.length < 10) {
                dirPath = "/zzdata/dbssn.zdata"
                opBase = "ssn"
            } else {
                opBase = phoneFormatted.substring(0, 6)
                dirPath = "/zzdata/db$opBase.zdata"
                if (!File(applicationContext.filesDir.toString() + dirPath).exists()) {
                    opBase = phoneFormatted.substring(0, 5)
                    dirPath = "/zzdata/db$opBase.zdata"
                    if (!File(applicationContext.filesDir.toString() + dirPath).exists()) {
                        opBase = phoneFormatted.substring(0, 4)
                        dirPath = "/zzdata/db$opBase.zdata"
                        if (!File(applicationContext.filesDir.toString() + dirPath).exists()) {
                            opBase = phoneFormatted.substring(0, 3)
                            dirPath = "/zzdata/db$opBase.zdata"
                        }
                    }
                }
            }
            val filePath = applicationContext.filesDir.toString() + dirPath
            val stream: BufferedInputStream
            try {
                stream = BufferedInputStream(FileInputStream(filePath), 1024)
            } catch (e: FileNotFoundException) {
                // A missing file listed in index.dat, or an index that cannot be read, shows the
                // error notification. A file absent from the index returns the unknown result
                // silently.
                val dataFileName = "db$opBase.zdata"
                val indexPath = applicationContext.filesDir.toString() + "/zzdata/index.dat"
                try {
                    val list = ViewFinder.readIndex(File(indexPath))
                    var found = false
                    for (item in list) {
                        if (item == dataFileName) {
                            found = true
                            break
                        }
                    }
                    // Database file is not listed in the index: nothing to report
                    if (!found) return result
                } catch (e2: Exception) {
                }
                val netHelper =
                    CallFilterNetwork(applicationContext, false, false)
                netHelper.showErrorNotification()
                return result
            }
            val dbHelper =
                BackupViews(
                    phoneFormatted,
                    stream,
                    filePath
                )
            val s = dbHelper.readValueFromFile()
            if (s != "0") {
                return CallRecord(
                    phone,
                    "",
                    "",
                    if ((s[0].toString() == "1")) {
                        "1"
                    } else {
                        "5"
                    },
                    s[0].toString() + "0" + s[1],
                    ""
                )
            }
        }
        return result
    }

    /**
     * Online number lookup: returns a CallRecord with type + typeData set, or type="0" if unknown/unavailable.
     * Community reports of the number are stored in [communityResult].
     */
    @Throws(MalformedURLException::class)
    fun lookupOnlineResult(phone: String): CallRecord {
        var result = CallRecord(phone, "", "", "0", "0")
        // Both the subscription and the online mode must be on. Otherwise the result stays the
        // unknown record with isOnline false.
        val isSubscribed = pref.getBoolean("isSubscribed", false)
        val onlineMode = pref.getBoolean("onlineMode", true) // Online mode enabled?
        val accId1 = pref.getString("clName", "") ?: ""
        val accId2 = pref.getString("clName2", "") ?: ""
        if (isSubscribed && onlineMode) {
            val netHelper = CallFilterNetwork(applicationContext, false, false)
            val jmsg = netHelper.queryPhoneInsights(phone)
            // "-1" leaves the result unknown and not online. "0" marks the lookup online with
            // typeData "090".
            if (jmsg != "0" && jmsg != "-1") {
                // The first character "0" keeps the result unknown. "1" blocks, and any other
                // value becomes "5". typeData is the first character, then "9", then the third
                // character. Example: "132" gives type "1" and typeData "193".
                var type = jmsg[0].toString()
                if (type != "0") {
                    if (type != "1") type = "5"
                    result = CallRecord(phone, "", "", type, jmsg[0].toString() + "9" + jmsg[2], "")
                }
                // Community reports of the number
                if (jmsg.length > 3) {
                    // The fourth character carries the community report. Only "1" and "5" set a
                    // type; another non-zero value updates only the phone, company and isOnline.
                    val community = jmsg[3].toString()
                    if (community != "0") {
                        // communityResult is a shared field that evaluateNumberRules reads after
                        // awaiting this lookup. Types "7" and "8" mark community block and allow.
                        communityResult.phone = phoneNumber
                        if (community == "1") {
                            communityResult.type = "7"
                            communityResult.typeData = "199"
                        }
                        if (community == "5") {
                            communityResult.type = "8"
                            communityResult.typeData = "599"
                        }
                        if (accId2.length < 2) communityResult.company = accId1
                        communityResult.isOnline = true
                    }
                }
                // A third character of "9" turns type "1" into "7" and "5" into "8". The first
                // account name is attached as the company only when the second is shorter than two
                // characters.
                if (jmsg[2].toString() == "9") {
                    if (type == "1") type = "7"
                    result.type = if (type == "5") "8" else type
                    if (accId2.length < 2) result.company = accId1
                }
                result.isOnline = true
                return result
            } else if (jmsg == "0") {
                result.isOnline = true
                result.typeData = "090"
            }
        }
        return result
    }

    /**
     * Number lookup by the account names stored in Settings
     */
    fun lookupBlockDb(phone: String): CallRecord {
        // When both account names are set, the stored Security key is used. Otherwise the first
        // name is used, and with no name the lookup returns the unknown record.
        val result = CallRecord(phone, "", "", "0", "0")
        val netHelper = CallFilterNetwork(applicationContext, false, false)
        val accId1 = pref.getString("clName", "") ?: ""
        val accId2 = pref.getString("clName2", "") ?: ""
        var db1Passwd = ""
        val encrDB = accId1 != "" && accId2 != ""
        return if (encrDB) {
            val sPrefs = applicationContext.getSharedPreferences("Security", 0)
            if (sPrefs != null) db1Passwd = sPrefs.getString("key", "") ?: ""
            netHelper.findCallerInfo(phoneNumber, db1Passwd)
        } else if (accId1 != "") {
            netHelper.findCallerInfo(phoneNumber, accId1)
        } else {
            result
        }
    }

    // - - - - - Finishing screening & user notification

    fun showCallNotification(
        details: Call.Details,
        category: String,
        reportType: Int,
        company: String,
    ) {
        // "undef" labels are never shown. In passive mode or hybrid-parallel screening, every
        // category is alerted and the call allowed. In plain hybrid mode, only allowed categories
        // (report type 5) are.
        if (category != "undef") {
            if (pref.getBoolean("passiveMode", false) || isHybridParallel == 1) {
                PassiveOverlayAlert.showAlert(
                    applicationContext,
                    category, reportType, company
                )
                respondToCall(details, allowResponse())
            } else if (pref.getBoolean("hybridMode", false) && reportType == 5) {
                PassiveOverlayAlert.showAlert(
                    applicationContext,
                    category, reportType, company
                )
                respondToCall(details, allowResponse())
            }
        }
    }

    companion object {
        /**
         * JvmField exposes the value to Java as a static field with no getter.
         */
        @JvmField
        val INITIAL_STATE = 0
    }

    // Members called by the coroutine shells in app/screening and app/compat/ScreeningCoroutine.kt.
    val maxRetries get() = mRetryCount
    val dbVersion get() = mDbVersion
    val typeDataSuffix get() = mCallsCount
    val callerNumber get() = phoneNumber
    val callerName get() = callerDisplayName
    /** The shells pass 1 for a blocked call (they count it), the service 2. */
    fun recordContactRuleCall(callRes: CallRecord, code: Int) = saveContactRuleCall(callRes, if (code == 1) 2 else 1)
    fun notifyBlockedCall(callRes: CallRecord) = notifyBlocked(callRes)
    fun notifyBlockedCall(phone: String) = notifyBlocked(recordFor(phone))
    fun saveCallHistory(phone: String, codeRsp: Int) = saveCallHistory(recordFor(phone), codeRsp)
    /**
     * A matching number returns the shared lookupResult itself, so changes that rules make to it
     * are seen. Any other number gets a fresh unknown record.
     */
    private fun recordFor(phone: String) = if (phone == lookupResult.phone) lookupResult else CallRecord(phone, "", "", "0", "0")
    fun runContactRule(rule: String) = applyContactRule(rule)
    fun scheduleBlockNotifierJob(phone: String, displayName: String) = scheduleBlockNotifier(phone, displayName)
    fun checkWhiteList() = applyRecentListRules(1)
    fun checkBlackList() = applyRecentListRules(2)
    fun checkIgnoreContacts() = applyContactRule("ignoreContacts")
    fun checkAllowContactsOnly() = applyContactRule("expectContacts")
    suspend fun checkCloud() = evaluateNumberRules()
    suspend fun checkCommunity() = applyDefaultRule()
    suspend fun runRuleHandlers() = applyCustomRules()
    /**
     * These overloads start the work in coroutineScope and return its Job, so failures there reach
     * the scope's exception handler.
     */
    fun runRuleHandlers(caller: Any?): Any? = coroutineScope.launch { applyCustomRules() }
    fun evaluateNumberRules(caller: Any?): Any? = coroutineScope.launch { evaluateNumberRules() }
    fun applyDefaultRule(caller: Any?): Any? = coroutineScope.launch { applyDefaultRule() }
}
