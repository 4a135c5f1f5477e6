/*
 * Shows a second help screen in the same way: a theme chosen from stored preferences, a
 * hand-inflated activity_help_default_app79 layout, and a check of each required child before any
 * binding is built. The outer CacheManagementBinding carries the CoordinatorLayout root and a
 * HelpContentBinding for the button and one text view, and both are read back after construction.
 * Window insets on the app79 view go to an InsetsDispatcher, the action bar gets an up arrow, and
 * HelpDefaultApp79ClickListener instances with indices 0 and 1 take clicks on the button and the
 * text view.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.compat.HelpDefaultApp79ClickListener;

import app.compat.InsetsDispatcher;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;

import bindings.CacheManagementBinding;
import bindings.HelpContentBinding;

import java.util.WeakHashMap;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import viewsupport.ViewPropertyStore;

import checks.Checks;

public final class HelpDefaultApp79 extends AppCompatActivity {
    /**
     * Outer binding whose root field holds the CoordinatorLayout and whose content field holds the
     * inner binding.
     */
    public CacheManagementBinding binding;
    /**
     * Inner binding over the content_79 children, copied from binding.content after
     * setContentView.
     */
    public HelpContentBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Preferences are opened in private mode (0). A missing key gives "default", and the null
        // check keeps theme non-null for the equals calls.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Any value other than "blue_grey" or "pixel_like" falls to Theme_CallFilter.
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // The theme is applied before super.onCreate so that all views inflated after it use that
        // theme.
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_help_default_app79, null, false);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
        // The content container is looked up first and reported by its own ID; the checks below
        // search only inside it.
        View contentView = ViewFinder.findChildViewById(inflate, R.id.content_79);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.content_79));
        }
        // i tracks the view under test. If button25 is present but textView9 is not, i ends as
        // textView9 and the message names it.
        int i = R.id.button25;
        MaterialButton button25 = (MaterialButton) ViewFinder.findChildViewById(contentView, R.id.button25);
        if (button25 != null) {
            i = R.id.textView8;
            // textView8 is required to exist but is not stored anywhere.
            if (((TextView) ViewFinder.findChildViewById(contentView, R.id.textView8)) != null) {
                i = R.id.textView9;
                TextView textView9 = (TextView) ViewFinder.findChildViewById(contentView, R.id.textView9);
                if (textView9 != null) {
                    // content_79 must be a ScrollView, or this cast throws ClassCastException.
                    ScrollView scrollView = (ScrollView) contentView;
                    HelpContentBinding helpContentBinding = new HelpContentBinding(button25, textView9);

                    // The binding is built only after every required child was found, then
                    // assigned to the field.
                    CacheManagementBinding tempBinding = new CacheManagementBinding(coordinatorLayout, 0, helpContentBinding);

                    Checks.checkNotNullExpressionValue("getRoot(...)", coordinatorLayout);
                    binding = tempBinding;

                    CacheManagementBinding binding2 = this.binding;
                    if (binding2 != null) {
                        // The root held by the binding is cast back to CoordinatorLayout, which
                        // matches the cast of inflate above.
                        setContentView((CoordinatorLayout) binding2.root);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("a");
                        throw null;
                    }
                    CacheManagementBinding binding3 = this.binding;
                    if (binding3 != null) {
                        contentBinding = (HelpContentBinding) binding3.content;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("a");
                        throw null;
                    }

                    // app79 is looked up after setContentView, because findViewById searches the
                    // content that was just set.
                    View appView = findViewById(R.id.app79);
                    InsetsDispatcher insetsHandler = new InsetsDispatcher(26);
                    // Reading the map makes sure ViewPropertyStore is initialized first
                    WeakHashMap viewMap = ViewPropertyStore.viewMap;
                    ViewCompat.setOnApplyWindowInsetsListener(appView, insetsHandler);
                    ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    // The null checks on contentBinding throw through Checks with the given
                    // property name; on this path the field was assigned above.
                    HelpContentBinding helpContentBinding2 = this.contentBinding;
                    if (helpContentBinding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    helpContentBinding2.button.setOnClickListener(new HelpDefaultApp79ClickListener(this, 0));
                    HelpContentBinding helpContentBinding3 = this.contentBinding;
                    if (helpContentBinding3 != null) {
                        helpContentBinding3.textView.setOnClickListener(new HelpDefaultApp79ClickListener(this, 1));
                        return;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
            }
        }
        // Covers a missing button25, textView8 or textView9, with the name resolved through the
        // content view that was searched.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }
}
