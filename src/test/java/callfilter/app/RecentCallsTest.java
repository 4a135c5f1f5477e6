package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.calls.CallDatabase;
import app.calls.CallRecord;
import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.recent.NumberHistory;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's recent-calls tab: rows, popup actions, copy, empty state, refresh. */
@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    // a call stored as the screening services do, dated now
    private void call(String phone, String type, String typeData, String company) {
        // Same date form the services store; Locale.US keeps the digits ASCII, and a date of now
        // makes the row read "Today, ".
        String now = new SimpleDateFormat("dd.MM.yyyy H:mm", Locale.US).format(new Date());
        new CallDatabase(app).addRecentCall(new CallRecord(phone, now, company, type, typeData, null, null, 0), 0);
    }

    private RecyclerView open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab opens through bottom navigation; idling attaches its fragment before the list is
        // looked up.
        activity.findViewById(R.id.navigation_recent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recentList);
    }

    private static View row(RecyclerView list, int i) {
        // Only laid-out rows have a holder; for any other position this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // Icons are compared by the resource id the drawable was built from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // opens the row's popup and picks the item
    private Intent choose(RecyclerView list, int i, int itemId) {
        row(list, i).findViewById(R.id.recentAction).performClick();
        // The popup is a ListView of MenuItems, picked by id so a change of menu order does not
        // break the test.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int n = 0; n < items.getCount(); n++) {
            if (((MenuItem) items.getItemAtPosition(n)).getItemId() == itemId) items.performItemClick(null, n, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShowFormattedNumberStatusAndIcons() {
        call("+79991234567", "1", "1911", "Acme");
        call("+14155550123", "5", "5091", "");
        call("+12025550100", "1", "19", "");
        RecyclerView list = open();
        // Rows are newest first: the first call stored is at position 2.
        View blocked = row(list, 2);
        assertEquals("+7 999 123-45-67", text(blocked, R.id.recentNumber));
        assertEquals("Spam, Acme", text(blocked, R.id.recentStatus));
        assertTrue(text(blocked, R.id.recentDate).startsWith("Today, "));
        assertEquals(R.drawable.ic_negative, icon(blocked, R.id.recentRating));
        assertEquals(R.drawable.baseline_wifi_24, icon(blocked, R.id.recentSource));

        View allowed = row(list, 1);
        // no country saved: the locale's (US), so a US number is shown in national form
        assertEquals("(415) 555-0123", text(allowed, R.id.recentNumber));
        assertEquals("Whitelist", text(allowed, R.id.recentStatus));
        assertEquals(R.drawable.ic_positive, icon(allowed, R.id.recentRating));
        assertEquals(R.drawable.ic_history, icon(allowed, R.id.recentSource));

        // a two-character typeData is read as category "other"
        assertEquals("Other", text(row(list, 0), R.id.recentStatus));
    }

    @Test
    public void popupActionsStartTheirScreensAndDeleteRemovesTheRow() {
        call("+100", "0", "0", "");
        call("+200", "1", "1011", "");
        RecyclerView list = open();

        // Newest first, so position 1 is "+100" and position 0 is "+200".
        Intent info = choose(list, 1, R.id.call_info);
        assertEquals(NumberHistory.class.getName(), info.getComponent().getClassName());
        assertEquals("+100", info.getStringExtra("phone"));
        Intent white = choose(list, 0, R.id.add_yellow);
        assertEquals(addBWActivity.class.getName(), white.getComponent().getClassName());
        assertEquals(2, white.getIntExtra("type", 0));
        // The "+" is percent-encoded in the tel: URI.
        assertEquals("tel:%2B200", choose(list, 0, R.id.call).getDataString());

        choose(list, 0, R.id.del);
        assertEquals(1, list.getAdapter().getItemCount());
        // The delete also reaches the database, not just the adapter.
        assertEquals("+100", new CallDatabase(app).listRecent(1).get(0).phone);
    }

    @Test
    public void longPressCopiesTheNumber() {
        call("+79991234567", "1", "1011", "");
        RecyclerView list = open();
        row(list, 0).performLongClick();
        ClipboardManager clip = app.getSystemService(ClipboardManager.class);
        assertEquals("+7 999 123-45-67", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Number copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStateAndItsHelpThenPullToRefreshLists() throws Exception {
        RecyclerView list = open();
        // With no calls the empty view shows and the list is hidden.
        assertTrue(activity.findViewById(R.id.emptyList).isShown() && !list.isShown());
        activity.findViewById(R.id.button48).performClick();
        assertEquals("callfilter.app.ContactsHelpActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        call("+100", "5", "5091", "");
        // The list's grandparent is the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent().getParent();
        // There is no public getter for the refresh listener, so the private field is read to
        // trigger a refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so the test can see the refresh handler turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.isShown() && !swipe.isRefreshing());
    }
}
