/*
 * Builds and runs the settings screen. onCreateView inflates the layout, requires every listed
 * view to be present and wraps the used ones in a binding. onViewCreated then seeds the switches
 * from the private "Settings" preferences, wires the click and checked-change listeners, and
 * registers a receiver for the CONTACTS_NOT_GRANTED broadcast, which onDestroyView unregisters.
 * The save and set methods each write one boolean key back to the same file, and the two contact
 * setters first request READ_CONTACTS when it is missing. onResume refreshes a badge on chevron4
 * whose visibility follows the "isApproved" key.
 */
package callfilter.app.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.BadgeRefreshRunnable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import callfilter.app.R;
import callfilter.app.ui.CacheManagement;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.SettingsFragmentBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.core.content.ContextCompat;

import app.settings.listeners.BadgeUpdateRunnable;
import app.settings.listeners.SettingsCheckListener;
import app.settings.listeners.SettingsClickListener;
import app.settings.listeners.SettingsViewModel;


import androidx.core.app.ActivityCompat;
import x8.e_2;

import app.util.AppUtils;

import views.ViewFinder;

@SuppressWarnings({"SameReturnValue", "ConstantConditions"})
public final class SettingsFragment extends Fragment {
    // Assigned in onCreateView. The listeners, the receiver and updateBadge all reach the views
    // through it, so reading it before onCreateView has run throws NullPointerException.
    public SettingsFragmentBinding binding;

    // Created lazily by updateBadge and reused on later resumes. onDestroyView clears it so the
    // next view gets a badge of its own.
    public BadgeDrawable badgeDrawable;

    /** Registered while the view exists. */
    private BroadcastReceiver noContactsReceiver;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.e("inflater", inflater);
        // The view model is created under the default key of the view model store.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<SettingsViewModel> modelClass = SettingsViewModel.class;
        String className = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and the store key below
        // needs a name.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SettingsViewModel settingsViewModel;
        // The key is the same on every call, so later views of this fragment get the instance the
        // store already holds instead of a new one.
        settingsViewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        // The fragment builds its inflater once and caches it for later calls.
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        // Inflated without a parent and without attaching, because the fragment machinery attaches
        // the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_settings, null, false);
        // Views whose result is discarded are still looked up, so a layout that lacks any of them
        // fails here with that view's resource name rather than later.
        requireChild(view, R.id.advancedGroupCard);
        ConstraintLayout blackListButton = requireChild(view, R.id.blackListButton);
        SwitchMaterial blockHidden = requireChild(view, R.id.blockHidden);
        ConstraintLayout button26 = requireChild(view, R.id.button26);
        ConstraintLayout button32 = requireChild(view, R.id.button32);
        ConstraintLayout button33 = requireChild(view, R.id.button33);
        Button button34 = requireChild(view, R.id.button34);
        ConstraintLayout button38 = requireChild(view, R.id.button38);
        ConstraintLayout button39 = requireChild(view, R.id.button39);
        ConstraintLayout button40 = requireChild(view, R.id.button40);
        ConstraintLayout button52 = requireChild(view, R.id.button52);
        ConstraintLayout button55 = requireChild(view, R.id.button55);
        Button buttonCache = requireChild(view, R.id.buttonCache);
        ConstraintLayout buttonCloud = requireChild(view, R.id.buttonCloud);
        ConstraintLayout buttonForum = requireChild(view, R.id.buttonForum);
        ConstraintLayout buttonManageSubscription = requireChild(view, R.id.buttonManageSubscription);
        requireChild(view, R.id.cardBlockHidden);
        requireChild(view, R.id.cardNotifyIfBlock);
        requireChild(view, R.id.cardShowContacts);
        requireChild(view, R.id.chevron1);
        requireChild(view, R.id.chevron2);
        requireChild(view, R.id.chevron21);
        requireChild(view, R.id.chevron26);
        requireChild(view, R.id.chevron3);
        requireChild(view, R.id.chevron32);
        requireChild(view, R.id.chevron38);
        ImageView chevron4 = requireChild(view, R.id.chevron4);
        requireChild(view, R.id.chevron40);
        requireChild(view, R.id.chevronBlack);
        requireChild(view, R.id.chevronForum);
        requireChild(view, R.id.chevronHelp);
        requireChild(view, R.id.chevronManageSub);
        requireChild(view, R.id.chevronWhite);
        requireChild(view, R.id.icon26);
        requireChild(view, R.id.icon32);
        requireChild(view, R.id.icon38);
        requireChild(view, R.id.icon40);
        requireChild(view, R.id.iconBlackList);
        requireChild(view, R.id.iconCloud);
        requireChild(view, R.id.iconDatabase);
        requireChild(view, R.id.iconForum);
        requireChild(view, R.id.iconHelp);
        requireChild(view, R.id.iconManageSubscription);
        requireChild(view, R.id.iconOptimization);
        requireChild(view, R.id.iconRuleOrder);
        requireChild(view, R.id.iconWhiteList);
        requireChild(view, R.id.iconWorld);
        ConstraintLayout intBlockButton = requireChild(view, R.id.intBlockButton);
        requireChild(view, R.id.listGroupCard);
        requireChild(view, R.id.manageSubCard);
        requireChild(view, R.id.menuGroupCard);
        requireChild(view, R.id.supportGroupCard);
        SwitchMaterial switchIgnoreContacts = requireChild(view, R.id.switchIgnoreContacts);
        SwitchMaterial switchNotifyIfBlock = requireChild(view, R.id.switchNotifyIfBlock);
        SwitchMaterial switchShowContacts = requireChild(view, R.id.switchShowContacts);
        requireChild(view, R.id.textBlockHidden);
        requireChild(view, R.id.textIgnoreContactHelper);
        requireChild(view, R.id.textShowContactHelper);
        requireChild(view, R.id.textView);
        TextView textView14 = requireChild(view, R.id.textView14);
        TextView title26 = requireChild(view, R.id.title26);
        ConstraintLayout whiteListButton = requireChild(view, R.id.whiteListButton);
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        ScrollView root = (ScrollView) view;
        // Arguments must follow the binding constructor's parameter order. Two views of the same
        // type swapped here would still compile but bind the wrong widgets.
        binding = new SettingsFragmentBinding(root, blackListButton, blockHidden, button26, button32,
                button33, button34, button38, button39, button40, button52, button55, buttonCache,
                buttonCloud, buttonForum, buttonManageSubscription, chevron4, intBlockButton,
                switchIgnoreContacts, switchNotifyIfBlock, switchShowContacts, textView14, title26,
                whiteListButton);
        e_2.d("getRoot(...)", root);
        return root;
    }

    // Looks up a view of the inflated layout that must be present, naming its resource when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View root, int id) {
        // A null result means the inflated layout has no view with this id.
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            // The resource name is looked up only on failure, since it is needed only for the
            // message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) child;
    }

    @Override
    public final void onDestroyView() {
        // The badge was set up for this view's chevron. Dropping it makes updateBadge build a
        // fresh one for the next view.
        badgeDrawable = null;
        // Pairs with the registration in onViewCreated, so the receiver, which holds this
        // fragment, stops writing to switches whose view is being destroyed.
        requireContext().unregisterReceiver(noContactsReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a change to "isApproved" made while the screen was hidden shows
        // up when the user returns.
        updateBadge();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context;
        SharedPreferences sharedPreferences;
        SharedPreferences settingsPreferences;
        e_2.e("view", view);
        Context hostContext = getContext();
        // When the fragment has no context, both the context and the preferences stay null and
        // every read below falls back to the value after its colon.
        if (hostContext == null || (context = hostContext.getApplicationContext()) == null) {
            context = null;
        }
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        // Switches are only ever set to true here, so a false or missing key leaves the layout's
        // initial state. Missing-key defaults are true for notify and block-hidden and false for
        // both contact switches. With no preferences at all, only block-hidden is checked.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("notifyIfBlocking", true) : false) {
            binding.switchNotifyIfBlock.setChecked(true);
        }
        if (sharedPreferences != null ? sharedPreferences.getBoolean("ignoreContacts", false) : false) {
            binding.switchIgnoreContacts.setChecked(true);
        }
        if (sharedPreferences != null ? sharedPreferences.getBoolean("showContacts", false) : false) {
            binding.switchShowContacts.setChecked(true);
        }
        if (sharedPreferences != null ? sharedPreferences.getBoolean("blockHiddenSet", true) : true) {
            binding.blockHidden.setChecked(true);
        }
        // Posted to button33's message queue, so the runnable runs later on the main thread, after
        // the current layout pass, rather than now.
        binding.button33.post(new BadgeRefreshRunnable(16, this));
        // Each click view gets a different number from 0 to 16. SettingsCheckListener has its own
        // numbering from 0 to 3, so equal numbers in the two classes are unrelated.
        binding.blackListButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.whiteListButton.setOnClickListener(new SettingsClickListener(this, 5));
        // While a temporary disable is still running, title26 gets the turn-on text instead of its
        // layout text.
        if (isTemporarilyDisabled()) {
            binding.title26.setText(getString(R.string.sSettingsTurnOnSec));
        }
        // Read again through the fragment's own context rather than the application context. Both
        // open the same "Settings" file.
        Context settingsContext = getContext();
        if (settingsContext != null) {
            settingsPreferences = settingsContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            settingsPreferences = null;
        }
        // The middle part is the stored "uCountry" value. It is "NN" when the key is unset and
        // null when there is no context.
        String format = AppUtils.concat3("1.33.8 ",
                settingsPreferences != null ? settingsPreferences.getString("uCountry", "NN") : null, "");
        binding.textView14.setText(format);
        binding.buttonCache.setOnClickListener(new SettingsClickListener(this, 6));
        // A long press opens the cache itself (CacheManagement): the cached numbers and their own clear button.
        binding.buttonCache.setOnLongClickListener(v -> {
            startActivity(new Intent(getContext(), CacheManagement.class));
            return true;
        });
        binding.button52.setOnClickListener(new SettingsClickListener(this, 7));
        binding.button33.setOnClickListener(new SettingsClickListener(this, 8));
        binding.intBlockButton.setOnClickListener(new SettingsClickListener(this, 9));
        binding.textView14.setOnClickListener(new SettingsClickListener(this, 10));
        binding.button26.setOnClickListener(new SettingsClickListener(this, 11));
        binding.button32.setOnClickListener(new SettingsClickListener(this, 12));
        // The checked-change listeners are attached only after the switches were seeded above.
        // Restoring saved state therefore does not fire them, re-save the keys or request
        // permissions.
        binding.switchNotifyIfBlock.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        binding.blockHidden.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        binding.switchIgnoreContacts.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        binding.buttonForum.setOnClickListener(new SettingsClickListener(this, 13));
        binding.switchShowContacts.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        binding.button55.setOnClickListener(new SettingsClickListener(this, 14));
        binding.button38.setOnClickListener(new SettingsClickListener(this, 15));
        binding.button39.setOnClickListener(new SettingsClickListener(this, 16));
        binding.buttonCloud.setOnClickListener(new SettingsClickListener(this, 0));
        binding.button40.setOnClickListener(new SettingsClickListener(this, 1));
        binding.buttonManageSubscription.setOnClickListener(new SettingsClickListener(this, 3));
        binding.button34.setOnClickListener(new SettingsClickListener(this, 4));
        // Unchecks the contact switches when the contacts permission is refused.
        BroadcastReceiver receiver = new NoContactsReceiver(this);
        // Kept in the field so onDestroyView unregisters the same instance that was registered
        // here.
        noContactsReceiver = receiver;
        // The receiver only gets broadcasts whose action equals this string exactly.
        String action = "CONTACTS_NOT_GRANTED";
        int flags = ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS;
        ContextCompat.registerReceiver(
            requireContext(),
            receiver,
            new IntentFilter(action),
            flags
        );
    }

    // Reports whether the "disable" timestamp, in epoch milliseconds, lies in the future. A
    // missing key reads as 0, and a missing context means no preferences; both give false.
    // Example: a value one minute ahead of now gives true, and once that minute has passed it
    // gives false, with exact equality counting as expired.
    public final boolean isTemporarilyDisabled() {
        Context context;
        SharedPreferences sharedPreferences;
        Long l = null;
        context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            l = Long.valueOf(sharedPreferences.getLong("disable", 0L));
        }
        if (l != null) {
            long until = l.longValue();
            if (until <= System.currentTimeMillis()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    // Stores the block-hidden switch under "blockHiddenSet", the key onViewCreated reads with a
    // default of true. apply writes in the background, and without a context nothing is written.
    public final void saveBlockHidden(boolean check) {
        Context context;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        } else {
            editor = null;
        }
        if (editor != null) {
            editor.putBoolean("blockHiddenSet", check);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    // Saves the ignore-contacts switch under "ignoreContacts". Turning it off is always saved with
    // no permission check, while turning it on is saved only when READ_CONTACTS is already
    // granted.
    public final void setIgnoreContacts(boolean check) {
        Context context;
        SharedPreferences sharedPreferences;
        if (check) {
            String permission = "android.permission.READ_CONTACTS";
            int result = ContextCompat.checkSelfPermission(requireContext(), permission);
            // On a nonzero result the permission is requested with code 61, which marks the
            // ignore-contacts switch, and the preference stays unchanged.
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request. requireActivity throws
                // IllegalStateException in either one if the fragment has no activity.
                if (isAdded()) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{"android.permission.READ_CONTACTS"},
                        61
                    );
                    return;
                }
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    new String[]{"android.permission.READ_CONTACTS"},
                    61
                );
                return;
            }
        }
        context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("ignoreContacts", check);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    // Stores the notify switch under "notifyIfBlocking", which onViewCreated reads with a default
    // of true. Without a context nothing is written.
    public final void saveNotifyIfBlock(boolean check) {
        Context context;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        } else {
            editor = null;
        }
        if (editor != null) {
            editor.putBoolean("notifyIfBlocking", check);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    // Follows the same flow as setIgnoreContacts for the "showContacts" key, except that the
    // permission is requested with code 62. That keeps this request apart from the code 61 used
    // for ignore-contacts. Turning the switch off never checks the permission.
    public final void setShowContacts(boolean check) {
        Context context;
        SharedPreferences sharedPreferences;
        if (check) {
            String permission = "android.permission.READ_CONTACTS";
            int result = ContextCompat.checkSelfPermission(requireContext(), permission);
            // A missing permission leaves "showContacts" as it was even though the switch now
            // reads as checked.
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (isAdded()) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{"android.permission.READ_CONTACTS"},
                        62
                    );
                    return;
                }
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    new String[]{"android.permission.READ_CONTACTS"},
                    62
                );
                return;
            }
        }
        context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("showContacts", check);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    // Builds or reuses the badge, sets it to the single character "1" at the top-start corner with
    // a negative horizontal offset, and hands it to a runnable posted on chevron4. It then sets
    // visibility from "isApproved". requireContext throws IllegalStateException when the fragment
    // is detached, so this must be called while attached, as onResume does.
    public final void updateBadge() {
        SharedPreferences prefs = requireContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        boolean approved = prefs.getBoolean("isApproved", false);
        BadgeDrawable badge = badgeDrawable;
        if (badge == null) {
            Context fragmentContext = requireContext();
            badge = badgeDrawable = BadgeDrawable.create(fragmentContext);
        }
        // Any number is cleared, and one allowed character is enough for the text "1".
        badge.clearNumber();
        badge.setText("1");
        badge.setMaxCharacterCount(1);
        // This visibility is provisional; the "isApproved" check at the end of the method sets the
        // final value.
        badge.setVisible(true);
        badge.setBadgeGravity(BadgeDrawable.TOP_START);
        // Both offsets move the badge by 10dp.
        int offset = -(int) (10 * getResources().getDisplayMetrics().density);
        badge.setHorizontalOffsetWithoutText(offset);
        badge.setHorizontalOffsetWithText(offset);
        ImageView chevron = binding.chevron4;
        // The posted runnable runs only after this method returns, so it sees the badge with its
        // final visibility already set below.
        chevron.post(new BadgeUpdateRunnable(chevron, badge, this));
        BadgeDrawable shownBadge = badgeDrawable;
        if (shownBadge != null) {
            // The badge is visible only while "isApproved" is false or missing. For example, a
            // stored true leads to setVisible(false).
            boolean hidden = !approved;
            shownBadge.setVisible(hidden);
        }
    }
}
