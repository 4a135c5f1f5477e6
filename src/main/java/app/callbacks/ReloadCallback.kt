package app.callbacks

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import app.calls.CallDatabase
import callfilter.app.ui.recent.RecentFragment

/**
 * The recent-calls screen's contacts permission result: once granted, the calls are listed again so
 * that contact names show (list mode 2 with compactMode, else 1).
 */
class ReloadCallback(val kind: Int, private val fragment: RecentFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // A denied request changes nothing. A view exists only while the fragment is attached, so
        // requireContext cannot throw here.
        if (result && fragment.view != null) {
            val context = fragment.requireContext()
            val compact = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("compactMode", false)
            fragment.reloadList(CallDatabase(context), if (compact) 2 else 1)
        }
    }
}
