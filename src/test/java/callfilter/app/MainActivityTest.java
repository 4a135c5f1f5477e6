package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during startup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(MainActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnStatusWithRoleAndPauseThenBottomBarSwitchesScreens() {
        // Holding the call screening role is what makes the status read as on.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // 90 × 60,000 + 59,000 = 5,459,000 ms ahead. The extra 59 s keeps the shown time at 1 h 30
        // min while the test runs.
        long until = System.currentTimeMillis() + 90 * 60_000 + 59_000;
        app.getSharedPreferences("Settings", 0).edit().putLong("disable", until).commit();
        MainActivity activity = start();
        assertEquals("Protection is on", text(activity, R.id.textStatus));
        assertEquals("Protection paused, time left: 1 h 30 min", text(activity, R.id.textView12));

        tab(activity, R.id.navigation_recent);
        assertTrue(activity.findViewById(R.id.emptyList).isShown());
        tab(activity, R.id.navigation_settings);
        // No blockHidden setting is stored, so this checks that the switch starts out on.
        assertTrue(checked(activity, R.id.blockHidden));
        assertEquals("Turn protection back on", text(activity, R.id.title26));
    }

    @Test
    public void withoutRoleShowsProtectionOffAndAsksForScreeningRole() {
        MainActivity activity = start();
        assertEquals("Protection is off", text(activity, R.id.textStatus));
        assertTrue(activity.findViewById(R.id.button21).isShown());

        activity.requestDefaultRole();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_CALL_SCREENING, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
    }

    @Test
    public void refusedContactsPermissionUnchecksContactSwitches() {
        app.getSharedPreferences("Settings", 0).edit()
                .putBoolean("ignoreContacts", true).putBoolean("showContacts", true).commit();
        MainActivity activity = start();
        // Switching away and back rebuilds the settings view, which would register a second
        // receiver if the old one were kept.
        tab(activity, R.id.navigation_settings);
        tab(activity, R.id.navigation_status);
        tab(activity, R.id.navigation_settings);
        // the settings view made again: only its own receiver is left registered
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("CONTACTS_NOT_GRANTED")).count());
        assertTrue(checked(activity, R.id.switchIgnoreContacts) && checked(activity, R.id.switchShowContacts));

        // Request code 61 with a denial (-1) must uncheck both contact switches.
        activity.onRequestPermissionsResult(61, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!checked(activity, R.id.switchIgnoreContacts) && !checked(activity, R.id.switchShowContacts));
    }

    @Test
    public void grantedContactsPermissionStoresTheSwitchOfItsCode() {
        MainActivity activity = start();
        // A grant under code 61 stores ignoreContacts only, and showContacts stays off.
        activity.onRequestPermissionsResult(61, new String[]{"android.permission.READ_CONTACTS"}, new int[]{0});
        assertTrue(app.getSharedPreferences("Settings", 0).getBoolean("ignoreContacts", false));
        assertTrue(!app.getSharedPreferences("Settings", 0).getBoolean("showContacts", false));
    }

    @Test
    public void installationIdIsMadeOnceAtStart() {
        start();
        String key = app.getSharedPreferences("Security", 0).getString("key", "");
        // The installation id is 32 characters long, and the second start below must keep the same
        // value.
        assertEquals(32, key.length());
        start();
        assertEquals(key, app.getSharedPreferences("Security", 0).getString("key", ""));
    }
}
