/*
 * Keeps three SQLite files behind one SQLiteOpenHelper subclass, and the kind given at
 * construction picks the file and schema. bwDB stores listed phones with a type and name,
 * RecentCalls stores the call log with a hide flag, and CallsCache stores per-phone company, type
 * and type_data with a time. The query methods name their table directly and never check kind, so
 * each works only on an instance opened on that table's file. addToList writes bwDB through this
 * instance and then RecentCalls through a new kind 2 instance. Stored timestamps are Unix seconds.
 */
package app.calls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import callfilter.app.R;

import app.util.AppUtils;

import e9.StringExtensions;

import java.util.ArrayList;

import kotlin.Pair;

import x8.e_2;

public final class CallDatabase extends SQLiteOpenHelper {

    /**
     * onCreate and onUpgrade switch on this value: 0 builds CallsCache, 1 builds bwDB, and every
     * other value takes the RecentCalls branch. Only the constructors set it.
     */
    private final int kind;

    // The screens' database: RecentCalls (kind 2).
    public CallDatabase(Context context) {
        this(context, 2);
    }

    // kind selects the table: 1 = bwDB, 2 = RecentCalls, anything else = CallsCache
    public CallDatabase(Context context, int kind) {
        // kind fixes both the file name and the schema version: 1 opens bwDB at version 3, 2 opens
        // RecentCalls at version 5, and any other value opens CallsCache at version 4. If a stored
        // file has a lower version, SQLiteOpenHelper runs onUpgrade on the first database open.
        super(context, kind == 1 ? "bwDB" : kind == 2 ? "RecentCalls" : "CallsCache", null, kind == 1 ? 3 : kind == 2 ? 5 : 4);
        this.kind = kind;
        if (kind == 2) {
            e_2.e("context", context);
        }
    }

    public CallDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    // kind follows the file name: bwDB 1, RecentCalls 2, anything else CallsCache
    public CallDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, "bwDB".equals(name) ? 1 : "RecentCalls".equals(name) ? 2 : 0);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the file has no tables yet. Each table gets an autoincrement id, so a
        // larger id means a later insert; listRecent and listRecentCalls order by id to put the
        // newest first.
        switch (this.kind) {
            case 0:
                if (db != null) {
                    db.execSQL("CREATE TABLE CallsCache(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
                    return;
                }
                return;
            case 1:
                if (db != null) {
                    db.execSQL("CREATE TABLE bwDB(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,type INTEGER,name TEXT,comment TEXT)");
                    return;
                }
                return;
            default:
                if (db != null) {
                    db.execSQL("CREATE TABLE RecentCalls(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,is_hide INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // CallsCache is dropped and recreated, so every cached row is lost on upgrade. bwDB and
        // RecentCalls keep their rows and only gain an index on phone, the column most queries
        // here filter on; IF NOT EXISTS lets that statement run again on a later upgrade.
        switch (this.kind) {
            case 0:
                e_2.b(db);
                db.execSQL("DROP TABLE IF EXISTS CallsCache");
                db.execSQL("CREATE TABLE CallsCache(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
                return;
            case 1:
                e_2.b(db);
                db.execSQL("CREATE INDEX IF NOT EXISTS phone_index ON bwDB(phone)");
                return;
            default:
                e_2.b(db);
                db.execSQL("CREATE INDEX IF NOT EXISTS phone_index ON RecentCalls(phone)");
                return;
        }
    }

    /**
     * Inserts one CallsCache row stamped with the current time in whole seconds, the unit
     * deleteOldCalls and latestCall compare against. It closes the database afterwards, so the
     * next call on this helper opens it again.
     */
    public void addCall(CallRecord call) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone", call.phone);
        contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("date", call.date);
        contentValues.put("company", call.company);
        contentValues.put("type", call.type);
        contentValues.put("type_data", call.typeData);
        writableDatabase.insert("CallsCache", null, contentValues);
        contentValues.clear();
        writableDatabase.close();
    }

    /**
     * Works like addCall but writes to RecentCalls and stores hide as is_hide. Only rows whose
     * is_hide is 0 appear in listRecent and listRecentCalls, while lastCallTime also sees hidden
     * rows.
     */
    public void addRecentCall(CallRecord call, int hide) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone", call.phone);
        contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("is_hide", Integer.valueOf(hide));
        contentValues.put("date", call.date);
        contentValues.put("company", call.company);
        contentValues.put("type", call.type);
        contentValues.put("type_data", call.typeData);
        writableDatabase.insert("RecentCalls", null, contentValues);
        contentValues.clear();
        writableDatabase.close();
    }

    /**
     * Rewrites type and type_data on every RecentCalls row with this phone, not only the newest
     * one, while date and timestamp stay as first stored.
     */
    public void updateRecentCall(CallRecord call) {
        ContentValues contentValues = new ContentValues();
        if (!e_2.a(call.company, "")) {
            contentValues.put("company", call.company);
        }
        contentValues.put("type", call.type);
        contentValues.put("type_data", call.typeData);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String[] whereArgs = {call.phone};
        writableDatabase.update("RecentCalls", contentValues, "phone=?", whereArgs);
    }

    // Removes one call of the recent list, found by its phone and timestamp.
    public void deleteRecentCall(CallRecord call) {
        // The timestamp must be the stored seconds value as text, as records from listRecent and
        // listRecentCalls carry it; a record built with the five- or six-argument constructor has
        // no timestamp to match.
        getWritableDatabase().delete("RecentCalls", "phone=? AND timestamp=?", new String[]{call.phone, call.timestamp});
    }

    /**
     * Returns up to 500 visible calls of one phone, highest id first. Each row becomes a
     * CallRecord with no contact name and with the timestamp column read as text; a query error
     * gives an empty list.
     */
    public ArrayList listRecentCalls(String phone) {
        e_2.e("phone", phone);
        ArrayList calls = new ArrayList();
        String sql = "SELECT  * FROM RecentCalls WHERE phone = ? AND is_hide = 0 ORDER BY id DESC LIMIT 500";
        String[] sqlArgs = {phone};
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(sql, sqlArgs);
        } catch (SQLiteException unused) {
            readableDatabase.execSQL(sql, sqlArgs);
            return new ArrayList();
        }
        if (cursor.moveToFirst()) {
            do {
                cursor.getInt(cursor.getColumnIndex("id"));
                String callPhone = cursor.getString(cursor.getColumnIndex("phone"));
                e_2.d("getString(...)", callPhone);
                String date = cursor.getString(cursor.getColumnIndex("date"));
                e_2.d("getString(...)", date);
                String company = cursor.getString(cursor.getColumnIndex("company"));
                // A NULL company column is turned into an empty string; the other columns are
                // passed on as read.
                if (company == null) {
                    company = "";
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                e_2.d("getString(...)", type);
                String typeData = cursor.getString(cursor.getColumnIndex("type_data"));
                e_2.d("getString(...)", typeData);
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                e_2.d("getString(...)", timestamp);
                // 352 = 256 + 64 + 32: bit 32 clears contactName, which is already null, and bit
                // 128 is off, so the timestamp read above is kept.
                calls.add(new CallRecord(callPhone, date, company, type, typeData, null, timestamp, 352));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return calls;
    }

    /**
     * Reads the newest CallsCache row of the phone by timestamp and keeps only its type and
     * type_data, with date and contactName "0" and company empty. If there is no row or the query
     * fails, date, company, type, typeData and contactName are all "0".
     */
    public CallRecord latestCall(String phone) {
        e_2.e("phone", phone);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String sql = "SELECT * FROM CallsCache WHERE phone = ? ORDER BY timestamp DESC LIMIT 1";
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(sql, new String[]{phone});
        } catch (SQLiteException unused) {
            // 448 = 256 + 128 + 64: bit 128 clears the timestamp, and bit 32 is off, so
            // contactName keeps its "0".
            return new CallRecord(phone, "0", "0", "0", "0", "0", null, 448);
        }
        if (cursor.getCount() != 1) {
            cursor.close();
            return new CallRecord(phone, "0", "0", "0", "0", "0", null, 448);
        }
        cursor.moveToFirst();
        String type = cursor.getString(cursor.getColumnIndex("type"));
        e_2.d("getString(...)", type);
        String typeData = cursor.getString(cursor.getColumnIndex("type_data"));
        e_2.d("getString(...)", typeData);
        cursor.close();
        return new CallRecord(phone, "0", "", type, typeData, "0", null, 448);
    }

    // Removes cache entries older than ten days.
    public void deleteOldCalls() {
        // Cutoff = now − 864000 (10 × 86400 seconds). Because the test is strictly less-than, a
        // row stamped exactly 864000 seconds ago stays and one a second older is deleted.
        String[] whereArgs = {String.valueOf(System.currentTimeMillis() / 1000 - 864000)};
        getWritableDatabase().delete("CallsCache", "timestamp<?", whereArgs);
    }

    /**
     * Inserts into bwDB only when findAnswer, without masks and for any type, finds no entry with
     * exactly this phone; otherwise it shows a short toast and returns false. After inserting, it
     * updates every RecentCalls row of the phone with the item's name and new classification. It
     * works only on a bwDB instance, since both the lookup and the insert go through this helper.
     */
    public boolean addToList(BwItem item, Context context) {
        LookupResult existing;
        int type = item.type;
        String phone = item.phone;
        existing = findAnswer(phone, context, false, 0);
        if (existing.status == 0) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("phone", phone);
            contentValues.put("type", Integer.valueOf(type));
            contentValues.put("name", item.name);
            contentValues.put("comment", (String) null);
            writableDatabase.insert("bwDB", null, contentValues);
            writableDatabase.close();

            CallDatabase recentDb = new CallDatabase(context, 2);
            e_2.e("phone", phone);

            String typeData;
            String companyValue;
            String typeValue;

            // Type 1 gives type "1" and type_data "1091"; any other type, such as 2, gives "5" and
            // "5091". Both branches use the item name as company.
            if (type == 1) {
                typeValue = "1";
                typeData = "1091";
                companyValue = item.name;
            } else {
                typeValue = "5";
                typeData = "5091";
                companyValue = item.name;
            }

            e_2.e("<set-?>", companyValue);

            ContentValues recentValues = new ContentValues();
            if (!e_2.a(companyValue, "")) {
                recentValues.put("company", companyValue);
            }
            recentValues.put("type", typeValue);
            recentValues.put("type_data", typeData);

            String[] whereArgs = new String[]{phone};
            recentDb.getWritableDatabase().update("RecentCalls", recentValues, "phone=?", whereArgs);
            recentDb.close();
            return true;
        }
        Toast.makeText(context, context.getString(R.string.sErrorAddToList), 0).show();
        return false;
    }

    /**
     * Searches bwDB for the phone by exact match first; a positive type restricts the search to
     * that type, and 0 allows any. Prefix masks are tried only when useMasks is true, nothing
     * matched, and the useMasks flag in the Settings preferences is on. A miss, or a failing exact
     * query, gives status 0 with an empty name.
     */
    public LookupResult findAnswer(String phone, Context context, boolean useMasks, int type) {
        e_2.e("phone", phone);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        LookupResult lookupResult;
        try {
            Pair exactQuery = type > 0 ? new Pair("phone=? AND type=?", new String[]{phone, String.valueOf(type)}) : new Pair("phone=?", new String[]{phone});
            String selection = (String) exactQuery.getFirst();
            String[] selectionArgs = (String[]) exactQuery.getSecond();
            // There is no ORDER BY, so if one phone is stored more than once, whichever row SQLite
            // returns first is used.
            try (Cursor cursor = readableDatabase.query("bwDB", new String[]{"type", "name"}, selection, selectionArgs, null, null, null, "1")) {
                if (cursor.moveToFirst()) {
                    int foundType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    String foundName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    e_2.d("getString(...)", foundName);
                    lookupResult = new LookupResult(foundType, foundName);
                } else {
                    lookupResult = new LookupResult(0, "");
                }
            }
        } catch (SQLiteException unused2) {
            return new LookupResult(0, "");
        }
        if (useMasks && lookupResult.status == 0 && context.getSharedPreferences("Settings", 0).getBoolean("useMasks", false)) {
            try {
                Pair maskQuery = type > 0 ? new Pair("type=? AND phone LIKE '%*'", new String[]{String.valueOf(type)}) : new Pair("phone LIKE '%*'", new String[0]);
                String maskSelection = (String) maskQuery.getFirst();
                String[] maskArgs = (String[]) maskQuery.getSecond();
                if (maskArgs.length == 0) {
                    maskArgs = null;
                }
                LookupResult maskResult = null;
                // At most 1000 mask rows are scanned in SQLite's row order, and the first matching
                // prefix wins; a longer, more specific mask found later is not preferred.
                try (Cursor maskCursor = readableDatabase.query("bwDB", new String[]{"phone", "type", "name"}, maskSelection, maskArgs, null, null, null, "1000")) {
                    if (maskCursor.moveToFirst()) {
                        do {
                            // A mask entry ends with '*' and matches any number starting with the part before it
                            String maskPhone = maskCursor.getString(maskCursor.getColumnIndexOrThrow("phone"));
                            e_2.b(maskPhone);
                            // The part before the first '*' is the prefix: mask "123*" gives
                            // "123", which matches "1234567" but not "1243567".
                            int starIndex = StringExtensions.indexOf(maskPhone, "*", 0, 6);
                            if (starIndex != -1) {
                                maskPhone = maskPhone.substring(0, starIndex);
                                e_2.d("substring(...)", maskPhone);
                            }
                            if (phone.length() >= maskPhone.length() && StringExtensions.startsWith(phone, maskPhone, false)) {
                                int maskType = maskCursor.getInt(maskCursor.getColumnIndexOrThrow("type"));
                                String maskName = maskCursor.getString(maskCursor.getColumnIndexOrThrow("name"));
                                e_2.b(maskName);
                                maskResult = new LookupResult(maskType, maskName);
                                break;
                            }
                        } while (maskCursor.moveToNext());
                    }
                }
                // If no mask matched, or the mask query failed and was caught below, the
                // exact-match miss stays as the result.
                if (maskResult != null) {
                    lookupResult = maskResult;
                }
            } catch (SQLiteException unused) {
            }
        }
        return lookupResult;
    }

    /**
     * Returns the newest RecentCalls timestamp in seconds for the phone, counting hidden rows, or
     * 1 when there is none or the query fails. On success it also closes the database, so the next
     * call reopens it.
     */
    public int lastCallTime(String phone) {
        e_2.e("phone", phone);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String sql = "SELECT timestamp FROM RecentCalls WHERE phone = ? ORDER BY timestamp DESC LIMIT 1";
        int timestamp = 1;
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(sql, new String[]{phone});
        } catch (SQLiteException unused) {
            return timestamp;
        }
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            timestamp = cursor.getInt(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        readableDatabase.close();
        return timestamp;
    }

    /**
     * Rows become CallRecords the same way as in listRecentCalls, and a query error gives an empty
     * list. In the grouped mode, ids 3 and 7 for one phone and id 5 for another yield the rows
     * with ids 7 then 5.
     */
    public ArrayList<CallRecord> listRecent(int mode) {
        ArrayList calls = new ArrayList();
        // mode 1 lists the last 200 visible calls. Any other value lists one row per phone, the
        // one with the highest id, newest first and without a cap.
        String sql = mode == 1
            ? "SELECT * FROM RecentCalls WHERE is_hide = 0 ORDER BY id DESC LIMIT 200"
            : "SELECT gg.* FROM RecentCalls gg INNER JOIN (SELECT phone, MAX(id) AS maxId FROM RecentCalls WHERE is_hide = 0 GROUP BY phone) mm ON gg.phone = mm.phone  AND gg.id = mm.maxId ORDER BY id DESC";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(sql, null);
        } catch (SQLiteException unused) {
            readableDatabase.execSQL(sql);
            return new ArrayList();
        }
        if (cursor.moveToFirst()) {
            do {
                String callPhone = cursor.getString(cursor.getColumnIndex("phone"));
                e_2.d("getString(...)", callPhone);
                String date = cursor.getString(cursor.getColumnIndex("date"));
                e_2.d("getString(...)", date);
                String company = cursor.getString(cursor.getColumnIndex("company"));
                if (company == null) {
                    company = "";
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                e_2.d("getString(...)", type);
                String typeData = cursor.getString(cursor.getColumnIndex("type_data"));
                e_2.d("getString(...)", typeData);
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                e_2.d("getString(...)", timestamp);
                calls.add(new CallRecord(callPhone, date, company, type, typeData, null, timestamp, 352));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return calls;
    }

    /**
     * Lists up to 1000 bwDB entries of one type, sorted by phone as text, so "10" comes before
     * "9". The SQL is built by AppUtils.appendIntAndSuffix from the int type rather than with a
     * bound argument.
     */
    public ArrayList listByType(int type) {
        ArrayList items = new ArrayList();
        String sql = AppUtils.appendIntAndSuffix(type, "SELECT  * FROM bwDB WHERE type = ", " ORDER BY phone ASC LIMIT 1000");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(sql, null);
        } catch (SQLiteException unused) {
            readableDatabase.execSQL(sql);
            return new ArrayList();
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return items;
        }
        do {
            String itemPhone = cursor.getString(cursor.getColumnIndex("phone"));
            e_2.d("getString(...)", itemPhone);
            int itemType = cursor.getInt(cursor.getColumnIndex("type"));
            String itemName = cursor.getString(cursor.getColumnIndex("name"));
            e_2.d("getString(...)", itemName);
            items.add(new BwItem(itemType, itemPhone, itemName));
        } while (cursor.moveToNext());
        cursor.close();
        return items;
    }
}
