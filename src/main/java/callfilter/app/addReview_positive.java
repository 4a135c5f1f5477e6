/*
 * Shows the positive-review step, where the user picks one of five buttons. onCreate applies the
 * stored theme before the base class runs and inflates the layout. It checks the five buttons one
 * after another and throws with the resource name of the first one missing. With all five present
 * it builds the binding objects, sets the content view, attaches insets handling and enables the
 * up arrow. Each button then gets a ReviewRatingClickListener with its own index. openFinalReview
 * starts addReview_final, forwarding the phone number from this activity's own intent together
 * with the chosen category.
 */
package callfilter.app;

import android.content.Intent;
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

import holders.DisableButtonsBinding;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import serial.GsonAdapter;

import app.compat.InsetsDispatcher;
import app.compat.ReviewRatingClickListener;

import checks.Checks;

public final class addReview_positive extends AppCompatActivity {
    /** Read (and not used) by InsetsDispatcher. */
    public static int DEFAULT_CODE;

    /**
     * Assigned in onCreate only after all five buttons are found; it stays null before that, which
     * the checks in onCreate guard against.
     */
    public GsonAdapter binding;

    /**
     * Taken from the binding's delegate after setContentView; every listener assignment in
     * onCreate reads the buttons through it.
     */
    public DisableButtonsBinding contentBinding;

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
        // Inflated without a parent; a root that is not a CoordinatorLayout makes the next cast
        // throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_add_review_positive, null, false);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // Views are bound by hand; a missing one aborts with its resource name.
        View content = ViewFinder.findChildViewById(view, R.id.content_positive);
        // content_positive is checked first because all five buttons are searched inside it.
        if (content == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.content_positive));
            throw new NullPointerException(message);
        }
        // missingId is set to each id just before its lookup, so the first failure falls through
        // to the final throw naming it. For example, if button10, button11 and button12 are found
        // but button13 is not, the message names button13.
        int missingId = R.id.button10;
        MaterialButton button10 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button10);
        if (button10 != null) {
            missingId = R.id.button11;
            MaterialButton button11 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button11);
            if (button11 != null) {
                missingId = R.id.button12;
                MaterialButton button12 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button12);
                if (button12 != null) {
                    missingId = R.id.button13;
                    MaterialButton button13 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button13);
                    if (button13 != null) {
                        missingId = R.id.button9;
                        MaterialButton button9 = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button9);
                        if (button9 != null) {
                            ConstraintLayout contentLayout = (ConstraintLayout) content;
                            // The binding receives the buttons in the order 10, 11, 12, 13, 9, not
                            // in lookup order.
                            DisableButtonsBinding contentViews =
                                    new DisableButtonsBinding(button10, button11, button12, button13, button9);
                            this.binding = new GsonAdapter(layout, contentViews);
                            setContentView(layout);
                            GsonAdapter gsonAdapter = this.binding;
                            // If throwUninitialized returns, throw null raises
                            // NullPointerException, so the cast below never sees a null binding.
                            if (gsonAdapter == null) {
                                Checks.throwUninitialized("a");
                                throw null;
                            }
                            // Throws ClassCastException if delegate holds anything but a
                            // DisableButtonsBinding.
                            this.contentBinding = (DisableButtonsBinding) gsonAdapter.delegate;
                            // add_positive is only found through findViewById once setContentView
                            // has run, so this call must follow it.
                            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.add_positive), new InsetsDispatcher(13));
                            ActionBar actionBar = getSupportActionBar();
                            // getSupportActionBar returns null when the theme has no action bar,
                            // so the up arrow is only enabled when one exists.
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            DisableButtonsBinding bind = this.contentBinding;
                            if (bind == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            // Indexes run 0 to 4 in the order button9, button10, button11,
                            // button12, button13. contentBinding is re-read and null-checked
                            // before each assignment.
                            bind.button9.setOnClickListener(new ReviewRatingClickListener(this, 0));
                            DisableButtonsBinding disableButtonsBinding = this.contentBinding;
                            if (disableButtonsBinding == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            disableButtonsBinding.button10.setOnClickListener(new ReviewRatingClickListener(this, 1));
                            DisableButtonsBinding disableButtonsBinding2 = this.contentBinding;
                            if (disableButtonsBinding2 == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            disableButtonsBinding2.button11.setOnClickListener(new ReviewRatingClickListener(this, 2));
                            DisableButtonsBinding disableButtonsBinding3 = this.contentBinding;
                            if (disableButtonsBinding3 == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            disableButtonsBinding3.button12.setOnClickListener(new ReviewRatingClickListener(this, 3));
                            DisableButtonsBinding disableButtonsBinding4 = this.contentBinding;
                            if (disableButtonsBinding4 == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            disableButtonsBinding4.button13.setOnClickListener(new ReviewRatingClickListener(this, 4));
                            return;
                        }
                    }
                }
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

    /**
     * Starts addReview_final with three string extras: category, phone and type.
     */
    public final void openFinalReview(int i) {
        // getStringExtra returns null when this activity was started without a phone extra, and
        // that null is forwarded as is.
        String stringExtra = getIntent().getStringExtra("phone");
        Intent intent = new Intent(this, addReview_final.class);
        // The category is sent as text, so openFinalReview(3) stores "3".
        intent.putExtra("category", String.valueOf(i));
        intent.putExtra("phone", stringExtra);
        // type is the fixed string "5" for every review started from this screen.
        intent.putExtra("type", "5");
        startActivity(intent);
    }
}
