package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.lang.reflect.Field;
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
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("Settings", 0);

    @Before
    public void setUp() {
        StubServer.start();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private boolean refused() throws InterruptedException {
        return await(() -> !settings.getBoolean("serverSyncPending", true) && !settings.getBoolean("isSubscribed", true));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipe(Activity a, int id) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(id);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void coinOrderIdIsCheckedStoredAndRefused() throws Exception {
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class).setup().get();
        EditText id = coin.findViewById(R.id.editTextTextPersonName);
        id.setText("GPA.1234");
        click(coin, R.id.button46);
        assertEquals(coin.getString(R.string.coin_order_id_is_not_valid), text(coin, R.id.textView33));
        assertFalse(settings.contains("coinOrder"));

        id.setText("GPA.1234-5678-9012-34567");
        click(coin, R.id.button46);
        assertEquals(coin.getString(R.string.coin_id_enteres_and_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("GPA.1234-5678-9012-34567", settings.getString("coinOrder", null));
        assertEquals("coin", settings.getString("token", null));
        assertTrue(refused());
        swipe(coin, R.id.content_coin);
        assertEquals(coin.getString(R.string.coin_not_verified), text(coin, R.id.textView33));
    }
}
