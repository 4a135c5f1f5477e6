package callfilter.app.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.calls.CallDatabase
import app.compat.ClickRouter
import app.compat.InsetsDispatcher
import callfilter.app.R
import callfilter.app.databinding.ActivityCacheManagementBinding
import kotlin.jvm.internal.Ref

/** The lookup cache (CallsCache): the cached numbers, newest first, and a button that empties it. */
class CacheManagement : AppCompatActivity() {
    companion object {
        const val defaultCount = 0
    }

    lateinit var binding: ActivityCacheManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the views inflate with it. An unknown
        // theme_key falls back to the default theme.
        when (getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCacheManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge draws under the system bars, so insets are handled by the listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsDispatcher(19))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.phoneList.text = buildPhoneList()
        binding.buttonClear.setOnClickListener(ClickRouter(this, 1, Ref.ObjectRef<String>()))
    }

    /** One line per cached lookup: number and date; a note when the cache is empty. */
    fun buildPhoneList(): String {
        val lines = StringBuilder()
        // use closes the cursor even if reading throws. Each row becomes "phone  date", with two
        // spaces.
        CallDatabase(this, 0).readableDatabase
            .rawQuery("SELECT phone, date FROM CallsCache ORDER BY timestamp DESC", null).use { c ->
                while (c.moveToNext()) lines.append(c.getString(0)).append("  ").append(c.getString(1)).append('\n')
            }
        // An empty CallsCache leaves the builder empty, so the cache_empty note is shown instead.
        return if (lines.isEmpty()) getString(R.string.cache_empty) else lines.toString()
    }

    /**
     * The up arrow finishes the screen, and the event still goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
