package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.calls.BwItem;
import app.calls.CallDatabase;
import app.calls.CallRecord;
import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.recent.NumberHistory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Black/white lists and a number's history, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class BwListsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Opens the add form from the intent and types the phone, so each test starts with the button
     * state that number gives.
     */
    private addBWActivity form(Intent intent, String phone) {
        addBWActivity form = Robolectric.buildActivity(addBWActivity.class, intent).setup().get();
        form.contentBinding.editTextPhone.setText(phone);
        return form;
    }

    @Test
    public void numberAddedFromTheBlackListIsListedFoundAndCopied() {
        Intent open = new Intent(ctx, BlackList.class).putExtra("type", 1);
        ActivityController<BlackList> list = Robolectric.buildActivity(BlackList.class, open).setup();
        BlackList screen = list.get();
        // The empty-list text shows before anything has been added.
        assertEquals(View.VISIBLE, screen.bind.textEmptyBList.getVisibility());

        screen.binding.fab.performClick();
        // The list's type 1 has to be passed on to the add form.
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, add.getIntExtra("type", 0));
        // "12a" contains a letter, so the add button stays disabled and the field shows the number
        // error.
        addBWActivity form = form(add, "12a");
        EditText phone = form.contentBinding.editTextPhone;
        assertFalse(form.contentBinding.buttonAdd.isEnabled());
        assertEquals(ctx.getString(R.string.sBwNumberError), String.valueOf(phone.getError()));
        phone.setText("+79991234567");
        assertTrue(form.contentBinding.buttonAdd.isEnabled());
        form.contentBinding.buttonAdd.performClick();
        assertEquals(ctx.getString(R.string.sBwAddedToast), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // Pausing and resuming makes the screen read its entries from the database again.
        list.pause().resume();
        RecyclerView rows = screen.bind.viewBW;
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.bind.textEmptyBList.getVisibility());
        // findAnswer reports list type 1 for the exact number just added.
        assertEquals(1, new CallDatabase(ctx, 1).findAnswer("+79991234567", ctx, false, 0).status);

        // Row 0 is built and bound directly, so its long-click handler is in place before the
        // click.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // A long click copies the row's number to the clipboard.
        row.itemView.performLongClick();
        ClipboardManager clip = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+79991234567", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void maskEntryMatchesNumbersStartingWithIt() {
        // A trailing * stores a mask entry and also turns on useMasks.
        form(new Intent(ctx, addBWActivity.class).putExtra("type", 1), "7495*").contentBinding.buttonAdd.performClick();
        assertTrue(ctx.getSharedPreferences("Settings", 0).getBoolean("useMasks", false));
        CallDatabase db = new CallDatabase(ctx, 1);
        // With masks on (third argument true), 74951234567 matches the 7495 mask and 74961234567
        // does not. With masks off, the same number misses.
        assertEquals(1, db.findAnswer("74951234567", ctx, true, 1).status);
        assertEquals(0, db.findAnswer("74961234567", ctx, true, 1).status);
        assertEquals(0, db.findAnswer("74951234567", ctx, false, 1).status);
    }

    @Test
    public void editModeRenamesTheEntryAndItsRecentCalls() {
        // One list 2 entry and one recent call share the number, so the rename must reach both.
        new CallDatabase(ctx, 1).addToList(new BwItem(2, "555", ""), ctx);
        new CallDatabase(ctx).addRecentCall(new CallRecord("555", "01.02.2026 10:00", "", "0", "0", null, null, 0), 0);
        Intent edit = new Intent(ctx, addBWActivity.class).putExtra("type", 2).putExtra("edit", true)
                .putExtra("phone", "555").putExtra("name", "Old");
        addBWActivity form = form(edit, "555");
        assertEquals("Old", form.contentBinding.editTextName.getText().toString());
        form.contentBinding.editTextName.setText("Bob");
        form.contentBinding.buttonAdd.performClick();
        assertEquals("Bob", new CallDatabase(ctx, 1).findAnswer("555", ctx, false, 2).who);
        // A recent call keeps the list name in company, so the rename also shows in the history.
        assertEquals("Bob", ((CallRecord) new CallDatabase(ctx).listRecentCalls("555").get(0)).company);
    }

    @Test
    public void historyListsTheNumbersCallsAndReloadsOnSwipe() throws Exception {
        CallDatabase calls = new CallDatabase(ctx);
        // +100 is added twice and +200 once, so +100's history has two rows.
        for (String phone : new String[] {"+100", "+200", "+100"}) {
            calls.addRecentCall(new CallRecord(phone, "01.02.2026 10:00", "Acme", "1", "1091", null, null, 0), 0);
        }
        Intent open = new Intent(ctx, NumberHistory.class).putExtra("phone", "+100");
        NumberHistory screen = Robolectric.buildActivity(NumberHistory.class, open).setup().get();
        RecyclerView rows = screen.findViewById(R.id.viewHistory);
        assertEquals(2, rows.getAdapter().getItemCount());

        calls.addRecentCall(new CallRecord("+100", "02.02.2026 11:00", "Acme", "1", "1091", null, null, 0), 0);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.content_history);
        // SwipeRefreshLayout has no getter for its listener, so it is read by reflection and
        // called to act as a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The call added after the screen opened shows up only after the refresh, and the refresh
        // also stops the spinner.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }
}
