/*
 * Long-press handler that copies the phone number shown in a list row to the clipboard and shows a
 * short confirmation toast. Mode 0 treats the holder as a NumberHolder. Any other mode treats it
 * as a RecentCallViewHolder with its own clip label.
 */
package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.recent.RecentCallViewHolder
import callfilter.app.R

class CopyNumberListener(val holder: RecyclerView.ViewHolder, val context: Context?, val mode: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (mode == 0){
            val h = holder as NumberHolder
            // The clipboard service comes from the row view's context, while labels come from the
            // constructor context, which may be null.
            val clip = h.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var label = context?.getString(R.string.sBwPhone)
            val clipData = ClipData.newPlainText(label, h.numberView?.text)
            clip.setPrimaryClip(clipData)

            label = context?.getString(R.string.sBwNumCopied)
            // The toast uses the long-pressed view's context, not the constructor context.
            Toast.makeText(v.context, label, Toast.LENGTH_SHORT).show()
        }
        else {
            val h = holder as RecentCallViewHolder
            val clip = h.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var label = context?.getString(R.string.sRecentPhone)
            val clipData = ClipData.newPlainText(label, h.numberView?.text)
            clip.setPrimaryClip(clipData)

            label = context?.getString(R.string.sBwNumCopied)
            Toast.makeText(v.context, label, Toast.LENGTH_SHORT).show()
        }
        // Returning true marks the long press as consumed, so the view does not also deliver a
        // click for it.
        return true
    }
}
