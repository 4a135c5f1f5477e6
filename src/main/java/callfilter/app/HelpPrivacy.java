/*
 * Shows the privacy help screen: it applies the stored theme, inflates activity_help_privacy, and
 * checks one button and three text views under content_privacy before building an AddBwBinding.
 * That content binding is wrapped with the CoordinatorLayout root in a GsonAdapter and read back
 * through its delegate field after setContentView. Insets on the help_privacy view go to an
 * InsetsDispatcher, and the action bar gets an up arrow. Three HelpPrivacyClickListener instances,
 * indexed 0, 1 and 2, are attached to textView3, textView5 and the button.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.compat.HelpPrivacyClickListener;

import app.compat.InsetsDispatcher;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;

import serial.GsonAdapter;

import viewbinding.AddBwBinding;

import java.util.WeakHashMap;

import views.ViewFinder;

import androidx.core.view.ViewCompat;

import viewsupport.ViewPropertyStore;

import checks.Checks;

public final class HelpPrivacy extends AppCompatActivity {
    /**
     * Outer holder of the root layout and, in its delegate field, the content binding.
     */
    public GsonAdapter binding;
    /**
     * Content binding holding button23, textView3 and textView5, read from binding.delegate.
     */
    public AddBwBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reads theme_key in private mode, with "default" used when the key is absent.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Unrecognised theme names fall through to Theme_CallFilter.
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // setTheme has to come before super.onCreate so that the views inflated below pick up the
        // theme.
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_help_privacy, null, false);
        // i starts at button23 because the content_privacy check has its own message; from then on
        // i follows each child as it is checked.
        int i = R.id.button23;
        // All four children are searched inside content_privacy, so that container must exist
        // first.
        View contentView = ViewFinder.findChildViewById(inflate, R.id.content_privacy);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.content_privacy)));
        }
        MaterialButton button23 = (MaterialButton) ViewFinder.findChildViewById(contentView, R.id.button23);
        if (button23 != null) {
            i = R.id.textView2;
            // textView2 must be present but is not passed to the binding.
            if (((TextView) ViewFinder.findChildViewById(contentView, R.id.textView2)) != null) {
                i = R.id.textView3;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(contentView, R.id.textView3);
                if (textView3 != null) {
                    // Example: if textView5 is missing, i was just set to textView5, so the
                    // exception at the end names it.
                    i = R.id.textView5;
                    TextView textView5 = (TextView) ViewFinder.findChildViewById(contentView, R.id.textView5);
                    if (textView5 != null) {
                        // content_privacy must be a ScrollView, or the cast throws
                        // ClassCastException.
                        ScrollView scrollView = (ScrollView) contentView;
                        // The binding takes button23, textView3 and textView5 plus 18, passed as
                        // given.
                        AddBwBinding addBwBinding = new AddBwBinding(button23, textView3, textView5, 18);
                        // Unlike the other help screens, the root is cast to CoordinatorLayout
                        // only after every child check has passed.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                        GsonAdapter gsonAdapter = new GsonAdapter(coordinatorLayout, addBwBinding);
                        this.binding = gsonAdapter;
                        // setContentView gets the root directly, not through the binding.
                        setContentView(coordinatorLayout);
                        GsonAdapter gsonAdapter2 = this.binding;
                        if (gsonAdapter2 != null) {
                            this.contentBinding = (AddBwBinding) gsonAdapter2.delegate;
                            // help_privacy is found in the content just set, so this lookup must
                            // follow setContentView.
                            View privacyView = findViewById(R.id.help_privacy);
                            InsetsDispatcher insetsHandler = new InsetsDispatcher(27);
                            // Reading the map makes sure ViewPropertyStore is initialized first
                            WeakHashMap viewMap = ViewPropertyStore.viewMap;
                            ViewCompat.setOnApplyWindowInsetsListener(privacyView, insetsHandler);
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            // contentBinding is read again before each listener. It was assigned
                            // above, and a null value throws through Checks with the name given.
                            AddBwBinding addBwBinding2 = this.contentBinding;
                            if (addBwBinding2 == null) {
                                Checks.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((TextView)addBwBinding2.textView3).setOnClickListener(new HelpPrivacyClickListener(this, 0));
                            AddBwBinding addBwBinding3 = this.contentBinding;
                            if (addBwBinding3 == null) {
                                Checks.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((TextView)addBwBinding3.textView5).setOnClickListener(new HelpPrivacyClickListener(this, 1));
                            AddBwBinding addBwBinding4 = this.contentBinding;
                            if (addBwBinding4 == null) {
                                Checks.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((MaterialButton)addBwBinding4.button).setOnClickListener(new HelpPrivacyClickListener(this, 2));
                            return;
                        }
                        // Reached only if binding is null after the assignment above; the call
                        // throws through Checks.
                        Checks.throwUninitializedPropertyAccessException("a");
                        throw null;
                    }
                }
            }
        }
        // Covers a missing button23, textView2, textView3 or textView5, with the ID name resolved
        // through contentView.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }
}
