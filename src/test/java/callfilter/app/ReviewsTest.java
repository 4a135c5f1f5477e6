package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.widget.*;
import app.calls.CallDatabase;
import callfilter.app.services.*;
import java.lang.reflect.Constructor;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private static final String PHONE = "+12025550199";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubServer.start();
        // The review job sends this stored key as "app_id".
        ctx.getSharedPreferences("Security", 0).edit().putString("key", "app-1").commit();
    }

    /** Hidden constructors of Call.Details and JobParameters, with defaults, then the fields set. */
    private static <T> T hidden(Class<T> type, Object... fields) throws Exception {
        // Takes the constructor with the most parameters and gives each its type's default. Fields
        // follow as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        Constructor<?> c = Arrays.stream(type.getDeclaredConstructors())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
        Object[] args = new Object[c.getParameterCount()];
        for (int i = 0; i < args.length; i++) args[i] = ReflectionHelpers.defaultValueForType(c.getParameterTypes()[i].getName());
        c.setAccessible(true);
        T t = type.cast(c.newInstance(args));
        for (int i = 0; i < fields.length; i += 2) ReflectionHelpers.setField(t, (String) fields[i], fields[i + 1]);
        return t;
    }

    /**
     * Same polling as elsewhere, about 5 s, but fails the test on timeout.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setClass points the intent at the screen under test, so intents saved in notifications
        // can be reused.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Intent next(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Runs the pending review job in SendReviewService; true when it asks to be rescheduled. */
    private boolean runJob() throws Exception {
        // 1133 is the review job's id; with no job pending this is null and the next line throws.
        JobInfo job = ctx.getSystemService(JobScheduler.class).getPendingJob(1133);
        SendReviewService s = Robolectric.setupService(SendReviewService.class);
        // The job id and extras are set by field name on a hidden JobParameters. True means the
        // work goes on in the background until jobFinished.
        assertTrue(s.onStartJob(hidden(JobParameters.class, "jobId", 1133, "extras", job.getExtras())));
        await(() -> shadowOf(s).getIsJobFinished());
        return shadowOf(s).getIsRescheduleNeeded();
    }

    private static Map<String, String> lastReview() throws Exception {
        List<Map<String, String>> all = StubServer.reviews();
        return all.get(all.size() - 1);
    }

    @Test
    public void unknownCallAsksAndBlockSendsTheNegativeReview() throws Exception {
        ScreeningService ss = Robolectric.setupService(ScreeningService.class);
        ss.onScreenCall(hidden(Call.Details.class, "mHandle", Uri.fromParts("tel", PHONE, null)));
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        // The call is logged after the notification is posted, so once it appears notification 33
        // exists.
        await(() -> !new CallDatabase(ctx, 2).listRecent(1).isEmpty()); // logged after the notification
        Notification n = shadowOf(nm).getNotification(33);
        // Action order matters: negative review, whitelist, then ask.
        assertEquals(addReview_negative.class.getName(), shadowOf(n.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("addWhiteList", shadowOf(n.actions[1].actionIntent).getSavedIntent().getStringExtra("action"));
        assertEquals(AskActivity.class.getName(), shadowOf(n.actions[2].actionIntent).getSavedIntent().getComponent().getClassName());

        AskActivity ask = open(AskActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        // Opening the ask screen cancels notification 33.
        assertNull(shadowOf(nm).getNotification(33));
        ask.findViewById(R.id.button16).performClick();
        addReview_negative negative = open(addReview_negative.class, next(ask, addReview_negative.class));
        negative.findViewById(R.id.button7).performClick();
        assertTrue(negative.isFinishing());
        assertEquals("1381", new CallDatabase(ctx, 2).listRecent(1).get(0).typeData);
        assertEquals("1", new CallDatabase(ctx, "CallsCache", null, 4, 0).latestCall(PHONE).type);

        // False: the server accepted the review and no retry is asked for.
        assertFalse(runJob());
        assertEquals(Map.of("app_id", "app-1", "phone", PHONE, "category", "8", "type", "1", "who", "3",
                "text", ctx.getString(R.string.sCat_10)), lastReview());
    }

    @Test
    public void positiveRatingOpensTheFinalScreenAndSends() throws Exception {
        addReview_positive positive = open(addReview_positive.class, new Intent().putExtra("phone", PHONE));
        positive.findViewById(R.id.button9).performClick();
        Intent i = next(positive, addReview_final.class);
        assertEquals("6", i.getStringExtra("category"));
        addReview_final fin = open(addReview_final.class, i);
        ((EditText) fin.findViewById(R.id.editText)).setText("Delivery service");
        ((CompoundButton) fin.findViewById(R.id.switchIsHuman)).setChecked(true);
        fin.findViewById(R.id.button8).performClick();
        assertTrue(fin.isFinishing());
        assertFalse(runJob());
        Map<String, String> r = lastReview();
        assertEquals(List.of("6", "5", "1", "Delivery service"), List.of(r.get("category"), r.get("type"), r.get("who"), r.get("text")));
    }

    /** Nothing checks the text: an empty one is sent; a refused post is rescheduled. */
    @Test
    public void emptyTextIsSentAndARefusedReviewIsRescheduled() throws Exception {
        addReview_question question = open(addReview_question.class, new Intent().putExtra("phone", PHONE));
        question.findViewById(R.id.button14).performClick();
        addReview_negative negative = open(addReview_negative.class, next(question, addReview_negative.class));
        negative.findViewById(R.id.button1).performClick();
        addReview_final fin = open(addReview_final.class, next(negative, addReview_final.class));
        fin.findViewById(R.id.button8).performClick();
        assertFalse(runJob());
        Map<String, String> r = lastReview();
        assertEquals(List.of(PHONE, "2", "1", "2", ""), List.of(r.get("phone"), r.get("category"), r.get("type"), r.get("who"), r.get("text")));

        // An intent with no phone makes a review the server refuses; the job then asks to be
        // rescheduled.
        open(addReview_final.class, new Intent()).findViewById(R.id.button8).performClick();
        assertTrue(runJob());
    }
}
