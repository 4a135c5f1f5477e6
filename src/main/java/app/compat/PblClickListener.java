/*
 * Dispatches clicks on the list-filter screen by index. Each chip index maps to the chip and list
 * number one higher, so index 0 hides chip1 and calls removeList(1). Index 10 opens a forum thread
 * whose address comes from a string resource, 11 calls applyLists, and any other index opens
 * CatalogActivity or, for a non-subscriber once listNames[1] holds a value, a premium upsell
 * sheet. Every chip index needs the activity's binding to be set, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import callfilter.app.CatalogActivity;
import callfilter.app.PblActivity;
import callfilter.app.PremiumUpsell;
import callfilter.app.R;

import databinding.ActivityPblBinding;
import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import remote.BundleUtils;

/**
 * Indexes 0..9 hide the matching list chip and remove that list.
 */
public final class PblClickListener implements View.OnClickListener {
    public final PblActivity activity;
    /**
     * Fixed when the listener is created; every value above 11 takes the default branch.
     */
    public final int index;

    /**
     * @see PblActivity
     */
    public PblClickListener(PblActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Each chip case hides the chip before calling removeList, so the chip is already gone if
        // removeList throws.
        switch (index) {
            case 0:
            PblActivity activity01 = activity;
            PblActivity activity01s = activity01;
            ActivityPblBinding binding0 = activity01.binding;
            if (binding0 != null) {
                View chip101 = binding0.chip1;
                // 8 is View.GONE, so the chip also stops taking layout space.
                chip101.setVisibility(8);
                // List numbers start at 1 while the index starts at 0.
                activity01s.removeList(1);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            // Index 1 maps to chip2 and removeList(2).
            case 1:
            PblActivity activity02 = activity;
            PblActivity activity02s = activity02;
            ActivityPblBinding binding1 = activity02.binding;
            if (binding1 != null) {
                View chip202 = binding1.chip2;
                chip202.setVisibility(8);
                activity02s.removeList(2);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 2:
            PblActivity activity03 = activity;
            PblActivity activity03s = activity03;
            ActivityPblBinding binding2 = activity03.binding;
            if (binding2 != null) {
                View chip303 = binding2.chip3;
                chip303.setVisibility(8);
                activity03s.removeList(3);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 3:
            PblActivity activity04 = activity;
            PblActivity activity04s = activity04;
            ActivityPblBinding binding3 = activity04.binding;
            if (binding3 != null) {
                View chip404 = binding3.chip4;
                chip404.setVisibility(8);
                activity04s.removeList(4);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            // Index 4 maps to chip5 and removeList(5).
            case 4:
            PblActivity activity05 = activity;
            PblActivity activity05s = activity05;
            ActivityPblBinding binding4 = activity05.binding;
            if (binding4 != null) {
                View chip505 = binding4.chip5;
                chip505.setVisibility(8);
                activity05s.removeList(5);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 5:
            PblActivity activity06 = activity;
            PblActivity activity06s = activity06;
            ActivityPblBinding binding5 = activity06.binding;
            if (binding5 != null) {
                View chip606 = binding5.chip6;
                chip606.setVisibility(8);
                activity06s.removeList(6);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 6:
            PblActivity activity07 = activity;
            PblActivity activity07s = activity07;
            ActivityPblBinding binding6 = activity07.binding;
            if (binding6 != null) {
                View chip707 = binding6.chip7;
                chip707.setVisibility(8);
                activity07s.removeList(7);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 7:
            PblActivity activity08 = activity;
            PblActivity activity08s = activity08;
            ActivityPblBinding binding7 = activity08.binding;
            if (binding7 != null) {
                View chip808 = binding7.chip8;
                chip808.setVisibility(8);
                activity08s.removeList(8);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 8:
            PblActivity activity09 = activity;
            PblActivity activity09s = activity09;
            ActivityPblBinding binding8 = activity09.binding;
            if (binding8 != null) {
                View chip909 = binding8.chip9;
                chip909.setVisibility(8);
                activity09s.removeList(9);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            // The last chip case: index 9 maps to chip10 and removeList(10).
            case 9:
            PblActivity activity10 = activity;
            PblActivity activity10s = activity10;
            ActivityPblBinding binding9 = activity10.binding;
            if (binding9 != null) {
                View chip1010 = binding9.chip10;
                chip1010.setVisibility(8);
                activity10s.removeList(10);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
            }
            break;
            case 10:
            PblActivity activity11 = activity;
            // The thread address comes from a string resource and opens in whichever app handles
            // ACTION_VIEW for it.
            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(activity11.getString(R.string.https_forum_callfilter_app_threads_3)));
            activity11.startActivity(intent1);
            break;
            case 11:
            PblActivity activity12 = activity;
            activity12.applyLists();
            break;
            default:
            int initialIndex3 = PblActivity.INITIAL_INDEX;
            // A missing preferences object counts as not subscribed.
            SharedPreferences settings0 = activity.getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
            boolean subscribed = false;
            if (settings0 != null) {
                subscribed = settings0.getBoolean("isSubscribed", false);
            }
            // Example: listNames[1] set and isSubscribed false shows the upsell; isSubscribed
            // true, or listNames[1] null, opens the catalog.
            if ((activity.listNames[1] != null) && !subscribed) {
                FragmentManager fm0 = activity.getSupportFragmentManager();
                // When a sheet with this tag is already present, a repeated tap returns without
                // adding a second one.
                if (fm0.findFragmentByTag("PremiumUpsellBottomSheet") != null) {
                    return;
                }

                PremiumUpsell sheet1 = new PremiumUpsell();
                sheet1.setArguments(BundleUtils.bundleOf(new Pair<>("source", "filter_order_toggle")));
                sheet1.show(fm0, "PremiumUpsellBottomSheet");
            } else {
                activity.startActivity(new Intent(activity, CatalogActivity.class));
            }
            break;
        }
    }
}
