/*
 * Shows a question step of adding a review that offers two buttons. onCreate applies the stored
 * theme before the base class runs and inflates the layout. It checks that the content view and
 * both buttons exist, throwing with the resource name of the first one missing. It then wraps the
 * buttons in binding objects, sets the content view, attaches insets handling and enables the up
 * arrow. Finally it gives the negative and positive buttons ReviewNextClickListener instances with
 * indexes 0 and 1; onOptionsItemSelected closes the screen on the up arrow.
 */
package callfilter.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;

import holders.CacheManagementBinding;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import serial.GsonAdapter;

import app.compat.InsetsDispatcher;
import app.compat.ReviewNextClickListener;

import checks.Checks;

public final class addReview_question extends AppCompatActivity {
    /** Read (and not used) by InsetsDispatcher. */
    public static int DEFAULT_CODE;

    /**
     * Assigned in onCreate only after both buttons are found; it stays null before that, which the
     * checks in onCreate guard against.
     */
    public GsonAdapter binding;
    /**
     * Taken from the binding's delegate after setContentView; both listener assignments read the
     * buttons through it.
     */
    public CacheManagementBinding contentBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        // Mode 0 is Context.MODE_PRIVATE. A missing theme_key yields "default", and any value
        // other than the two named ones selects the base theme.
        SharedPreferences sharedPreferences = getSharedPreferences("app_prefs", 0);
        String theme = sharedPreferences.getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // The theme is already set, so the base class and the inflation below both use it.
        super.onCreate(bundle);
        ActivityEdgeToEdgeHelper.apply(this);
        View view = getLayoutInflater().inflate(R.layout.activity_add_review_question, null, false);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // Views are bound by hand; a missing one aborts with its resource name.
        View content = ViewFinder.findChildViewById(view, R.id.content_question);
        // content_question is checked first because both buttons are searched inside it.
        if (content == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.content_question));
            throw new NullPointerException(message);
        }
        // missingId tracks the id being searched. If button14 is found but button15 is not, the
        // final throw names button15.
        int missingId = R.id.button14;
        MaterialButton button14 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button14);
        if (button14 != null) {
            missingId = R.id.button15;
            MaterialButton button15 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button15);
            if (button15 != null) {
                ConstraintLayout contentLayout = (ConstraintLayout) content;
                CacheManagementBinding contentViews = new CacheManagementBinding(button14, 5, button15);
                this.binding = new GsonAdapter(layout, contentViews);
                setContentView(layout);
                GsonAdapter gsonAdapter = this.binding;
                // If throwUninitialized returns, throw null raises NullPointerException, so the
                // cast below never sees a null binding.
                if (gsonAdapter == null) {
                    Checks.throwUninitialized("a");
                    throw null;
                }
                this.contentBinding = (CacheManagementBinding) gsonAdapter.delegate;
                // add_question is only found through findViewById once setContentView has run, so
                // this call must follow it.
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.add_question), new InsetsDispatcher(14));
                ActionBar actionBar = getSupportActionBar();
                // getSupportActionBar returns null when the theme has no action bar, so the up
                // arrow is only enabled when one exists.
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                // Both listeners receive this activity and differ only by index: 0 for
                // negativeButton and 1 for positiveButton.
                CacheManagementBinding bind = this.contentBinding;
                if (bind == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                ((MaterialButton) bind.negativeButton).setOnClickListener(new ReviewNextClickListener(this, 0));
                CacheManagementBinding cacheManagementBinding = this.contentBinding;
                // Same guard as the one above, with the null case moved to the else branch.
                if (cacheManagementBinding != null) {
                    ((MaterialButton) cacheManagementBinding.positiveButton).setOnClickListener(new ReviewNextClickListener(this, 1));
                } else {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                return;
            }
        }
        // Reached only when a button is missing; content cannot be null here, because that case
        // already threw above.
        String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameter("item", menuItem);
        // The up arrow finishes this activity, yet the item still goes to the base class, whose
        // result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
