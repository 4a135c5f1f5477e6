package callfilter.app.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.*;
import android.telecom.CallScreeningService.CallResponse;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import app.calls.*;
import callfilter.app.receivers.*;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.*;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Call and Call.Details have no public builder: their hidden constructor. */
    private static <T> T hidden(Class<T> type) throws Exception {
        Constructor<?> c = java.util.Arrays.stream(type.getDeclaredConstructors())
                .max(java.util.Comparator.comparingInt(Constructor::getParameterCount)).get();
        Object[] args = new Object[c.getParameterCount()];
        for (int i = 0; i < args.length; i++) args[i] = ReflectionHelpers.defaultValueForType(c.getParameterTypes()[i].getName());
        c.setAccessible(true);
        return type.cast(c.newInstance(args));
    }

    private static Call.Details call(String number, int direction) throws Exception {
        Call.Details d = hidden(Call.Details.class);
        // A null handle models a hidden caller id.
        ReflectionHelpers.setField(d, "mHandle", number == null ? null : Uri.fromParts("tel", number, null));
        ReflectionHelpers.setField(d, "mCallDirection", direction);
        return d;
    }

    private static CallResponse screen(CallScreeningService s, String number, int direction) throws Exception {
        Call.Details d = call(number, direction);
        s.onScreenCall(d);
        // Waits for the answer to this very Details object, compared by identity, so an answer
        // left from an earlier call on the same service is not taken.
        await(() -> shadowOf(s).getLastRespondToCallInput().filter(i -> i.getCallDetails() == d).isPresent());
        return shadowOf(s).getLastRespondToCallInput().get().getCallResponse();
    }

    private static CallResponse ss(String number) throws Exception {
        // Direction 0 is Call.Details.DIRECTION_INCOMING.
        return screen(Robolectric.setupService(ScreeningService.class), number, 0);
    }

    /**
     * Public because DbUpdateTest checks its blocked numbers through it.
     */
    public static CallResponse mss(String number) throws Exception {
        return screen(Robolectric.setupService(ModuleScreeningService.class), number, 0);
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private java.util.List<CallRecord> rows() {
        return new CallDatabase(ctx, 2).listRecent(1);
    }

    private String notice(int id) {
        Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(id);
        // Returns "" when no notification exists, so callers can use contains or endsWith, and ""
        // itself means none was posted.
        return n == null ? "" : n.extras.getString(Notification.EXTRA_TEXT);
    }

    private void set(String file, String key, Object value) {
        // Only Boolean and String values are supported; any other type throws ClassCastException
        // at the String cast.
        SharedPreferences.Editor e = ctx.getSharedPreferences(file, 0).edit();
        (value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putString(key, (String) value)).commit();
    }

    private void blackList(String phone) {
        new CallDatabase(ctx, 1).addToList(new BwItem(1, phone, ""), ctx);
    }

    /** "ZI", 1 record, flag 1, id, value */
    private File offlineDb(String path, int id, int value) throws Exception {
        // The layout matches the class comment, 2 + 4 + 1 + 4 + 1 = 12 bytes.
        File f = new File(ctx.getFilesDir(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).put((byte) 'Z').put((byte) 'I')
                .putInt(1).put((byte) 1).putInt(id).put((byte) value).array());
        return f;
    }

    @Test
    public void listsDecideAndBlocksAreRecordedAndNotified() throws Exception {
        blackList("+12025550107");
        CallResponse r = ss("+12025550107");
        // A blacklisted number is both disallowed and rejected, and is recorded and notified with
        // its number.
        assertTrue(r.getDisallowCall() && r.getRejectCall());
        assertEquals("109", rows().get(0).typeData);
        assertTrue(notice(1).endsWith("+12025550107"));
        set("Settings", "muteCalls", true);
        // muteCalls changes the response to silence the call.
        assertTrue(ss("+12025550107").getSilenceCall());
        // The whitelist action from a notification must override screening for that number.
        new AddBWfromNotification().onReceive(ctx, new Intent().putExtra("action", "addWhiteList").putExtra("phone", "+1"));
        assertFalse(ss("+1").getDisallowCall());
    }

    /** MSS named the category by typeData's first digit. */
    @Test
    public void offlineDbAndOnlineAnswerBlockUnknownNumbers() throws Exception {
        offlineDb("zzdata/db120.zdata", 25550150, 12);
        assertTrue(mss("+12025550150").getDisallowCall());
        assertTrue(await(() -> notice(1).contains("Fraud")));
        assertTrue(ss("+12025550150").getDisallowCall());
        StubServer.start();
        set("Settings", "isSubscribed", true);
        assertTrue(mss("+12025550107").getDisallowCall());
        assertTrue(await(() -> notice(1).contains("Advertising")));
        assertTrue(ss("+12025550163").getDisallowCall());
        assertTrue(await(() -> ctx.getSharedPreferences("Main", 0).getInt("blockCounter", 0) == 3));
        assertNotNull(ctx.getSystemService(android.app.job.JobScheduler.class).getPendingJob(1766));
    }

    @Test
    public void internationalAndCallHandlingModes() throws Exception {
        set("Settings", "uCountry", "US");
        set("Settings", "call_handling_mode", "silence_allow");
        set("cf_settings", "int_block_mode", "ALL");
        CallResponse r = mss("+442079460123");
        assertTrue(!r.getDisallowCall() && r.getSilenceCall());
        assertTrue(await(() -> notice(1).contains("International")));
    }

    /** MSS recorded allowed contacts as blocked (2), blocked ones as allowed (4). */
    @Test
    public void contactsPassWhenIgnoredOrRequired() throws Exception {
        File db = offlineDb("zzdata/db120.zdata", 25550150, 12);
        set("Settings", "ignoreContacts", true);
        shadowOf((Application) ctx).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The cursor's moveToFirst returns true, so the lookup finds a contact for this number.
        shadowOf(ctx.getContentResolver()).setCursor(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode("+12025550150")), new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public void close() { }
        });
        assertFalse(ss("+12025550150").getDisallowCall());
        // With the offline entry gone, only the contacts-only rule decides the next two calls.
        db.delete();
        set("rule_prefs", "en_ALLOW_CONTACTS_ONLY", true);
        assertFalse(mss("+12025550150").getDisallowCall());
        assertTrue(mss("+12025550199").getDisallowCall());
        assertTrue(await(() -> rows().size() == 3));
        // Newest row first: the blocked 0199 call is type 2, and the allowed contact before it is
        // type 4.
        assertEquals("2", rows().get(0).type);
        assertEquals("4", rows().get(1).type);
    }

    /** MSS screened hidden and outgoing calls again after answering them. */
    @Test
    public void hiddenFollowsBlockHiddenOutgoingIsNotScreened() throws Exception {
        blackList("+12025550107");
        assertTrue(ss(null).getDisallowCall());
        assertTrue(mss(null).getDisallowCall());
        ModuleScreeningService s = Robolectric.setupService(ModuleScreeningService.class);
        // Outgoing calls pass even for a blacklisted number and must not be recorded.
        assertFalse(screen(s, "+12025550107", Call.Details.DIRECTION_OUTGOING).getDisallowCall());
        set("Settings", "blockHiddenSet", false);
        assertFalse(ss(null).getDisallowCall());
        // Gives any late screening or recording time to finish, so the row count also proves that
        // nothing extra was written.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the three hidden incoming calls are recorded.
        assertEquals(3, rows().size());
        assertEquals("", notice(33));
    }

    /** InCallService never bound; the end of an older waiting call dropped the newer tracked one. */
    @Test
    public void inCallServiceTracksTheNewestCall() throws Exception {
        CallService s = Robolectric.setupService(CallService.class);
        // The service must return a binder for the InCallService interface, or the system never
        // binds it.
        assertNotNull(s.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        Call older = hidden(Call.class), newer = hidden(Call.class);
        s.onCallAdded(older);
        s.onCallAdded(newer);
        // Removing the older call must keep the newer one as current.
        s.onCallRemoved(older);
        assertSame(newer, app.billing.CallHolder.currentCall);
        s.onCallRemoved(newer);
        assertNull(app.billing.CallHolder.currentCall);
    }

    /** One failed lookup (a one-digit offline value) cancelled MSS's scope, and left its call unanswered. */
    @Test
    public void failedLookupLeavesLaterCallsScreened() throws Exception {
        blackList("+12025550107");
        offlineDb("dddata/dbssn.zdata", 5551234, 5);
        ModuleScreeningService s = Robolectric.setupService(ModuleScreeningService.class);
        // A one-digit offline value must not block, and it must not stop this instance from
        // answering later calls.
        assertFalse(screen(s, "5551234", 0).getDisallowCall());
        assertTrue(screen(s, "+12025550107", 0).getDisallowCall());
    }

    /**
     * One service instance screening a second call: MSS answered no call after its first processed
     * one and took the community verdict of the last number; SS kept alerting and allowing after a
     * hybrid-mode pause had ended.
     */
    @Test
    public void laterCallsOnOneInstanceAreScreenedAfresh() throws Exception {
        StubServer.start();
        set("Settings", "isSubscribed", true);
        ModuleScreeningService m = Robolectric.setupService(ModuleScreeningService.class);
        assertTrue(screen(m, "+12025550163", 0).getDisallowCall());
        // The second call on the same instance gets its own verdict, not the previous number's.
        assertFalse(screen(m, "+12025550148", 0).getDisallowCall());
        blackList("+12025550107");
        set("Settings", "hybridMode", true);
        // A disable time one minute ahead pauses hybrid mode; setting it to 0 ends the pause.
        ctx.getSharedPreferences("Settings", 0).edit().putLong("disable", System.currentTimeMillis() + 60000).commit();
        ScreeningService s = Robolectric.setupService(ScreeningService.class);
        screen(s, "+12025550107", 0);
        ctx.getSharedPreferences("Settings", 0).edit().putLong("disable", 0).commit();
        // Cleared so the check below sees only services started by the second call.
        shadowOf((Application) ctx).clearStartedServices();
        assertTrue(screen(s, "+12025550107", 0).getRejectCall());
        assertNull(shadowOf((Application) ctx).getNextStartedService());
    }

    @Test
    public void alertsShowUntilTheCallEnds() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(ctx.getSystemService(WindowManager.class));
        // A ringing state, overlay permission and passive mode make a block show an alert window
        // instead.
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        set("Settings", "passiveMode", true);
        blackList("+12025550107");
        mss("+12025550107");
        assertTrue(await(() -> windows.getViews().size() == 1));
        // An IDLE call state means the call ended, and the alert window must close.
        new PhoneStateReceiver().onReceive(ctx, new Intent().putExtra(TelephonyManager.EXTRA_STATE, "IDLE"));
        assertTrue(await(() -> windows.getViews().isEmpty()));
        // Starting AlertService directly with type 1 must show exactly one window.
        Robolectric.buildService(AlertService.class, new Intent().putExtra("type", 1)).create().startCommand(0, 1);
        assertEquals(1, windows.getViews().size());
    }
}
