/*
 * Shows a screen that checks two things: whether the app is exempt from battery optimization, and
 * whether a device-maker autostart page is known. It hides the matching cards, hints and buttons
 * when a check needs no attention or when the user's confirmation is stored under "isApproved" in
 * the "Settings" preferences. State moves through the approved field and that preference. The
 * recovery button, the reload button and the reset menu entry clear both and call recreate(), so
 * onCreate rebuilds every view state from scratch. loadVendorHelp then turns the manufacturer and
 * language into help page addresses and hands them to a GuideCheckTask on a new thread.
 */
package callfilter.app

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import autostart.AutostartHelper
import callfilter.app.databinding.ActivityOptimizationBinding
import app.compat.GuideCheckTask
import app.compat.OptimizationRecoveryClickListener
import androidx.lifecycle.OptimizationViews
import kotlin.text.Regex
import app.billing.DeviceManufacturer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class OptimizationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var swipeRefresh: SwipeRefreshLayout

    @JvmField
    var approved = false

    /**
     * Lowercase slugs that buildDontKillMyAppUrl accepts as a path segment; any other name falls
     * back to the site root.
     */
    val vendorNames = setOf(
        "samsung", "xiaomi", "oneplus", "huawei", "oppo",
        "realme", "vivo", "asus", "sony", "lenovo",
        "motorola", "nokia", "google", "meizu", "wiko", "blackview", "tecno", "unihertz", "htc"
    )


    @SuppressLint("BatteryLife", "QueryPermissionsNeeded")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate so the inflated views use it; a missing
        // or null "theme_key" in "app_prefs" gives the default theme.
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        when (prefs.getString("theme_key", "default") ?: "default") {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = ActivityOptimizationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enableEdgeToEdge lets content draw behind the system bars, so the refresh layout is
        // padded by their insets. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.swipeRefresh)) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = bars.left,
                top = bars.top,
                right = bars.right,
                bottom = bars.bottom
            )
            insets
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // === SwipeRefresh ===
        swipeRefresh = binding.swipeRefresh
        // Pulling to refresh rebuilds the activity, which re-reads the preferences and the power
        // state in the new onCreate.
        swipeRefresh.setOnRefreshListener { recreate() }

        // === SharedPreferences ===
        val sp = getSharedPreferences("Settings", MODE_PRIVATE)
        approved = sp.getBoolean("isApproved", false)
        val isClicked = sp.getBoolean("isClicked", false)

        // Standard: Aktionsbutton und Hinweis verstecken
        binding.button54.visibility = View.GONE
        // Defaults before any check runs. The checkbox listener is attached later, so unticking
        // here triggers nothing.
        binding.textView62.visibility = View.GONE
        binding.checkBox2.isChecked = false

        // === Battery Optimization Ignore ===
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // True means the app is already exempt, so the whole battery section is hidden.
        val ignoring = pm.isIgnoringBatteryOptimizations(packageName)
        if (ignoring) {
            binding.textView58.visibility = View.GONE
            binding.textView59.visibility = View.GONE
            binding.button50.visibility = View.GONE
            binding.cardBatteryRestricted.visibility = View.GONE
        }

        // === Click: BatteryRestriction entfernen ===
        binding.button50.setOnClickListener { v ->
            AutostartHelper.removeBatteryRestriction(v.context)
        }

        // === Vendor ermitteln ===
        val vendorInfo: DeviceManufacturer? = AutostartHelper.findVendor()
        // True only when findVendor returns a non-null DeviceManufacturer; the log below prints
        // "unknown" otherwise.
        val hasVendor: Boolean = vendorInfo != null

        Log.d(
            "AutostartHelper",
            "hasAutostartSettingsForThisDevice => $hasVendor (vendor=${vendorInfo?.displayName ?: "unknown"})"
        )

        if (!hasVendor) {
            binding.textView60.visibility = View.GONE
            binding.textView61.visibility = View.GONE
            binding.textView62.visibility = View.GONE
            binding.textView62.visibility = View.GONE
            binding.cardAutostartNotEnabled.visibility = View.GONE
            binding.button53.visibility = View.GONE
            binding.button54.visibility = View.GONE
        }

        // Wenn Nutzer schon "approved" hat, blenden wir alles aus
        if (approved) {
            // This block runs after the battery and vendor blocks, so an approval hides every
            // section, including the all-set card, whatever those checks found.
            binding.textView58.visibility = View.GONE
            binding.textView59.visibility = View.GONE
            binding.textView60.visibility = View.GONE
            binding.textView61.visibility = View.GONE
            binding.textView62.visibility = View.GONE
            binding.textView62.visibility = View.GONE
            binding.checkBox2.visibility = View.GONE
            binding.button53.visibility = View.GONE
            binding.button54.visibility = View.GONE
            binding.button50.visibility = View.GONE
            binding.cardBatteryRestricted.visibility = View.GONE
            binding.cardAutostartNotEnabled.visibility = View.GONE
            binding.cardAllSet.visibility = View.GONE
        }

        // === Click: Hersteller-Autostart öffnen (mit Toasts) ===
        binding.button53.setOnClickListener { v ->
            AutostartHelper.openVendorAutostart(v.context)
            // approved is read when the click happens, so a change made after onCreate picks the
            // toast.
            if (!approved) {
                Toast.makeText(
                    this,
                    getString(R.string.wait_until_setting_opened),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(this, getString(R.string.secure_disabled), Toast.LENGTH_LONG).show()
            }
        }

        // === CheckBox Logik ===
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !binding.button54.isEnabled) {
                // Unticking below re-enters this listener with isChecked false, which takes the
                // last branch and hides button54 again. A tick while button54 is disabled
                // therefore ends with the box clear and the button hidden.
                Toast.makeText(
                    this,
                    getString(R.string.other_restrictions_disabled),
                    Toast.LENGTH_LONG
                ).show()
                binding.checkBox2.isChecked = false
                binding.button54.visibility = View.GONE
                binding.textView62.visibility = View.GONE
            } else if (isChecked) {
                binding.button54.visibility = View.VISIBLE
            } else {
                binding.button54.visibility = View.GONE
            }
        }

        // === Button54: Recovery, wenn Permission fehlt ===
        binding.button54.setOnClickListener { v ->
            val canDraw = Settings.canDrawOverlays(v.context)
            // Both the overlay permission and the notification permission are read fresh on each
            // click.
            val granted = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // If either permission is missing, the approval is dropped and persisted with apply().
            // recreate() then brings the hidden sections back.
            if (!granted || !canDraw) {
                sp.edit().putBoolean("isApproved", false).apply()
                approved = false
                recreate()
            }
            // With both in place, the tick is confirmed and the sections are hidden from now on.
            else OptimizationRecoveryClickListener(this, binding, 2).onClick(v)
        }

        // === About-Link ===
        binding.button56.setOnClickListener { openUrl("https://shieldline.example/en/about.html") }

        // === Hilfslinks laden ===
        binding.textView24.text = getString(R.string.loading)
        // Both views show a loading text until the background task started by loadVendorHelp runs.
        binding.button42.text = getString(R.string.loading)

        // Clears the approval the same way the reset menu entry does, so all sections are
        // evaluated again.
        binding.button42.setOnClickListener {
            approved = false
            sp.edit().putBoolean("isApproved", false).apply()
            recreate()
        }

        // Called last, so every listener is attached before the background thread starts.
        loadVendorHelp(binding)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_optimization, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()   // Back button closes the activity
                true
            }

            // Same reset as button42: field, preference, then rebuild.
            R.id.action_reset_confirmation -> {
                approved = false
                val sp = getSharedPreferences("Settings", MODE_PRIVATE)
                sp.edit().putBoolean("isApproved", false).apply()
                recreate()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the user comes back after another activity covered this one. Rebuilding
        // re-reads battery state and preferences, so changes made elsewhere show.
        recreate()
    }

    fun buildDontKillMyAppUrl(vendorRaw: String): String {
        // Locale.US keeps case folding independent of the device language. For example, "Samsung"
        // becomes "samsung", which is in the set and gets its own path, while "Fairphone" falls
        // back to the root.
        val norm = vendorRaw.lowercase(Locale.US)
        return if (norm in vendorNames) {
            "https://dontkillmyapp.com/$norm"
        } else {
            "https://dontkillmyapp.com/"
        }
    }

    fun openUrl(url: String) {
        // Every Throwable is swallowed, including the case where no app handles the intent; the
        // user sees nothing.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        } catch (e: Throwable) {
            // Fehler beim Öffnen werden ignoriert
        }
    }

    /** loadVendorHelp for the views as the Java listeners hold them. */
    fun loadVendorHelp(views: OptimizationViews) = loadVendorHelp(views as ActivityOptimizationBinding)

    fun loadVendorHelp(binding: ActivityOptimizationBinding) {

        // --- Hersteller, Brand, Manufacturer normieren ---
        val manufacturerRaw =
            listOf(Build.MANUFACTURER, Build.BRAND)
                .firstOrNull { !it.isNullOrBlank() }
                .orEmpty()

        // The first matching branch wins, and matching is by substring. So "Redmi" or "POCO"
        // become "xiaomi", and any name containing "moto" becomes "motorola". A name that matches
        // nothing keeps only its letters and digits: "Fair-Phone 4" becomes "fairphone4".
        val manufacturer: String = manufacturerRaw
            .lowercase(Locale.US)
            .trim()
            .let { raw: String ->
                when {
                    raw.contains("xiaomi") || raw.contains("redmi") || raw.contains("poco") -> "xiaomi"

                    raw.contains("vivo") || raw.contains("iqoo") -> "vivo"

                    raw.contains("zte") || raw.contains("nubia") -> "zte"

                    raw.contains("tcl") || raw.contains("alcatel") -> "tcl"

                    raw.contains("samsung") -> "samsung"

                    raw.contains("oneplus") -> "oneplus"

                    raw.contains("oppo") -> "oppo"

                    raw.contains("realme") -> "realme"

                    raw.contains("motorola") || raw.contains("moto") -> "motorola"

                    raw.contains("lenovo") -> "lenovo"

                    raw.contains("google") -> "google"

                    raw.contains("huawei") -> "huawei"

                    raw.contains("honor") -> "honor"

                    raw.contains("sony") -> "sony"

                    raw.contains("asus") -> "asus"

                    // 📱 Outdoor-Smartphones
                    raw.contains("doogee") -> "doogee"
                    raw.contains("oukitel") -> "oukitel"

                    // 📱 Nothing Phone
                    raw.contains("nothing") -> "nothing"


                    raw.contains("ulefone") -> "ulefone"
                    raw.contains("cubot") -> "cubot"
                    raw.contains("crosscall") -> "crosscall"
                    raw.contains("umidigi") -> "umidigi"
                    raw.contains("alps") -> "alps"
                    raw.contains("lava") -> "lava"
                    // Substring match, so any name containing "itel" maps here unless an earlier
                    // branch caught it.
                    raw.contains("itel") -> "itel"
                    raw.contains("tecno") -> "tecno"
                    raw.contains("infinix") -> "infinix"

                    raw.contains("blackview") -> "blackview"
                    raw.contains("wiko") -> "wiko"
                    raw.contains("meizu") -> "meizu"
                    raw.contains("unihertz") -> "unihertz"
                    raw.contains("htc") -> "htc"
                    raw.contains("hmd") || raw.contains("nokia") -> "nokia"
                    // "lge" covers both the bare code and names containing it. "lg" maps only on
                    // an exact match, so it does not catch unrelated names that merely contain
                    // those two letters.
                    raw == "lge" || raw.contains("lge") || raw == "lg" || raw.contains("lg electronics") -> "lge"


                    else -> raw.replace(Regex("[^a-z0-9]+"), "")
                }
            }

        // If both Build fields are null or blank, manufacturerRaw is empty, and "android" is used
        // as the vendor segment.
        val vendor = if (manufacturer.isBlank()) "android" else manufacturer

        // --- Sprache normieren ---
        val lang = Locale.getDefault().language.lowercase(Locale.US).let { l ->
            when (l) {
                "de" -> "de"
                "en" -> "en"
                "fr" -> "fr"
                "es" -> "es"
                "it" -> "it"
                "pt" -> "pt-br"
                "pl" -> "pl"
                "ru" -> "ru"
                "uk" -> "uk"
                "sk" -> "sk"
                else -> "en"
            }
        }

        // The language is one of the listed codes, with Portuguese sent as "pt-br" and everything
        // else as "en". On an English or unlisted locale, baseUrl and fallbackUrl are therefore
        // identical.
        val baseUrl = "https://help.shieldline.example/$lang/$vendor"
        // Both addresses, the language and the binding go to GuideCheckTask on a new thread, which
        // keeps its work off the main thread.
        val fallbackUrl = "https://help.shieldline.example/en/$vendor"

        // --- Hintergrund-Thread ---
        Thread(
            GuideCheckTask(
                activity = this,
                selectedLang = lang,
                vendor = vendor,
                baseUrl = baseUrl,
                binding = binding,
                fallbackUrl = fallbackUrl
            )
        ).start()
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        @Throws(IOException::class)
        fun fetchResponseCode(url: String): Int {
            // A malformed address makes URL throw MalformedURLException, an IOException, before
            // the try block. It therefore reaches the caller, as the @Throws annotation declares.
            val httpUrl = URL(url)
            val httpConn = httpUrl.openConnection() as HttpURLConnection
            httpConn.apply {
                // Redirects are followed, so the returned code is that of the final target.
                instanceFollowRedirects = true
                // Connect and read each time out after 2000 ms; a timeout lands in the catch
                // below.
                connectTimeout = 2000
                readTimeout = 2000
                requestMethod = "GET"
                useCaches = false
                setRequestProperty("User-Agent", "Shieldline.example")
            }
            // Any failure while reading the status becomes -1, so callers get either an HTTP code
            // or -1. The connection is released in finally on both paths.
            return try {
                httpConn.responseCode
            } catch (e: Exception) {
                -1
            } finally {
                httpConn.disconnect()
            }
        }
    }


}
