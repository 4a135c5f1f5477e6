/*
 * Shows the interception-mode settings screen. onCreate applies the stored theme and inflates
 * activity_int_block, checks every required view, and keeps only the help button and the radio
 * group in a CacheManagementBinding. It then reads the saved int_block_mode from lazily created
 * preferences, turns it into an IntBlockMode with fallbacks, and checks the matching radio button.
 * Only after that initial selection are listeners attached: a ScreenClickListener on the help
 * button and a RadioChangeListener on the group. The up arrow in the action bar finishes the
 * activity.
 */
package callfilter.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageButton;

import activity.ActivityEdgeToEdgeHelper;
import activity.PreferencesInitializer;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ScreenClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.compat.InsetsDispatcher;
import app.compat.RadioChangeListener;
import app.compat.IntBlockMode;

import bindings.CacheManagementBinding;

import lazy.PreferencesLazy;

import java.util.WeakHashMap;

import views.ViewFinder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.core.view.ViewCompat;

import viewsupport.ViewPropertyStore;

import checks.Checks;

public final class IntBlockActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Assigned once all required views are found. Its root field is later cast to the help button
     * and its content field to the radio group, matching the constructor arguments.
     */
    public CacheManagementBinding binding;
    /**
     * The SharedPreferences are built on first getValue through a PreferencesInitializer given 2
     * and this activity, so creation waits until onCreate first reads the mode.
     */
    public final PreferencesLazy preferences = new PreferencesLazy(new PreferencesInitializer(2, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Private-mode app_prefs are used for the theme, with "default" when theme_key is absent.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Only "blue_grey" and "pixel_like" pick variants; any other string uses Theme_CallFilter.
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // The theme is set before super.onCreate so it applies to every view inflated afterwards.
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_int_block, null, false);
        // i tracks views checked before the root is cast to ScrollView, and i2 tracks those
        // checked after, so each exception names the first missing view.
        int i = R.id.btnSoftBlockingHelp;
        AppCompatImageButton btnSoftBlockingHelp = (AppCompatImageButton) ViewFinder.findChildViewById(inflate, R.id.btnSoftBlockingHelp);
        if (btnSoftBlockingHelp != null) {
            i = R.id.cardIntBlockMode;
            if (((MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.cardIntBlockMode)) != null) {
                i = R.id.cardIntInfo;
                if (((MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.cardIntInfo)) != null) {
                    i = R.id.iconIntInfo;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.iconIntInfo)) != null) {
                        // The inflated root must itself be a ScrollView; the remaining checks
                        // still search from the same root.
                        ScrollView scrollView = (ScrollView) inflate;
                        int i2 = R.id.radioIntAll;
                        // From here on each check assigns i2 before testing. For example, a
                        // missing textIntInfo leaves i2 set to textIntInfo, and the message below
                        // names it.
                        if (((MaterialRadioButton) ViewFinder.findChildViewById(inflate, R.id.radioIntAll)) != null) {
                            i2 = R.id.radioIntAllowSelected;
                            if (((MaterialRadioButton) ViewFinder.findChildViewById(inflate, R.id.radioIntAllowSelected)) != null) {
                                i2 = R.id.radioIntNone;
                                if (((MaterialRadioButton) ViewFinder.findChildViewById(inflate, R.id.radioIntNone)) != null) {
                                    i2 = R.id.radioIntSoft;
                                    if (((MaterialRadioButton) ViewFinder.findChildViewById(inflate, R.id.radioIntSoft)) != null) {
                                        i2 = R.id.rgIntBlockMode;
                                        RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(inflate, R.id.rgIntBlockMode);
                                        if (radioGroup != null) {
                                            i2 = R.id.rowSoftBlockingHelp;
                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.rowSoftBlockingHelp)) != null) {
                                                i2 = R.id.textIntAllDesc;
                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntAllDesc)) != null) {
                                                    i2 = R.id.textIntAllowSelectedDesc;
                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntAllowSelectedDesc)) != null) {
                                                        i2 = R.id.textIntBlockHelp;
                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntBlockHelp)) != null) {
                                                            i2 = R.id.textIntBlockTitle;
                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntBlockTitle)) != null) {
                                                                i2 = R.id.textIntInfo;
                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntInfo)) != null) {
                                                                    i2 = R.id.textIntNoneDesc;
                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntNoneDesc)) != null) {
                                                                        i2 = R.id.textIntSoftDesc;
                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textIntSoftDesc)) != null) {
                                                                            // Only btnSoftBlockingHelp and the radio group are
                                                                            // kept in the binding, since only those two get code
                                                                            // later; the other views are only required to exist.
                                                                            CacheManagementBinding cacheManagementBinding = new CacheManagementBinding(scrollView, btnSoftBlockingHelp, radioGroup);
                                                                            this.binding = cacheManagementBinding;
                                                                            // setContentView has to come before
                                                                            // findViewById(intBlock), which searches the content
                                                                            // set here.
                                                                            setContentView(scrollView);
                                                                            View intBlockView = findViewById(R.id.intBlock);
                                                                            // Insets on the intBlock view are handled by an
                                                                            // InsetsDispatcher built with 1.
                                                                            InsetsDispatcher insetsDispatcher = new InsetsDispatcher(1);
                                                                            // Reading the map makes sure ViewPropertyStore is initialized first
                                                                            WeakHashMap viewMap = ViewPropertyStore.viewMap;
                                                                            ViewCompat.setOnApplyWindowInsetsListener(intBlockView, insetsDispatcher);
                                                                            ActionBar supportActionBar = getSupportActionBar();
                                                                            if (supportActionBar != null) {
                                                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                            }
                                                                            Object parsed;
                                                                            // getValue creates the preferences on first use. A
                                                                            // missing int_block_mode returns null, which later
                                                                            // falls back to SOFT.
                                                                            String storedName = ((SharedPreferences)this.preferences.getValue()).getString("int_block_mode", null);
                                                                            if (storedName != null) {
                                                                                // IntBlockMode.valueOf throws
                                                                                // IllegalArgumentException for a name that matches
                                                                                // no constant. The Throwable is wrapped by
                                                                                // ResultKt.createFailure, so parsing never escapes
                                                                                // onCreate.
                                                                                try {
                                                                                    parsed = IntBlockMode.valueOf(storedName);
                                                                                } catch (Throwable th) {
                                                                                    parsed = ResultKt.createFailure(th);
                                                                                }
                                                                            } else {
                                                                                parsed = null;
                                                                            }
                                                                            // A Result.Failure is turned into null. For example,
                                                                            // a stored "abc" fails valueOf, becomes a failure,
                                                                            // then null here, and SOFT below.
                                                                            IntBlockMode mode = (IntBlockMode)((parsed instanceof Result.Failure) ? null : parsed);
                                                                            if (mode == null) {
                                                                                mode = IntBlockMode.SOFT;
                                                                            }
                                                                            // ALLOW_SELECTED is shown as SOFT, so
                                                                            // radioIntAllowSelected is never the starting
                                                                            // selection: none of the switch cases leads to it.
                                                                            if (mode == IntBlockMode.ALLOW_SELECTED) {
                                                                                mode = IntBlockMode.SOFT;
                                                                            }
                                                                            // i2 is reused here; every case overwrites it with
                                                                            // the radio button to check. Ordinal 0 picks
                                                                            // radioIntNone, 1 picks radioIntAll, and 2 or 3 pick
                                                                            // radioIntSoft.
                                                                            switch (mode.ordinal()) {
                                                                                case 0:
                                                                                    i2 = R.id.radioIntNone;
                                                                                    break;
                                                                                case 1:
                                                                                    i2 = R.id.radioIntAll;
                                                                                    break;
                                                                                case 2:
                                                                                case 3:
                                                                                    i2 = R.id.radioIntSoft;
                                                                                    break;
                                                                                // Any ordinal above 3 ends in
                                                                                // NoWhenBranchMatchedException instead of a fallback
                                                                                // selection.
                                                                                default:
                                                                                    throw new NoWhenBranchMatchedException();
                                                                            }
                                                                            // The binding is read again before each use; a null
                                                                            // value throws through Checks with the name given.
                                                                            CacheManagementBinding cacheManagementBinding2 = this.binding;
                                                                            if (cacheManagementBinding2 == null) {
                                                                                Checks.throwUninitializedPropertyAccessException("b");
                                                                                throw null;
                                                                            }
                                                                            ((RadioGroup)cacheManagementBinding2.content).check(i2);
                                                                            CacheManagementBinding cacheManagementBinding3 = this.binding;
                                                                            if (cacheManagementBinding3 == null) {
                                                                                Checks.throwUninitializedPropertyAccessException("b");
                                                                                throw null;
                                                                            }
                                                                            ((AppCompatImageButton)cacheManagementBinding3.root).setOnClickListener(new ScreenClickListener(7, this));
                                                                            CacheManagementBinding cacheManagementBinding4 = this.binding;
                                                                            if (cacheManagementBinding4 != null) {
                                                                                ((RadioGroup)cacheManagementBinding4.content).setOnCheckedChangeListener(new RadioChangeListener(0, this));
                                                                                return;
                                                                            } else {
                                                                                Checks.throwUninitializedPropertyAccessException("b");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // If radioIntAll itself is missing, i2 keeps its ID so the exception
                            // names it.
                            i2 = R.id.radioIntAll;
                        }
                        // Reports a missing view from the radio group onward, with the ID resolved
                        // through the ScrollView root.
                        throw new NullPointerException("Missing required view with ID: ".concat(scrollView.getResources().getResourceName(i2)));
                    }
                }
            }
        }
        // Reports a missing btnSoftBlockingHelp, cardIntBlockMode, cardIntInfo or iconIntInfo,
        // using the i value set at the failed step.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter("item", item);
        // The action-bar up arrow comes in as android.R.id.home. It finishes the activity, and the
        // item is still passed to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
