/*
 * Shows a help screen: it picks a theme from stored preferences, inflates
 * activity_help_default_app10 by hand and verifies each required child before wrapping it in
 * binding objects. The outer f4_2 binding holds the CoordinatorLayout root and a
 * HelpContentBinding for the button and one text view, and after setContentView the inner binding
 * is read back into contentBinding. Window insets on the app10 view go to an InsetsDispatcher, and
 * the action bar gets an up arrow. Two HelpDefaultApp10ClickListener instances, with indices 0 and
 * 1, take clicks on the button and the text view.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.compat.HelpDefaultApp10ClickListener;

import app.compat.InsetsDispatcher;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.material.button.MaterialButton;

import bindings.HelpContentBinding;

import java.util.WeakHashMap;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import viewsupport.ViewPropertyStore;

import checks.Checks;

public final class HelpDefaultApp10 extends AppCompatActivity {
    /**
     * Outer binding for the whole layout. It is assigned once in onCreate, then read back for the
     * content view and for the inner binding.
     */
    public f4_2 binding;
    /**
     * Inner binding over the content_app10 children. It is taken from the outer binding, so it is
     * set only after that binding exists.
     */
    public HelpContentBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Mode 0 is Context.MODE_PRIVATE. A missing theme_key yields "default", which falls
        // through to the base theme below.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Only "blue_grey" and "pixel_like" select variants; every other value, including an
        // unknown one, gets Theme_CallFilter.
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // setTheme runs before super.onCreate and before any inflation, so the chosen theme
        // applies to every view created below.
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        // Inflated without a parent, so the root is cast to CoordinatorLayout here and given to
        // setContentView through the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_help_default_app10, null, false);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
        View contentView = ViewFinder.findChildViewById(inflate, R.id.content_app10);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.content_app10));
        }
        // i holds the ID of the view being checked at each step, so the exception at the end names
        // the first missing view. For example, if textView6 is absent, i is textView6 when the
        // checks stop.
        int i = R.id.button24;
        MaterialButton button24 = (MaterialButton) ViewFinder.findChildViewById(contentView, R.id.button24);
        if (button24 != null) {
            i = R.id.textView6;
            // textView6 must exist, but it is not kept in any binding.
            if (((TextView) ViewFinder.findChildViewById(contentView, R.id.textView6)) != null) {
                i = R.id.textView7;
                TextView textView7 = (TextView) ViewFinder.findChildViewById(contentView, R.id.textView7);
                if (textView7 != null) {
                    // This cast requires content_app10 itself to be a ScrollView; anything else
                    // throws ClassCastException.
                    ScrollView scrollView = (ScrollView) contentView;
                    HelpContentBinding helpContentBinding = new HelpContentBinding(button24, textView7);

                    // The binding is built only after every required view was found, so a partly
                    // filled binding is never stored in the field.
                    f4_2 tempBinding = new f4_2(coordinatorLayout, helpContentBinding, 29, false);

                    Checks.checkNotNullExpressionValue("getRoot(...)", coordinatorLayout);
                    binding = tempBinding;

                    f4_2 binding2 = this.binding;
                    if (binding2 != null) {
                        setContentView((CoordinatorLayout) binding2.l);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("a");
                        throw null;
                    }
                    f4_2 binding3 = this.binding;
                    if (binding3 != null) {
                        contentBinding = (HelpContentBinding) binding3.m;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("a");
                        throw null;
                    }

                    // The insets listener goes on the view with ID app10, found in the content set
                    // just above, so this lookup must come after setContentView.
                    View appView = findViewById(R.id.app10);
                    InsetsDispatcher insetsHandler = new InsetsDispatcher(25);
                    // Reading the map makes sure ViewPropertyStore is initialized first
                    WeakHashMap viewMap = ViewPropertyStore.viewMap;
                    // Called after the viewMap read above so that ViewPropertyStore is set up
                    // before this call.
                    ViewCompat.setOnApplyWindowInsetsListener(appView, insetsHandler);
                    ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    // contentBinding is read again before each use. On this path it was assigned
                    // above, and the null branches throw through Checks with the property name
                    // given.
                    HelpContentBinding helpContentBinding2 = this.contentBinding;
                    if (helpContentBinding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    helpContentBinding2.button.setOnClickListener(new HelpDefaultApp10ClickListener(this, 0));
                    HelpContentBinding helpContentBinding3 = this.contentBinding;
                    if (helpContentBinding3 != null) {
                        helpContentBinding3.textView.setOnClickListener(new HelpDefaultApp10ClickListener(this, 1));
                        return;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
            }
        }
        // Reached when button24, textView6 or textView7 is missing. The resource name is resolved
        // through contentView because those IDs were searched inside it.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }
}
