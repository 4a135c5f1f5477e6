package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callfilter.app.CoinActivity;

/** CoinActivity's pull-to-refresh (kind 8): shows the stored order id and its state again. */
public final class ReloadCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final CoinActivity activity;

    public ReloadCallback(int kind, CoinActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The stored order is reloaded before the spinner is hidden, so the indicator covers the
        // reload.
        activity.loadSavedCoin();
        // If refreshing is not cleared, the swipe indicator keeps spinning after the reload.
        activity.contentBinding.e.setRefreshing(false);
    }
}
