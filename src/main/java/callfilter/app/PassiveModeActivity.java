/*
 * Builds the passive and hybrid mode settings screen. It applies a saved theme, inflates the
 * layout, checks that the required child views exist, and keeps the button, the two switches and
 * the warning text in rootBinding and contentBinding. The switches are filled from the "Settings"
 * preferences. The warning and button reflect whether overlay drawing and READ_PHONE_STATE are
 * granted. Both refreshes run in onCreate before the listeners are attached and again on each
 * resume, while permission and activity results rerun only the permission refresh.
 */
package callfilter.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ScreenClickListener;
import com.google.android.material.switchmaterial.SwitchMaterial;

import permissions.PermissionHelper;

import app.compat.PassiveModeListener;
import app.compat.InsetsDispatcher;

import bindings.CacheManagementBinding;

import java.util.WeakHashMap;

import views.ViewFinder;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

import holders.BackupViews;

import checks.Checks;

public final class PassiveModeActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * rootBinding wraps the root CoordinatorLayout and the content views, and contentBinding is
     * its content cast to BackupViews; both stay null until onCreate assigns them.
     */
    public CacheManagementBinding rootBinding;
    public BackupViews contentBinding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is read from "app_prefs" and set before super.onCreate so it applies to the
        // window and to every view inflated afterwards; a missing key yields "default".
        String theme = getSharedPreferences("app_prefs", MODE_PRIVATE)
                .getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Any value other than the two named keys, for example "dark" or "default", falls through
        // to the base Theme_CallFilter.
        setTheme(theme.equals("blue_grey") ? R.style.Theme_CallFilter_BlueGrey :
                theme.equals("pixel_like") ? R.style.Theme_CallFilter_PixelLike :
                        R.style.Theme_CallFilter);
        super.onCreate(savedInstanceState);

        ActivityEdgeToEdgeHelper.apply(this);

        View view = getLayoutInflater().inflate(R.layout.activity_passive_mode, null, false);
        // content_mode is checked first because every later lookup searches inside it.
        View content = ViewFinder.findChildById(view, R.id.content_mode);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.content_mode)));
        }

        // missingId holds the view looked up last; it is reported when that view is absent
        int missingId = R.id.button41;
        MaterialButton permissionButton = (MaterialButton) ViewFinder.findChildById(content, R.id.button41);
        SwitchMaterial hybridSwitch = null;
        SwitchMaterial passiveSwitch = null;
        TextView permissionWarning = null;
        // Each lookup runs only if the previous one succeeded, so permissionWarning ends non-null
        // only when all twelve views exist. For example, if button41 is found but cardHybridMode
        // is not, the chain stops with missingId set to cardHybridMode, and that name goes into
        // the exception below.
        if (permissionButton != null) {
            missingId = R.id.cardHybridMode;
            // The cards, icon and helper texts are only checked for presence; their references are
            // not kept.
            if ((MaterialCardView) ViewFinder.findChildById(content, R.id.cardHybridMode) != null) {
                missingId = R.id.cardPassiveIntro;
                if ((MaterialCardView) ViewFinder.findChildById(content, R.id.cardPassiveIntro) != null) {
                    missingId = R.id.cardPassiveMode;
                    if ((MaterialCardView) ViewFinder.findChildById(content, R.id.cardPassiveMode) != null) {
                        missingId = R.id.cardPassivePermissions;
                        if ((MaterialCardView) ViewFinder.findChildById(content, R.id.cardPassivePermissions) != null) {
                            missingId = R.id.iconPassiveIntro;
                            if ((ImageView) ViewFinder.findChildById(content, R.id.iconPassiveIntro) != null) {
                                missingId = R.id.switchHybridMode;
                                hybridSwitch = (SwitchMaterial) ViewFinder.findChildById(content, R.id.switchHybridMode);
                                if (hybridSwitch != null) {
                                    missingId = R.id.switchPassiveMode;
                                    passiveSwitch = (SwitchMaterial) ViewFinder.findChildById(content, R.id.switchPassiveMode);
                                    if (passiveSwitch != null) {
                                        missingId = R.id.textAboutPassiveMode;
                                        if ((TextView) ViewFinder.findChildById(content, R.id.textAboutPassiveMode) != null) {
                                            missingId = R.id.textHybridModeHelper;
                                            if ((TextView) ViewFinder.findChildById(content, R.id.textHybridModeHelper) != null) {
                                                missingId = R.id.textPassiveModeHelper;
                                                if ((TextView) ViewFinder.findChildById(content, R.id.textPassiveModeHelper) != null) {
                                                    missingId = R.id.textPermissionWarning;
                                                    permissionWarning = (TextView) ViewFinder.findChildById(content, R.id.textPermissionWarning);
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
        // Testing only the last view is enough, since it is assigned only at the very end of the
        // chain.
        if (permissionWarning == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(content.getResources().getResourceName(missingId)));
        }

        // content_mode must be a ScrollView and the inflated root a CoordinatorLayout; any other
        // type throws ClassCastException at these casts.
        ScrollView scrollView = (ScrollView) content;
        BackupViews views = new BackupViews(permissionButton, hybridSwitch, passiveSwitch, permissionWarning);
        CoordinatorLayout layout = (CoordinatorLayout) view;
        rootBinding = new CacheManagementBinding(layout, 2, views);
        setContentView((CoordinatorLayout) rootBinding.root);
        contentBinding = (BackupViews) rootBinding.content;

        InsetsDispatcher dispatcher = new InsetsDispatcher(5);

        // findViewById only finds views after setContentView, so this lookup must stay below it;
        // insets reaching passive_mode are handed to the dispatcher.
        View root = findViewById(R.id.passive_mode);
        WeakHashMap viewProperties = ViewPropertyStore.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(root, dispatcher);

        // The up arrow is enabled only when a support action bar exists, and its clicks arrive in
        // onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // Switches are loaded before their listeners are attached, so checking them here does not
        // trigger the listeners.
        loadModeSwitches();

        updatePermissionStatus();

        ((SwitchMaterial) contentBinding.passiveSwitch).setOnCheckedChangeListener(new PassiveModeListener(this, 0));
        ((SwitchMaterial) contentBinding.hybridSwitch).setOnCheckedChangeListener(new PassiveModeListener(this, 1));


        ((MaterialButton) contentBinding.permissionButton).setOnClickListener(new ScreenClickListener(9, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkParameterNotNull("item", item);
        // The home item closes the activity, but the call still goes to super and its result is
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        Checks.checkParameterNotNull("permissions", permissions);
        Checks.checkParameterNotNull("grantResults", grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array or a denied first entry still refreshes the view, so it matches
        // the grants that currently hold.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            updatePermissionStatus();
            return;
        }
        // After a grant, the status is refreshed once READ_PHONE_STATE is granted.
        if (PermissionHelper.checkPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            updatePermissionStatus();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs for any requestCode and resultCode, so returning from any launched
        // screen re-reads the grants.
        updatePermissionStatus();
    }

    @Override
    public final void onResume() {
        // Both refreshes rerun on each resume so that changes made while the activity was hidden
        // show up. The listeners are already attached at this point, so a switch that changes to
        // checked fires its listener.
        super.onResume();
        loadModeSwitches();
        updatePermissionStatus();
    }

    //============================================================================= Funktionen ========================================================================================

    public final void updatePermissionStatus() {
        boolean overlay = Settings.canDrawOverlays(this);
        // phone is only evaluated when overlay is true, so it implies overlay; with both granted,
        // the warning shows pas_PermissionsGranted and the button is disabled.
        boolean phone = overlay && PermissionHelper.checkPermissionResult(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        // When either grant is missing nothing is changed, so the warning and button keep whatever
        // state they already had.
        if (overlay && phone) {
            ((TextView) contentBinding.permissionWarning).setText(getString(R.string.pas_PermissionsGranted));
            ((MaterialButton) contentBinding.permissionButton).setEnabled(false);
            }
        }

    public final void loadModeSwitches() {
        Context context = getApplicationContext();
        // Mode flags come from the "Settings" file, not the "app_prefs" file used for the theme; a
        // null context leaves settings null and both switches untouched.
        SharedPreferences settings = context != null ? context.getSharedPreferences("Settings", Context.MODE_PRIVATE) : null;

        // A true flag checks its switch, while a false or missing flag leaves the switch as it is
        // rather than unchecking it.
        if (settings != null && settings.getBoolean("passiveMode", false)) {
            ((SwitchMaterial) contentBinding.passiveSwitch).setChecked(true);

        }
        if (settings != null && settings.getBoolean("hybridMode", false)) {
            ((SwitchMaterial) contentBinding.hybridSwitch).setChecked(true);

        }
    }

}
