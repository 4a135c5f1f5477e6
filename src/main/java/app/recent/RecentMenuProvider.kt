package app.recent

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import callfilter.app.ui.recent.RecentFragment

/**
 * The recent-calls screen's part of the app bar menu, added while its view lives. It adds no items:
 * a call's actions are in its row's popup (ClickRouter mode 2).
 */
class RecentMenuProvider(private val fragment: RecentFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * Returning false passes every item selection on to the other providers and the activity,
     * which handle all of them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
