/*
 * Packs many unrelated jobs into one class with four untyped Object slots. Which job an instance
 * can do depends on the constructor that filled the slots, and a method casts each slot to the
 * type that constructor stored, so calling it on an instance built another way fails at a cast.
 * The jobs are a snackbar scheduler on a main-thread Handler, action-mode and popup-menu adapters,
 * a fragment registry, a scope chain for an expression interpreter, a bundle store backed by
 * SharedPreferences, a rule-order loader, a blocklist downloader and a reader for a binary "ZI"
 * index. Methods that share a role hand work to each other through the slots.
 */
package app.rules;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.d2_2;
import okhttp3.Request;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.y_2;
import androidx.fragment.app.z0_2;
import okhttp3.Response;
import androidx.viewpager2.widget.ViewPager2;
import androidx.core.util.Pools;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import callfilter.app.PblActivity;
import callfilter.app.R;
import callfilter.app.db.RuleType;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.zzbv;
import com.google.i18n.phonenumbers.Phonemetadata;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.AppMeasurementImpl;

import r0.ViewAccessibility;

/**
 * Holds four untyped slots whose meaning depends on the constructor that created the instance.
 */
public final class BackupViews implements z2.InstanceProvider {
    /**
     * Lazily created by getInstance with variant 0. That variant only puts an empty ArrayDeque in
     * cache and leaves the other slots null.
     */
    public static BackupViews mainInstance;
    /**
     * Built by getHandlerInstance with variant 24, which sets a lock object and a main-looper
     * Handler. state then holds the current snackbar record and cache the next one; both start
     * null.
     */
    public static BackupViews handlerInstance;
    public Object primary, context, state, cache;

    /**
     * Stores the four slots as given. get() uses it to build an instance from four resolved
     * dependencies.
     */
    public BackupViews(Object primary, Object context, Object state, Object cache) {
        this.primary = primary; this.context = context; this.state = state; this.cache = cache;
    }
    /**
     * Keeps only messages whose what equals the argument, then returns the one with the largest
     * getWhen(). Returns null when none match. Example: matching messages with when 100, 300, 300
     * give back the first 300 one.
     */
    public static Message findLatestMessage(BackupViews instance, ArrayList messages, int what) {
        ArrayList matching = new ArrayList();
        for (Object message : messages) {
            if (((Message) message).what == what) matching.add(message);
        }
        Iterator it = matching.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object latest = it.next();
        // The first match seeds the running maximum, so a single match is returned without
        // entering the loop.
        if (it.hasNext()) {
            long when = ((Message) latest).getWhen();
            do {
                Object candidate = it.next();
                long candidateWhen = ((Message) candidate).getWhen();
                // Strict comparison, so on equal times the earlier message in the list stays the
                // result.
                if (when < candidateWhen) {
                    latest = candidate;
                    when = candidateWhen;
                }
            } while (it.hasNext());
        }
        return (Message) latest;
    }

    /**
     * Builds the preference key for a rule's enabled flag from the enum constant's name, e.g.
     * BLACKLIST gives "en_BLACKLIST". loadRules reads the flag under this key.
     */
    public static String ruleKey(RuleType ruleType) {
        return "en_" + ruleType.name();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized BackupViews getInstance() {
        if (mainInstance == null) {
            mainInstance = new BackupViews(0);
        }
        return mainInstance;
    }

    /**
     * Creates the variant-24 instance on first call. cancelPending, resumePending,
     * scheduleTimeout, dispatchPending and postMessage all work on it.
     */
    public static BackupViews getHandlerInstance() {

        if (handlerInstance == null) handlerInstance = new BackupViews(24);
        return handlerInstance;
    }

    /**
     * Hands the click to the framework callback in primary. The mode is wrapped through
     * findOrCreateHelper, so the same support mode keeps the same wrapper. The item gets a new
     * wrapper on every call.
     */
    public boolean onMenuItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(findOrCreateHelper(mode), new l.MenuItemWrapper((Context) this.context, (l0.SupportItem) menuItem));
    }

    /**
     * Menu wrappers are kept in the SimpleArrayMap in cache, keyed by the support menu. Repeated
     * calls for one menu therefore pass the same wrapper object to the callback.
     */
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        k.ActionModeWrapper wrapper = findOrCreateHelper(mode);
        androidx.collection.SimpleArrayMap menus = (androidx.collection.SimpleArrayMap) this.cache;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new l.MenuWrapper((Context) this.context, (l.MenuImpl) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Runs under the lock in primary, so it cannot interleave with resumePending. For the current
     * record that is not already paused, it sets paused and drops every Handler message whose
     * token is that record, which cancels its pending timeout.
     */
    public void cancelPending(v5.SnackbarCallback callback) {
        synchronized (this.primary) {
            if (isCurrentTarget(callback)) {
                v5.SnackbarRecord record = (v5.SnackbarRecord) this.state;
                if (!record.paused) {
                    record.paused = true;
                    ((Handler) this.context).removeCallbacksAndMessages(record);
                }
            }
        }
    }
    /**
     * state is a LinkedBlockingDeque. offer returns false only when the deque is full, and the
     * message is then logged and dropped. flushMessages later drains whatever was queued.
     */
    public void enqueueMessage(Message message) {
        LinkedBlockingDeque m = (LinkedBlockingDeque)this.state;
        if (m.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + m.size());
        } else Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
    }

    /**
     * Acts only for the current record and only when it is paused. scheduleTimeout then starts the
     * full duration again instead of the time that was left.
     */
    public void resumePending(v5.SnackbarCallback callback) {
        synchronized (this.primary) {
            if (isCurrentTarget(callback)) {
                v5.SnackbarRecord record = (v5.SnackbarRecord) this.state;
                if (record.paused) {
                    record.paused = false;
                    scheduleTimeout(record);
                }
            }
        }
    }
    /**
     * Records a successful list load in the "Settings" preferences: a timestamp formatted with the
     * pattern from the dateTimeFormat string resource, and status 1. apply() writes
     * asynchronously. downloadLists calls this after saving a list larger than one byte.
     */
    public void markListLoaded() {
        Context context;
        context = (Context) this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

        String date = new SimpleDateFormat(
                context.getString(R.string.dateTimeFormat),
                Locale.getDefault()).format(new Date()
        );

        if (editor != null) {
            editor.putString("clDate", date);
            editor.putInt("clStatus", 1);
            editor.apply();
        }
    }

    /**
     * Posts message 0, with the record as obj, to the Handler in context after the record's
     * duration. Any earlier message carrying the same record is removed first, so a record never
     * has two timeouts pending.
     */
    public void scheduleTimeout(v5.SnackbarRecord record) {
        Handler handler = (Handler) this.context;
        int duration = record.duration;
        // A duration of -2 schedules nothing, so such a record never times out here.
        if (duration == -2) return;
        // Values that are not positive map to fixed delays: -1 becomes 3000/2 = 1500 ms, and 0 or
        // any other negative becomes 5500/2 = 2750 ms. Positive values are used as milliseconds.
        if (duration <= 0 ) duration = duration == -1 ? 3000 / 2 : 5500 / 2;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    /**
     * Moves every queued message out of the deque in state into one batch and appends a new
     * message with the given code last. It then launches a coroutine in a scope built from the
     * CoroutineContext in primary, passing the batch. Queue order is kept, so older messages come
     * before the new one.
     */
    public void flushMessages(int messageCode) {

        ArrayList batch = new ArrayList();
        ((LinkedBlockingDeque) this.state).drainTo(batch);
        Message receivedMessage = Message.obtain(null, messageCode, 0, 0);
        x8.Checks.checkValueNotNull("obtain(null, messageCode, 0, 0)", receivedMessage);
        batch.add(receivedMessage);
        h9.CoroutineLauncher.launch(h9.CoroutineLauncher.scopeOf((kotlin.coroutines.CoroutineContext) this.primary), null,
                new androidx.slidingpanelayout.widget.c_2(this, batch, null, 8), 3);
    }

    /**
     * Stores the bundle under key in the HashMap in state, or removes the key when bundle is null.
     * Either way it returns the bundle that was there before, or null.
     */
    public Bundle putBundleEntry(String key, Bundle bundle) {
        Bundle previous;
        if (bundle != null) {
            previous = (Bundle) ((HashMap)state).put(key, bundle);
        } else previous = (Bundle) ((HashMap)state).remove(key);
        return previous;
    }

    /**
     * Promotes the next record in cache to current in state and clears cache. If the record's
     * callback reference still yields a callback, message 0 with that callback's owner goes to the
     * TransientBar handler. Otherwise the current slot is cleared again. Nothing happens when no
     * record is waiting.
     */
    public void dispatchPending() {
        v5.SnackbarRecord record = (v5.SnackbarRecord) this.cache;
        if (record != null) {
            this.state = record;
            this.cache = null;
            v5.SnackbarCallback callback = (v5.SnackbarCallback) record.callback.get();
            if (callback != null) {
                Handler handler = app.widgets.TransientBar.handler;
                handler.sendMessage(handler.obtainMessage(0, callback.owner));
            } else this.state = null;
        }
    }

    /**
     * Serializes work. The lock is the object in state, and context holds the tail task. The new
     * task runs on the Executor in primary after the tail. The stored tail becomes a follow-on of
     * the new task, so the next call queues behind it. The caller gets the task itself.
     */
    public u4.PendingTask continueWith(Callable callable) {
        u4.PendingTask task;
        synchronized (this.state) {
            u4.PendingTask tail = (u4.PendingTask)this.context;
            task = tail.continueWith((Executor) this.primary, new v6.CallableContinuation(callable));
            this.context = task.continueWith((Executor) this.primary, new app.measurement.Continuations(25));
        }
        return task;
    }

    /**
     * Same chaining as continueWith, but the callable yields a task, so the chain also waits for
     * that returned task to finish.
     */
    public u4.PendingTask continueWithTask(Callable callable) {
            u4.PendingTask task;
            synchronized (this.state) {
                 u4.PendingTask tail = (u4.PendingTask)this.context;
                task = tail.continueWithTask((Executor) this.primary, new v6.CallableContinuation(callable));
                this.context = task.continueWith((Executor) this.primary, new app.measurement.Continuations(25));
            }
            return task;
    }

    /**
     * Downloads the named list (or the user's own list) and its index into the files directory
     * and reports the outcome to the activity.
     */
    public void downloadLists(boolean shouldUpdate) throws MalformedURLException {
        // Slots come from the four-argument constructor that takes a list name. The activity may
        // be null. Without it no UI callbacks run and the version tag ends in "2" instead of "1".
        PblActivity blockListActivity = (PblActivity) this.state;
        String listName = (String) this.primary;
        Context context = (Context) this.context;
        SharedPreferences settingData = context.getSharedPreferences("Settings", 0);
        boolean isSubscribed;
        if (settingData != null) {
            isSubscribed = settingData.getBoolean("isSubscribed", false);
        } else {
            isSubscribed = false;
        }
        callfilter.app.net.CallFilterNetwork networkHelper = new callfilter.app.net.CallFilterNetwork(context, 10);
        // Defaults to "0000" when the setting is absent. Only an exact match with "1101" changes
        // the reported API level below.
        String cacheData = String.valueOf(settingData.getString("cacheData", "0000"));
        String dataDir = context.getFilesDir().toString();
        x8.Checks.checkValueNotNull("toString(...)", dataDir);
        context.getFilesDir();
        Integer releaseVersion = 1338;
        // IntRange is inclusive, so the random level lies between 10 and 22. Any other cacheData
        // value reports the real SDK_INT.
        String apiLevel = cacheData.equals("1101")
                ? String.valueOf(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(10, 22), kotlin.random.Random.Default))
                : String.valueOf(Build.VERSION.SDK_INT);
        String deviceLang = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        String userCountry = "nn";
        if (deviceLang == null) {
            deviceLang = "nn";
        }
        // Worked value for the string below: key "abc", locale "en-US" and an activity present
        // give "abc--en-US1".
        String vNumber = blockListActivity == null ? "2" : "1";
        StringBuilder stringBuilder = new StringBuilder();
        SharedPreferences securityData = context.getSharedPreferences("Security", 0);
        String userKey = "";
        String storedKey;
        if (securityData == null || (storedKey = securityData.getString("key", "")) == null) {
            storedKey = "";
        }
        String appVersion = stringBuilder.append(storedKey).append("--").append(deviceLang).append(vNumber).toString();
        SharedPreferences securityData2 = context.getSharedPreferences("Security", 0);
        if (securityData2 != null) {
            String key = securityData2.getString("key", "");
            if (key != null) {
                userKey = key;
            }
        }
        // Becomes the User-Agent through UserAgentInterceptor. It holds the fixed release number,
        // the key and locale tag, the device brand and model, and the API level chosen above.
        String appVersionExtra = "CallFilter " + releaseVersion + " " + appVersion + " (" + Build.BRAND + " " +
                Build.MODEL + ", API " + apiLevel + ")";
        // Several comma separated names, or an update, go through the user's own list.
        boolean useUserList = e9.StringExtensions.contains(listName, ",");
        // An update always goes through the user's own list, even for a single name.
        if (shouldUpdate) {
            useUserList = true;
        }
        // A stored uCountry of "RU" selects the regional host. Anything else, including a missing
        // preference, uses the default host.
        SharedPreferences settingData2 = context.getSharedPreferences("Settings", 0);
        if (settingData2 != null) {
            String country = settingData2.getString("uCountry", "nn");
            if (country != null) {
                userCountry = country;
            }
        }
        String serverUrl;
        if (userCountry.equals("RU")) {
            serverUrl = "api-ru.blocklists.example";
        } else {
            serverUrl = "api.blocklists.example";
        }

        Request listRequest;
        URL indexUrl;
        // For the user's list, the names are sent as the POST form field "lists" to the key-named
        // URL. The index URL is key-named too. Otherwise a plain GET fetches the list named by
        // listName.
        if (useUserList) {
            URL urldata = new URL("https://" + serverUrl + "/lists/" + userKey + ".txt");
            indexUrl = new URL("https://" + serverUrl + "/lists/" + userKey + "_index.txt");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            String t6 = " \"':;<=>@[]^`{}|/\\?#&!$(),~";
            okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
            formBuilder.add("lists", listName);
            okhttp3.FormBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.method("POST", formBody);
            requestBuilder.url(urldata);
            listRequest = requestBuilder.build();
        } else {
            URL urldata = new URL("https://" + serverUrl + "/lists/" + listName + ".txt");
            indexUrl = new URL("https://" + serverUrl + "/lists/" + listName + "_index.txt");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urldata);
            listRequest = requestBuilder.build();
        }

        // Base name under which the list and index are saved, so a user-list download lands in the
        // key-named file.
        String t = useUserList ? userKey : listName;
        Request.Builder indexBuilder = new Request.Builder();
        indexBuilder.url(indexUrl);
        Request indexRequest = indexBuilder.build();
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        // Host lookups go through the network helper created above instead of the system resolver.
        clientBuilder.dns(networkHelper);
        clientBuilder.interceptors().add(new app.screening.UserAgentInterceptor(appVersionExtra));
        okhttp3.OkHttpClient client = clientBuilder.build();

        try {
            // execute() blocks until the response arrives, so this method must run off the UI
            // thread. That is why every result is sent to the activity through runOnUiThread.
            Response response = client.newCall(listRequest).execute();
            try {
                int code = response.code();
                // Only 2xx codes save a file. Both possible older copies, named after the list and
                // after the key, are deleted before the body is written to the chosen name, so one
                // copy remains. fileInside rejects names that resolve outside the files directory.
                if (code >= 200 && code < 300) {
                    File file = fileInside(dataDir, listName + ".txt");
                    File file_2 = fileInside(dataDir, userKey + ".txt");
                    File file_3 = fileInside(dataDir, t + ".txt");
                    if (file.exists()) file.delete();
                    if (file_2.exists()) file_2.delete();
                    FileOutputStream stream = new FileOutputStream(file_3);
                    okhttp3.ResponseBody body = response.body();
                    x8.Checks.checkNotNull(body);
                    try {
                        stream.write(body.bytes());
                    } finally {
                        stream.close();
                    }
                    if (file_3.exists()) {
                        // A saved file longer than one byte counts as a loaded list. It triggers
                        // ListLoadedTask and markListLoaded. A file of zero or one byte gives
                        // status 0, and a missing file gives status 1.
                        if ((int) file_3.length() > 1) {
                            if (blockListActivity != null) {
                                blockListActivity.runOnUiThread(new app.screening.ListLoadedTask(this, isSubscribed));
                            }
                            markListLoaded();
                        } else if (blockListActivity != null) {
                            blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 0));
                        }
                    } else if (blockListActivity != null) {
                        blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 1));
                    }
                } else {
                    // Any other non-2xx code throws an IOException, which the outer catch turns
                    // into showError. A 404 instead shows the "no list with this name" text on the
                    // binding's status view, posted so it runs on the UI thread.
                    if (code != 404) {
                        throw new IOException("Unexpected code " + response);
                    }
                    j2.ListBinding fragment2Binding = (j2.ListBinding) this.cache;
                    if (fragment2Binding != null) {
                        fragment2Binding.statusText.post(() -> fragment2Binding.statusText.setText(context.getString(R.string.no_list_with_this_name_was_found)));
                    }
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();

            // Runs only if the list step threw nothing. Saving follows the same rules, with
            // "_index" added to each name. A non-2xx index response is ignored. An empty file
            // gives status 2, a non-empty one status 3, and a missing one status 4.
            Response indexResponse = client.newCall(indexRequest).execute();
            try {
                int code = indexResponse.code();
                if (code >= 200 && code < 300) {
                    String t5 = "_index";
                    File file = fileInside(dataDir, listName + t5 + ".txt");
                    File file_3 = fileInside(dataDir, userKey + t5 + ".txt");
                    File file_4 = fileInside(dataDir, t + t5 + ".txt");
                    if (file.exists()) file.delete();
                    if (file_3.exists()) file_3.delete();
                    FileOutputStream stream = new FileOutputStream(file_4);
                    okhttp3.ResponseBody body = indexResponse.body();
                    x8.Checks.checkNotNull(body);
                    try {
                        stream.write(body.bytes());
                    } finally {
                        stream.close();
                    }
                    if (file_4.exists()) {
                        if (((int) file_4.length()) < 1) {
                            if (blockListActivity != null) {
                                blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 2));
                            }
                        } else if (blockListActivity != null) {
                            blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 3));
                        }
                    } else if (blockListActivity != null) {
                        blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 4));
                    }
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(indexResponse, th);
                throw th;
            }
            indexResponse.close();
        } catch (UnknownHostException | ConnectException e) {
            showError();
        } catch (IOException e) {
            showError();
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Removes all four page actions first, then adds back only those that can act. Nothing is
     * added when there is no adapter, no items, or user input is disabled. Example with 3 items:
     * page 0 gets only "next", page 2 gets only "previous", page 1 gets both.
     */
    public void updateAccessibilityActions() {
        androidx.viewpager2.widget.k_2 previousCommand = (androidx.viewpager2.widget.k_2) context;
        androidx.viewpager2.widget.k_2 nextCommand = (androidx.viewpager2.widget.k_2) primary;
        ViewPager2 viewPager2 = (ViewPager2) cache;
        int previousAction = android.R.id.accessibilityActionPageLeft;
        ViewAccessibility.removeAction(viewPager2, previousAction);
        ViewAccessibility.notifyStateChanged(viewPager2, 0);
        ViewAccessibility.removeAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewAccessibility.notifyStateChanged(viewPager2, 0);
        ViewAccessibility.removeAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewAccessibility.notifyStateChanged(viewPager2, 0);
        ViewAccessibility.removeAction(viewPager2, android.R.id.accessibilityActionPageDown);
        ViewAccessibility.notifyStateChanged(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().getItemCount();
        if (itemCount == 0 || !viewPager2.isUserInputEnabled()) {
            return;
        }
        // Orientation 0 is horizontal in ViewPager2, where the actions are page left and right.
        // The vertical branch below uses page down for next and page up for previous.
        if (viewPager2.getOrientation() == 0) {
            // Right-to-left layouts swap the page directions.
            int rtl = viewPager2.getLayoutDirection() == 1 ? 1 : 0;
            // With RTL layout, "next" becomes page left and "previous" becomes page right.
            // Otherwise "next" is page right.
            int nextAction = rtl != 0 ? previousAction : android.R.id.accessibilityActionPageRight;
            if (rtl != 0) previousAction = android.R.id.accessibilityActionPageRight;
            // Next is offered only before the last item, and previous only after the first.
            if (viewPager2.getCurrentItem() < itemCount - 1) {
                ViewAccessibility.replaceAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextAction, (String) null), null, nextCommand);
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewAccessibility.replaceAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(previousAction, (String) null), null, previousCommand);
                return;
            }
            return;
        }

        if (viewPager2.getCurrentItem() < itemCount - 1) {
            ViewAccessibility.replaceAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (String) null), null, nextCommand);
        }
        if (viewPager2.getCurrentItem() > 0) {
            ViewAccessibility.replaceAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (String) null), null, previousCommand);
        }
    }

    /**
     * Loads the bundle once and caches it in state, so later calls skip SharedPreferences. The
     * stored value is a JSON array of {"n": name, "t": type, "v": text}. For example
     * [{"n":"a","t":"l","v":"5"}] restores a = 5L. If nothing usable is stored, the empty Bundle
     * from the constructor, kept in context, is returned.
     */
    public Bundle restoreBundle() {
        app.measurement.MeasurementStorage storage = (app.measurement.MeasurementStorage) cache;
        AppMeasurementImpl measurement = (AppMeasurementImpl) storage.measurement;
        if ((Bundle) state == null) {
            String stored = storage.getPreferences().getString((String) primary, null);
            if (stored != null) {
                try {
                    BaseBundle bundle = new Bundle();
                    JSONArray entries = new JSONArray(stored);
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            // Types "s", "l" and "d" are always restored. Array types "ia" and
                            // "la" are restored only while the PERSIST_ARRAYS flag is on;
                            // otherwise those entries are skipped without logging.
                            if (type.equals("s")) {
                                bundle.putString(name, entry.getString("v"));
                            } else if (type.equals("l")) {
                                bundle.putLong(name, Long.parseLong(entry.getString("v")));
                            } else if (type.equals("d")) {
                                bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                            } else if (type.equals("ia")) {
                                s8_2.a();
                                if (measurement.config.isFeatureEnabled(null, app.measurement.FeatureFlags.PERSIST_ARRAYS)) {
                                    // The value is array text such as "[1, 2, 3]", which
                                    // persistBundle writes with Arrays.toString and which parses
                                    // as JSON. optInt gives 0 for an element that is not a number.
                                    JSONArray values = new JSONArray(entry.getString("v"));
                                    int length = values.length();
                                    int[] ints = new int[length];
                                    for (int j = 0; j < length; j++) {
                                        ints[j] = values.optInt(j);
                                    }
                                    bundle.putIntArray(name, ints);
                                }
                            } else if (type.equals("la")) {
                                s8_2.a();
                                if (measurement.config.isFeatureEnabled(null, app.measurement.FeatureFlags.PERSIST_ARRAYS)) {
                                    JSONArray values = new JSONArray(entry.getString("v"));
                                    int length = values.length();
                                    long[] longs = new long[length];
                                    for (int j = 0; j < length; j++) {
                                        longs[j] = values.optLong(j);
                                    }
                                    bundle.putLongArray(name, longs);
                                }
                            } else {
                                storage.getLog().errors.logValue("Unrecognized persisted bundle type. Type", type);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            storage.getLog().errors.logMessage("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.state = bundle;
                } catch (JSONException e) {
                    storage.getLog().errors.logMessage("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Falls back to the constructor's empty Bundle, so the method never returns null.
            if (((Bundle) state) == null) {
                this.state = (Bundle) context;
            }
        }
        return (Bundle) state;
    }

    /**
     * Runs each indexed statement of the block through the interpreter in context with this scope.
     * It stops at the first result of type h and returns it. Otherwise it returns the last result,
     * or n_2.b for an empty block.
     */
    public n_2 executeBlock(e_2 block) {
        n_2 b = n_2.b;
        Iterator indices = block.z();
        while (indices.hasNext()) {
            int intValue = ((Integer) indices.next()).intValue();
            b = ((f4_2) context).q(this, block.o(intValue));
            if (b instanceof h) {
                break;
            }
        }
        return b;
    }

    /**
     * Evaluates a single value in this scope with the interpreter held in context.
     */
    public n_2 executeValue(n_2 value) {
        return ((f4_2) context).q(this, value);
    }

    /**
     * Searches this scope and then each parent through primary. The nearest definition wins.
     * Example: a child without x whose parent holds x = 1 returns 1. If no scope in the chain has
     * the name, it throws IllegalArgumentException "name is not defined".
     */
    public n_2 getVariable(String name) {
        BackupViews scope = this;
        do {
            if (((HashMap)scope.state).containsKey(name)) return (n_2) ((HashMap)scope.state).get(name);
            scope = (BackupViews) scope.primary;
        } while (scope != null);
        throw new IllegalArgumentException(app.util.AppUtils.concat(name, " is not defined"));
    }

    /**
     * Called on a variant-6 instance, where primary is the interpreter and state the root scope.
     * The scope argument is used only for the re-evaluation step.
     */
    public n_2 executeStatements(BackupViews scope, t3_2... statements) {
        n_2 f = n_2.b;
        for (t3_2 statement : statements) {

            f = n0_2.b(statement);
            n0_2.i((BackupViews)this.state);
            // q_2 and o_2 results are evaluated again against scope before becoming the result. The
            // last statement's result is returned, or n_2.b when none are given.
            if ((f instanceof q_2) || (f instanceof o_2)) f = ((f4_2) primary).q(scope, f);
        }
        return f;
    }

    /**
     * The child starts with empty maps and shares this scope's interpreter. Lookups fall back to
     * this scope through primary.
     */
    public BackupViews createChildScope() {
        return new BackupViews((BackupViews)this, (f4_2)this.context);
    }

    /**
     * Reverse of restoreBundle. A null or empty bundle removes the key. Otherwise every non-null
     * value of a supported type is written as one JSON entry. Supported types are String, Long and
     * Double, plus int[] and long[] while PERSIST_ARRAYS is on. Other types, for example Integer,
     * are logged and skipped. state is updated last, so restoreBundle then returns this bundle
     * without reading preferences.
     */
    public void persistBundle(Bundle bundle) {
        String key = (String)this.primary;
        app.measurement.MeasurementStorage storage = (app.measurement.MeasurementStorage) this.cache;
        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor edit = storage.getPreferences().edit();
        // A null bundle was replaced with an empty one above, so it also takes this branch and
        // clears the stored value.
        if (bundle.size() == 0) {
            edit.remove(key);
        } else {
            JSONArray entries = new JSONArray();
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", name);

                        s8_2.a();

                        if (((AppMeasurementImpl) storage.measurement).config.isFeatureEnabled(null, app.measurement.FeatureFlags.PERSIST_ARRAYS)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                            } else {
                                if (value instanceof Long) {
                                    entry.put("v", String.valueOf(value));
                                    entry.put("t", "l");
                                } else {
                                    if (value instanceof int[]) {
                                        // Arrays.toString gives "[1, 2]", which restoreBundle can
                                        // parse back as a JSON array.
                                        entry.put("v", Arrays.toString((int[]) value));
                                        entry.put("t", "ia");
                                    } else {
                                        if (value instanceof long[]) {
                                            entry.put("v", Arrays.toString((long[]) value));
                                            entry.put("t", "la");
                                        } else {
                                            if (value instanceof Double) {

                                                entry.put("v", String.valueOf(value));
                                                entry.put("t", "d");
                                            } else {

                                                storage.getLog().errors.logValue("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                                // continue skips adding the entry, so unsupported
                                                // values leave no partial record in the array.
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // With the flag off, arrays fall through to the unsupported branch and
                            // are not saved.
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                            } else {
                                storage.getLog().errors.logValue("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                continue;
                            }
                        }
                        entries.put(entry);
                    } catch (JSONException e) {
                        storage.getLog().errors.logValue("Cannot serialize bundle value to SharedPreferences", e);
                    }
                }
            }
            edit.putString(key, entries.toString());
        }

        edit.apply();
        this.state = bundle;
    }

    /**
     * Writes only in this scope, never in a parent. A name already present in the cache map is
     * left unchanged. A null value removes the name.
     */
    public void defineVariable(String name, n_2 value) {
        if (!((HashMap)this.cache).containsKey(name)) {
            if (value == null) ((HashMap)this.state).remove(name);
            else ((HashMap)this.state).put(name, value);
        }
    }

    /**
     * Walks the same chain as getVariable but returns false instead of throwing when the name is
     * missing.
     */
    public boolean hasVariable(String name) {
        BackupViews scope = this;
        while ( ! ((HashMap)scope.state).containsKey(name) ) {
            scope = (BackupViews) scope.primary;
            if (scope == null) return false;
        }
        return true;
    }

    /**
     * Assigns in the nearest scope that already defines the name. If no scope in the chain has it,
     * the starting scope is used. Example for child→parent→root with x only in root: the parent
     * reports x, so the walk moves up, the parent lacks x, the root reports it, so the walk moves
     * up again and stops where x is held. The root is updated.
     */
    public void assignVariable(String name, n_2 value) {
        BackupViews scope = this;
        HashMap variables;
        // Walk up to the scope that already defines the variable, if any parent does.
        while (true) {
            variables = (HashMap) scope.state;
            BackupViews parent = (BackupViews) scope.primary;
            if (variables.containsKey(name) || parent == null || !parent.hasVariable(name)) {
                break;
            }
            scope = parent;
        }
        // As in defineVariable, names in the chosen scope's cache map are never overwritten, and
        // null removes the name.
        if (!((HashMap) scope.cache).containsKey(name)) {
            if (value == null) {
                variables.remove(name);
                return;
            }
            variables.put(name, value);
        }
    }

    /**
     * Throws IllegalStateException for a fragment already in the list in primary. Otherwise it
     * appends the fragment under that list's lock and then sets the fragment's u flag.
     */
    public void addFragment(y_2 fragment) {
        if (((ArrayList)this.primary).contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        synchronized (((ArrayList)this.primary)) { ((ArrayList)this.primary).add(fragment); }

        fragment.u = true;
    }

    /**
     * If the record's callback is still reachable, this cancels the record's pending timeout and
     * posts message 1 with the event as arg1 and the owner as obj to the TransientBar handler,
     * then returns true. Otherwise it returns false and changes nothing.
     */
    public boolean postMessage(v5.SnackbarRecord record, int event) {
        v5.SnackbarCallback callback = (v5.SnackbarCallback) record.callback.get();
        if (callback != null) {
            ((Handler) this.context).removeCallbacksAndMessages(record);
            Handler handler = app.widgets.TransientBar.handler;
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.owner));
            return true;
        }
        return false;
    }

    /**
     * Looks the number up in a "ZI" index file and returns its stored code, or "0".
     */
    public String readValueFromFile() {
        // Slots come from the (number, stream, fileName) constructor. cache is the scratch buffer,
        // and the stream is read from its current position, so one instance supports one lookup.
        byte[] array = (byte[]) this.cache;
        String fileName = (String)this.state;
        BufferedInputStream bufferedInputStream = (BufferedInputStream) this.context;
        // Numbers longer than 14 characters are cut to 14, and the shortened form replaces
        // primary.
        if (((String)this.primary).length() > 14) {
            String substring = ((String)this.primary).substring(0, 14);
            x8.Checks.checkValueNotNull("substring(...)", substring);
            this.primary = substring;
        }
        String partition;
        long number;
        // Numbers under 10 characters are used whole. Longer ones drop their first 3 characters.
        // Example: "+71234567890" becomes "234567890". parseLong runs before the try, so a
        // non-numeric number throws to the caller instead of returning "0". Since primary has at
        // most 14 characters, partition has at most 11.
        if (((String)this.primary).length() < 10) {
            number = Long.parseLong((String)this.primary);
            partition = (String)this.primary;
        } else {
            String digits = ((String)this.primary).substring(3);
            x8.Checks.checkValueNotNull("substring(...)", digits);
            number = Long.parseLong(digits);
            partition = ((String)this.primary).substring(3);
            x8.Checks.checkValueNotNull("substring(...)", partition);
        }
        String lastRecord = "";
        if (!x8.Checks.areEqual(fileName, "")) {
            try {
                new File(fileName).length();
            } catch (Exception e) {
            }
        }
        System.currentTimeMillis();
        try {
            // The header is the two ASCII bytes "ZI" followed by a 4-byte little-endian record
            // count. Example: bytes 03 00 00 00 give 3.
            if (bufferedInputStream.read(array, 0, 2) != 2) {
                array.toString();
                throw new IOException("Unexpected end of file");
            }
            Charset charset = StandardCharsets.UTF_8;
            x8.Checks.checkValueNotNull("UTF_8", charset);
            if (!new String(array, 0, 2, charset).equals("ZI")) {
                throw new InvalidObjectException("Invalid header!");
            }
            if (bufferedInputStream.read(array, 0, 4) != 4) {
                array.toString();
                throw new IOException("Unexpected end of file");
            }
            byte b = array[3];
            // The shift runs on int before widening to long, so a top byte of 0x80 or more gives a
            // negative count and no records are read.
            long count = (b & 0xff) << 24 | array[0] & 0xff | (array[1] & 0xff) << 8 | (array[2] & 0xff) << 16;

            // A format byte of 1 selects records made of a 4-byte id and a 1-byte value, matched
            // on the whole number. The value is returned as a signed decimal, so byte 0xFF gives
            // "-1". Any other format byte selects records made of an id, a group byte and a code
            // byte.
            if (readByte(bufferedInputStream) == 1) {
                for (; count > 0L; count += -1L) {
                    if (bufferedInputStream.read(array, 0, 4) != 4) {
                        array.toString();
                        throw new IOException("Unexpected end of file");
                    }
                    byte b2 = array[3];
                    long id = (b2 & 0xff) << 24 | array[0] & 0xff | (array[1] & 0xff) << 8 | (array[2] & 0xff) << 16;
                    byte value = readByte(bufferedInputStream);
                    if (id == number) return String.valueOf(value);
                }
            } else {
                // The id to match is the first 9 characters of the partition, or all of it when it
                // has 9 or fewer.
                String prefix;
                if (partition.length() > 8) {
                    prefix = partition.substring(0, 9);
                    x8.Checks.checkValueNotNull("substring(...)", prefix);
                } else {
                    prefix = partition;
                }
                long prefixValue = Long.parseLong(prefix);
                // The group to match comes from characters after the ninth. A length under 10
                // gives 0. A length of 10 gives the last digit, with "0" becoming 100. A length of
                // 11 uses the last two digits: "00" gives 200, "05" gives 105, and "47" gives 47.
                int suffix;
                if (partition.length() < 10) {
                    suffix = 0;
                } else if (partition.length() < 11) {
                    String last = e9.StringExtensions.takeLast(1, partition);
                    suffix = last.equals("0") ? 100 : Integer.parseInt(last);
                } else {
                    String lastTwo = e9.StringExtensions.takeLast(2, partition);
                    String first = e9.StringExtensions.take(1, lastTwo);
                    String second = e9.StringExtensions.takeLast(1, lastTwo);
                    suffix = lastTwo.equals("00") ? 200 : first.equals("0") ? Integer.parseInt("10".concat(second)) : Integer.parseInt("0".concat(lastTwo));
                }

                while (count > 0L) {
                    x8.Checks.checkParamNotNull("<set-?>", fileName);
                    x8.Checks.checkParamNotNull("<set-?>", lastRecord);
                    if (bufferedInputStream.read(array, 0, 4) != 4) {
                        array.toString();
                        throw new IOException("Unexpected end of file");
                    }
                    byte b4 = array[3];
                    long id = (b4 & 0xff) << 24 | array[0] & 0xff | (array[1] & 0xff) << 8 | (array[2] & 0xff) << 16;
                    byte group = readByte(bufferedInputStream);
                    int groupValue = group & 0xff;
                    if (bufferedInputStream.read(array, 0, 1) != 1) {
                        array.toString();
                        throw new IOException("Unexpected end of file");
                    }
                    int code = array[0] & 0xff;
                    lastRecord = "" + id + groupValue + code;
                    // A record matches only when both its id and its group byte equal the derived
                    // values. Records are scanned in file order, and the first match wins.
                    if (((groupValue == suffix ? 1 : 0) & (id == prefixValue ? 1 : 0)) != 0) {
                        String num = String.valueOf(code);
                        // A three-digit code becomes "1" plus its middle digit, e.g. 123 gives
                        // "12". A shorter code becomes "2" plus its first digit, e.g. 45 gives
                        // "24" and 7 gives "27".
                        num = (num.length() == 3) ? "1" + num.substring(1, 2) : "2" + num.substring(0, 1);
                        System.currentTimeMillis();
                        return num;
                    }
                    count += -1L;
                }
            }
        } catch (Exception e3) {
            return "0";
        }

        System.currentTimeMillis();
        return "0";
    }

    /**
     * Depth-first post-order. Dependencies from the context map are emitted before the item, and a
     * missing key means none. For example, A→[B] with B→[] yields [B, A]. path holds the
     * current path, so meeting an item on it again means a cycle.
     */
    public void topologicalVisit(Object item, ArrayList sorted, HashSet path) {
        if (!sorted.contains(item)) {
            if (path.contains(item)) throw new RuntimeException("This graph contains cyclic dependencies");
            path.add(item);
            // The dependency map is the SimpleArrayMap that variant 8 puts in context.
            ArrayList dependencies = (ArrayList) ((androidx.collection.SimpleArrayMap) this.context).get(item);
            if (dependencies != null ) {
                int size = dependencies.size();
                for (int i = 0; i < size; i++) {
                    topologicalVisit(dependencies.get(i), sorted, path);
                }
            }
            // The item leaves the path before it is added to the output, so a shared dependency is
            // not mistaken for a cycle. Example: A→[B, C], B→[D], C→[D] yields [D, B, C, A].
            path.remove(item);
            sorted.add(item);
        }
    }

    /**
     * Resolves both paths canonically and accepts the name only if the result lies strictly inside
     * the directory. For example "x.txt" passes, while "../x.txt" or a name resolving to the
     * directory itself throws IOException.
     */
    private static File fileInside(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File file = new File(base, name).getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Reports status 5 to the activity on the UI thread. It does nothing when the instance has no
     * activity.
     */
    public void showError() {
        PblActivity blockListActivity = (PblActivity) this.state;
        if (blockListActivity != null) {
            blockListActivity.runOnUiThread(new app.screening.ListStatusTask(this, 5));
        }
    }

    /**
     * Resolves each of the four stored providers on every call and returns a new instance holding
     * the executor, storage, scheduler and synchronizer. Nothing is cached between calls.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((i8.ValueProvider) this.primary).get();
        e3.Storage storage = (e3.Storage) ((i8.ValueProvider) this.context).get();
        i6.Scheduler scheduler = (i6.Scheduler) ((i6.Scheduler) this.state).get();
        f3.Synchronizer synchronizer = (f3.Synchronizer) ((i8.ValueProvider) this.cache).get();
        return new BackupViews(executor, storage, scheduler, synchronizer);
    }

    /**
     * context maps a fragment's who string to its state manager. A key whose value removeActive
     * set to null counts as absent, so null is returned.
     */
    public y_2 findActiveFragment(String who) {
        z0_2 stateManager = (z0_2) ((HashMap)context).get(who);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Searches the top-level active fragments first by who. It then descends depth-first into each
     * fragment's child manager. The first match is returned, or null.
     */
    public y_2 findFragmentByWho(String who) {
        y_2 nested;
        for (z0_2 stateManager : (Collection<z0_2>) ((HashMap)context).values()) {
            if (stateManager != null) {
                y_2 fragment = stateManager.c;
                if (who.equals(fragment.o)) {
                    return fragment;
                }
                nested = fragment.E.c.findFragmentByWho(who);
                if (nested != null) return nested;
            }
        }
        return null;
    }

    /**
     * Removing under the instance lock keeps the running deque in state consistent with other
     * threads. A call that is not in that deque raises AssertionError.
     */
    public void finishCall(w9.HttpCall call) {
        ArrayDeque runningCalls = (ArrayDeque) this.state;
        synchronized (this) {
            if (!runningCalls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
        }

        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator readyCalls = ((ArrayDeque) this.cache).iterator();
            x8.Checks.checkValueNotNull("readyAsyncCalls.iterator()", readyCalls);
            if (readyCalls.hasNext()) {
                if (readyCalls.next() != null) {
                    throw new ClassCastException();
                }
                if (((ArrayDeque) this.context).size() < 64) {
                    throw null;
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.context).size();
                ((ArrayDeque) this.state).size();
            }
        }
        if (arrayList.size() > 0) {
            if (arrayList.get(0) != null) {
                throw new ClassCastException();
            }
            synchronized (this) {
                // The dispatcher executor is created once, on first need. It has no core threads,
                // no thread limit, a 60-second idle timeout and a SynchronousQueue, so each task
                // is handed straight to a thread and threads carry the client name.
                if (((ThreadPoolExecutor) this.primary) == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                    String name = t9.HttpUtils.CLIENT_NAME + " Dispatcher";
                    x8.Checks.checkParamNotNull("name", name);
                    t9.NamedThreadFactory threadFactory = new t9.NamedThreadFactory(name, false);
                    this.primary = new ThreadPoolExecutor(
                            0, Integer.MAX_VALUE, 60L, timeUnit,
                            queue,
                            threadFactory
                    );
                }
                x8.Checks.checkNotNull((ThreadPoolExecutor) this.primary);
            }
            throw null;
        }
    }

    /**
     * Finds the wrapper whose delegate is this exact mode object by a linear scan. Otherwise it
     * creates one and remembers it in the list in state. The same mode therefore always maps to
     * the same wrapper.
     */
    public k.ActionModeWrapper findOrCreateHelper(androidx.appcompat.view.ActionMode mode) {
        ArrayList items = (ArrayList)state;
        int size = items.size();
        for (int i = 0; i < size ; i++) {
            k.ActionModeWrapper wrapper = (k.ActionModeWrapper) items.get(i);
            if (wrapper != null && wrapper.delegate == mode) return wrapper;
        }
        k.ActionModeWrapper wrapper = new k.ActionModeWrapper((Context) this.context, mode);
        items.add(wrapper);
        return wrapper;
    }

    /**
     * Returns only the non-null state managers. Keys that removeActive cleared to null are left
     * out.
     */
    public ArrayList getActiveFragments() {
        ArrayList managers = new ArrayList();
        for (z0_2 stateManager : (Collection<z0_2>) ((HashMap)context).values()) {
            if (stateManager != null) {
                managers.add(stateManager);
            }
        }
        return managers;
    }

    /**
     * Unlike getActiveFragments, this adds a null for every cleared entry, so the result has one
     * element per key in the map.
     */
    public ArrayList getFragments() {
            ArrayList fragments = new ArrayList();
            for (z0_2 stateManager : (Collection<z0_2>) ((HashMap)context).values()) {

                if (stateManager != null) fragments.add(stateManager.c);
                else fragments.add(null);
            }
            return fragments;

    }
    /**
     * Reads one byte through the shared scratch buffer in cache. End of stream raises IOException,
     * which readValueFromFile turns into "0".
     */
    public byte readByte(BufferedInputStream bufferedInputStream) throws IOException {
        byte[] array = (byte[]) this.cache;
        if (bufferedInputStream.read(array, 0, 1) == 1) {
            return array[0];
        }
        array.toString();
        throw new IOException("Unexpected end of file");
    }

    /**
     * Returns a snapshot copied under the list's lock, so callers can iterate while fragments are
     * added. An empty list returns the shared immutable empty list instead of a new copy.
     */
    public List getFragmentsCopy() {
        if (((ArrayList)this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList)this.primary)) {
            return new ArrayList((ArrayList)this.primary);
        }
    }

    /**
     * The order comes from the comma-separated enum names saved under the key in primary, and the
     * default list in cache is used only when nothing or a blank string is saved. A saved order
     * lists only the rules it names, so others are left out. An unknown name makes valueOf throw
     * IllegalArgumentException. Each item's position is its index in that order.
     */
    public ArrayList<n2.RuleItem> loadRules() {
        Context context = (Context) this.context;
        SharedPreferences sharedPreferences = (SharedPreferences) this.state;
        String savedText = sharedPreferences.getString((String) this.primary, null);
        List list;
        if (savedText != null && !e9.StringExtensions.isBlank(savedText)) {
            Iterable parts = (Iterable) e9.StringExtensions.split(savedText, new String[]{","});
            ArrayList savedOrder = new ArrayList(k8.Iterables.sizeOrDefault(parts));
            list = savedOrder;
            for (String name : (Iterable<String>) parts) {
                savedOrder.add(RuleType.valueOf(name));
            }
        } else {
            list = (List) this.cache;
        }
        Iterable rules = (Iterable) list;
        ArrayList items = new ArrayList(k8.Iterables.sizeOrDefault(rules));
        int position = 0;
        for (Object item : rules) {
            int next = position + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE, which would give a
            // negative position.
            if (position < 0) {
                k8.ListHelpers.throwIndexOverflow();
                throw null;
            }
            RuleType ruleType = (RuleType) item;
            String ruleKey = ruleKey(ruleType);
            boolean enabled;
            // A stored flag wins. Without one, every rule starts enabled except ordinals 3 and 4,
            // which the switches below title as ignore-contacts and allow-contacts-only.
            if (sharedPreferences.contains(ruleKey)) {
                enabled = sharedPreferences.getBoolean(ruleKey, true);
            } else {
                int ordinal = ruleType.ordinal();
                enabled = ordinal != 3 && ordinal != 4;
            }
            String title;
            // Maps ordinals 0 to 5 to title resources. An ordinal outside that range raises
            // NoWhenBranchMatchedException, so a new enum constant needs a case here and in the
            // description switch.
            switch (ruleType.ordinal()) {
                case 0:
                    title = context.getString(R.string.rule_whitelist);
                    break;
                case 1:
                    title = context.getString(R.string.rule_blacklist);
                    break;
                case 2:
                    title = context.getString(R.string.rule_cloud);
                    break;
                case 3:
                    title = context.getString(R.string.rule_ignore_contacts);
                    break;
                case 4:
                    title = context.getString(R.string.rule_allow_contacts_only);
                    break;
                case 5:
                    title = context.getString(R.string.rule_community);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            x8.Checks.checkNotNull(title);
            String description;
            switch (ruleType.ordinal()) {
                case 0:
                    description = context.getString(R.string.rule_whitelist_desc);
                    break;
                case 1:
                    description = context.getString(R.string.rule_blacklist_desc);
                    break;
                case 2:
                    description = context.getString(R.string.rule_cloud_desc);
                    break;
                case 3:
                    description = context.getString(R.string.rule_ignore_contacts_desc);
                    break;
                case 4:
                    description = context.getString(R.string.rule_allow_contacts_only_desc);
                    break;
                case 5:
                    description = context.getString(R.string.rule_community_desc);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            x8.Checks.checkNotNull(description);
            items.add(new n2.RuleItem(ruleType, title, description, enabled, position));

            position = next;
        }
        return items;
    }

    /**
     * Parses each metadata file at most once. The ConcurrentHashMap in cache is checked without
     * the lock for speed and checked again inside it, so two threads cannot both parse the same
     * file. The file is marked only after every entry is stored, so a parse failure leaves it
     * unmarked and a later call tries again.
     */
    public f4_2 loadMetadata(String fileName) {
        if (!((ConcurrentHashMap) this.cache).containsKey(fileName)) {
            synchronized (this) {
                if (!((ConcurrentHashMap) this.cache).containsKey(fileName)) {
                    Collection collection;
                    try {
                        InputStream stream = ((g8.ResourceSource) ((com.google.i18n.phonenumbers.MetadataLoader) this.primary)).open(fileName);
                        ((g8.MetadataParser) this.context).getClass();
                        collection = g8.MetadataParser.parse(stream);
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        // Parser argument and state errors are rethrown with the file name
                        // attached.
                        throw new IllegalStateException("Failed to read file " + fileName, e);
                    }

                    for (Phonemetadata.PhoneMetadata phoneMetadata : (Collection<Phonemetadata.PhoneMetadata>) collection) {
                        f4_2 m = (f4_2) this.state;
                        String regionCode = ((String) ((h8.RegionKeyProvider) ((f4_2) m.m).m).keyOf(phoneMetadata));
                        String nonGeographic = "001";

                        // Entries whose region key is "001", the non-geographic code, go to the
                        // store in l. Every other region goes to the store in m.
                        if (!regionCode.equals(nonGeographic))
                            ((f4_2) m.m).b(phoneMetadata);

                        else((f4_2) m.l).b(phoneMetadata);
                    }
                    ((ConcurrentHashMap) this.cache).put(fileName, fileName);
                }
            }
        }
        return (f4_2) this.state;
    }

    /**
     * Checks the permission once and caches the answer as a Boolean in state. A result of 0 is
     * PackageManager.PERMISSION_GRANTED. The Context argument matters only on the first call. A
     * missing permission is logged only when debug logging is enabled for the messaging tag.
     */
    public boolean hasNetworkStatePermission(Context context) {
        if (((Boolean)this.state) == null) {
            this.state = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!((Boolean)this.state).booleanValue()) {
            if (android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }
        }
        return (Boolean)this.state;
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, but the answer for WAKE_LOCK is kept in
     * the context slot.
     */
    public boolean hasWakeLockPermission(Context context) {
        if ((Boolean)this.context == null)
            this.context = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        if (! ((Boolean)this.context).booleanValue()
                && android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG))
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
         return ((Boolean)this.context).booleanValue();
    }

    /**
     * Compares by identity, so an equal but different callback object does not count. A null
     * current record or null callback gives false.
     */
    public boolean isCurrentTarget(v5.SnackbarCallback callback) {
        v5.SnackbarRecord record = (v5.SnackbarRecord) this.state;
        return record != null && callback != null && record.callback.get() == callback;
    }

    /**
     * Calls loadRules again, so the log shows the saved order and flags as they are now, one
     * formatted item per line.
     */
    public void logRules() {
        Log.d("RuleOrderVM", "Current rules:\n" + k8.CollectionHelpers.joinToString(loadRules(), "\n", null, null, new d9.ItemFormatter(2), 30));
    }
    /**
     * Adds the manager only if no non-null entry exists for the fragment's who. An existing
     * registration is kept and not replaced.
     */
    public void addActive(z0_2 stateManager) {

        y_2 fragment = stateManager.c;

        String who = fragment.o;
        if (((HashMap)this.context).get(who) == null) {

            ((HashMap)this.context).put(stateManager.c.o, stateManager);
            if (androidx.fragment.app.u0_2.I(2)) Log.v("FragmentManager", "Added fragment to active set " + stateManager.c);
        }
    }


    /**
     * When the fragment's L flag is set, the fragment is first passed to the object in cache. The
     * entry is cleared only if it still points to this exact manager. It is set to null instead of
     * removed, so the key stays and getFragments returns a null placeholder for it.
     */
    public void removeActive(z0_2 stateManager) {
        y_2 fragment = stateManager.c;
        if (fragment.L) ((v0_2) cache).h(fragment);

        if (((HashMap)this.context).get(fragment.o) != stateManager) return;
        if (((HashMap)this.context).put(stateManager.c.o, null) != null && u0_2.I(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + stateManager.c);
        }
    }

    /**
     * Tries a non-blocking send. A closed channel rethrows its cause, or a
     * ClosedSendChannelException when it closed normally. Any other failure throws
     * IllegalStateException. After a successful send, only the call that finds the counter in
     * cache at zero launches the coroutine, and later sends just increment the counter.
     */
    public void sendToChannel(x0.UpdateMessage message) {
        Object result = ((j9.MessageChannel) this.state).trySendValue(message);
        if (result instanceof j9.ClosedResult) {
            Throwable cause = ((j9.ClosedResult) result).cause;
            throw sneakyThrow(cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause);
        } else if (result instanceof j9.FailedResult) throw new IllegalStateException("Check failed.");
        else if (((AtomicInteger) this.cache).getAndIncrement() == 0) {
            h9.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.primary, null, new androidx.slidingpanelayout.widget.c_2(this, null, 5), 3);
        }
    }

    /**
     * Sets up one readValueFromFile lookup. The 200-byte scratch array is shared with readByte.
     * fileName must not be null.
     */
    public BackupViews(String number, BufferedInputStream input, String fileName) {
        x8.Checks.checkParamNotNull("fileName", fileName);
        primary = number;
        context = input;
        this.state = fileName;
        cache = new byte[200];
    }

    /**
     * Rule state lives in the "rule_prefs" preferences, and the saved order is stored under the
     * key "order". The default order here differs from enum ordinal order: whitelist, blacklist,
     * ignore-contacts, cloud, community, allow-contacts-only.
     */
    public BackupViews(Context ctx) {
        x8.Checks.checkParamNotNull("ctx", ctx);
        context = ctx;
        state = ctx.getSharedPreferences("rule_prefs", 0);
        RuleType[] types = new RuleType[6];
        types[0] = RuleType.WHITELIST;
        types[1] = RuleType.BLACKLIST;
        types[2] = RuleType.IGNORE_CONTACTS;
        types[3] = RuleType.CLOUD;
        types[4] = RuleType.COMMUNITY;
        types[5] = RuleType.ALLOW_CONTACTS_ONLY;
        cache = k8.ListHelpers.listOf(types);
        primary = "order";
    }

    /**
     * A scope has its variables in state and the names it protects in cache. Its parent, or null
     * for the root, is in primary, and the interpreter is in context.
     */
    public BackupViews(BackupViews parent, f4_2 interpreter) {
        state = new HashMap<>();
        cache = new HashMap<>();
        primary = parent;
        context = interpreter;
    }

    /**
     * Holds everything downloadLists and showError need. The activity and binding may be null,
     * which only suppresses UI updates.
     */
    public BackupViews(Context ctx, String listName, PblActivity activity, j2.ListBinding binding) {
        x8.Checks.checkParamNotNull("listName", listName);
        context = ctx;
        primary = listName;
        this.state = activity;
        this.cache = binding;
    }

    /**
     * Builds a lookup trie of emoji glyphs from the metadata list. Each vector's length is read by
     * following the relative offset stored at its field and reading the int found there, and an
     * absent field counts as 0. context gets two chars per glyph, because Character.toChars may
     * write a surrogate pair at index * 2.
     */
    public BackupViews(Typeface typeface, f1.MetadataList metadataList) {
        this.cache = typeface;
        primary = metadataList;
        this.state = new e1.TrieNode(1024);
        int listOffset = metadataList.fieldOffset(6);
        int charCount;
        if (listOffset != 0) {
            int vectorPosition = listOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            charCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            charCount = 0;
        }
        context = new char[charCount * 2];
        int countOffset = metadataList.fieldOffset(6);
        int glyphCount;
        if (countOffset != 0) {
            int vectorPosition = countOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            glyphCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            glyphCount = 0;
        }
        for (int index = 0; index < glyphCount; index++) {
            e1.EmojiGlyph glyph = new e1.EmojiGlyph(this, index);
            f1.MetadataItem idItem = glyph.getMetadata();
            int idOffset = idItem.fieldOffset(4);
            Character.toChars(idOffset != 0 ? ((ByteBuffer) idItem.buffer).getInt(idOffset + idItem.position) : 0, (char[]) context, index * 2);
            f1.MetadataItem lengthItem = glyph.getMetadata();
            int codepointsOffset = lengthItem.fieldOffset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                int vectorPosition = codepointsOffset + lengthItem.position;
                int vectorStart = ((ByteBuffer) lengthItem.buffer).getInt(vectorPosition) + vectorPosition;
                codepointCount = ((ByteBuffer) lengthItem.buffer).getInt(vectorStart);
            } else {
                codepointCount = 0;
            }
            // Stops with an error for a glyph whose codepoint list is empty, before that glyph is
            // put in the trie.
            a.Conditions.check("invalid metadata codepoint length", codepointCount > 0);
            e1.TrieNode root = (e1.TrieNode) this.state;
            f1.MetadataItem rangeItem = glyph.getMetadata();
            int rangeOffset = rangeItem.fieldOffset(16);
            int rangeCount;
            if (rangeOffset != 0) {
                int vectorPosition = rangeOffset + rangeItem.position;
                int vectorStart = ((ByteBuffer) rangeItem.buffer).getInt(vectorPosition) + vectorPosition;
                rangeCount = ((ByteBuffer) rangeItem.buffer).getInt(vectorStart);
            } else {
                rangeCount = 0;
            }
            // Inserts the glyph into the root trie over positions 0 to rangeCount - 1.
            root.put(glyph, 0, rangeCount - 1);
        }
    }

    /**
     * Used by restoreBundle and persistBundle. The preference key must not be empty, and the empty
     * Bundle in context is the fallback that restoreBundle returns.
     */
    public BackupViews(app.measurement.MeasurementStorage storage, String key) {
        this.cache = storage;
        parcel.Validation.checkNotEmpty(key);
        primary = key;
        context = new Bundle();
    }

    /**
     * Builds a popup menu anchored to the view. The menu's callback and the popup's dismiss
     * listener both refer back to this instance, and the requested gravity is applied to the
     * popup.
     */
    public BackupViews(Context ctx, View view, int gravity) {
        primary = ctx;
        l.MenuImpl menu = new l.MenuImpl(ctx);
        context = menu;
        menu.callback = new a1.MenuCallback(6, this);
        l.PopupHelper popup = new l.PopupHelper(ctx, menu, view, false, R.attr.popupMenuStyle, 0);
        state = popup;
        popup.gravity = gravity;
        popup.dismissListener = new d2_2(0, this);
    }

    /**
     * Chooses slot contents by variant. 3 holds fragment lists and maps, 5 array maps, 6 the
     * interpreter, 8 the graph used by topologicalVisit, 23 three deques for finishCall, and 24
     * the snackbar handler. Any other value, including 0, leaves only an empty ArrayDeque in
     * cache.
     */
    public BackupViews(int variant) {
        switch (variant) {
            case 3:
                primary = new ArrayList<>();
                context = new HashMap<>();
                state = new HashMap<>();
                return;
            case 5:
                primary = new androidx.collection.ArrayMap(0);
                context = new SparseArray<>();
                state = new androidx.collection.LongSparseArray();
                cache = new androidx.collection.ArrayMap(0);
                return;
            case 6:
                {
                    // Each s_2 group lists operation codes and is registered on the interpreter
                    // with s. An operation missing from every group cannot be evaluated by this
                    // interpreter.
                    f4_2 interpreter = new f4_2(13, false);
                    interpreter.l = new HashMap<>();
                    interpreter.m = new s_2(6);
                    s_2 bitwise = new s_2(0);
                    ArrayList bitwiseOps = bitwise.a;
                    bitwiseOps.add(zzbv.BITWISE_AND);
                    bitwiseOps.add(zzbv.BITWISE_LEFT_SHIFT);
                    bitwiseOps.add(zzbv.BITWISE_NOT);
                    bitwiseOps.add(zzbv.BITWISE_OR);
                    bitwiseOps.add(zzbv.BITWISE_RIGHT_SHIFT);
                    bitwiseOps.add(zzbv.BITWISE_UNSIGNED_RIGHT_SHIFT);
                    bitwiseOps.add(zzbv.BITWISE_XOR);
                    interpreter.s(bitwise);
                    s_2 comparison = new s_2(1);
                    ArrayList comparisonOps = comparison.a;
                    comparisonOps.add(zzbv.EQUALS);
                    comparisonOps.add(zzbv.GREATER_THAN);
                    comparisonOps.add(zzbv.GREATER_THAN_EQUALS);
                    comparisonOps.add(zzbv.IDENTITY_EQUALS);
                    comparisonOps.add(zzbv.IDENTITY_NOT_EQUALS);
                    comparisonOps.add(zzbv.LESS_THAN);
                    comparisonOps.add(zzbv.LESS_THAN_EQUALS);
                    comparisonOps.add(zzbv.NOT_EQUALS);
                    interpreter.s(comparison);
                    s_2 control = new s_2(2);
                    ArrayList controlOps = control.a;
                    controlOps.add(zzbv.APPLY);
                    controlOps.add(zzbv.BLOCK);
                    controlOps.add(zzbv.BREAK);
                    controlOps.add(zzbv.CASE);
                    controlOps.add(zzbv.DEFAULT);
                    controlOps.add(zzbv.CONTINUE);
                    controlOps.add(zzbv.DEFINE_FUNCTION);
                    controlOps.add(zzbv.FN);
                    controlOps.add(zzbv.IF);
                    controlOps.add(zzbv.QUOTE);
                    controlOps.add(zzbv.RETURN);
                    controlOps.add(zzbv.SWITCH);
                    controlOps.add(zzbv.TERNARY);
                    interpreter.s(control);
                    s_2 logical = new s_2(3);
                    ArrayList logicalOps = logical.a;
                    logicalOps.add(zzbv.AND);
                    logicalOps.add(zzbv.NOT);
                    logicalOps.add(zzbv.OR);
                    interpreter.s(logical);
                    s_2 loops = new s_2(4);
                    ArrayList loopOps = loops.a;
                    loopOps.add(zzbv.FOR_IN);
                    loopOps.add(zzbv.FOR_IN_CONST);
                    loopOps.add(zzbv.FOR_IN_LET);
                    loopOps.add(zzbv.FOR_LET);
                    loopOps.add(zzbv.FOR_OF);
                    loopOps.add(zzbv.FOR_OF_CONST);
                    loopOps.add(zzbv.FOR_OF_LET);
                    loopOps.add(zzbv.WHILE);
                    interpreter.s(loops);
                    s_2 math = new s_2(5);
                    ArrayList mathOps = math.a;
                    mathOps.add(zzbv.ADD);
                    mathOps.add(zzbv.DIVIDE);
                    mathOps.add(zzbv.MODULUS);
                    mathOps.add(zzbv.MULTIPLY);
                    mathOps.add(zzbv.NEGATE);
                    mathOps.add(zzbv.POST_DECREMENT);
                    mathOps.add(zzbv.POST_INCREMENT);
                    mathOps.add(zzbv.PRE_DECREMENT);
                    mathOps.add(zzbv.PRE_INCREMENT);
                    mathOps.add(zzbv.SUBTRACT);
                    interpreter.s(math);
                    s_2 misc = new s_2(7);
                    ArrayList miscOps = misc.a;
                    miscOps.add(zzbv.ASSIGN);
                    miscOps.add(zzbv.CONST);
                    miscOps.add(zzbv.CREATE_ARRAY);
                    miscOps.add(zzbv.CREATE_OBJECT);
                    miscOps.add(zzbv.EXPRESSION_LIST);
                    miscOps.add(zzbv.GET);
                    miscOps.add(zzbv.GET_INDEX);
                    miscOps.add(zzbv.GET_PROPERTY);
                    miscOps.add(zzbv.NULL);
                    miscOps.add(zzbv.SET_PROPERTY);
                    miscOps.add(zzbv.TYPEOF);
                    miscOps.add(zzbv.UNDEFINED);
                    miscOps.add(zzbv.VAR);
                    interpreter.s(misc);
                    primary = interpreter;
                    // The root scope has no parent. Its child becomes the working scope in
                    // context, so definitions made there do not overwrite root entries such as
                    // require.
                    BackupViews rootScope = new BackupViews(null, interpreter);
                    state = rootScope;
                    context = rootScope.createChildScope();
                    o5_2 modules = new o5_2();
                    HashMap map = new HashMap<>();
                    modules.k = map;
                    cache = modules;
                    // The map is already attached to the modules object, so entries added to it
                    // after this line are still visible through require. Because the root has no
                    // parent, assignVariable stores the value in the root itself.
                    rootScope.assignVariable("require", new k9_2(modules));
                    map.put("internal.platform", new i1_2());
                    rootScope.assignVariable("runtime.counter", new g_2(0.0));
                    return;
                }
            case 8:
                primary = new Pools.SimplePool(10);
                context = new androidx.collection.SimpleArrayMap(0);
                state = new ArrayList<>();
                cache = new HashSet<>();
                return;
            case 23:
                cache = new ArrayDeque<>();
                context = new ArrayDeque<>();
                state = new ArrayDeque<>();
                return;
            case 24:
                primary = new Object();
                context = new Handler(Looper.getMainLooper(), new m3.HandlerCallback(1, this));
                return;
            default:
                primary = null;
                context = null;
                state = null;
                cache = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Leaves all four slots null.
     */
    public BackupViews() {}

    /**
     * Throws any Throwable, including checked ones, without declaring it, because the generic cast
     * is erased at run time. The RuntimeException return type lets callers write "throw
     * sneakyThrow(x)" so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
