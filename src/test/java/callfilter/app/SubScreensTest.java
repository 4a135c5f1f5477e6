package callfilter.app;

import static callfilter.app.services.ScreeningTest.mss;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.calls.*;
import callfilter.app.ui.CacheManagement;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("Settings", 0);

    private static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns the next started activity, or null if the click started none.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsRowsOpenTheSubScreens() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.navigation_settings);
        int[] rows = {R.id.button52, R.id.button33, R.id.button55, R.id.button38, R.id.button39};
        Class<?>[] screens = {RuleOrderActivity.class, OptimizationActivity.class, HelpUsActivity.class,
                BackupActivity.class, DbUpdateSetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), click(main, rows[i]).getComponent().getClassName());
        }
        // A long press opens the cache list; a plain click clears the cache (see
        // cacheListShowsAndClears).
        main.findViewById(R.id.buttonCache).performLongClick();
        assertEquals(CacheManagement.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        HelpUsActivity help = open(HelpUsActivity.class);
        assertEquals("market://details?id=callfilter.app", click(help, R.id.buttonRate).getDataString());
    }

    /** Rows move by their handle: down, moves (the looper idles once the finger is up), up. */
    @Test
    public void draggedAndSwitchedRulesDecideInThatOrder() throws Exception {
        // lifecycle keeps the first Application in a static factory; Robolectric makes one per test
        for (Field f : ViewModelProvider.AndroidViewModelFactory.class.getDeclaredFields()) {
            // Matched by type, not name, and set to null so the next lookup builds a factory with
            // this test's Application.
            if (f.getType() == ViewModelProvider.AndroidViewModelFactory.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        // With masks on, "+1202555*" also covers the whitelisted number, so whichever rule comes
        // first decides.
        settings.edit().putBoolean("useMasks", true).putBoolean("isSubscribed", true).commit();
        // Type 2 is the white list and type 1 the black list, matching the order names checked
        // below.
        new CallDatabase(app, 1).addToList(new BwItem(2, "+12025550107", ""), app);
        new CallDatabase(app, 1).addToList(new BwItem(1, "+1202555*", ""), app);
        // In the default order the whitelist comes first, so the call is allowed.
        assertFalse(mss("+12025550107").getDisallowCall());
        RecyclerView list = open(RuleOrderActivity.class).findViewById(R.id.ruleList);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // x is half the handle's width from the list's left edge, so it only hits the handle while
        // the handle starts the row.
        float x = row.findViewById(R.id.dragHandle).getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Down, four moves of a third of a row each (4/3 of a row up), then up, which lifts row 1
        // above row 0.
        for (int i = 0; i <= 5; i++) {
            long now = SystemClock.uptimeMillis();
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y - i * row.getHeight() / 3f, 0));
        }
        // One second of looper time lets the drop settle and the new order be saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.getSharedPreferences("rule_prefs", 0).getString("order", "").startsWith("BLACKLIST,WHITELIST,"));
        assertTrue(mss("+12025550107").getDisallowCall());

        // Scroll back and idle so position 0 has a laid-out holder.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With the black list switched off the mask no longer applies, and the call is allowed
        // again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ruleSwitch).performClick();
        assertFalse(app.getSharedPreferences("rule_prefs", 0).getBoolean("en_BLACKLIST", true));
        assertFalse(mss("+12025550107").getDisallowCall());
    }

    @Test
    public void updateIntervalIsStored() {
        DbUpdateSetActivity screen = open(DbUpdateSetActivity.class);
        ((Spinner) screen.findViewById(R.id.updateSpinner)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, settings.getInt("updateTime", 1));
        assertEquals("Once a day", text(screen, R.id.updateLabel));
        // 24 h = 86,400,000 ms, the interval of update job 89.
        assertEquals(24 * 3600 * 1000L, app.getSystemService(android.app.job.JobScheduler.class).getPendingJob(89).getIntervalMillis());
    }

    @Test
    public void cacheListShowsAndClears() {
        new CallDatabase(app, 0).addCall(new CallRecord("+12025550107", "01.02.2026", "", "1", "113"));
        CacheManagement cache = open(CacheManagement.class);
        assertTrue(text(cache, R.id.phoneList).startsWith("+12025550107  01.02.2026"));
        click(cache, R.id.buttonClear);
        assertEquals("The cache is empty.", text(cache, R.id.phoneList));
        // Clearing also resets the "cacheData" setting.
        assertEquals("0000", settings.getString("cacheData", ""));

        // A plain click on the settings cache button clears it as well.
        new CallDatabase(app, 0).addCall(new CallRecord("+12025550107", "01.02.2026", "", "1", "113"));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.navigation_settings);
        click(main, R.id.buttonCache);
        assertEquals("The cache is empty.", text(open(CacheManagement.class), R.id.phoneList));
    }

    @Test
    public void backupBringsBackAListedNumberAndASetting() {
        new CallDatabase(app, 1).addToList(new BwItem(1, "+12025550107", ""), app);
        settings.edit().putBoolean("useMasks", true).commit();
        BackupActivity screen = open(BackupActivity.class);
        // Saving opens a chooser around a share intent; the backup file is its EXTRA_STREAM.
        Intent share = click(screen, R.id.buttonSaveBackupTo).getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri backup = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Database and settings are wiped so only the restore can bring both back.
        app.deleteDatabase("bwDB");
        settings.edit().clear().commit();
        // The load button starts a picker; its result is sent back with the backup as data.
        shadowOf(screen).receiveResult(click(screen, R.id.buttonLoadFrom), Activity.RESULT_OK, new Intent().setData(backup));
        assertEquals(1, new CallDatabase(app, 1).findAnswer("+12025550107", app, false, 0).status);
        assertTrue(settings.getBoolean("useMasks", false));
    }

    /** The guide text and link found for a phone maker and language (Robolectric resets both). */
    private String guide(String maker, Locale locale) throws InterruptedException {
        // The maker comes from Build.MANUFACTURER; case differs between the calls below.
        ShadowBuild.setManufacturer(maker);
        Locale.setDefault(locale);
        OptimizationActivity screen = open(OptimizationActivity.class);
        // Polls about 5 s until the button reads "Open guide", which marks the lookup as done.
        for (int i = 0; i < 250 && !text(screen, R.id.button42).equals("Open guide"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return text(screen, R.id.textView24) + " " + click(screen, R.id.button42).getDataString();
    }

    @Test
    public void optimisationFindsTheVendorGuideOrFallsBack() throws Exception {
        StubServer.start();
        // A German guide exists for Xiaomi, only an English one for Samsung, and Sony falls back
        // to the general site.
        assertEquals("A guide for your phone is available. https://help.shieldline.example/de/xiaomi",
                guide("Xiaomi", Locale.GERMANY));
        assertEquals("A guide for your phone is available in English. https://help.shieldline.example/en/samsung",
                guide("samsung", Locale.GERMANY));
        assertEquals("A general guide for your phone maker is available. https://dontkillmyapp.com/sony",
                guide("Sony", Locale.US));
        // With activity checking on, an intent no app can handle throws instead of being recorded,
        // so the screen falls back to a dialog.
        shadowOf(app).checkActivities(true);
        ShadowBuild.setManufacturer("Xiaomi");
        OptimizationActivity screen = open(OptimizationActivity.class);
        assertNull(click(screen, R.id.button53));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith(screen.getString(R.string.opt_xiaomi)));
    }
}
