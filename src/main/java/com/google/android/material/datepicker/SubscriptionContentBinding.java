package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding of content_subscription (SubscriptionInfoActivity's content; written by hand, no Gradle here). */
public final class SubscriptionContentBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final TextView textView35;
    public final TextView priceMonth;
    public final TextView annualPrice;
    public final TextView annualOldPrice;
    public final Button button51;
    public final RadioButton radioAnnual;
    public final RadioButton radioMon;

    private SubscriptionContentBinding(SwipeRefreshLayout rootView, TextView textView35, TextView priceMonth,
            TextView annualPrice, TextView annualOldPrice, Button button51, RadioButton radioAnnual,
            RadioButton radioMon) {
        this.rootView = rootView;
        this.textView35 = textView35;
        this.priceMonth = priceMonth;
        this.annualPrice = annualPrice;
        this.annualOldPrice = annualOldPrice;
        this.button51 = button51;
        this.radioAnnual = radioAnnual;
        this.radioMon = radioMon;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a SwipeRefreshLayout or the cast throws ClassCastException. A child id the
     * layout lacks is bound as null, not reported.
     */
    public static SubscriptionContentBinding bind(View rootView) {
        // Arguments follow the constructor's order. Each view's type is inferred from its
        // parameter, so a view of another class at an id throws ClassCastException here, while
        // swapped TextViews compile and bind silently.
        return new SubscriptionContentBinding((SwipeRefreshLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.textView35),
                ViewBindings.findChildViewById(rootView, R.id.priceMonth),
                ViewBindings.findChildViewById(rootView, R.id.annualPrice),
                ViewBindings.findChildViewById(rootView, R.id.annualOldPrice),
                ViewBindings.findChildViewById(rootView, R.id.button51),
                ViewBindings.findChildViewById(rootView, R.id.radioAnnual),
                ViewBindings.findChildViewById(rootView, R.id.radioMon));
    }
}
