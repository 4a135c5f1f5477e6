package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import callfilter.app.ui.settings.SettingsFragment;
import com.google.android.material.badge.BadgeDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String CONTACTS = "android.permission.READ_CONTACTS";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE; tests read the same file the app writes.
     */
    private final SharedPreferences settings = app.getSharedPreferences("Settings", 0);

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity settingsScreen() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.navigation_settings);
        return main;
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks each switch, then the stored key must equal its state. The default !on makes a
     * missing key fail.
     */
    private void toggles(Activity a, int[] ids, String... keys) {
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            boolean on = checked(a, ids[i]);
            assertEquals(keys[i], on, settings.getBoolean(keys[i], !on));
        }
    }

    @Test
    public void switchesStoreKeysAndBadgeShowsUntilApproved() {
        // Granted before the screen is built so the contact switches see the permission.
        shadowOf(app).grantPermissions(CONTACTS);
        MainActivity main = settingsScreen();
        toggles(main, new int[]{R.id.switchNotifyIfBlock, R.id.blockHidden, R.id.switchIgnoreContacts,
                R.id.switchShowContacts}, "notifyIfBlocking", "blockHiddenSet", "ignoreContacts", "showContacts");
        SettingsFragment screen = (SettingsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        BadgeDrawable badge = screen.badgeDrawable;
        // The badge shows "1" until "isApproved" is set. The screen does not watch that key, so
        // updateBadge is called by hand.
        assertEquals("1", badge.getText());
        // Non-empty bounds show the badge is placed on its anchor, not just enabled.
        assertTrue(badge.isVisible() && !badge.getBounds().isEmpty());
        settings.edit().putBoolean("isApproved", true).commit();
        screen.updateBadge();
        assertFalse(badge.isVisible());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = settingsScreen();
        int[] rows = {R.id.button40, R.id.blackListButton, R.id.whiteListButton, R.id.intBlockButton,
                R.id.textView14, R.id.button26, R.id.button32};
        Class<?>[] screens = {PassiveModeActivity.class, BlackList.class, BlackList.class, IntBlockActivity.class,
                CountryActivity.class, DisableSecurityActivity.class, UnsafeSettings.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent started = next(main);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The type extra equals the loop index: 1 for the black list row, 2 for the white list
            // row.
            if (screens[i] == BlackList.class) assertEquals(i, started.getIntExtra("type", 0));
            // Each started screen is also built, to check it opens with that intent.
            open(screens[i].asSubclass(Activity.class), started);
        }
        click(main, R.id.buttonForum);
        assertEquals(main.getString(R.string.forum_link), next(main).getDataString());
        click(main, R.id.button34);
        // Support mail goes through a chooser; the mailto intent is wrapped in EXTRA_INTENT.
        assertEquals("mailto:support@mail.example",
                ((Intent) next(main).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void pauseForAnHourShowsTimerAndResumeClearsIt() {
        long before = System.currentTimeMillis();
        DisableSecurityActivity pause = open(DisableSecurityActivity.class, null);
        click(pause, R.id.button27);
        assertEquals(MainActivity.class.getName(), next(pause).getComponent().getClassName());
        long left = settings.getLong("disable", 0) - before;
        // 3_600_000 ms is one hour; the extra 60 s allows for time spent running the test.
        assertTrue(left >= 3_600_000 && left < 3_660_000);
        MainActivity main = open(MainActivity.class, null);
        String timer = text(main, R.id.textView12);
        // Depending on when the text is drawn, the remainder reads 59 min or 1 h 0 min.
        assertTrue(timer, timer.matches("Protection paused, time left: (0 h 59|1 h 0) min"));

        click(main, R.id.navigation_settings);
        click(main, R.id.button26);
        // Resume writes 0 and stays on the screen, starting nothing.
        assertEquals(0, settings.getLong("disable", -1));
        assertEquals("Pause protection", text(main, R.id.title26));
        assertNull(next(main));
    }

    @Test
    public void intBlockCallHandlingAndAdvancedSwitchesAreStored() {
        click(open(IntBlockActivity.class, null), R.id.radioIntAll);
        // The international-block mode lives in its own "cf_settings" file.
        assertEquals("ALL", app.getSharedPreferences("cf_settings", 0).getString("int_block_mode", null));

        shadowOf(app).grantPermissions(CONTACTS);
        UnsafeSettings unsafe = open(UnsafeSettings.class, null);
        // Tapping the description selects its radio button.
        click(unsafe, R.id.textBlockSilentDesc);
        assertEquals("block_quietly", settings.getString("call_handling_mode", null));
        toggles(unsafe, new int[]{R.id.switchCompactMode, R.id.switchWw, R.id.switchHideContacts,
                        R.id.switchUseMasks, R.id.notAskNotification, R.id.blockAllExpectContacts, R.id.muteCalls,
                        R.id.doNotShowContactsError}, "compactMode", "wW", "hideContacts", "useMasks", "notAsk",
                "expectContacts", "muteCalls", "dnsContactsError");
        // Reopened so the checks read values loaded back from storage.
        unsafe = open(UnsafeSettings.class, null);
        assertTrue(checked(unsafe, R.id.radioBlockSilent) && checked(unsafe, R.id.switchWw));
        click(unsafe, R.id.button36);
        assertTrue(unsafe.isFinishing());
    }

    private static Intent answer(Intent command) {
        // The connector answers through setResult; its result intent carries the reply.
        return shadowOf(open(ConnectorActivity.class, command)).getResultIntent();
    }

    @Test
    public void connectorActsOnlyForASubscriber() {
        Intent start = new Intent(app, ConnectorActivity.class).putExtra("command", "start")
                .putExtra("interval", 60_000L);
        // Without "isSubscribed" the reply carries sig "0x2" and no pause is stored.
        assertEquals("0x2", answer(start).getStringExtra("sig"));
        assertEquals(0, settings.getLong("disable", 0));

        settings.edit().putBoolean("isSubscribed", true).commit();
        Intent answer = answer(start);
        // "start" stores a future end time and "stop" writes 0 again.
        assertTrue(settings.getLong("disable", 0) > System.currentTimeMillis());
        assertEquals("disabled", answer.getStringExtra("status"));
        assertEquals("0x1", answer.getStringExtra("sig"));

        start.putExtra("command", "stop");
        answer = answer(start);
        assertEquals(0, settings.getLong("disable", -1));
        assertEquals("enabled", answer.getStringExtra("status"));
    }

    @Test
    public void subScreensDoWhatTheirControlsSay() {
        CountryActivity country = open(CountryActivity.class, null);
        // Top inset 24, bottom 48; only the top padding is checked.
        ViewCompat.dispatchApplyWindowInsets(country.formBinding.getRoot(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, country.formBinding.getRoot().getPaddingTop()); // the shown layout took the insets
        // Typing alone stores the country upper-cased and marks it as set by hand.
        country.formBinding.editTextText.setText("de");
        assertEquals("DE", settings.getString("uCountry", null));
        assertTrue(settings.getBoolean("uManual", false));
        // Position 1 of the theme list stores "blue_grey" in the separate "app_prefs" file.
        country.formBinding.themeDropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("blue_grey", app.getSharedPreferences("app_prefs", 0).getString("theme_key", null));

        PassiveModeActivity passive = open(PassiveModeActivity.class, null);
        toggles(passive, new int[]{R.id.switchPassiveMode, R.id.switchHybridMode}, "passiveMode", "hybridMode");
        // This button asks for READ_PHONE_STATE.
        click(passive, R.id.button41);
        assertEquals("android.permission.READ_PHONE_STATE",
                shadowOf(passive).getLastRequestedPermission().requestedPermissions[0]);
    }
}
