/*
 * Handles taps on the optimization screen for three actions chosen by the stored action code:
 * opening this app's system details page, trying vendor-specific autostart settings screens, and
 * composing a help email. Actions 0 and 1 first record an isClicked flag in the Settings
 * preferences, which other code can read later. Action 1 detects the device vendor and builds an
 * ordered list of intent and label pairs for it. It logs them all, then starts them in order until
 * one launches; when none launches or no vendor is detected, a vendor toast is shown instead.
 * Every other code builds a mailto intent whose subject describes the device.
 */
package app.compat;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.DeviceManufacturer;
import callfilter.app.OptimizationActivity;
import callfilter.app.R;
import collections.Lists;
import lists.CollectionsCompat;
import text.StringSearch;
import app.util.AppUtils;
import platform.ServiceState;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final /* synthetic */ class AutostartClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 opens app details, 1 runs the vendor autostart search, and every
     * other value sends the help email.
     */
    public final /* synthetic */ int action;
    public final /* synthetic */ OptimizationActivity activity;

    public /* synthetic */ AutostartClickListener(OptimizationActivity optimizationActivity, int action) {
        this.action = action;
        this.activity = optimizationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OptimizationActivity optimizationActivity = this.activity;
        switch (action) {
            case 0:
                // apply() queues the preference write in the background, so the settings screen
                // opens without waiting for disk; mode 0 is Context.MODE_PRIVATE.
                optimizationActivity.getSharedPreferences("Settings", 0).edit().putBoolean("isClicked", true).apply();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI points the system app details screen at this app's own entry
                // rather than at a list of apps.
                intent.setData(Uri.parse("package:" + optimizationActivity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                optimizationActivity.startActivity(intent);
                return;
            case 1:
                optimizationActivity.getSharedPreferences("Settings", 0).edit().putBoolean("isClicked", true).apply();
                // Build fields are logged before the lookup so that each later candidate log line
                // can be matched to the exact device and SDK level.
                Log.d("AutostartHelper", "Device: brand=" + Build.BRAND + " manufacturer=" + Build.MANUFACTURER + " model=" + Build.MODEL + " device=" + Build.DEVICE + " product=" + Build.PRODUCT + " sdk=" + Build.VERSION.SDK_INT);
                // A null result means no supported vendor was detected, which skips the candidate
                // lists and falls through to the generic toast at the end of this branch.
                DeviceManufacturer vendor = ServiceState.detectVendor();
                if (vendor != null) {
                    String vendorName = vendor.displayName;
                    String packageName = optimizationActivity.getPackageName();
                    List candidates;
                    // Ordinals map to groups, each with its own ordered candidate list: three,
                    // three, seven, three and two entries for the first five groups and one each
                    // for ordinals 9 to 12. Order matters because the first intent that starts
                    // ends the search.
                    switch (vendor.ordinal()) {
                        case 0:
                            Pair<Intent, String> pair = new Pair<>(AppUtils.createComponentIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"), "Xiaomi: Autostart");
                            // These two permission-editor intents use an action plus an explicit
                            // class name and carry this app's package name under extra_pkgname,
                            // unlike the component-only intents around them.
                            Intent intent2 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent2.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            intent2.putExtra("extra_pkgname", packageName);
                            Pair<Intent, String> pair2 = new Pair<>(intent2, "Xiaomi: App permissions (MIUI 8+)");
                            Intent intent3 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent3.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                            intent3.putExtra("extra_pkgname", packageName);
                            Pair<Intent, String> pair3 = new Pair<>(intent3, "Xiaomi: App permissions (MIUI 7)");
                            Pair[] pairArr = {pair, pair2, pair3};
                            candidates = Lists.listOf(pairArr);
                            break;
                        case 1:
                        case 2:
                            Pair<Intent, String> pair4 = new Pair<>(AppUtils.createComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), "Huawei/Honor: Startup manager");
                            Pair<Intent, String> pair5 = new Pair<>(AppUtils.createComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"), "Huawei/Honor: Startup control");
                            Pair<Intent, String> pair6 = new Pair<>(AppUtils.createComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"), "Huawei/Honor: Protect apps (older EMUI)");
                            Pair[] pairArr2 = {pair4, pair5, pair6};
                            candidates = Lists.listOf(pairArr2);
                            break;
                        case 3:
                        case 4:
                        case 5:
                            Pair<Intent, String> candidate = new Pair<>(AppUtils.createComponentIntent("com.oplus.safecenter", "com.oplus.safecenter.startupapp.view.StartupAppListActivity"), "Oplus/OPPO: Startup apps (SafeCenter)");
                            Pair<Intent, String> candidate2 = new Pair<>(AppUtils.createComponentIntent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity"), "OPPO/ColorOS: Permission top (may lead to autostart)");
                            Pair<Intent, String> candidate3 = new Pair<>(AppUtils.createComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"), "OPPO/Realme: Startup apps");
                            Pair<Intent, String> candidate4 = new Pair<>(AppUtils.createComponentIntent("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"), "OPPO: Startup apps");
                            Pair<Intent, String> candidate5 = new Pair<>(AppUtils.createComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"), "Realme/ColorOS: Startup apps (alt)");
                            Pair<Intent, String> candidate6 = new Pair<>(AppUtils.createComponentIntent("com.oplus.battery", "com.oplus.startupapp.view.StartupAppListActivity"), "Oplus: Startup apps (battery)");
                            Pair<Intent, String> candidate7 = new Pair<>(AppUtils.createComponentIntent("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"), "OnePlus: Auto-launch");
                            Pair[] pairArr3 = {candidate, candidate2, candidate3, candidate4, candidate5, candidate6, candidate7};
                            candidates = Lists.listOf(pairArr3);
                            break;
                        case 6:
                        case 7:
                            Pair<Intent, String> candidate8 = new Pair<>(AppUtils.createComponentIntent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"), "Vivo: Background startup");
                            Pair<Intent, String> candidate9 = new Pair<>(AppUtils.createComponentIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"), "iQOO: Whitelist");
                            Pair<Intent, String> candidate10 = new Pair<>(AppUtils.createComponentIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"), "iQOO: Background startup (alt)");
                            Pair[] pairArr4 = {candidate8, candidate9, candidate10};
                            candidates = Lists.listOf(pairArr4);
                            break;
                        case 8:
                            Pair<Intent, String> candidate11 = new Pair<>(AppUtils.createComponentIntent("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"), "ASUS: Auto-start manager");
                            Pair<Intent, String> candidate12 = new Pair<>(AppUtils.createComponentIntent("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings"), "ASUS: Power saver (fallback)");
                            Pair[] pairArr5 = {candidate11, candidate12};
                            candidates = Lists.listOf(pairArr5);
                            break;
                        case 9:
                            Pair<Intent, String> candidate13 = new Pair<>(AppUtils.createComponentIntent("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"), "Nokia/HMD: Power saver exceptions");
                            candidates = CollectionsCompat.singletonListOf(candidate13);
                            break;
                        case 10:
                            Pair<Intent, String> candidate14 = new Pair<>(AppUtils.createComponentIntent("com.transsion.phonemaster", "com.cyin.himgr.autostart.AutoStartActivity"), "Transsion: Autostart");
                            candidates = CollectionsCompat.singletonListOf(candidate14);
                            break;
                        case 11:
                            Pair<Intent, String> candidate15 = new Pair<>(AppUtils.createComponentIntent("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"), "Meizu: Smart background");
                            candidates = CollectionsCompat.singletonListOf(candidate15);
                            break;
                        case 12:
                            Pair<Intent, String> candidate16 = new Pair<>(AppUtils.createComponentIntent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"), "Letv: Autoboot");
                            candidates = CollectionsCompat.singletonListOf(candidate16);
                            break;
                        // Ordinals outside 0 to 12 throw here, so any new vendor value needs its
                        // own branch before it can reach this method.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The first loop only logs each candidate with its index, component, action
                    // and data, and starts nothing. For example, a three-entry list logs indices
                    // 0, 1 and 2.
                    int index = 0;
                    Log.d("AutostartHelper", AppUtils.newBuilder("Detected vendor=", vendorName, ". Candidates count=").append(candidates.size()).toString());
                    for (Object item : candidates) {
                        int next = index + 1;
                        if (index < 0) {
                            Lists.throwIndexOverflow();
                            throw null;
                        }
                        Pair candidate = (Pair) item;
                        Intent candidateIntent = (Intent) candidate.getFirst();
                        String where = (String) candidate.getSecond();
                        ComponentName component = candidateIntent.getComponent();
                        // An intent without an explicit component logs the text null instead of a
                        // component name.
                        String componentName = component != null ? component.flattenToShortString() : null;
                        if (componentName == null) {
                            componentName = "null";
                        }
                        Log.d("AutostartHelper", "  #" + index + " where='" + where + "' component=" + componentName + " action=" + candidateIntent.getAction() + " data=" + candidateIntent.getData());
                        index = next;
                    }
                    // The second loop starts candidates in list order and returns right after the
                    // first startActivity call that does not throw, so later candidates are never
                    // tried once one opens.
                    for (Pair candidate : (List<Pair>) candidates) {
                        Intent candidateIntent = (Intent) candidate.getFirst();
                        String where = (String) candidate.getSecond();
                        // The new-task flag is set on each candidate just before its launch
                        // attempt.
                        candidateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName component = candidateIntent.getComponent();
                        String componentName = component != null ? component.flattenToShortString() : null;
                        if (componentName == null) {
                            componentName = "null";
                        }
                        Log.d("AutostartHelper", "Try start: where='" + where + "' component=" + componentName);
                        // A missing activity, a refused permission or any other throwable is only
                        // logged before moving to the next candidate, so one broken screen never
                        // ends the search early.
                        try {
                            optimizationActivity.startActivity(candidateIntent);
                            Log.d("AutostartHelper", "STARTED OK: where='" + where + "'");
                        } catch (ActivityNotFoundException unused) {
                            Log.d("AutostartHelper", "NOT FOUND: where='" + where + "' component=" + componentName);
                            continue;
                        } catch (SecurityException e) {
                            Log.d("AutostartHelper", "SECURITY BLOCKED: where='" + where + "' component=" + componentName + " msg=" + e.getMessage());
                            continue;
                        } catch (Throwable th) {
                            Log.d("AutostartHelper", "FAILED: where='" + where + "' component=" + componentName + " ex=" + th.getClass().getSimpleName() + ": " + th.getMessage());
                            continue;
                        }
                        Log.d("AutostartHelper", "SUCCESS: opened '" + where + "'");
                        return;
                    }
                    // Reached only when every candidate threw. The toast is given the detected
                    // vendor rather than null.
                    Log.d("AutostartHelper", "FAILED: no candidate worked for vendor=" + vendorName + ". Showing toast.");
                    ServiceState.showVendorToast(optimizationActivity, vendor);
                    return;
                }
                // No vendor was detected, so the toast receives null in place of a vendor.
                Log.d("AutostartHelper", "Vendor not supported. Showing toast.");
                ServiceState.showVendorToast(optimizationActivity, null);
                return;
            default:
                // Manufacturer and model are joined with a space and then trimmed, so an empty
                // manufacturer does not leave a leading space: "" and "X" become " X" and then
                // "X".
                StringBuilder deviceBuilder = new StringBuilder();
                deviceBuilder.append(Build.MANUFACTURER);
                deviceBuilder.append(' ');
                deviceBuilder.append(Build.MODEL);
                String device = StringSearch.trim(deviceBuilder.toString()).toString();
                SharedPreferences sharedPreferences = optimizationActivity.getSharedPreferences("Security", 0);
                // Only a null preferences object gives null here, because a missing key already
                // returns the empty default; both cases end as an empty string in the subject.
                String securityKey = sharedPreferences != null ? sharedPreferences.getString("key", "") : null;
                if (securityKey == null) {
                    securityKey = "";
                }
                String languageTag = Locale.getDefault().toLanguageTag();
                SharedPreferences sharedPreferences2 = optimizationActivity.getSharedPreferences("Settings", 0);
                // The country defaults to NN when no uCountry value is stored.
                String country = sharedPreferences2 != null ? sharedPreferences2.getString("uCountry", "NN") : null;
                // The subject joins the Android release, device label, locale tag with country and
                // the stored key, using dash separators. For example, tag en-US with country NN
                // gives the segment en-US/NN.
                String subject = "Ringshield help: v1.33.8 — Android " + Build.VERSION.RELEASE + " — " + device + " — " + languageTag + "/" + country + " - " + securityKey;
                StringBuilder mailto = new StringBuilder("mailto:info@ringshield.example?subject=");
                // The subject is URI-encoded into the mailto query so spaces and non-ASCII
                // separators survive parsing, and the same text is also passed as the subject
                // extra.
                mailto.append(Uri.encode(subject));
                Uri mailtoUri = Uri.parse(mailto.toString());
                Intent emailIntent = new Intent("android.intent.action.SENDTO", mailtoUri);
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"info@ringshield.example"});
                // SENDTO with a mailto URI resolves only to apps that handle email. When none is
                // installed, startActivity throws ActivityNotFoundException and a short toast is
                // shown instead.
                try {
                    optimizationActivity.startActivity(emailIntent);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    Toast.makeText(optimizationActivity, optimizationActivity.getString(R.string.opt_no_email_app_found), 0).show();
                    return;
                }
        }
    }
}
