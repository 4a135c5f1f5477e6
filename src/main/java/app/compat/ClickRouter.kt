package app.compat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.calls.CallDatabase
import app.calls.CallRecord
import app.recent.RecentCallViewHolder
import app.widgets.TransientBar
import callfilter.app.BlackList
import callfilter.app.R
import callfilter.app.addReview_question
import callfilter.app.ui.CacheManagement
import callfilter.app.ui.bwlist.addBWActivity
import callfilter.app.ui.recent.NumberHistory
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
            1 -> {
                val status = extra as Ref.ObjectRef<String>
                val activity = target as CacheManagement
                val settings = activity.getSharedPreferences("Settings", 0)
                if (settings != null) {
                    val editor = settings.edit()
                    // Resetting cacheData to "0000" goes with emptying the CallsCache table below,
                    // so the setting and the table stay in step.
                    editor.putString("cacheData", "0000")
                    editor.apply()
                }
                // Every row of CallsCache is deleted; the phone list is then rebuilt from what
                // remains and shown.
                val cacheDb = CallDatabase(activity, 0)
                val db = cacheDb.writableDatabase
                db.delete("CallsCache", null, null)
                cacheDb.close()
                status.element = activity.buildPhoneList()
                activity.binding.phoneList.text = status.element
            }
            2 -> {
                val holder = target as RecentCallViewHolder
                val record = extra as CallRecord
                // The popup anchors on the clicked view, so a null view fails here before any menu
                // is built.
                val anchor = v!!
                val itemContext = holder.itemView?.context
                // Without a context on the item view no popup is made, and every later popup step
                // is skipped.
                val popup = if (itemContext != null) PopupMenu(itemContext, anchor, 0) else null
                // The third character of typeData decides between the list menu and the type's own menu.
                val menuRes = when (record.type) {
                    "1" -> {
                        // typeData must hold at least three characters, or this index throws.
                        if (record.typeData[2].toString() == "9")
                            R.menu.recent_list_menu_lists
                        else
                            R.menu.recent_list_menu_blocked
                    }
                    "5", "6" -> {
                        if (record.typeData[2].toString() == "9")
                            R.menu.recent_list_menu_lists
                        else
                            R.menu.recent_list_menu_ok
                    }
                    else -> R.menu.recent_list_menu
                }
                if (popup != null) popup.menuInflater.inflate(menuRes, popup.menu)
                // Each click hands the record, the anchor and the holder's context to the chosen
                // action; ids not listed do nothing.
                popup?.setOnMenuItemClickListener { item: MenuItem? ->
                    when (item?.itemId) {
                        R.id.call -> {
                            dialNumber(true, record)
                        }
                        R.id.sms -> {
                            sendSms(record, anchor, holder, itemContext)
                        }
                        R.id.call_info -> {
                            showNumberHistory(record)
                        }
                        R.id.add_from_contacts -> {
                            addToContacts(record, anchor, holder, itemContext, holder.getBuild_Vers(), holder.getContext())
                        }
                        R.id.del -> {
                            deleteRecentCall(record, anchor, holder, itemContext)
                        }
                        R.id.add_review -> {
                            addReview(record, anchor, holder, itemContext, holder.getContext())
                        }
                        R.id.add_yellow -> {
                            addToWhiteList(record, anchor, holder, itemContext, holder.getContext())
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

    // The popup actions of a recent call (mode 2). Each starts its screen from the holder's
    // context, the activity that shows the list.

    // Call back: the dialer with the number filled in (the caller always passes true).
    private fun dialNumber(dial: Boolean, record: CallRecord) {
        val context = (target as RecentCallViewHolder).getContext()
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", record.phone, null)))
    }

    // A text message to the number, in the messaging app.
    private fun sendSms(record: CallRecord, anchor: View, holder: RecentCallViewHolder, itemContext: Context?) {
        holder.getContext().startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", record.phone, null)))
    }

    // The call's details: every recent call from this number (NumberHistory).
    private fun showNumberHistory(record: CallRecord) {
        val context = (target as RecentCallViewHolder).getContext()
        context.startActivity(Intent(context, NumberHistory::class.java).putExtra("phone", record.phone))
    }

    // A new contact with this number, in the contacts app; from Android 4.0.3 (API 15) it comes
    // back here once saved.
    private fun addToContacts(record: CallRecord, anchor: View, holder: RecentCallViewHolder, itemContext: Context?, sdk: Int, context: Context) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
            .setType(ContactsContract.RawContacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.PHONE, record.phone)
        if (sdk >= 15) intent.putExtra("finishActivityOnSaveCompleted", true)
        context.startActivity(intent)
    }

    // Removes the call from RecentCalls and its row from the list.
    private fun deleteRecentCall(record: CallRecord, anchor: View, holder: RecentCallViewHolder, itemContext: Context?) {
        CallDatabase(holder.getContext()).deleteRecentCall(record)
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.adapter.items.removeAt(position)
            holder.adapter.notifyItemRemoved(position)
        }
    }

    // The review screens (addReview_question, then the negative or positive one) for the number.
    private fun addReview(record: CallRecord, anchor: View, holder: RecentCallViewHolder, itemContext: Context?, context: Context) {
        context.startActivity(Intent(context, addReview_question::class.java).putExtra("phone", record.phone))
    }

    // The whitelist entry form (type 2) with the number filled in.
    private fun addToWhiteList(record: CallRecord, anchor: View, holder: RecentCallViewHolder, itemContext: Context?, context: Context) {
        context.startActivity(Intent(context, addBWActivity::class.java).putExtra("type", 2).putExtra("phone", record.phone))
    }
}
