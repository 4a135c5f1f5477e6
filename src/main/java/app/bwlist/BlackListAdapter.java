package app.bwlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.BwItem;
import app.calls.CallRecord;
import app.ui.actions.CopyNumberListener;
import app.ui.actions.NumberHolder;

import callfilter.app.R;

import java.util.ArrayList;

/**
 * Rows of a black/white list (BwItem: number and name) or of a number's history (CallRecord: number,
 * date and company). A long press copies the number.
 */
public final class BlackListAdapter extends RecyclerView.Adapter<NumberHolder> {
    /**
     * Element types may mix. Each row is told apart when bound, and any element that is not a
     * BwItem must be a CallRecord or the cast throws.
     */
    private final ArrayList<?> items;

    public BlackListAdapter(ArrayList<?> items) {
        this.items = items;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.bw_list_item, parent, false);
        return new NumberHolder(row);
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof BwItem) {
            BwItem entry = (BwItem) item;
            holder.getNumberView().setText(entry.phone);
            holder.getNameView().setText(entry.name);
        } else {
            CallRecord call = (CallRecord) item;
            holder.getNumberView().setText(call.phone);
            // Two spaces separate the date from the company.
            holder.getNameView().setText(call.date + "  " + call.company);
        }
        // Set on every bind, replacing the listener a recycled row had.
        holder.itemView.setOnLongClickListener(new CopyNumberListener(holder, holder.itemView.getContext(), 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
