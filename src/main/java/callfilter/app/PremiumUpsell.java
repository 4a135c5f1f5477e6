/*
 * Shows a bottom sheet built from bs_premium_upsell. Its close and subscribe buttons each get a
 * PremiumUpsellClickListener bound to this fragment, told apart by the code 0 or 1.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.compat.PremiumUpsellClickListener;

import checks.Checks;

public final class PremiumUpsell extends BottomSheetDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameterNotNull("inflater", inflater);
        return inflater.inflate(R.layout.bs_premium_upsell, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull("view", view);
        // Both buttons must exist in the layout, since findViewById returns null otherwise and
        // setting the listener then throws.
        View close = view.findViewById(R.id.btnClose);
        View upgrade = view.findViewById(R.id.btnSubscribe);
        close.setOnClickListener(new PremiumUpsellClickListener(this, 0));
        upgrade.setOnClickListener(new PremiumUpsellClickListener(this, 1));
    }

}
