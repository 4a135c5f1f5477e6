package app.compat

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.calls.CallDatabase
import app.calls.CallRecord
//CUT: import app.extras.BackupViews
import app.widgets.TransientBar
import callfilter.app.BlackList
import callfilter.app.R
//CUT: import callfilter.app.ui.CacheManagement
import callfilter.app.ui.bwlist.addBWActivity
import kotlin.jvm.internal.Ref

/**
 * Click handler shared by several screens; [mode] selects the action, [target] is the
 * owner of the clicked view and [extra] the value the action needs.
 */
class ClickRouter(
    private val target: Any,
    private val mode: Int,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // extra is the list type, the Int that BlackList passes.
                val type = extra as Int
                val intent = Intent(target as BlackList, addBWActivity::class.java)
                intent.putExtra("type", type)
                // Request code 86 identifies this result when it comes back to the BlackList
                // activity.
                target.startActivityForResult(intent, 86)
            }
//CUT:             1 -> {
//CUT:                 val status = extra as Ref.ObjectRef<String>
//CUT:                 val ac = target as CacheManagement
//CUT:                 val settings = ac.getSharedPreferences("Settings", 0)
//CUT:                 if (settings != null) {
//CUT:                     val editor = settings.edit()
//CUT:                     // Resetting cacheData to "0000" goes with emptying the CallsCache table below,
//CUT:                     // so the setting and the table stay in step.
//CUT:                     editor.putString("cacheData", "0000")
//CUT:                     editor.apply()
//CUT:                     editor.apply()
//CUT:                 }
//CUT:                 // Every row of CallsCache is deleted; the phone list is then rebuilt from what
//CUT:                 // remains and shown.
//CUT:                 val mDBHelper = CallDatabase(ac, 0)
//CUT:                 val db = mDBHelper.writableDatabase
//CUT:                 db.delete("CallsCache", null, null)
//CUT:                 status.element = ac.buildPhoneList()
//CUT:                 ac.b.phoneList.text = status.element
//CUT:             }
//CUT:             2 -> {
//CUT:                 val holder = target as BackupViews
//CUT:                 val inf = extra as CallRecord
//CUT:                 // The popup anchors on the clicked view, so a null view fails here before any menu
//CUT:                 // is built.
//CUT:                 val anchor = v!!
//CUT:                 val wrapper = holder.itemView?.context
//CUT:                 // Without a context on the item view no popup is made, and every later popup step
//CUT:                 // is skipped.
//CUT:                 val popup = if (wrapper != null) PopupMenu(wrapper, anchor, 0) else null
//CUT:                 // The third character of typeData decides between the list menu and the type's own menu.
//CUT:                 val menuRes = when (inf.type) {
//CUT:                     "1" -> {
//CUT:                         // typeData must hold at least three characters, or this index throws.
//CUT:                         if (inf.typeData[2].toString() == "9")
//CUT:                             R.menu.recent_list_menu_lists
//CUT:                         else
//CUT:                             R.menu.recent_list_menu_blocked
//CUT:                     }
//CUT:                     "5", "6" -> {
//CUT:                         if (inf.typeData[2].toString() == "9")
//CUT:                             R.menu.recent_list_menu_lists
//CUT:                         else
//CUT:                             R.menu.recent_list_menu_ok
//CUT:                     }
//CUT:                     else -> R.menu.recent_list_menu
//CUT:                 }
//CUT:                 if (popup != null) popup.menuInflater.inflate(menuRes, popup.menu)
//CUT:                 // Each click hands the record, the anchor and the holder's context to the chosen
//CUT:                 // action; ids not listed do nothing.
//CUT:                 popup?.setOnMenuItemClickListener { popup_view: MenuItem? ->
//CUT:                     when (popup_view?.itemId) {
//CUT:                         R.id.call -> {
//CUT:                             CallList(true, inf)
//CUT:                         }
//CUT:                         R.id.sms -> {
//CUT:                             SmsHelper(inf, anchor, holder, wrapper)
//CUT:                         }
//CUT:                         R.id.call_info -> {
//CUT:                             CallInfoDialogFragment(inf)
//CUT:                         }
//CUT:                         R.id.add_from_contacts -> {
//CUT:                             AddfromContact(inf, anchor, holder, wrapper, holder.getBuild_Vers(), holder.getContext())
//CUT:                         }
//CUT:                         R.id.del -> {
//CUT:                             DelRecent(inf, anchor, holder, wrapper)
//CUT:                         }
//CUT:                         R.id.add_review -> {
//CUT:                             AddReview(inf, anchor, holder, wrapper, holder.getContext())
//CUT:                         }
//CUT:                         R.id.add_yellow -> {
//CUT:                             AddYellow(inf, anchor, holder, wrapper, holder.getContext())
//CUT:                         }
//CUT:                     }
//CUT:                     // Returning true marks every item click as handled, including ids not matched
//CUT:                     // above.
//CUT:                     true
//CUT:                 }
//CUT:                 popup?.show()
//CUT:             }
            else -> {
                // Forward the action click, then notify the bar with event 1.
                val bar = target as TransientBar
                val listener = extra as View.OnClickListener
                listener.onClick(v)
                // The forwarded listener runs first, so the bar is still shown while it handles
                // the click.
                bar.dismissWithEvent(1)
            }
        }
    }
}
