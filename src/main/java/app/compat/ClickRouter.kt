package app.compat

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.calls.CallDatabase
import app.calls.CallRecord
import app.extras.BackupViews
import app.widgets.TransientBar
import callfilter.app.BlackList
import callfilter.app.R
import callfilter.app.ui.CacheManagement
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
                // extra must be the Ref.IntRef holding the list type; any other value throws
                // ClassCastException here.
                val type = (extra as Ref.IntRef).element
                val intent = Intent(target as BlackList, addBWActivity::class.java)
                intent.putExtra("type", type)
                // Request code 86 identifies this result when it comes back to the BlackList
                // activity.
                target.startActivityForResult(intent, 86)
            }
            1 -> {
                val status = extra as Ref.ObjectRef<String>
                val ac = target as CacheManagement
                val settings = ac.getSharedPreferences("Settings", 0)
                if (settings != null) {
                    val editor = settings.edit()
                    // Resetting cacheData to "0000" goes with emptying the CallsCache table below,
                    // so the setting and the table stay in step.
                    editor.putString("cacheData", "0000")
                    editor.apply()
                    editor.apply()
                }
                // Every row of CallsCache is deleted; the phone list is then rebuilt from what
                // remains and shown.
                val mDBHelper = CallDatabase(ac, 0)
                val db = mDBHelper.writableDatabase
                db.delete("CallsCache", null, null)
                status.element = ac.buildPhoneList()
                ac.b.phoneList.text = status.element
            }
            2 -> {
                val holder = target as BackupViews
                val inf = extra as CallRecord
                // The popup anchors on the clicked view, so a null view fails here before any menu
                // is built.
                val anchor = v!!
                val wrapper = holder.itemView?.context
                // Without a context on the item view no popup is made, and every later popup step
                // is skipped.
                val popup = if (wrapper != null) PopupMenu(wrapper, anchor, 0) else null
                // The third character of typeData decides between the list menu and the type's own menu.
                val menuRes = when (inf.type) {
                    "1" -> {
                        // typeData must hold at least three characters, or this index throws.
                        if (inf.typeData[2].toString() == "9")
                            R.menu.recent_list_menu_lists
                        else
                            R.menu.recent_list_menu_blocked
                    }
                    "5", "6" -> {
                        if (inf.typeData[2].toString() == "9")
                            R.menu.recent_list_menu_lists
                        else
                            R.menu.recent_list_menu_ok
                    }
                    else -> R.menu.recent_list_menu
                }
                if (popup != null) popup.menuInflater.inflate(menuRes, popup.menu)
                // Each click hands the record, the anchor and the holder's context to the chosen
                // action; ids not listed do nothing.
                popup?.setOnMenuItemClickListener { popup_view: MenuItem? ->
                    when (popup_view?.itemId) {
                        R.id.call -> {
                            CallList(true, inf)
                        }
                        R.id.sms -> {
                            SmsHelper(inf, anchor, holder, wrapper)
                        }
                        R.id.call_info -> {
                            CallInfoDialogFragment(inf)
                        }
                        R.id.add_from_contacts -> {
                            AddfromContact(inf, anchor, holder, wrapper, holder.getBuild_Vers(), holder.getContext())
                        }
                        R.id.del -> {
                            DelRecent(inf, anchor, holder, wrapper)
                        }
                        R.id.add_review -> {
                            AddReview(inf, anchor, holder, wrapper, holder.getContext())
                        }
                        R.id.add_yellow -> {
                            AddYellow(inf, anchor, holder, wrapper, holder.getContext())
                        }
                    }
                    // Returning true marks every item click as handled, including ids not matched
                    // above.
                    true
                }
                popup?.show()
            }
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
