package app.refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bwlist.BlackListAdapter
import app.calls.CallDatabase
import callfilter.app.R
import callfilter.app.ui.recent.NumberHistory

/** Pull-to-refresh on NumberHistory: reloads the number's recent calls and stops the spinner. */
class HistoryRefreshListener(
    private val activity: NumberHistory,
    private val db: CallDatabase,
    private val phone: String,
    val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A new adapter is built on each pull, so the list shows the database as it is now. The
        // spinner stops only after the reload.
        activity.findViewById<RecyclerView>(R.id.viewHistory).adapter = BlackListAdapter(db.listRecentCalls(phone))
        activity.findViewById<SwipeRefreshLayout>(R.id.content_history).isRefreshing = false
    }
}
