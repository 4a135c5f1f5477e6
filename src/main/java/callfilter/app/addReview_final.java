/*
 * Shows the last step of adding a review: a text field, a switch and a send button. onCreate reads
 * the stored theme and applies it before the base class runs, then inflates the layout. It checks
 * each required child view in turn and throws with the resource name of the first one missing.
 * Once every view is present it wraps them in binding objects and sets the content view. It then
 * attaches insets handling, enables the up arrow, focuses the text field and wires the send
 * button; onOptionsItemSelected closes the screen when the up arrow is pressed.
 */
package callfilter.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ScreenClickListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import bindings.AddBwBinding;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import serial.GsonAdapter;

import app.compat.InsetsDispatcher;

import checks.Checks;

public final class addReview_final extends AppCompatActivity {
    /** Read (and not used) by InsetsDispatcher. */
    public static int DEFAULT_CODE;

    /**
     * Assigned in onCreate only after every required view is found; it stays null before that,
     * which the null checks in onCreate guard against.
     */
    public GsonAdapter binding;
    /**
     * Taken from the binding's delegate after setContentView; the focus and click-listener steps
     * at the end of onCreate reach the review text and send button through it.
     */
    public AddBwBinding contentBinding;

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
        // setTheme has already run, so the base class and the inflation below both use the chosen
        // theme.
        super.onCreate(bundle);
        ActivityEdgeToEdgeHelper.apply(this);
        // Inflated without a parent. The root must be a CoordinatorLayout, or the cast on the next
        // line throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_add_review_final, null, false);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // Views are bound by hand; a missing one aborts with its resource name.
        View content = ViewFinder.findChildViewById(view, R.id.content_final);
        // content_final is checked first because every later lookup searches inside it.
        if (content == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.content_final));
            throw new NullPointerException(message);
        }
        // missingId always holds the id about to be searched, so a failed lookup drops out of the
        // nested ifs to the final throw naming that id. For example, if button8 is found but
        // editText is not, the message names editText.
        int missingId = R.id.button8;
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(content, R.id.button8);
        if (button != null) {
            missingId = R.id.editText;
            EditText editText = (EditText) ViewFinder.findChildViewById(content, R.id.editText);
            if (editText != null) {
                missingId = R.id.switchIsHuman;
                SwitchMaterial switchIsHuman = (SwitchMaterial) ViewFinder.findChildViewById(content, R.id.switchIsHuman);
                if (switchIsHuman != null) {
                    missingId = R.id.textInputLayout2;
                    // textInputLayout2 is only checked for presence; it is not passed to the
                    // binding.
                    if ((TextInputLayout) ViewFinder.findChildViewById(content, R.id.textInputLayout2) != null) {
                        ConstraintLayout contentLayout = (ConstraintLayout) content;
                        AddBwBinding contentViews = new AddBwBinding(button, editText, switchIsHuman, 16);
                        this.binding = new GsonAdapter(layout, contentViews);
                        setContentView(layout);
                        GsonAdapter binding2 = this.binding;
                        // If throwUninitialized returns, throw null raises NullPointerException,
                        // so the cast below never runs on a null binding.
                        if (binding2 == null) {
                            Checks.throwUninitialized("a");
                            throw null;
                        }
                        // Throws ClassCastException if delegate holds anything but an
                        // AddBwBinding.
                        this.contentBinding = (AddBwBinding) binding2.delegate;
                        // findViewById can only find add_final once setContentView has run, so
                        // this call must come after it.
                        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.add_final), new InsetsDispatcher(11));
                        ActionBar actionBar = getSupportActionBar();
                        // getSupportActionBar returns null when the theme has no action bar, so
                        // the up arrow is only enabled when one exists.
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        // Focus starts in the review text field when the screen opens.
                        AddBwBinding bind = this.contentBinding;
                        if (bind == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ((EditText) bind.reviewText).requestFocus();
                        // The send button gets a listener built with this activity; what a tap
                        // does is decided inside that listener.
                        AddBwBinding addBwBinding = this.contentBinding;
                        if (addBwBinding == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ((MaterialButton) addBwBinding.sendButton).setOnClickListener(new ScreenClickListener(15, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a child of content is missing. content cannot be null here, because
        // that case already threw above.
        String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameter("item", menuItem);
        // The up arrow finishes this activity, yet the item is still passed to the base class and
        // its result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
