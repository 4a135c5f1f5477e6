package callfilter.app

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.compat.HelpUsClickListener
import app.compat.InsetsDispatcher
import app.compat.SubscriptionActionListener
import com.google.android.material.datepicker.InternationalCallChecker

/** Ways to support the project: rate, share, donate, or (for non-subscribers) premium. */
class HelpUsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var bi: InternationalCallChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        when (getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_help_us)
        bi = InternationalCallChecker(findViewById<SwipeRefreshLayout>(R.id.helpUs))
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.helpUs), InsetsDispatcher(18))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Rows 0..3: store page, share link, donation page, premium.
        intArrayOf(R.id.buttonRate, R.id.buttonShare, R.id.buttonDonate, R.id.buttonPremium).forEachIndexed { i, id ->
            findViewById<View>(id).setOnClickListener(HelpUsClickListener(this, i))
        }
        // One listener serves both the pull to refresh and the premium upsell result.
        val listener = SubscriptionActionListener(this)
        (bi.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(listener)
        supportFragmentManager.setFragmentResultListener("premium_upsell_result", this, listener)
        // Sets the premium text and the row's visibility from the stored flag.
        refreshContent()
    }

    /** Shows whether premium is active; the premium row only for non-subscribers. */
    fun refreshContent() {
        // A missing flag counts as not subscribed.
        val subscribed = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("isSubscribed", false)
        findViewById<TextView>(R.id.textPremium).setText(if (subscribed) R.string.premiumActive else R.string.help_us_premium_text)
        // GONE rather than INVISIBLE, so for subscribers the row takes no space.
        findViewById<View>(R.id.buttonPremium).visibility = if (subscribed) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
