package app.recent

import android.content.Intent
import android.view.View
import callfilter.app.ui.recent.RecentFragment

/**
 * "More info" about contacts access: mode 0 is the action of the snackbar shown without
 * READ_CONTACTS, mode 1 the button of the empty list. Both open ContactsHelpActivity, which asks for
 * the permission (named by class name until that screen is in the build).
 */
class RecentClickListener(private val fragment: RecentFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        context.startActivity(Intent().setClassName(context, "callfilter.app.ContactsHelpActivity"))
    }
}
