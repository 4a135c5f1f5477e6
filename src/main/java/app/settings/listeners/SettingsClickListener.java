/*
 * Handles clicks on the settings screen, choosing the action by the mode given at construction.
 * Most modes open a settings activity from the fragment. Mode 2 and mode 5 open BlackList with a
 * type extra, 4 opens a mail chooser, 6 clears the cache and reschedules updates, 11 ends or
 * starts the temporary security disable, and 13 opens the forum link. Any mode above 15 or below 0
 * opens DbUpdateSetActivity.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import callfilter.app.BackupActivity;
import callfilter.app.BlackList;
import callfilter.app.CountryActivity;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.HelpUsActivity;
import callfilter.app.IntBlockActivity;
import callfilter.app.OptimizationActivity;
import callfilter.app.PassiveModeActivity;
import callfilter.app.PblActivity;
import callfilter.app.R;
import callfilter.app.RuleOrderActivity;
import callfilter.app.SubscriptionManagerActivity;
import callfilter.app.UnsafeSettings;
import callfilter.app.ui.settings.SettingsFragment;

import archive.ArchiveExtractor;

import databinding.SettingsBinding;

import checks.Checks;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;
    /**
     * Mode is not validated; unknown values reach the default branch.
     */
    public SettingsClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        Context context;
        Bundle bundle;
        Fragment host;
        switch (this.mode) {
            case 0:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, PblActivity.class);
                // Each plain activity launch builds an explicit intent from the fragment's context
                // and starts it from the fragment itself.
                host.startActivity(intent);
                return;
            case 1:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, PassiveModeActivity.class);
                host.startActivity(intent);
                return;
            case 2:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, BlackList.class);
                bundle = new Bundle();
                // Mode 2 and mode 5 differ only in this type value, 1 here and 2 there.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                host.startActivity(intent);
                return;
            case 3:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, SubscriptionManagerActivity.class);
                host.startActivity(intent);
                return;
            case 4:
                // The subject is fixed, and the chooser is started from the fragment rather than
                // from the view's context.
                Intent chooser = Intent.createChooser(
                        new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"))
                                .putExtra(Intent.EXTRA_SUBJECT, "[Android] Support request")
                                .putExtra(Intent.EXTRA_TEXT, ""),
                        "");
                this.fragment.startActivity(chooser);
                return;
            case 5:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, BlackList.class);
                bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                host.startActivity(intent);
                return;
            case 6:
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding binding = settingsFragment.binding;
                // A null binding is reported through Checks.throwUninitializedProperty, followed
                // by throw null, so this branch never continues without a binding.
                if (binding == null) {
                    Checks.throwUninitializedProperty("b");
                    throw null;
                }
                // Disabled before the work starts; nothing in this listener re-enables it.
                binding.clearCacheButton.setEnabled(false);
                context = settingsFragment.getContext();
                // The same Settings preferences file is opened twice, and either copy is null only
                // when getContext returns null.
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("Settings", 0) : null;
                SharedPreferences sharedPreferences2 = context != null ? context.getSharedPreferences("Settings", 0) : null;
                // Interval in hours: 1 by default, the stored updateTime when settings are
                // available, or 6 when there is no context.
                long hours = 1;
                if (sharedPreferences2 != null) {
                    // The subscription flag is read, but any available settings select the stored interval
                    sharedPreferences2.getBoolean("isSubscribed", false);
                    if (sharedPreferences != null) {
                        hours = (long) sharedPreferences.getInt("updateTime", 1);
                    }
                } else {
                    hours = 6;
                }
                // Example: updateTime 3 gives 3 * 3600 * 1000 = 10,800,000 ms, and with no context
                // 6 hours gives 21,600,000 ms. Long multiplication keeps any int hour count from
                // overflowing.
                long intervalMillis = (hours * 3600) * 1000L;
                // The cache is cleared before scheduling. Both calls use requireContext, which
                // throws if the fragment is not attached, even though the earlier reads allowed
                // for a null context.
                ArchiveExtractor.clearCache(settingsFragment.requireContext());
                ArchiveExtractor.scheduleUpdate(settingsFragment.requireContext(), intervalMillis);
                // Toast duration 0 is the short length.
                Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.sSettingsCacheCleared), 0).show();
                return;
            case 7:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, RuleOrderActivity.class);
                host.startActivity(intent);
                return;
            case 8:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, OptimizationActivity.class);
                host.startActivity(intent);
                return;
            case 9:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, IntBlockActivity.class);
                host.startActivity(intent);
                return;
            case 10:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, CountryActivity.class);
                host.startActivity(intent);
                return;
            case 11:
                SettingsFragment settingsFragment2 = this.fragment;
                // When security is temporarily disabled, the click re-enables it in place;
                // otherwise it opens DisableSecurityActivity.
                if (settingsFragment2.isTemporarilyDisabled()) {
                    context = settingsFragment2.getContext();
                    SharedPreferences sharedPreferences3 = context != null ? context.getSharedPreferences("Settings", 0) : null;
                    SharedPreferences.Editor edit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (edit != null) {
                        // Stores 0 under disable and applies it asynchronously; with no context
                        // the write is skipped, but the button text is still reset.
                        edit.putLong("disable", 0L);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                    SettingsBinding securityBinding = settingsFragment2.binding;
                    if (securityBinding == null) {
                        Checks.throwUninitializedProperty("b");
                        throw null;
                    }
                    // The button text returns to the disable label, matching the re-enabled state.
                    securityBinding.disableSecurityButton.setText(settingsFragment2.getString(R.string.sSettingsDisableSec));
                    Toast.makeText(settingsFragment2.getContext(), settingsFragment2.getString(R.string.sSettingsSecEnabledToast), 0).show();
                } else {
                    context = settingsFragment2.getContext();
                    settingsFragment2.startActivity(new Intent(context, DisableSecurityActivity.class));
                }
                return;
            case 12:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, UnsafeSettings.class);
                host.startActivity(intent);
                return;
            case 13:
                Uri forumUri = Uri.parse(this.fragment.getString(R.string.forum_link));
                // Started from the clicked view's context, not the fragment, with a VIEW intent on
                // the forum link taken from resources.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, forumUri));
                return;
            case 14:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, HelpUsActivity.class);
                host.startActivity(intent);
                return;
            case 15:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, BackupActivity.class);
                host.startActivity(intent);
                return;
            // Covers mode 16 and every value outside 0 to 15.
            default:
                host = this.fragment;
                context = host.getContext();
                intent = new Intent(context, DbUpdateSetActivity.class);
                host.startActivity(intent);
                return;
        }
    }
}
