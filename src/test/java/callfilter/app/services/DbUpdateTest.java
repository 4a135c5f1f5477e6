package callfilter.app.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;
import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.net.UpdateState;
import callfilter.app.receivers.BootCompleteReceiver;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The spam database update (stubs/data/spamdb.txt, 5 numbers) from the status screen and the job. */
@RunWith(RobolectricTestRunner.class)
public class DbUpdateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences main = ctx.getSharedPreferences("Main", 0);

    /**
     * Waits up to 1000 × 20 ms, about 20 s, and fails the test itself. The main looper is idled
     * once, after the condition holds, so posted UI updates land before the view assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The server starts before the activity, and startup work is idled away before the tap.
     */
    private static MainActivity tapUpdate() {
        StubServer.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.buttonRefresh).performClick();
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Notification notice(int id) {
        return shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void updateButtonFetchesTheDatabaseWhoseNumbersAreThenBlocked() throws Exception {
        MainActivity a = tapUpdate();
        // A second tap while the first update runs must be refused, not start another.
        a.findViewById(R.id.buttonRefresh).performClick();
        assertEquals("An update is already running", text(a, R.id.textStatus));
        await(() -> !UpdateState.isUpdating);
        assertEquals("Download complete", text(a, R.id.textStatus));
        assertEquals("Numbers in database: 5", text(a, R.id.dbSize));
        String date = main.getString("dbUpdateDate", "");
        // The stored date has the form dd.MM.yyyy H:mm, for example "05.03.2024 9:07".
        assertTrue(date.matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d{1,2}:\\d\\d"));
        assertEquals("Last update: " + date, text(a, R.id.lastUpdate));
        assertTrue(ScreeningTest.mss("+12025550177").getDisallowCall()); // zzdata
        assertTrue(ScreeningTest.mss("+12025550190").getDisallowCall()); // dddata
        assertFalse(ScreeningTest.mss("+12025550133").getDisallowCall()); // allowed code
        // A finished update leaves job 89 scheduled.
        assertNotNull(ctx.getSystemService(JobScheduler.class).getPendingJob(89));
    }

    /** A server message of fewer than five fields (stubs/data/messages.txt, lang "fr") ended the update. */
    @Test
    public void shortServerMessageIsSkipped() throws Exception {
        // The default locale selects the "fr" server message; the finally block restores it so
        // later tests keep their locale.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        try {
            tapUpdate();
            await(() -> !UpdateState.isUpdating);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        assertEquals(5, main.getInt("dbSize", 0));
        // A short message is skipped without posting notification 48, while the database still
        // loads.
        assertNull(notice(48));
    }

    @Test
    public void bootSchedulesTheJobThatRunsTheSameUpdate() throws Exception {
        StubServer.start();
        ctx.getSharedPreferences("Settings", 0).edit().putBoolean("clAuto", true).putBoolean("clOffline", true)
                .putString("clName", "spam").commit();
        new BootCompleteReceiver().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(ctx.getSystemService(JobScheduler.class).getPendingJob(89));
        AutoUpdateService s = Robolectric.setupService(AutoUpdateService.class);
        // An empty parcel yields JobParameters with default fields. Returning true means the work
        // goes on asynchronously until jobFinished.
        assertTrue(s.onStartJob(JobParameters.CREATOR.createFromParcel(Parcel.obtain())));
        await(() -> shadowOf(s).getIsJobFinished());
        assertEquals(5, main.getInt("dbSize", 0));
        assertTrue(ScreeningTest.mss("+12025550150").getDisallowCall());
        assertTrue(new File(ctx.getFilesDir(), "spam.txt").exists());
        assertTrue(ScreeningTest.mss("+12025550191").getDisallowCall()); // the "spam" list
        assertEquals("Database moved", notice(48).extras.getString(Notification.EXTRA_TITLE)); // mc.php
    }

    @Test
    public void unreachableServerKeepsTheOldDatabaseAndGivesTheButtonBack() throws Exception {
        File old = new File(ctx.getFilesDir(), "zzdata/db120.zdata");
        old.getParentFile().mkdirs();
        // 12 bytes, little-endian: 'Z', 'I', record count 1, flag 1, id 25550111, value 12 (2 + 4
        // + 1 + 4 + 1).
        Files.write(old.toPath(), ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).put((byte) 'Z')
                .put((byte) 'I').putInt(1).put((byte) 1).putInt(25550111).put((byte) 12).array());
        main.edit().putInt("dbSize", 1).commit();
        String fallback = System.getProperty("callfilter.fallbackAddress");
        // The primary server is also unreachable, so the update fails at both addresses.
        System.setProperty("callfilter.fallbackAddress", "127.0.0.2"); // nothing listens there
        MainActivity a;
        try {
            a = tapUpdate();
            await(() -> !UpdateState.isUpdating);
        } finally {
            System.setProperty("callfilter.fallbackAddress", fallback);
        }
        // A failed update must keep the old single-number database, re-enable the button and post
        // notification 44.
        assertEquals("No internet connection", text(a, R.id.textStatus));
        assertTrue(a.findViewById(R.id.buttonRefresh).isEnabled());
        assertEquals("Numbers in database: 1", text(a, R.id.dbSize));
        assertTrue(ScreeningTest.mss("+12025550111").getDisallowCall());
        assertNotNull(notice(44));
    }
}
