package app.calls;

import android.content.ContentValues;
import android.content.Context;

/** Writes to the RecentCalls database on behalf of the black/white list editor. */
public final class BaseDBHelper {
    private final CallDatabase recentDb;

    public BaseDBHelper(Context context) {
        this.recentDb = new CallDatabase(context, 2);
    }

    // Shows a list entry's name as the company of that number's recent calls.
    public void updateCompanyNameInRecentCalls(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put("company", name);
        // Only recent calls whose phone equals this exact string change. A number stored in
        // another format is not matched, and no match changes nothing.
        recentDb.getWritableDatabase().update("RecentCalls", values, "phone=?", new String[]{phone});
    }
}
