package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calls.CallDatabase
import callfilter.app.ui.recent.RecentFragment

/** Pull-to-refresh on the recent-calls screen: lists the calls again in list mode [flag]. */
class RecentRefreshListener(
    private val fragment: RecentFragment,
    private val db: CallDatabase,
    private val flag: Int,
    val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // flag is the list mode: 2 with compactMode and 1 without, as ReloadCallback picks it.
        fragment.reloadList(db, flag)
    }
}
