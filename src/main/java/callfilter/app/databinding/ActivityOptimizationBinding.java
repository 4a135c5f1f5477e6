package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.OptimizationViews;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for activity_optimization.xml (written by hand; no Gradle here). It is also the
 * OptimizationViews that the guide check and its listeners are handed.
 */
public final class ActivityOptimizationBinding extends OptimizationViews implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialCardView cardBatteryRestricted;
    public final MaterialCardView cardAutostartNotEnabled;
    public final MaterialCardView cardAllSet;
    public final TextView textView24;
    public final TextView textView58;
    public final TextView textView59;
    public final TextView textView60;
    public final TextView textView61;
    public final TextView textView62;
    public final MaterialButton button42;
    public final MaterialButton button50;
    public final MaterialButton button53;
    public final MaterialButton button54;
    public final MaterialButton button56;
    public final CheckBox checkBox2;

    /**
     * The super constructor runs before any field here is set, so the five shared views are looked
     * up for OptimizationViews first.
     */
    private ActivityOptimizationBinding(SwipeRefreshLayout rootView) {
        super(rootView.findViewById(R.id.button42), rootView.findViewById(R.id.button54),
                rootView.findViewById(R.id.checkBox2), rootView.findViewById(R.id.textView24),
                rootView.findViewById(R.id.textView62));
        this.rootView = rootView;
        // The root is itself the pull-to-refresh layout, so swipeRefresh and getRoot() are the
        // same object.
        swipeRefresh = rootView;
        // findViewById gives null for an id the layout lacks. Nothing here rejects that, so the
        // field is then null.
        cardBatteryRestricted = rootView.findViewById(R.id.cardBatteryRestricted);
        cardAutostartNotEnabled = rootView.findViewById(R.id.cardAutostartNotEnabled);
        cardAllSet = rootView.findViewById(R.id.cardAllSet);
        // textView24, textView62, button42, button54 and checkBox2 reuse the objects already held
        // in guideText, confirmText, guideButton, confirmButton and autostartDoneBox. The binding
        // and the guide check then work on the same view instances. The casts throw if the layout
        // gives those ids other types.
        textView24 = (TextView) guideText;
        textView58 = rootView.findViewById(R.id.textView58);
        textView59 = rootView.findViewById(R.id.textView59);
        textView60 = rootView.findViewById(R.id.textView60);
        textView61 = rootView.findViewById(R.id.textView61);
        textView62 = (TextView) confirmText;
        button42 = (MaterialButton) guideButton;
        button50 = rootView.findViewById(R.id.button50);
        button53 = rootView.findViewById(R.id.button53);
        button54 = (MaterialButton) confirmButton;
        button56 = rootView.findViewById(R.id.button56);
        checkBox2 = (CheckBox) autostartDoneBox;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivityOptimizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOptimizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_optimization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws unless rootView is a SwipeRefreshLayout.
     */
    public static ActivityOptimizationBinding bind(View rootView) {
        return new ActivityOptimizationBinding((SwipeRefreshLayout) rootView);
    }
}
