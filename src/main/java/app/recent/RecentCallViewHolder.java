package app.recent;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A row of the recent-calls list (recent_call_item), which ClickRouter's popup (mode 2) acts on.
 * todayDate and yesterdayDate ("dd.MM.yyyy") are the dates the adapter swaps for its
 * "Today"/"Yesterday" labels.
 */
public final class RecentCallViewHolder extends RecyclerView.ViewHolder {
    public final RecentCallAdapter adapter;
    public final ImageView ratingIcon;
    public final ImageView sourceIcon;
    public final TextView nameView;
    public final TextView numberView;
    public final TextView dateView;
    public final TextView statusView;
    public final View actionView;
    /**
     * Starts empty rather than null, until a row is bound.
     */
    public String phoneNumber = "";
    public final String todayDate;
    public final String yesterdayDate;

    public RecentCallViewHolder(LayoutInflater inflater, ViewGroup parent, RecentCallAdapter adapter) {
        super(inflater.inflate(R.layout.recent_call_item, parent, false));
        this.adapter = adapter;
        ratingIcon = itemView.findViewById(R.id.recentRating);
        sourceIcon = itemView.findViewById(R.id.recentSource);
        nameView = itemView.findViewById(R.id.recentName);
        numberView = itemView.findViewById(R.id.recentNumber);
        dateView = itemView.findViewById(R.id.recentDate);
        statusView = itemView.findViewById(R.id.recentStatus);
        actionView = itemView.findViewById(R.id.recentAction);
        // Both dates are taken once per holder. The labels follow the day the holder was created,
        // not the day a row is bound.
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        long now = System.currentTimeMillis();
        todayDate = day.format(new Date(now));
        // Yesterday is now minus 24 hours; on a month's 1st it gives the previous month's last
        // day. The pattern must match the adapter's dates to be swapped.
        yesterdayDate = day.format(new Date(now - 24L * 60 * 60 * 1000));
    }

    /** The SDK level, for the popup actions whose intents differ by Android version. */
    public int getBuild_Vers() {
        return Build.VERSION.SDK_INT;
    }

    /** The screen the list is shown in, which starts the popup actions' activities. */
    public Context getContext() {
        // The adapter's activity, not the row view's context, so the popup's activities start from
        // the screen itself.
        return adapter.activity;
    }
}
