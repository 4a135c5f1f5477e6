/*
 * Shows and edits up to ten named call-filter lists, each kept as a name in the "Settings"
 * preferences and shown as a closable chip, together with auto-update, online and offline switches
 * and a status line. onCreate binds the layout, picks a theme, loads the security key and the
 * saved names, turns the online and auto-update switches off without a subscription, attaches
 * listeners and can add a list from a VIEW intent whose path ends in "set". The preferences are
 * the source of truth: refreshChips reloads the in-memory listNames array from them, while
 * removeList and the deep link write them back before calling applyLists. applyLists joins the
 * names into one request and starts a BackupViews task through HostLookup. updateStatus and
 * saveStatus share the clStatus and clDate keys for the status text.
 */
package callfilter.app;

import callbacks.ReloadCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import work.HostLookup;

import activity.ActivityEdgeToEdgeHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

import app.compat.PblClickListener;
import app.compat.InsetsDispatcher;

import databinding.ActivityPblBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

import app.util.AppUtils;

import app.rules.BackupViews;

import views.ViewFinder;

import app.compat.PblSwitchListener;

/**
 * Every method that touches binding assumes onCreate got past all the view lookups, because
 * binding is null until then. listNames is filled by refreshChips and kept in step with the clName
 * keys by removeList and the deep-link branch of onCreate.
 */
public final class PblActivity extends AppCompatActivity {
    /**
     * Slot array for list names. Index 0 is not used, and slots 1 to 10 match chips 1 to 10 and
     * the preference keys clName, then clName2 up to clName10. A null entry is an empty slot.
     * Because removeList packs names toward slot 1 and the deep link fills the first free slot,
     * code can test names[1] and names[2] to tell no list, one list or several lists apart.
     */
    public final String[] listNames = new String[11];
    /**
     * Read in onCreate from the "Security" preferences under "key", with a stored null turned into
     * an empty string. When two or more lists are active, updateStatus checks for files named
     * after this value instead of a list name.
     */
    public String securityKey = "";
    /**
     * Holds the views looked up in onCreate. It stays null if any required view is missing,
     * because onCreate throws before assigning it.
     */
    public ActivityPblBinding binding;
    public static final int INITIAL_INDEX = 0;

    /**
     * Stores the online switch state under clOnline in the Settings preferences, where
     * restoreSwitches reads it back. It is called with false from onCreate for unsubscribed users
     * and from applyLists when no lists remain.
     */
    public final void saveOnlineState(boolean online) {
        // Mode 0 is Context.MODE_PRIVATE. The null checks on the preferences and the editor make
        // the method do nothing rather than throw. apply() updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;

        if (edit != null) {
            edit.putBoolean("clOnline", online);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    /**
     * Records the status code under "clStatus" with the current time under "clDate". updateStatus
     * maps 0 to disabled, 1 to loaded and 2 to error. The lists argument is not stored.
     */
    public final void saveStatus(int status, String lists) {
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;

        // The timestamp is formatted once here, using the app's dateTimeFormat pattern and the
        // device locale. updateStatus later shows it in textStatus2 exactly as stored, without
        // parsing it again. Both keys go into one editor, so they are applied together.
        String format = new SimpleDateFormat(getString(R.string.dateTimeFormat), Locale.getDefault()).format(new Date());
        if (edit != null) {
            edit.putString("clDate", format);
        }
        if (edit != null) {
            edit.putInt("clStatus", status);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    /**
     * Builds the screen in a fixed order: theme, layout, binding, insets, back and result
     * handlers, saved state, subscription check, list listeners, then the optional deep link. Each
     * required view is looked up in turn. The first view not found ends the nesting and falls
     * through to the exception at the end, which carries that view's id.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent;
        // A missing theme_key and a stored null both end up as "default". Like any value other
        // than blue_grey or pixel_like, it selects the base Theme_CallFilter style below.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");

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
        // setTheme runs before super.onCreate and before inflation, so the chosen style applies to
        // every view created from the layout.
        super.onCreate(bundle);
        ActivityEdgeToEdgeHelper.enable(this);
        LayoutInflater layoutInflater = getLayoutInflater();

        // The layout is inflated with no parent and attachToRoot false. The root is attached to
        // the window later, by setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_pbl, null, false);
        // i holds the id of the view currently being looked up. If a lookup returns null, the
        // error at the end of onCreate names exactly that view.
        int i = R.id.cardActiveLists;
        // Each view below must exist before the next lookup runs. Some views, such as the cards,
        // the icons and rowCloudWildcardsTip, are only checked for presence and are not kept in
        // the binding.
        MaterialCardView cardActiveLists = (MaterialCardView) ViewFinder.find(inflate, R.id.cardActiveLists);

        if (cardActiveLists != null) {
            i = R.id.cardAutoUpdate;
            MaterialCardView cardAutoUpdate = (MaterialCardView) ViewFinder.find(inflate, R.id.cardAutoUpdate);

            if (cardAutoUpdate != null) {
                i = R.id.cardCloudStatus;
                MaterialCardView cardCloudStatus = (MaterialCardView) ViewFinder.find(inflate, R.id.cardCloudStatus);

                if (cardCloudStatus != null) {
                    i = R.id.cardCloudWildcardsTip;
                    MaterialCardView cardCloudWildcardsTip = (MaterialCardView) ViewFinder.find(inflate, R.id.cardCloudWildcardsTip);

                    if (cardCloudWildcardsTip != null) {
                        i = R.id.cardOffline;
                        MaterialCardView cardOffline = (MaterialCardView) ViewFinder.find(inflate, R.id.cardOffline);

                        if (cardOffline != null) {
                            i = R.id.cardOnline;
                            MaterialCardView cardOnline = (MaterialCardView) ViewFinder.find(inflate, R.id.cardOnline);

                            if (cardOnline != null) {
                                i = R.id.chevronSupportForum;
                                ImageView chevronSupportForum = (ImageView) ViewFinder.find(inflate, R.id.chevronSupportForum);

                                if (chevronSupportForum != null) {
                                    i = R.id.chip_1;
                                    Chip chip1 = (Chip) ViewFinder.find(inflate, R.id.chip_1);

                                    if (chip1 != null) {
                                        i = R.id.chip_10;
                                        Chip chip10 = (Chip) ViewFinder.find(inflate, R.id.chip_10);

                                        if (chip10 != null) {
                                            i = R.id.chip_2;
                                            Chip chip2 = (Chip) ViewFinder.find(inflate, R.id.chip_2);

                                            if (chip2 != null) {
                                                i = R.id.chip_3;
                                                Chip chip3 = (Chip) ViewFinder.find(inflate, R.id.chip_3);

                                                if (chip3 != null) {
                                                    i = R.id.chip_4;
                                                    Chip chip4 = (Chip) ViewFinder.find(inflate, R.id.chip_4);

                                                    if (chip4 != null) {
                                                        i = R.id.chip_5;
                                                        Chip chip5 = (Chip) ViewFinder.find(inflate, R.id.chip_5);

                                                        if (chip5 != null) {
                                                            i = R.id.chip_6;
                                                            Chip chip6 = (Chip) ViewFinder.find(inflate, R.id.chip_6);

                                                            if (chip6 != null) {
                                                                i = R.id.chip_7;
                                                                Chip chip7 = (Chip) ViewFinder.find(inflate, R.id.chip_7);

                                                                if (chip7 != null) {
                                                                    i = R.id.chip_8;
                                                                    Chip chip8 = (Chip) ViewFinder.find(inflate, R.id.chip_8);

                                                                    if (chip8 != null) {
                                                                        i = R.id.chip_9;
                                                                        Chip chip9 = (Chip) ViewFinder.find(inflate, R.id.chip_9);

                                                                        if (chip9 != null) {
                                                                            i = R.id.chipGroup;
                                                                            ChipGroup chipGroup = (ChipGroup) ViewFinder.find(inflate, R.id.chipGroup);

                                                                            if (chipGroup != null) {
                                                                                i = R.id.delete_list;
                                                                                MaterialButton deleteList = (MaterialButton) ViewFinder.find(inflate, R.id.delete_list);

                                                                                if (deleteList != null) {
                                                                                    i = R.id.iconCloudWildcardsTip;
                                                                                    ImageView iconCloudWildcardsTip = (ImageView) ViewFinder.find(inflate, R.id.iconCloudWildcardsTip);

                                                                                    if (iconCloudWildcardsTip != null) {
                                                                                        i = R.id.iconSupportForum;
                                                                                        ImageView iconSupportForum = (ImageView) ViewFinder.find(inflate, R.id.iconSupportForum);

                                                                                        if (iconSupportForum != null) {
                                                                                            i = R.id.loadList;
                                                                                            MaterialButton loadList = (MaterialButton) ViewFinder.find(inflate, R.id.loadList);

                                                                                            if (loadList != null) {
                                                                                                // The layout root is the ScrollView itself. It is
                                                                                                // cast rather than looked up, and it becomes the
                                                                                                // content view.
                                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                                i = R.id.rowCloudWildcardsTip;
                                                                                                ConstraintLayout rowCloudWildcardsTip = (ConstraintLayout) ViewFinder.find(inflate, R.id.rowCloudWildcardsTip);

                                                                                                if (rowCloudWildcardsTip != null) {
                                                                                                    i = R.id.switchAutoUpdate;
                                                                                                    SwitchMaterial switchAutoUpdate = (SwitchMaterial) ViewFinder.find(inflate, R.id.switchAutoUpdate);

                                                                                                    if (switchAutoUpdate != null) {
                                                                                                        i = R.id.switchOffline;
                                                                                                        SwitchMaterial switchOffline = (SwitchMaterial) ViewFinder.find(inflate, R.id.switchOffline);

                                                                                                        if (switchOffline != null) {
                                                                                                            i = R.id.switchOnline;
                                                                                                            SwitchMaterial switchOnline = (SwitchMaterial) ViewFinder.find(inflate, R.id.switchOnline);

                                                                                                            if (switchOnline != null) {
                                                                                                                i = R.id.textActiveListsEmpty;
                                                                                                                TextView textActiveListsEmpty = (TextView) ViewFinder.find(inflate, R.id.textActiveListsEmpty);

                                                                                                                if (textActiveListsEmpty != null) {
                                                                                                                    i = R.id.textStatus;
                                                                                                                    TextView textStatus = (TextView) ViewFinder.find(inflate, R.id.textStatus);

                                                                                                                    if (textStatus != null) {
                                                                                                                        i = R.id.textStatus2;
                                                                                                                        TextView textStatus2 = (TextView) ViewFinder.find(inflate, R.id.textStatus2);

                                                                                                                        if (textStatus2 != null) {
                                                                                                                            i = R.id.textSupportForum;
                                                                                                                            TextView textSupportForum = (TextView) ViewFinder.find(inflate, R.id.textSupportForum);

                                                                                                                            if (textSupportForum != null) {
                                                                                                                                i = R.id.textView10;
                                                                                                                                TextView textView10 = (TextView) ViewFinder.find(inflate, R.id.textView10);

                                                                                                                                if (textView10 != null) {
                                                                                                                                    i = R.id.textView30;
                                                                                                                                    TextView textView30 = (TextView) ViewFinder.find(inflate, R.id.textView30);

                                                                                                                                    if (textView30 != null) {
                                                                                                                                        i = R.id.textView31;
                                                                                                                                        TextView textView31 = (TextView) ViewFinder.find(inflate, R.id.textView31);

                                                                                                                                        if (textView31 != null) {
                                                                                                                                            i = R.id.textView43;
                                                                                                                                            TextView textView43 = (TextView) ViewFinder.find(inflate, R.id.textView43);

                                                                                                                                            if (textView43 != null) {
                                                                                                                                                i = R.id.textView44;
                                                                                                                                                TextView textView44 = (TextView) ViewFinder.find(inflate, R.id.textView44);

                                                                                                                                                if (textView44 != null) {
                                                                                                                                                    i = R.id.textView45;
                                                                                                                                                    TextView textView45 = (TextView) ViewFinder.find(inflate, R.id.textView45);

                                                                                                                                                    if (textView45 != null) {
                                                                                                                                                        i = R.id.textView46;
                                                                                                                                                        TextView textView46 = (TextView) ViewFinder.find(inflate, R.id.textView46);

                                                                                                                                                        if (textView46 != null) {
                                                                                                                                                            i = R.id.textView50;
                                                                                                                                                            ConstraintLayout textView50 = (ConstraintLayout) ViewFinder.find(inflate, R.id.textView50);

                                                                                                                                                            if (textView50 != null) {
                                                                                                                                                                // The binding receives the root, all ten chips, both
                                                                                                                                                                // buttons, the three switches, the two status texts,
                                                                                                                                                                // textView31 and textView50. These are the only
                                                                                                                                                                // views the rest of the class touches.
                                                                                                                                                                this.binding = new ActivityPblBinding(scrollView, chip1, chip10, chip2, chip3, chip4, chip5, chip6, chip7, chip8, chip9, deleteList, loadList, switchAutoUpdate, switchOffline, switchOnline, textStatus, textStatus2, textView31, textView50);
                                                                                                                                                                // Once the content view is set, findViewById
                                                                                                                                                                // searches the inflated hierarchy, which is why the
                                                                                                                                                                // pbl lookup comes after this line.
                                                                                                                                                                setContentView(scrollView);
                                                                                                                                                                View pblView = findViewById(R.id.pbl);
                                                                                                                                                                InsetsDispatcher insetsDispatcher = new InsetsDispatcher(6);
                                                                                                                                                                WeakHashMap viewMap = ViewPropertyStore.viewMap;
                                                                                                                                                                // The window insets listener is attached to the view
                                                                                                                                                                // with id pbl, found through the activity rather
                                                                                                                                                                // than the inflated root.
                                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(pblView, insetsDispatcher);


                                                                                                                                                                // The up arrow enabled here is handled in
                                                                                                                                                                // onOptionsItemSelected, which finishes the
                                                                                                                                                                // activity.
                                                                                                                                                                ActionBar supportActionBar = getSupportActionBar();
                                                                                                                                                                if (supportActionBar != null) {
                                                                                                                                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                                                }

                                                                                                                                                                // The callback is registered with this activity as
                                                                                                                                                                // its lifecycle owner, so the dispatcher removes it
                                                                                                                                                                // when the activity is destroyed.
                                                                                                                                                                getOnBackPressedDispatcher().addCallback(this, new ReloadCallback(10, this));

                                                                                                                                                                // The upsell sheet's subscribe action opens the subscription screen.
                                                                                                                                                                getSupportFragmentManager().setFragmentResultListener("premium_upsell_result", this, (key, result) -> {
                                                                                                                                                                    // Any other action, or a missing one, is ignored.
                                                                                                                                                                    // Comparing from the literal keeps a null action
                                                                                                                                                                    // from throwing.
                                                                                                                                                                    if ("subscribe".equals(result.getString("action"))) {
                                                                                                                                                                        startActivity(new Intent(this, SubscriptionInfoActivity.class));
                                                                                                                                                                    }
                                                                                                                                                                });

                                                                                                                                                                // Initialize from shared prefs
                                                                                                                                                                SharedPreferences security = getSharedPreferences("Security", 0);
                                                                                                                                                                // getString can still return null if null was stored
                                                                                                                                                                // under "key", hence the extra check on the next
                                                                                                                                                                // line.
                                                                                                                                                                securityKey = security != null ? security.getString("key", "") : "";
                                                                                                                                                                if (securityKey == null) securityKey = "";

                                                                                                                                                                // updateStatus calls refreshChips first, so
                                                                                                                                                                // listNames is loaded from preferences before the
                                                                                                                                                                // status is decided. restoreSwitches then checks
                                                                                                                                                                // each switch whose preference is true.
                                                                                                                                                                updateStatus();
                                                                                                                                                                restoreSwitches();

                                                                                                                                                                // Without a subscription the premium switches are turned off and stored off.
                                                                                                                                                                SharedPreferences settings = getApplicationContext().getSharedPreferences("Settings", 0);
                                                                                                                                                                boolean subscribed;
                                                                                                                                                                // A missing preferences object counts as not
                                                                                                                                                                // subscribed, so the uncertain case turns the
                                                                                                                                                                // switches off.
                                                                                                                                                                if (settings != null) {
                                                                                                                                                                    subscribed = settings.getBoolean("isSubscribed", false);
                                                                                                                                                                } else {
                                                                                                                                                                    subscribed = false;
                                                                                                                                                                }
                                                                                                                                                                if (!subscribed) {
                                                                                                                                                                    // These switches are unchecked before any
                                                                                                                                                                    // checked-change listener is attached further down,
                                                                                                                                                                    // so the change is not reported to a
                                                                                                                                                                    // PblSwitchListener. The matching clOnline and
                                                                                                                                                                    // clAuto preferences are written directly instead.
                                                                                                                                                                    binding.switchOnline.setChecked(false);
                                                                                                                                                                    binding.switchAutoUpdate.setChecked(false);
                                                                                                                                                                    saveOnlineState(false);
                                                                                                                                                                    saveAutoUpdate(false);
                                                                                                                                                                }

                                                                                                                                                                // Reloads the names and chips from preferences
                                                                                                                                                                // again, after the subscription step has finished
                                                                                                                                                                // writing its switch preferences.
                                                                                                                                                                refreshChips();

                                                                                                                                                                // Delete list listeners
                                                                                                                                                                binding.chip1.setOnCloseIconClickListener(new PblClickListener(this, 0));
                                                                                                                                                                // The close icon of chip n gets index n minus 1, so
                                                                                                                                                                // chip1 maps to 0 and chip10 to 9. The indices 10,
                                                                                                                                                                // 11 and 12 used further down go to textView50,
                                                                                                                                                                // loadList and deleteList, so each PblClickListener
                                                                                                                                                                // index is distinct.
                                                                                                                                                                binding.chip2.setOnCloseIconClickListener(new PblClickListener(this, 1));
                                                                                                                                                                binding.chip3.setOnCloseIconClickListener(new PblClickListener(this, 2));
                                                                                                                                                                binding.chip4.setOnCloseIconClickListener(new PblClickListener(this, 3));
                                                                                                                                                                binding.chip5.setOnCloseIconClickListener(new PblClickListener(this, 4));
                                                                                                                                                                binding.chip6.setOnCloseIconClickListener(new PblClickListener(this, 5));
                                                                                                                                                                binding.chip7.setOnCloseIconClickListener(new PblClickListener(this, 6));
                                                                                                                                                                binding.chip8.setOnCloseIconClickListener(new PblClickListener(this, 7));
                                                                                                                                                                binding.chip9.setOnCloseIconClickListener(new PblClickListener(this, 8));
                                                                                                                                                                binding.chip10.setOnCloseIconClickListener(new PblClickListener(this, 9));

                                                                                                                                                                // The three switches get PblSwitchListener indices
                                                                                                                                                                // 0, 1 and 2, in the order auto update, online,
                                                                                                                                                                // offline. They are attached only after
                                                                                                                                                                // restoreSwitches and the subscription check have
                                                                                                                                                                // set the initial states.
                                                                                                                                                                binding.switchAutoUpdate.setOnCheckedChangeListener(new PblSwitchListener(this, 0));
                                                                                                                                                                binding.textView50.setOnClickListener(new PblClickListener(this, 10));
                                                                                                                                                                binding.switchOnline.setOnCheckedChangeListener(new PblSwitchListener(this, 1));
                                                                                                                                                                binding.switchOffline.setOnCheckedChangeListener(new PblSwitchListener(this, 2));

                                                                                                                                                                binding.loadList.setOnClickListener(new PblClickListener(this, 11));
                                                                                                                                                                binding.deleteList.setOnClickListener(new PblClickListener(this, 12));

                                                                                                                                                                // deep link
                                                                                                                                                                intent = getIntent();
                                                                                                                                                                // A deep link is handled only for ACTION_VIEW with
                                                                                                                                                                // data whose last path segment is exactly "set" and
                                                                                                                                                                // which carries an id query parameter. Any other
                                                                                                                                                                // intent reaches the plain return at the end of the
                                                                                                                                                                // method.
                                                                                                                                                                if (intent != null) {
                                                                                                                                                                    String action = intent.getAction();
                                                                                                                                                                    Uri data = intent.getData();
                                                                                                                                                                    if (Intent.ACTION_VIEW.equals(action) && data != null) {
                                                                                                                                                                        String lastSegment = data.getLastPathSegment();
                                                                                                                                                                        if (lastSegment != null && lastSegment.equals("set")) {
                                                                                                                                                                            String requestedName = data.getQueryParameter("id");
                                                                                                                                                                            if (requestedName != null) {
                                                                                                                                                                                // Names are lowercased with Locale.ROOT, so the
                                                                                                                                                                                // result does not depend on the device language. The
                                                                                                                                                                                // duplicate check compares against this lowercased
                                                                                                                                                                                // form: for example, id=Spam matches a stored
                                                                                                                                                                                // "spam".
                                                                                                                                                                                String listName = requestedName.toLowerCase(Locale.ROOT);
                                                                                                                                                                                // listNames was loaded from preferences by
                                                                                                                                                                                // updateStatus and refreshChips above, so this scan
                                                                                                                                                                                // sees every saved list. A duplicate shows a toast
                                                                                                                                                                                // and returns before any write, refresh or apply.
                                                                                                                                                                                for (int slot = 1; slot < 11; slot++) {
                                                                                                                                                                                    if (listNames[slot] != null && listNames[slot].equals(listName)) {
                                                                                                                                                                                        Toast.makeText(this, getString(R.string.list_already_added), Toast.LENGTH_SHORT).show();
                                                                                                                                                                                        return;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                listName = requestedName.toLowerCase(Locale.ROOT);
                                                                                                                                                                                // Takes the first empty slot. Example: slots 1 and 2
                                                                                                                                                                                // hold names and slot 3 is empty, so "foo" goes into
                                                                                                                                                                                // slot 3, chip3 shows it, and it is stored under
                                                                                                                                                                                // clName3. If all ten slots are full, the loop ends
                                                                                                                                                                                // without storing anything.
                                                                                                                                                                                for (int slot = 1; slot < 11; slot++) {
                                                                                                                                                                                    if (listNames[slot] == null) {
                                                                                                                                                                                        listNames[slot] = listName;
                                                                                                                                                                                        Chip addedChip = getChip(slot);
                                                                                                                                                                                        if (addedChip != null) {
                                                                                                                                                                                            addedChip.setText(listNames[slot]);
                                                                                                                                                                                        }
                                                                                                                                                                                        if (addedChip != null) {
                                                                                                                                                                                            addedChip.setVisibility(View.VISIBLE);
                                                                                                                                                                                        }
                                                                                                                                                                                        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
                                                                                                                                                                                        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                                                                                                                                                                                        // Slot 1 uses the bare clName key, and slots 2 to 10
                                                                                                                                                                                        // append the slot number. refreshChips reads the
                                                                                                                                                                                        // same scheme.
                                                                                                                                                                                        if (slot == 1) {
                                                                                                                                                                                            if (edit != null) {
                                                                                                                                                                                                edit.putString("clName", listName);
                                                                                                                                                                                            }
                                                                                                                                                                                        } else if (edit != null) {
                                                                                                                                                                                            edit.putString("clName" + slot, listName);
                                                                                                                                                                                        }
                                                                                                                                                                                        if (edit != null) {
                                                                                                                                                                                            edit.apply();
                                                                                                                                                                                        }
                                                                                                                                                                                        // The loop stops after the first free slot, so the
                                                                                                                                                                                        // name is stored in one slot only.
                                                                                                                                                                                        break;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                // refreshChips rereads the names from preferences so
                                                                                                                                                                                // the chips match what was stored. applyLists then
                                                                                                                                                                                // sends the full set, which also happens when all
                                                                                                                                                                                // slots were full and nothing was added.
                                                                                                                                                                                refreshChips();
                                                                                                                                                                                applyLists();
                                                                                                                                                                                return;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                // Reached when there is no deep link, or when it
                                                                                                                                                                // lacks the "set" segment or the id parameter. The
                                                                                                                                                                // screen then stays as the earlier steps set it up.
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
        // Reached only when a lookup returned null. i still holds that view's id, which is turned
        // into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // Thrown from onCreate, so the activity does not start without its required views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here. It finishes the activity but still passes the item to
        // the superclass, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rereads status and switch state each time the activity returns to the foreground, so
        // preference changes made while it was paused show up. Unlike in onCreate, the switch
        // listeners are attached by now, so a switch that restoreSwitches turns on reports the
        // change to its listener.
        updateStatus();
        restoreSwitches();
    }

    /**
     * Returns true when both name.txt and name_index.txt exist in the app's files directory.
     * Example: for "spam" it checks spam.txt and spam_index.txt, and returns false if either one
     * is absent.
     */
    public final boolean hasListFiles(String listName) {
        String dir = getFilesDir().toString();
        File listFile = new File(dir + "/" + listName + ".txt");
        File indexFile = new File(dir + "/" + listName + "_index.txt");
        // The non-short-circuit & evaluates both exists() calls. The boolean result is the same as
        // with &&.
        return listFile.exists() & indexFile.exists();
    }

    /**
     * Clears the slot (1 to 10), closes the gap, rewrites all ten name keys, then refreshes the
     * chips and reapplies the lists. Files are deleted only when slot 1 is removed, using its name
     * before the shift.
     */
    public final void removeList(int slot) {
        // Precondition: slot is between 1 and 10. A value above 10 throws
        // ArrayIndexOutOfBoundsException on the eleven-entry array.
        SharedPreferences.Editor edit;
        String[] names = this.listNames;
        int i2 = 1;
        // The file name is taken from names[1] here, before the slot is cleared and the later
        // names shift into it.
        if (slot == 1) {
            deleteListFiles(String.valueOf(names[1]));
        }
        // Clearing the slot leaves a gap, which the loop below fills.
        names[slot] = null;
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        // Move each following name down into an emptied slot
        for (int i3 = i2; i3 < 11; i3++) {
            // A single forward pass closes the gap, because each move leaves a new gap one slot
            // further on. Example: removing slot 1 from a, b, c leaves null, b, c. Step 1 moves b
            // down, giving b, null, c. Step 2 moves c down, giving b, c, null. Step 3 finds slot 4
            // also empty and moves nothing.
            if (i3 < 10) {
                boolean slotEmpty = names[i3] == null;
                int i4 = i3 + 1;
                // A slot is filled only when it is empty and the next slot holds a name. Slot 10
                // has no next slot, so i3 is kept below 10 to stay inside the array.
                boolean shouldShift = slotEmpty & (names[i4] != null);
                if (shouldShift) {
                    names[i3] = names[i4];
                    names[i4] = null;
                }
            }
        }
        // All ten keys are written, with empty slots written as null, which SharedPreferences
        // treats as removing the key. This way a name that moved down does not also stay under its
        // old key. Example: after b moves from slot 2 to slot 1, clName becomes b, and clName2
        // gets the next name or is removed.
        while (i2 < 11) {
            if (i2 == 1) {
                if (edit != null) {
                    edit.putString("clName", names[i2]);
                }
            } else if (edit != null) {
                // Slots 2 to 10 use the key that AppUtils.appendInt builds from the slot number
                // and "clName".
                edit.putString(AppUtils.appendInt(i2, "clName"), names[i2]);
            }
            i2++;
        }
        if (edit != null) {
            edit.apply();
        }
        // refreshChips reloads listNames from the keys just applied. applyLists then sends the
        // remaining names or, if none remain, switches the feature off.
        refreshChips();
        applyLists();
    }

    /**
     * Deletes name.txt and name_index.txt from the files directory. Each file is deleted only if
     * it exists and its canonical path lies inside that directory. A missing file is skipped
     * without any error.
     */
    public final void deleteListFiles(String listName) {
        File filesDir = getFilesDir();
        String path = filesDir.toString();
        File listFile = new File(path + "/" + listName + ".txt");
        File indexFile = new File(path + "/" + listName + "_index.txt");
        // The containment check runs first. A name whose path resolves outside the files
        // directory, for example one containing "..", is therefore left untouched even when the
        // file exists.
        if (isInsideDir(filesDir, listFile) && listFile.exists()) {
            listFile.delete();
        }
        if (isInsideDir(filesDir, indexFile) && indexFile.exists()) {
            indexFile.delete();
        }
    }

    /**
     * Compares canonical paths, so symbolic links and dot segments are resolved before the prefix
     * test.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended to the base before the prefix test, so a sibling directory
            // such as files2 does not count as inside files. A file counts as inside only when its
            // path starts with the base path plus a separator.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside, so
            // deleteListFiles leaves it in place.
            return false;
        }
    }

    /**
     * Maps slot numbers 1 to 10 to the matching chip in the binding, in the same order as the
     * clName keys.
     */
    public final Chip getChip(int slot) {
        switch (slot) {
            case 1:
                return this.binding.chip1;
            case 2:
                return this.binding.chip2;
            case 3:
                return this.binding.chip3;
            case 4:
                return this.binding.chip4;
            case 5:
                return this.binding.chip5;
            case 6:
                return this.binding.chip6;
            case 7:
                return this.binding.chip7;
            case 8:
                return this.binding.chip8;
            case 9:
                return this.binding.chip9;
            case 10:
                return this.binding.chip10;
            // Any other slot, including 0, returns null. Each caller checks for null before using
            // the chip.
            default:
                return null;
        }
    }

    /**
     * Only turns switches on. A preference that is false or missing leaves its switch as it is, so
     * a switch already checked stays checked.
     */
    public final void restoreSwitches() {
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        // The keys clAuto, clOnline and clOffline are written by saveAutoUpdate, saveOnlineState
        // and applyLists. A missing preferences object reads as false.
        boolean autoEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("clAuto", false) : false;
        if (autoEnabled) {
            this.binding.switchAutoUpdate.setChecked(true);
        }
        boolean onlineEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("clOnline", false) : false;
        if (onlineEnabled) {
            this.binding.switchOnline.setChecked(true);
        }
        boolean offlineEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("clOffline", false) : false;
        if (offlineEnabled) {
            this.binding.switchOffline.setChecked(true);
        }
    }

    /**
     * Chooses the status text from clStatus, overriding it to 2 (error) when the expected files
     * are missing. The saved clDate is shown below it.
     */
    public final void updateStatus() {
        // Loads listNames first, because the checks below depend on slots 1 and 2.
        refreshChips();
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        // A missing preferences object or key gives 0, which is shown as disabled.
        int status = sharedPreferences != null ? sharedPreferences.getInt("clStatus", 0) : 0;
        String[] names = this.listNames;
        boolean hasFirst = names[1] != null;
        // When one list is active, its own files must exist. Example: names[1] is "spam", names[2]
        // is null, and spam.txt or spam_index.txt is missing, so the status becomes error whatever
        // was saved.
        boolean singleList = hasFirst & (names[2] == null);
        if (singleList && !hasListFiles(String.valueOf(names[1]))) {
            status = 2;
        }
        boolean hasFirstAgain = names[1] != null;
        // When two or more lists are active, the files named after securityKey must exist, instead
        // of any single list's files.
        boolean multipleLists = hasFirstAgain & (names[2] != null);
        if (multipleLists && !hasListFiles(this.securityKey)) {
            status = 2;
        }
        // Any status other than 0, 1 or 2 leaves textStatus unchanged.
        if (status == 0) {
            this.binding.textStatus.setText(getString(R.string.disabled));
        }
        if (status == 1) {
            this.binding.textStatus.setText(getString(R.string.loaded_and_enabled));
        }
        if (status == 2) {
            this.binding.textStatus.setText(getString(R.string.error));
        }
        // A missing preferences object, a missing key and a stored null all result in an empty
        // second line.
        String date = "";
        if (sharedPreferences != null) {
            String storedDate = sharedPreferences.getString("clDate", "");
            if (storedDate != null) {
                date = storedDate;
            }
        }
        this.binding.textStatus2.setText(date);
    }

    /**
     * Rereads all ten slot names from preferences, overwriting listNames. It shows a chip for each
     * filled slot and hides the rest, then sets textView31 to say whether any list is active.
     */
    public final void refreshChips() {
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        String firstName = sharedPreferences != null ? sharedPreferences.getString("clName", null) : null;
        String[] names = this.listNames;
        // Slot 1 is handled on its own because its key is clName, without a number.
        names[1] = firstName;
        if (names[1] != null) {
            Chip chip = this.binding.chip1;
            chip.setVisibility(View.VISIBLE);
            this.binding.chip1.setText(names[1]);
        } else {
            Chip chip = this.binding.chip1;
            chip.setVisibility(View.GONE);
        }
        // Slots 2 to 10 read clName2 to clName10. A null name hides that slot's chip.
        for (int i = 2; i < 11; i++) {
            names[i] = sharedPreferences != null ? sharedPreferences.getString("clName" + i, null) : null;
            if (names[i] != null) {
                Chip chip = getChip(i);
                if (chip != null) {
                    chip.setVisibility(View.VISIBLE);
                }
                if (chip != null) {
                    chip.setText(names[i]);
                }
            } else {
                Chip chip = getChip(i);
                if (chip != null) {
                    chip.setVisibility(View.GONE);
                }
            }
        }
        // Only slot 1 decides the heading. This matches the packing done by removeList, after
        // which slot 1 is empty only if all slots are empty.
        if (names[1] == null) {
            this.binding.textView31.setText(getString(R.string.no_active_lists));
            return;
        }
        this.binding.textView31.setText(getString(R.string.active_lists));
    }

    /**
     * Joins the active names into one comma-separated request and starts a BackupViews task for
     * it. When there are no names, it instead turns every switch off, deletes the first list's
     * stored files and saves status 0.
     */
    public final void applyLists() {
        boolean hasFirst;
        String[] names = this.listNames;
        String request = "";
        if (names[1] != null) {
            hasFirst = true;
        } else {
            hasFirst = false;
        }
        // With one list, the request is that name alone. Otherwise the loop joins the filled slots
        // in slot order. Example: a, b and c in slots 1 to 3 give "a,b,c".
        if ((names[2] == null) & hasFirst) {
            request = String.valueOf(names[1]);
        } else {
            for (int i = 1; i < 11; i++) {
                String name = names[i];
                if (name != null) {
                    if (i == 1) {
                        request = name;
                    } else {
                        request = request + "," + names[i];
                    }
                }
            }
        }
        // The load button is disabled while the request is handled, and both paths below enable it
        // again.
        this.binding.loadList.setEnabled(false);
        // An empty request means no slot holds a name.
        if (request.length() == 0) {
            this.binding.textStatus.setText(getString(R.string.disabled) + " (" + getString(R.string.empty_list_name) + ")");
            this.binding.loadList.setEnabled(true);
            // Auto update, offline and online are all saved as off, then the three switches are
            // unchecked. Their listeners are attached by this point, so any switch that was
            // checked reports the change.
            saveAutoUpdate(false);
            SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
            SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (edit != null) {
                edit.putBoolean("clOffline", false);
            }
            if (edit != null) {
                edit.apply();
            }
            saveOnlineState(false);
            this.binding.switchAutoUpdate.setChecked(false);
            this.binding.switchOnline.setChecked(false);
            this.binding.switchOffline.setChecked(false);
            SharedPreferences sharedPreferences2 = getSharedPreferences("Settings", 0);
            // The first name is read again from preferences rather than from listNames. If one is
            // still stored there, its two files are deleted. After removeList has removed clName,
            // the default empty string comes back and nothing is deleted here.
            String string = sharedPreferences2 != null ? sharedPreferences2.getString("clName", "") : null;
            if (string == null) {
                string = "";
            }
            if (!string.equals("")) {
                deleteListFiles(string);
            }
            // updateStatus shows status 0 as disabled. The empty second argument is not stored.
            saveStatus(0, "");
            return;
        }
        // The task receives this activity twice plus the binding. It is wrapped in a HostLookup,
        // which is launched on a scope built from the IO dispatcher.
        BackupViews downloaderTask = new BackupViews(this, request, this, this.binding);
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, new HostLookup(downloaderTask, null, 1), 3);
        // The button is enabled again as soon as the launch call returns.
        this.binding.loadList.setEnabled(true);
    }

    /**
     * Stores the auto update switch state under clAuto, which restoreSwitches reads back. It is
     * called with false when there is no subscription and when no list remains.
     */
    public final void saveAutoUpdate(boolean enabled) {
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (edit != null) {
            edit.putBoolean("clAuto", enabled);
        }
        if (edit != null) {
            edit.apply();
        }
    }
}
