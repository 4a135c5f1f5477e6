/*
 * Called with a rule row's view holder to start reordering it. When isLocked is false, the premium
 * upsell sheet opens with source rule_order_drag. When it is true, the activity's ItemTouchHelper
 * is asked to start a drag on that row. Before dragging, it checks that the touch callback's flags
 * allow dragging and that the row belongs to the rule list, and otherwise it only logs an error.
 */
package app.compat;

import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.PremiumUpsell;
import callfilter.app.R;
import callfilter.app.RuleOrderActivity;

import checks.Checks;

import function.KeyedChangeListener;

import java.util.WeakHashMap;

import kotlin.Pair;

import remote.BundleUtils;

import result.EmptyResult;

import viewsupport.ViewPropertyStore;

public final class ViewHolderDragAction implements KeyedChangeListener {
    public final boolean isLocked;

    public ViewHolderDragAction(boolean locked, RuleOrderActivity ruleOrderActivity) {
        this.isLocked = locked;
        this.activity = ruleOrderActivity;
    }

    public final RuleOrderActivity activity;

    @Override // function.KeyedChangeListener
    public final Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        int i = RuleOrderActivity.INITIAL_STATE;
        Checks.checkParameterNotNull("vh", viewHolder);
        boolean locked = this.isLocked;
        RuleOrderActivity ruleOrderActivity = this.activity;
        if (!locked) {
            FragmentManager fragmentManager = ruleOrderActivity.getSupportFragmentManager();
            Checks.checkExpressionNotNull("getSupportFragmentManager(...)", fragmentManager);
            // Skipped when a sheet with this tag is already shown, so repeated drag attempts open
            // just one sheet.
            if (fragmentManager.findFragmentByTag("PremiumUpsellBottomSheet") == null) {
                PremiumUpsell premiumUpsell = new PremiumUpsell();
                premiumUpsell.setArguments(BundleUtils.bundleOf(new Pair("source", "rule_order_drag")));
                premiumUpsell.show(fragmentManager, "PremiumUpsellBottomSheet");
            }
        } else {
            ItemTouchHelper itemTouchHelper = ruleOrderActivity.itemTouchHelper;
            if (itemTouchHelper == null) {
                Checks.throwUninitialized("touchHelper");
                throw null;
            }
            View recyclerView = ruleOrderActivity.findViewById(R.id.ruleList);
            WeakHashMap properties = ViewPropertyStore.properties;
            // movement flags 196611 allow dragging up and down; the drag bits sit in 0xff0000
            if ((new RuleOrderTouchCallback(ruleOrderActivity).convertToAbsoluteDirection(196611, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                // startDrag needs a row that is a direct child of the rule list; a row from any
                // other parent is only logged.
                if (viewHolder.itemView.getParent() != recyclerView) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    itemTouchHelper.startDrag(viewHolder);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }
        // Returns the shared empty result object in every branch, never null.
        return EmptyResult.INSTANCE;
    }
}
