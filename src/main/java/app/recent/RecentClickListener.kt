package app.recent

import android.content.Intent
import android.view.View
import callfilter.app.ContactsHelpActivity
import callfilter.app.ui.recent.RecentFragment

/**
 * "More info" about contacts access: mode 0 is the action of the snackbar shown without
 * READ_CONTACTS, mode 1 the button of the empty list. Both open ContactsHelpActivity, which asks for
 * the permission.
 */
class RecentClickListener(private val fragment: RecentFragment, val mode: Int) : View.OnClickListener {
    /**
     * Both modes open the same screen; the permission request happens there. requireContext throws
     * if the fragment is detached.
     */
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ContactsHelpActivity::class.java))
    }
}
