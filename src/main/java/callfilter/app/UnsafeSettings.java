/*
 * Shows a settings screen of switches and a three-way radio group whose states are kept as
 * booleans and one string in the "Settings" preferences file. onCreate picks a theme from
 * "app_prefs", inflates the layout and checks that every expected child view exists. It then
 * builds the two binding objects, copies stored values into the widgets and attaches the change
 * listeners only after that, so restoring state does not fire them. The contentBinding field set
 * there is read later by the revert paths of onRequestPermissionsResult and setMuteCalls.
 * setExpectContacts stores its flag once READ_CONTACTS is held and otherwise asks for it, leaving
 * onRequestPermissionsResult to store the flag or turn the switch back off; setMuteCalls refuses
 * below Android 10.
 */
package callfilter.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import binding.CacheManagementBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.IndexedClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import common.CallHandlingMode;
import app.compat.InsetsDispatcher;
import app.compat.RadioChangeListener;
import common.UnsafeSettingsSwitchListener;

import layouts.ContentUnsafeBinding;

import kotlin.NoWhenBranchMatchedException;

public final class UnsafeSettings extends AppCompatActivity {
    /**
     * Wraps the whole inflated layout. Its root is handed to setContentView and its content field
     * is read back into contentBinding. It stays null until onCreate gets past the view-lookup
     * chain.
     */
    public CacheManagementBinding binding;
    /**
     * Holds the nine content views that later code touches: eight switch views and button36.
     * onRequestPermissionsResult and setMuteCalls dereference it on their revert paths, so those
     * paths need onCreate to have assigned it first.
     */
    public ContentUnsafeBinding contentBinding;

    public static final int INITIAL_STATE = 0;

    public static final int DEFAULT_CODE = 0;

    public static final int INITIAL_INDEX = 0;

    /**
     * The theme is chosen here, before super.onCreate and before any inflation, because a theme
     * set after views are inflated does not restyle them.
     */
    @Override
    public final void onCreate(Bundle bundle) {

        // App Prefs
        SharedPreferences sharedPref = getSharedPreferences("app_prefs", 0);
        // Reads the theme key from "app_prefs", a file separate from the "Settings" file used for
        // every toggle below. When the key was never written, "default" comes back.
        String themeKey = sharedPref.getString("theme_key", "default");

        // Guards against a null key so the equals calls below cannot throw. A null is treated the
        // same as "default".
        if(themeKey == null) {
            themeKey = "default";
        }

        // The match is exact and case-sensitive. "blue_grey" and "pixel_like" get their own
        // styles. A key such as "Blue_Grey", or any unknown theme name, falls through to the base
        // Theme_CallFilter.
        if (themeKey.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (themeKey.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else{
            // "default" and any other key
            setTheme(R.style.Theme_CallFilter);
        }

        // Runs after setTheme so the activity starts with the chosen theme already in place.
        super.onCreate(bundle);

        // Lets the window draw behind the system bars. The window-insets listener registered on
        // the unsafe view further down is what receives the bar sizes.
        EdgeToEdge.enable(this);

        // Inflated with no parent and attachToRoot false, so the tree is built detached. It is
        // attached only when setContentView receives its root.
        View inflated = getLayoutInflater().inflate(R.layout.activity_unsafe_settings, null, false);
        int id = R.id.content_unsafe;
        // findChildViewById searches below inflated for the id and returns null when it is absent.
        // The check below turns that null into an exception naming the resource.
        View contentRoot = ViewBindings.findChildViewById(inflated, id);

        // None of the lookups below can run without the content_unsafe container, so the activity
        // fails at once with the resource name in the message.
        if (contentRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
        }

        // Always holds the id of the most recent lookup. When a lookup yields null, the chain
        // stops with caseId still naming that view, and the code after the chain reports it.
        int caseId;

        // Each lookup below runs only if every earlier one succeeded, so this order decides which
        // missing view is reported. For example, if both cardMuteCalls and switchWw were absent,
        // the error names cardMuteCalls because the chain stops there. A null never fails the
        // cast, but a view of another class throws ClassCastException instead of the missing-view
        // error.
        caseId = R.id.blockAllExpectContacts;
        SwitchMaterial blockAllExpectContacts = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

        if (blockAllExpectContacts != null) {
            // button36 is the only button put into the content binding; its click listener is
            // attached at the end of onCreate.
            caseId = R.id.button36;
            MaterialButton button36 = (MaterialButton) ViewBindings.findChildViewById(contentRoot, caseId);

            if (button36 != null) {
                caseId = R.id.cardBlockAllExpectContacts;
                MaterialCardView cardBlockAllExpectContacts = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                if (cardBlockAllExpectContacts != null) {
                    // Every card is required as well. Removing any of them from the layout makes
                    // onCreate throw before the screen is shown.
                    caseId = R.id.cardCallHandlingMode;
                    MaterialCardView cardCallHandlingMode = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                    if (cardCallHandlingMode != null) {
                        caseId = R.id.cardCompactMode;
                        MaterialCardView cardCompactMode = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                        if (cardCompactMode != null) {
                            caseId = R.id.cardDoNotShowContactsError;
                            MaterialCardView cardDoNotShowContactsError = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                            if (cardDoNotShowContactsError != null) {
                                caseId = R.id.cardHideContacts;
                                MaterialCardView cardHideContacts = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                if (cardHideContacts != null) {
                                    caseId = R.id.cardMuteCalls;
                                    MaterialCardView cardMuteCalls = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                    if (cardMuteCalls != null) {
                                        caseId = R.id.cardNotAskNotification;
                                        MaterialCardView cardNotAskNotification = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                        if (cardNotAskNotification != null) {
                                            caseId = R.id.cardUnsafeWarning;
                                            MaterialCardView cardUnsafeWarning = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                            if (cardUnsafeWarning != null) {
                                                caseId = R.id.cardUseMasks;
                                                MaterialCardView cardUseMasks = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                if (cardUseMasks != null) {
                                                    caseId = R.id.cardWw;
                                                    MaterialCardView cardWw = (MaterialCardView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                    if (cardWw != null) {
                                                        // doNotShowContactsError is one of the eight
                                                        // switches restored from preferences below; here it
                                                        // is only checked for presence.
                                                        caseId = R.id.doNotShowContactsError;
                                                        SwitchMaterial doNotShowContactsError = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                        if (doNotShowContactsError != null) {
                                                            caseId = R.id.iconUnsafeWarning;
                                                            ImageView iconUnsafeWarning = (ImageView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                            if (iconUnsafeWarning != null) {
                                                                caseId = R.id.muteCalls;
                                                                SwitchMaterial muteCalls = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                if (muteCalls != null) {
                                                                    caseId = R.id.notAskNotification;
                                                                    SwitchMaterial notAskNotification = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                    if (notAskNotification != null) {
                                                                        // The three radio buttons and their group must exist
                                                                        // here too. Later code fetches them again by
                                                                        // findViewById and wires them together.
                                                                        caseId = R.id.radioBlockReject;
                                                                        MaterialRadioButton radioBlockReject = (MaterialRadioButton) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                        if (radioBlockReject != null) {
                                                                            caseId = R.id.radioBlockSilent;
                                                                            MaterialRadioButton radioBlockSilent = (MaterialRadioButton) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                            if (radioBlockSilent != null) {
                                                                                caseId = R.id.radioSilenceAllow;
                                                                                MaterialRadioButton radioSilenceAllow = (MaterialRadioButton) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                if (radioSilenceAllow != null) {
                                                                                    caseId = R.id.rgCallHandlingMode;
                                                                                    RadioGroup rgCallHandlingMode = (RadioGroup) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                    if (rgCallHandlingMode != null) {
                                                                                        // The four switches found from here are restored
                                                                                        // further down from the keys compactMode,
                                                                                        // hideContacts, useMasks and wW respectively.
                                                                                        caseId = R.id.switchCompactMode;
                                                                                        SwitchMaterial switchCompactMode = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                        if (switchCompactMode != null) {
                                                                                            caseId = R.id.switchHideContacts;
                                                                                            SwitchMaterial switchHideContacts = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                            if (switchHideContacts != null) {
                                                                                                caseId = R.id.switchUseMasks;
                                                                                                SwitchMaterial switchUseMasks = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                if (switchUseMasks != null) {
                                                                                                    caseId = R.id.switchWw;
                                                                                                    SwitchMaterial switchWw = (SwitchMaterial) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                    if (switchWw != null) {
                                                                                                        // The three description texts found here become tap
                                                                                                        // targets for their radio buttons further down.
                                                                                                        caseId = R.id.textBlockRejectDesc;
                                                                                                        TextView textBlockRejectDesc = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                        if (textBlockRejectDesc != null) {
                                                                                                            caseId = R.id.textBlockSilentDesc;
                                                                                                            TextView textBlockSilentDesc = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                            if (textBlockSilentDesc != null) {
                                                                                                                caseId = R.id.textCallHandlingModeHelp;
                                                                                                                TextView textCallHandlingModeHelp = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                if (textCallHandlingModeHelp != null) {
                                                                                                                    caseId = R.id.textCallHandlingModeTitle;
                                                                                                                    TextView textCallHandlingModeTitle = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                    if (textCallHandlingModeTitle != null) {
                                                                                                                        caseId = R.id.textCompactMode;
                                                                                                                        TextView textCompactMode = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                        if (textCompactMode != null) {
                                                                                                                            caseId = R.id.textDoNotShowContactsError;
                                                                                                                            TextView textDoNotShowContactsError = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                            if (textDoNotShowContactsError != null) {
                                                                                                                                caseId = R.id.textHideContacts;
                                                                                                                                TextView textHideContacts = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                if (textHideContacts != null) {
                                                                                                                                    caseId = R.id.textMuteCalls;
                                                                                                                                    TextView textMuteCalls = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                    if (textMuteCalls != null) {
                                                                                                                                        caseId = R.id.textNotAskNotification;
                                                                                                                                        TextView textNotAskNotification = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                        if (textNotAskNotification != null) {
                                                                                                                                            caseId = R.id.textSilenceAllowDesc;
                                                                                                                                            TextView textSilenceAllowDesc = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                            if (textSilenceAllowDesc != null) {
                                                                                                                                                // These numbered text views are required by the
                                                                                                                                                // chain like the rest, so a layout edit that drops
                                                                                                                                                // one makes the screen fail on start.
                                                                                                                                                caseId = R.id.textView15;
                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                                if (textView15 != null) {
                                                                                                                                                    caseId = R.id.textView16;
                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                        caseId = R.id.textView17;
                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                            caseId = R.id.textWw;
                                                                                                                                                            TextView textWw = (TextView) ViewBindings.findChildViewById(contentRoot, caseId);

                                                                                                                                                            if (textWw != null) {
                                                                                                                                                                // Requires content_unsafe to be a ScrollView in the
                                                                                                                                                                // layout; any other class throws ClassCastException
                                                                                                                                                                // here.
                                                                                                                                                                ScrollView contentRootScrollView = (ScrollView) contentRoot;
                                                                                                                                                                // Only these nine views go into the content binding.
                                                                                                                                                                // Argument order decides which field each view lands
                                                                                                                                                                // in, so reordering them would connect a stored key
                                                                                                                                                                // to the wrong switch.
                                                                                                                                                                ContentUnsafeBinding contentViews = new ContentUnsafeBinding(blockAllExpectContacts, button36, doNotShowContactsError, muteCalls, notAskNotification, switchCompactMode, switchHideContacts, switchUseMasks, switchWw);

                                                                                                                                                                // Requires the root of activity_unsafe_settings to
                                                                                                                                                                // be a CoordinatorLayout; a different root class
                                                                                                                                                                // throws ClassCastException.
                                                                                                                                                                CoordinatorLayout rootLayout = (CoordinatorLayout) inflated;
                                                                                                                                                                // Bundles the root and the content binding into one
                                                                                                                                                                // object. The root and content fields read just
                                                                                                                                                                // below come from it.
                                                                                                                                                                this.binding = new CacheManagementBinding(rootLayout, 4, contentViews);

                                                                                                                                                                // Attaches the tree inflated above, so the
                                                                                                                                                                // findViewById calls further down search that same
                                                                                                                                                                // tree.
                                                                                                                                                                setContentView((CoordinatorLayout) this.binding.root);

                                                                                                                                                                CacheManagementBinding rootBinding = this.binding;
                                                                                                                                                                // The content field is cast back to
                                                                                                                                                                // ContentUnsafeBinding. The cast relies on the
                                                                                                                                                                // object stored there being the one passed in above.
                                                                                                                                                                this.contentBinding = (ContentUnsafeBinding) rootBinding.content;

                                                                                                                                                                // Initialisierung des Edge-to-Edge-Helpers
                                                                                                                                                                View mainView = findViewById(R.id.unsafe);

                                                                                                                                                                // mainView comes from findViewById on the now
                                                                                                                                                                // attached layout. The listener registered here
                                                                                                                                                                // receives the window insets that EdgeToEdge leaves
                                                                                                                                                                // for the app to handle.
                                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(mainView, new InsetsDispatcher(10));
                                                                                                                                                                // Setup für die Aktionsleiste
                                                                                                                                                                ActionBar actionBar = getSupportActionBar();
                                                                                                                                                                // getSupportActionBar returns null when the theme
                                                                                                                                                                // provides no action bar, so the up arrow is enabled
                                                                                                                                                                // only when one exists. Its clicks arrive in
                                                                                                                                                                // onOptionsItemSelected as android.R.id.home.
                                                                                                                                                                if (actionBar != null) {
                                                                                                                                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                                                }

                                                                                                                                                                Context context = getApplicationContext();
                                                                                                                                                                ContentUnsafeBinding unsafeContent;

                                                                                                                                                                SharedPreferences settings;
                                                                                                                                                                // If the application context is null, settings stays
                                                                                                                                                                // null. Every restore block below is then skipped
                                                                                                                                                                // and all switches keep their layout defaults.
                                                                                                                                                                if (context != null) {
                                                                                                                                                                    settings = context.getSharedPreferences("Settings", 0);
                                                                                                                                                                } else {
                                                                                                                                                                    settings = null;
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // Only true values are copied, so a false or missing
                                                                                                                                                                    // key leaves the switch as the layout sets it. No
                                                                                                                                                                    // listener is attached yet, so these setChecked
                                                                                                                                                                    // calls change only the display and write nothing
                                                                                                                                                                    // back.
                                                                                                                                                                    if (settings.getBoolean("compactMode", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.switchCompactMode).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // hideContacts restores switchHideContacts, again
                                                                                                                                                                    // without any listener firing.
                                                                                                                                                                    if (settings.getBoolean("hideContacts", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.switchHideContacts).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // useMasks restores switchUseMasks; the key and the
                                                                                                                                                                    // binding field differ only by the switch prefix.
                                                                                                                                                                    if (settings.getBoolean("useMasks", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.switchUseMasks).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // The preference key is spelled "wW" exactly, case
                                                                                                                                                                    // included. Any writer using another spelling would
                                                                                                                                                                    // leave switchWw off after a restart.
                                                                                                                                                                    if (settings.getBoolean("wW", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.switchWw).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // expectContacts is also written by
                                                                                                                                                                    // setExpectContacts and onRequestPermissionsResult.
                                                                                                                                                                    // A true stored after a permission grant therefore
                                                                                                                                                                    // shows up here on the next start.
                                                                                                                                                                    if (settings.getBoolean("expectContacts", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.blockAllExpectContacts).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // The key "notAsk" feeds the notAskNotification
                                                                                                                                                                    // switch; the key and widget names differ, so both
                                                                                                                                                                    // must be kept in step by hand.
                                                                                                                                                                    if (settings.getBoolean("notAsk", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.notAskNotification).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // setMuteCalls writes this key only on Android 10
                                                                                                                                                                    // and later. On older versions it stays at whatever
                                                                                                                                                                    // another writer left, or unset, in which case the
                                                                                                                                                                    // switch stays off.
                                                                                                                                                                    if (settings.getBoolean("muteCalls", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.muteCalls).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    // The key "dnsContactsError" feeds the
                                                                                                                                                                    // doNotShowContactsError switch.
                                                                                                                                                                    if (settings.getBoolean("dnsContactsError", false) == true) {
                                                                                                                                                                        unsafeContent = this.contentBinding;

                                                                                                                                                                        ((SwitchMaterial) unsafeContent.doNotShowContactsError).setChecked(true);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                // Opens the same "Settings" file as above, this time
                                                                                                                                                                // through the activity rather than the application
                                                                                                                                                                // context.
                                                                                                                                                                SharedPreferences preferences = getSharedPreferences("Settings", 0);
                                                                                                                                                                // These views are looked up again by id in the
                                                                                                                                                                // attached layout rather than taken from the chain.
                                                                                                                                                                // The chain already proved they exist, so none of
                                                                                                                                                                // these lookups returns null.
                                                                                                                                                                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rgCallHandlingMode);
                                                                                                                                                                MaterialRadioButton rbSilent = (MaterialRadioButton) findViewById(R.id.radioBlockSilent);
                                                                                                                                                                MaterialRadioButton rbReject = (MaterialRadioButton) findViewById(R.id.radioBlockReject);
                                                                                                                                                                MaterialRadioButton rbAllow = (MaterialRadioButton) findViewById(R.id.radioSilenceAllow);
                                                                                                                                                                TextView tvSilentDesc = (TextView) findViewById(R.id.textBlockSilentDesc);
                                                                                                                                                                TextView tvRejectDesc = (TextView) findViewById(R.id.textBlockRejectDesc);
                                                                                                                                                                TextView tvAllowDesc = (TextView) findViewById(R.id.textSilenceAllowDesc);
                                                                                                                                                                // Tapping a description text checks its radio button
                                                                                                                                                                // through the group. Once the group listener is
                                                                                                                                                                // attached below, this reaches that listener exactly
                                                                                                                                                                // as a tap on the button itself would.
                                                                                                                                                                tvSilentDesc.setOnClickListener((v) -> {
                                                                                                                                                                    radioGroup.check(rbSilent.getId());
                                                                                                                                                                });
                                                                                                                                                                tvRejectDesc.setOnClickListener((v) -> {
                                                                                                                                                                    radioGroup.check(rbReject.getId());
                                                                                                                                                                });
                                                                                                                                                                tvAllowDesc.setOnClickListener((v) -> {
                                                                                                                                                                    radioGroup.check(rbAllow.getId());
                                                                                                                                                                });
                                                                                                                                                                // A missing key gives null. It matches no mode whose
                                                                                                                                                                // value is non-null, so it ends in the DECLINE
                                                                                                                                                                // fallback.
                                                                                                                                                                String savedMode = preferences.getString("call_handling_mode", null);

                                                                                                                                                                // First mode whose stored key matches; DECLINE when none does
                                                                                                                                                                CallHandlingMode savedHandlingMode = null;
                                                                                                                                                                for (CallHandlingMode mode : CallHandlingMode.entries) {
                                                                                                                                                                    // equals is called on mode.value, not on savedMode,
                                                                                                                                                                    // so a null savedMode does not throw here.
                                                                                                                                                                    if (mode.value.equals(savedMode)) {
                                                                                                                                                                        savedHandlingMode = mode;
                                                                                                                                                                        break;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                // For example, a stored string that equals no mode's
                                                                                                                                                                // value leaves savedHandlingMode null after the
                                                                                                                                                                // loop, and DECLINE is used instead.
                                                                                                                                                                if (savedHandlingMode == null) {
                                                                                                                                                                    savedHandlingMode = CallHandlingMode.DECLINE;
                                                                                                                                                                }

                                                                                                                                                                // The radio button is chosen by the enum's
                                                                                                                                                                // declaration position: the first entry checks
                                                                                                                                                                // rbSilent, the second rbReject and the third
                                                                                                                                                                // rbAllow. Reordering CallHandlingMode would change
                                                                                                                                                                // which button a stored value restores. These calls
                                                                                                                                                                // come before the group listener is attached, so
                                                                                                                                                                // restoring writes nothing back.
                                                                                                                                                                switch (savedHandlingMode.ordinal()) {
                                                                                                                                                                    case 0:
                                                                                                                                                                        rbSilent.setChecked(true);
                                                                                                                                                                        break;
                                                                                                                                                                    case 1:
                                                                                                                                                                        rbReject.setChecked(true);
                                                                                                                                                                        break;
                                                                                                                                                                    case 2:
                                                                                                                                                                        rbAllow.setChecked(true);
                                                                                                                                                                        break;
                                                                                                                                                                    default:
                                                                                                                                                                        // Reached only if the enum gains a fourth entry. The
                                                                                                                                                                        // screen then fails on start instead of showing no
                                                                                                                                                                        // selection.
                                                                                                                                                                        throw new NoWhenBranchMatchedException();
                                                                                                                                                                }
                                                                                                                                                                // Attached only after the saved mode is checked, so
                                                                                                                                                                // that restore does not reach this listener. It is
                                                                                                                                                                // given the preferences object opened above.
                                                                                                                                                                radioGroup.setOnCheckedChangeListener(new RadioChangeListener(1, preferences));

                                                                                                                                                                // The eight switch listeners each receive this
                                                                                                                                                                // activity and a distinct index from 0 to 7. They
                                                                                                                                                                // are attached only after every switch holds its
                                                                                                                                                                // restored state; a listener attached earlier would
                                                                                                                                                                // be triggered by those setChecked calls.
                                                                                                                                                                ContentUnsafeBinding switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.switchCompactMode).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 0));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.switchWw).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 1));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.switchHideContacts).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 2));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.switchUseMasks).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 3));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.notAskNotification).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 4));

                                                                                                                                                                // onRequestPermissionsResult later calls
                                                                                                                                                                // setChecked(false) on this same switch, and that
                                                                                                                                                                // change reaches the listener attached here.
                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.blockAllExpectContacts).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 5));

                                                                                                                                                                // muteCalls is the switch that setMuteCalls turns
                                                                                                                                                                // back off below Android 10.
                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.muteCalls).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 6));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                ((SwitchMaterial) switches.doNotShowContactsError).setOnCheckedChangeListener(new UnsafeSettingsSwitchListener(this, 7));

                                                                                                                                                                switches = this.contentBinding;
                                                                                                                                                                // button36 is the one non-switch view in
                                                                                                                                                                // contentBinding. Its click listener is built with
                                                                                                                                                                // this activity.
                                                                                                                                                                MaterialButton button = (MaterialButton) switches.button36;

                                                                                                                                                                button.setOnClickListener(new IndexedClickListener(14, this));

                                                                                                                                                                // The only normal exit: every lookup succeeded and
                                                                                                                                                                // all listeners are attached. Falling out of the
                                                                                                                                                                // nested checks instead means some view was missing.
                                                                                                                                                                return;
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

        // Reached only when a lookup in the chain returned null. caseId still holds that view's
        // id, so the message names the first missing one; for example, it names textWw when that
        // view alone is absent.
        id = caseId;

        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentRoot.getResources().getResourceName(id)));

    }

    /**
     * Handles only the up arrow enabled in onCreate, which finishes the activity. The call still
     * goes on to super, and super's result is returned even for home.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the outcome of the READ_CONTACTS request that setExpectContacts makes with code 62.
     * The branches below decide from grantResults alone.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty result array when the request is interrupted. That case goes
        // to the denial branch just as a refusal does.
        boolean isEmpty = grantResults.length == 0;

        // Only the first result is read. For the single-permission request from setExpectContacts
        // this is that permission's answer; for example, [PERMISSION_GRANTED] after the user
        // allows access.
        if (!isEmpty && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The permission is checked again by name before the flag is stored, so expectContacts
            // becomes true only while READ_CONTACTS is actually held. Otherwise nothing is
            // written.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = this.getSharedPreferences("Settings", 0);

                SharedPreferences.Editor editor = null;

                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }

                if (editor != null) {
                    // Sets the flag to true, finishing what setExpectContacts left undone when it
                    // had to ask first.
                    editor.putBoolean("expectContacts", true);
                }

                if (editor != null) {
                    // apply updates the in-memory values at once and writes the file in the
                    // background, so no success or failure is reported.
                    editor.apply();
                }
            }

        } else {
            // On denial or interruption, a short toast tells the user, and the switch below is
            // turned back off so it does not stay on without the permission.
            String message = this.getString(R.string.sAccessToContactsNotGranted);

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            // contentBinding is non-null here only if onCreate completed. When the switch was on,
            // unchecking it reaches the listener attached to blockAllExpectContacts in onCreate.
            ContentUnsafeBinding unsafeContent = this.contentBinding;

            ((SwitchMaterial) unsafeContent.blockAllExpectContacts).setChecked(false);
        }
    }

    /**
     * Turning the flag on needs READ_CONTACTS. With the permission, true is stored at once;
     * without it, nothing is stored and a request is made whose answer arrives in
     * onRequestPermissionsResult. Turning the flag off is stored straight away with no check.
     */
    public final void setExpectContacts(boolean expect) {
        if (expect) {
            Context context = getApplicationContext();

            // Checked against the application context. Permissions are granted per app, so this
            // gives the same answer as checking the activity.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("Settings", 0);

                SharedPreferences.Editor editor = null;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }

                if (editor != null) {
                    // expect is always true on this path, so this stores true.
                    editor.putBoolean("expectContacts", expect);
                }

                if (editor != null) {
                    editor.apply();
                }

                // Returns so that the permission request below is not made when the permission is
                // already held.
                return;
            }

            // Both branches send the same request for READ_CONTACTS with code 62. The answer from
            // the system dialog comes back through onRequestPermissionsResult, which stores the
            // flag only on a grant.
            if (this.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);
            }
        } else {
            // Turning the flag off needs no permission, so false is written directly.
            Context appContext = getApplicationContext();
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("Settings", 0);

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (editor != null) {
                editor.putBoolean("expectContacts", expect);
            }

            if (editor != null) {
                editor.apply();
            }
        }
    }

    /**
     * Android 10 is API level 29, VERSION_CODES.Q. On API 28 and below, a toast explains, the
     * switch is turned back off and nothing is stored, so muteCalls keeps any earlier value. On 29
     * and above, the given value is stored as is, whether true or false.
     */
    public final void setMuteCalls(boolean mute) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.Q) {
            String errorMessage = this.getString(R.string.toast_Android10_newer);
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            // This path dereferences contentBinding, which is set only once onCreate has finished
            // the view-lookup chain.
            ContentUnsafeBinding unsafeContent = this.contentBinding;

            ((SwitchMaterial) unsafeContent.muteCalls).setChecked(false);
        } else {
            // Uses the activity context, whereas setExpectContacts uses the application context.
            // Both open the same "Settings" file.
            SharedPreferences sharedPreferences = this.getSharedPreferences("Settings", 0);

            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }

            if (editor != null) {
                editor.putBoolean("muteCalls", mute);
            }

            if (editor != null) {
                // apply writes in the background. A later read of muteCalls in this process
                // already sees the new value.
                editor.apply();
            }
        }
    }
}
