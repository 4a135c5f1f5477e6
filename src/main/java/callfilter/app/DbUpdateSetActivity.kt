package callfilter.app

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.compat.DbUpdateSetCallback
import app.compat.DbUpdateSetClickListener
import app.compat.InsetsDispatcher
import app.compat.SpinnerUpdateRunnable
import archive.ArchiveExtractor
import layout.DbUpdateSetBinding

/**
 * How often the spam database is updated: Settings "updateTime" in hours. A new interval
 * reschedules the update job.
 */
class DbUpdateSetActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: DbUpdateSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, or the views inflate with the manifest
        // theme.
        when (getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = DbUpdateSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsDispatcher(16))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val settings = getSharedPreferences("Settings", MODE_PRIVATE)
        // Entry i of update_hours belongs to label i of update_intervals, so both arrays must keep
        // the same length and order.
        val hours = resources.getIntArray(R.array.update_hours)
        binding.updateSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.update_intervals)
        )
        // A stored value missing from update_hours gives indexOf -1, which falls back to the first
        // entry. false skips the selection animation.
        binding.updateSpinner.setSelection(hours.indexOf(settings.getInt("updateTime", 1)).coerceAtLeast(0), false)
        binding.updateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.updateSpinner.post(SpinnerUpdateRunnable(this@DbUpdateSetActivity, 0))
                // The spinner also reports its initial selection after layout. Returning when the
                // stored value already matches keeps that from rewriting it and rescheduling.
                if (settings.getInt("updateTime", 1) == hours[position]) return
                settings.edit().putInt("updateTime", hours[position]).apply()
                // Hours to milliseconds as a Long: 6 h gives 6 * 3600 * 1000 = 21,600,000 ms.
                ArchiveExtractor.scheduleUpdate(this@DbUpdateSetActivity, hours[position] * 3600 * 1000L)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.updateSpinner.post(SpinnerUpdateRunnable(this, 1))
        binding.updateTitle.setOnClickListener(DbUpdateSetClickListener(this, 0))
        binding.updateLabel.setOnClickListener(DbUpdateSetClickListener(this, 1))
        binding.buttonOptimization.setOnClickListener(DbUpdateSetClickListener(this, 2))
        binding.swipeRefresh.setOnRefreshListener(DbUpdateSetCallback(this))
        supportFragmentManager.setFragmentResultListener("premium_upsell_result", this, DbUpdateSetCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; the item still goes on to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
