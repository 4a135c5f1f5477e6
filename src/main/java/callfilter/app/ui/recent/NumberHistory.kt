package callfilter.app.ui.recent

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bwlist.BlackListAdapter
import app.calls.CallDatabase
import app.compat.InsetsDispatcher
import app.refresh.HistoryRefreshListener
import callfilter.app.R
import callfilter.app.databinding.ActivityNumberHistoryBinding
import callfilter.app.databinding.CacheManagementBinding

/**
 * Activity displaying call history for a specific phone number.
 *
 * The phone number is passed in the "phone" intent extra.
 *
 * Features:
 * - Call history for a single phone number
 * - Swipe-to-refresh
 * - RecyclerView with call history items
 *
 * Navigation:
 * - Returns via finish()
 *
 * Theme: applies selected theme (default / BlueGrey / PixelLike) via `callfilter.app.R.style.Theme_CallFilter` variants.
 *
 * @see CallDatabase for call history queries
 */
class NumberHistory : AppCompatActivity() {
    private lateinit var binding: ActivityNumberHistoryBinding
    private lateinit var listBinding: CacheManagementBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // Same theme selection as the other screens; it has to run before super.onCreate to affect
        // the inflated layout.
        val savedTheme = prefs.getString("theme_key", "default")
        when (savedTheme) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNumberHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listBinding = binding.contentHistory

        // window insets for the edge-to-edge layout
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.history), InsetsDispatcher(21))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a "phone" extra the string "0" is used, so the query still runs with a non-null
        // number.
        val phone = intent.extras?.getString("phone") ?: "0"
        val callDb = CallDatabase(this)
        // The list is loaded once here; later updates come only through the refresh listener.
        val recentList = callDb.listRecentCalls(phone)

        listBinding.viewHistory.layoutManager = LinearLayoutManager(applicationContext)
        listBinding.viewHistory.adapter = BlackListAdapter(recentList)
        // The root of the included layout is the swipe-to-refresh container, so the same database
        // instance and phone are handed on for reloads.
        listBinding.root.setOnRefreshListener(
            HistoryRefreshListener(this, callDb, phone, 5)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home finishes the activity, and the result of super is still returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
