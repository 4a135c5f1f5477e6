package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Subscription screens without a Play Store; the licence server stand-in refuses every purchase. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Robolectric's application; every activity and service in these tests reads the same
     * SharedPreferences through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("Settings", 0);

    @Before
    public void setUp() {
        // Clears the cached BillingManager so getInstance cannot hand back one bound to an earlier
        // test's context.
        BillingManager.instance = null;
        StubServer.start();
    }

    /**
     * Polls up to 250 times with a 20 ms pause, about 5 s in all. Each pass idles the main looper
     * so posted callbacks run. It returns the last result instead of failing, so callers assert
     * it.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private boolean refused() throws InterruptedException {
        // Both keys default to true, so the wait only ends once the app has written both as false.
        // A missing key does not count as refused.
        return await(() -> !settings.getBoolean("serverSyncPending", true) && !settings.getBoolean("isSubscribed", true));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A swipe gesture cannot be performed here, so the private listener is read and called
     * directly.
     */
    private static void swipe(Activity a, int id) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(id);
        // This is a private field name of SwipeRefreshLayout, and the test breaks if the library
        // renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the assertion below proves the listener switched it
        // off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void infoScreenShowsStoreUnavailableWithRetry() throws Exception {
        SubscriptionInfoActivity info = Robolectric.buildActivity(SubscriptionInfoActivity.class).setup().get();
        BillingManager billing = BillingManager.getInstance(info);
        // With no Play Store the client never becomes ready, so prices stay "--" and the retry
        // hint is shown.
        assertFalse(billing.billingClient.isReady());
        assertEquals(0, billing.setupState);
        assertEquals("--", text(info, R.id.priceMonth));
        assertEquals(info.getString(R.string.error_swipe_down_to_reload), text(info, R.id.textView35));
        assertTrue(info.findViewById(R.id.textView35).isShown());
        // A retry swipe must not fill in prices while the store is still unavailable.
        swipe(info, R.id.content_subscription);
        assertEquals("--", text(info, R.id.annualPrice));

        click(info, R.id.radioMon);
        assertEquals("p4w", info.getSelectedProductId());
        assertFalse(info.contentBinding.radioAnnual.isChecked());
        // With no store the purchase button must start no activity.
        click(info, R.id.button51);
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void purchaseIsStoredSentForVerificationAndRefused() throws Exception {
        // A purchase built from its JSON; purchaseState 0 and acknowledged true let it pass
        // straight on to server verification.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1111-2222-3333-44444\",\"purchaseToken\":\"tok-1\","
                + "\"purchaseState\":0,\"acknowledged\":true}", "signature");
        BillingManager.getInstance(app).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                List.of(purchase));
        assertEquals("tok-1", settings.getString("token", null));
        assertEquals("GPA.1111-2222-3333-44444", settings.getString("order", null));
        // Token and order are stored before the server answers; the refusal then clears the
        // subscription and the pending sync flag.
        assertTrue(refused());
        // The notification posted under id 71 must open SubscriptionManagerActivity when tapped.
        Notification expired = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(71);
        assertEquals(SubscriptionManagerActivity.class.getName(),
                shadowOf(expired.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void coinOrderIdIsCheckedStoredAndRefused() throws Exception {
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class).setup().get();
        EditText id = coin.findViewById(R.id.editTextTextPersonName);
        // An id without the full dashed form is rejected, and nothing is stored.
        id.setText("GPA.1234");
        click(coin, R.id.button46);
        assertEquals(coin.getString(R.string.coin_order_id_is_not_valid), text(coin, R.id.textView33));
        assertFalse(settings.contains("coinOrder"));

        id.setText("GPA.1234-5678-9012-34567");
        click(coin, R.id.button46);
        assertEquals(coin.getString(R.string.coin_id_enteres_and_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("GPA.1234-5678-9012-34567", settings.getString("coinOrder", null));
        // A coin order is sent with the token "coin" rather than a Play purchase token.
        assertEquals("coin", settings.getString("token", null));
        assertTrue(refused());
        swipe(coin, R.id.content_coin);
        assertEquals(coin.getString(R.string.coin_not_verified), text(coin, R.id.textView33));
    }

    @Test
    public void managerShowsStateCopiesAppIdAndChecksAgain() throws Exception {
        // commit() writes synchronously, so the activities see these values during setup.
        app.getSharedPreferences("Security", 0).edit().putString("key", "app-key-1").commit();
        settings.edit().putBoolean("isSubscribed", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.navigation_settings);
        click(main, R.id.buttonManageSubscription);
        SubscriptionManagerActivity manager = Robolectric.buildActivity(SubscriptionManagerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(manager.getString(R.string.premiumActive), text(manager, R.id.subscriptionStatus));
        click(manager, R.id.buttonCopyId);
        assertEquals("app-key-1", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(manager, R.id.buttonSubscribe);
        assertEquals(SubscriptionInfoActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        // The refusal must reach both the status text and a toast.
        click(manager, R.id.buttonCheck);
        assertTrue(refused());
        assertEquals(manager.getString(R.string.noPremiumText), text(manager, R.id.subscriptionStatus));
        assertEquals(manager.getString(R.string.noPremiumText), ShadowToast.getTextOfLatestToast());
        click(manager, R.id.buttonOrderId);
        assertEquals(CoinActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }
}
