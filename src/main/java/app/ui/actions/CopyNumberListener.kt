package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
//CUT: import app.recent.RecentCallViewHolder
import callfilter.app.R

/**
 * Mode 0 requires a NumberHolder and any other mode a RecentCallViewHolder; a mismatched holder
 * fails the cast on the first long click.
 */
class CopyNumberListener(val holder: RecyclerView.ViewHolder, val context: Context?, val mode: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (mode == 0){
            val h = holder as NumberHolder
            val clip = h.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label is null when no context was passed, but the number is still copied.
            var label = context?.getString(R.string.sBwPhone)
            val clipData = ClipData.newPlainText(label, h.numberView?.text)
            clip.setPrimaryClip(clipData)

            label = context?.getString(R.string.sBwNumCopied)
            Toast.makeText(v.context, label, Toast.LENGTH_SHORT).show()
        }
        else {
//CUT:             val h = holder as RecentCallViewHolder
//CUT:             val clip = h.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
//CUT:             var label = context?.getString(R.string.sRecentPhone)
//CUT:             val clipData = ClipData.newPlainText(label, h.numberView?.text)
//CUT:             clip.setPrimaryClip(clipData)

//CUT:             label = context?.getString(R.string.sBwNumCopied)
//CUT:             Toast.makeText(v.context, label, Toast.LENGTH_SHORT).show()
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
