/*
 * Fills each RecyclerView row from one CallRecord in the shared items list. onCreateViewHolder
 * builds a RecentCallViewHolder. onBindViewHolder then runs a fixed sequence: the status picks the
 * rating icon, the number is formatted, a contact name may replace the number, and the date is
 * relabelled against the holder's todayDate and yesterdayDate. The code's characters then build
 * the status text and source icon, and the click listeners are attached. Binding can rewrite a
 * record's status, type, code and typeData in place. Any exception thrown during binding leaves
 * onBindViewHolder unchanged.
 */
package app.recent;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.CallRecord;
import app.compat.ClickRouter;
import callfilter.app.MainActivity;
import callfilter.app.R;

import app.billing.PhoneFormatter;

import app.ui.actions.CopyNumberListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.CharsKt;

public final class RecentCallAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    /**
     * The constructor stores the caller's list by reference, and getItemCount reads its size.
     * Items added to or removed from it by the caller show up here only after the caller notifies
     * the adapter.
     */
    public ArrayList<CallRecord> items;

    public RecentCallAdapter(ArrayList<CallRecord> items, MainActivity mainActivity) {
        this.items = items;
        this.activity = mainActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // The holder is given the adapter itself along with the inflater and parent.
        return new RecentCallViewHolder(inflater, viewGroup, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // This cast holds because onCreateViewHolder only ever creates RecentCallViewHolder.
            RecentCallViewHolder holder = (RecentCallViewHolder) viewHolder;
            CallRecord record = this.items.get(position);
            ImageView sourceIcon = holder.sourceIcon;
            TextView statusView = holder.statusView;
            ImageView ratingIcon = holder.ratingIcon;
            TextView nameView = holder.nameView;
            TextView numberView = holder.numberView;
            String date = record.date;
            // A status outside "0" to "6" sets no icon, so a recycled row keeps whatever rating
            // image it showed before.
            switch (record.status) {
                case "0":
                case "3":
                    if (ratingIcon != null) {
                        ratingIcon.setImageResource(R.drawable.ic_question);
                    }
                    break;
                case "1":
                case "2":
                    if (ratingIcon != null) {
                        ratingIcon.setImageResource(R.drawable.ic_negative);
                    }
                    break;
                case "4":
                case "5":
                case "6":
                    if (ratingIcon != null) {
                        ratingIcon.setImageResource(R.drawable.ic_positive);
                    }
                    break;
                default:
                    break;
            }
            // The holder keeps the raw number, not the formatted text shown in numberView.
            holder.phoneNumber = record.number;
            // Without a context the raw number is shown, because PhoneFormatter.formatNumber needs one.
            Context numberContext = numberView != null ? numberView.getContext() : null;
            if (numberContext != null) {
                if (numberView != null) {
                    numberView.setText(PhoneFormatter.formatNumber(numberContext, record.number));
                }
            } else if (numberView != null) {
                numberView.setText(record.number);
            }
            // The view's context is read again here. With no context, the contact lookup is
            // skipped and the number stays visible.
            Context context = numberView != null ? numberView.getContext() : null;
            if (context != null) {
                String number = record.number;
                // Mode 0 is MODE_PRIVATE. If the "showContacts" preference is missing, it counts
                // as false, so no lookup is made.
                SharedPreferences settings = context.getSharedPreferences("Settings", 0);
                boolean showContacts = settings != null ? settings.getBoolean("showContacts", false) : false;
                String contactName;
                try {
                    // The lookup runs only when the preference is on and READ_CONTACTS is granted
                    // (0 is PERMISSION_GRANTED). Any exception during the query counts as "no
                    // contact found", so the row falls back to showing the number.
                    if (showContacts && context.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                        ContentResolver contentResolver = context.getContentResolver();
                        Cursor cursor = contentResolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"display_name"}, null, null, null);
                        if (cursor != null) {
                            // Only the first matching contact's display_name is used.
                            if (cursor.moveToFirst()) {
                                contactName = cursor.getString(cursor.getColumnIndex("display_name"));
                            } else {
                                contactName = null;
                            }
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        } else {
                            contactName = null;
                        }
                    } else {
                        contactName = null;
                    }
                } catch (Exception e) {
                    contactName = null;
                }
                // Exactly one of name and number is shown. Visibility 4 is INVISIBLE, so the
                // hidden view still takes its layout space; 0 is VISIBLE.
                if (contactName != null) {
                    if (nameView != null) {
                        nameView.setText(contactName);
                    }
                    if (nameView != null) {
                        nameView.setVisibility(0);
                    }
                    if (numberView != null) {
                        numberView.setVisibility(4);
                    }
                } else {
                    if (nameView != null) {
                        nameView.setText("");
                    }
                    if (nameView != null) {
                        nameView.setVisibility(4);
                    }
                    if (numberView != null) {
                        numberView.setVisibility(0);
                    }
                }
            } else {
                if (nameView != null) {
                    nameView.setText("");
                }
                if (nameView != null) {
                    nameView.setVisibility(4);
                }
                if (numberView != null) {
                    numberView.setVisibility(0);
                }
            }
            String today;
            // Without a context both labels are empty, and the date branches below are guarded by
            // context != null.
            if (context == null || (today = context.getString(R.string.sRecentToday)) == null) {
                today = "";
            }
            String yesterday;
            if (context == null || (yesterday = context.getString(R.string.sRecentYesterday)) == null) {
                yesterday = "";
            }
            // replaces today's and yesterday's dates with their labels
            String dateText = e9.StringExtensions.replace(e9.StringExtensions.replace(date, holder.todayDate, today.concat(",")), holder.yesterdayDate, yesterday.concat(","));
            // The pattern is "dd.MM.yyyy H:mm". A date in another form makes parse throw a
            // ParseException, which ends this bind through sneakyThrow.
            Date parsed = new SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault()).parse(date);
            // An unchanged string means the date matched neither holder date, so it is reformatted
            // with the dateTimeFormat resource. Otherwise the label is kept and only the time is
            // reformatted with timeFormat.
            if (dateText.equals(date)) {
                if (context != null) {
                    dateText = new SimpleDateFormat(context.getString(R.string.dateTimeFormat), Locale.getDefault())
                            .format(parsed == null ? new Date() : parsed);
                }
            } else {
                if (e9.StringExtensions.contains(dateText, today) && context != null) {
                    dateText = today + ", " + new SimpleDateFormat(context.getString(R.string.timeFormat), Locale.getDefault())
                            .format(parsed == null ? new Date() : parsed);
                }
                // This check runs after the today check. If the text contains both labels, the
                // yesterday form wins.
                if (e9.StringExtensions.contains(dateText, yesterday) && context != null) {
                    dateText = yesterday + ", " + new SimpleDateFormat(context.getString(R.string.timeFormat), Locale.getDefault())
                            .format(parsed == null ? new Date() : parsed);
                }
            }
            TextView dateView = holder.dateView;
            if (dateView != null) {
                dateView.setText(dateText);
            }
            String statusText;
            // Codes "0" and "090" get red text and the sResentActionReq string. Of the two, only
            // "090" gets the wifi source icon.
            if (Objects.equals(record.code, "0") | Objects.equals(record.code, "090")) {
                statusText = String.valueOf(context != null ? context.getString(R.string.sResentActionReq) : null);
                if (statusView != null) {
                    statusView.setTextColor(Color.rgb(207, 113, 113));
                }
                if (sourceIcon != null) {
                    sourceIcon.setImageResource(Objects.equals(record.code, "090") ? R.drawable.baseline_wifi_24 : R.drawable.ic_history);
                }
            } else {
                // Codes shorter than three characters are rebuilt as status plus "08", so charAt(1)
                // and charAt(2) below have three characters to read; a status outside 1, 2, 5 and
                // 6 is first forced to "1", which also changes the stored record. For example
                // status "3" with code "7" becomes status "1" and code "108".
                if (record.code.length() < 3) {
                    if (!Objects.equals(record.status, "1") & !Objects.equals(record.status, "2") & !Objects.equals(record.status, "5") & !Objects.equals(record.status, "6")) {
                        record.type = record.status = "1";
                    }
                    record.typeData = record.code = record.status + "08";
                }
                // third character selects the category, a '9' as second character shows the wifi icon
                String categoryKey = String.valueOf(record.code.charAt(2));
                String sourceKey = String.valueOf(record.code.charAt(1));
                String category;
                // Digits "0" to "8" in the third character each select a fixed string resource,
                // and any other character except '9' gives an empty category. For example, code
                // "108" gives categoryKey "8", so sCat_8, and sourceKey "0", so the history icon.
                switch (categoryKey) {
                    case "0":
                        category = String.valueOf(context != null ? context.getString(R.string.hiddenNum) : null);
                        break;
                    case "1":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_1) : null);
                        break;
                    case "2":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_2) : null);
                        break;
                    case "3":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_3) : null);
                        break;
                    case "4":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_4) : null);
                        break;
                    case "5":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_5) : null);
                        break;
                    case "6":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_6) : null);
                        break;
                    case "7":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_7) : null);
                        break;
                    case "8":
                        category = String.valueOf(context != null ? context.getString(R.string.sCat_8) : null);
                        break;
                    default:
                        category = "";
                        break;
                }
                // When the category character is '9', the record's status chooses the text
                // instead. Statuses "7" and "8" share cloud_list with a title-cased first letter.
                // Any other status, including "0" and "3", falls back to sRecentSelfContact.
                if (categoryKey.equals("9")) {
                    switch (record.status) {
                        case "1":
                            category = String.valueOf(context != null ? context.getString(R.string.sRecentBlackList) : null);
                            break;
                        case "2":
                        case "4":
                            category = String.valueOf(context != null ? context.getString(R.string.unsafe_blockExpectContacts) : null);
                            break;
                        case "5":
                            category = String.valueOf(context != null ? context.getString(R.string.sRecentWhiteList) : null);
                            break;
                        case "6":
                            category = String.valueOf(context != null ? context.getString(R.string.setting_ignore_contacts) : null);
                            break;
                        case "7":
                            category = String.valueOf(context != null ? context.getString(R.string.cloud_list) : null);
                            // The first character is passed through CharsKt.titlecase before the rest of the
                            // string is appended; an empty string is left as is.
                            if (category.length() > 0) {
                                category = String.valueOf(CharsKt.titlecase(category.charAt(0))) + category.substring(1);
                            }
                            break;
                        case "8":
                            category = String.valueOf(context != null ? context.getString(R.string.cloud_list) : null);
                            if (category.length() > 0) {
                                category = String.valueOf(CharsKt.titlecase(category.charAt(0))) + category.substring(1);
                            }
                            break;
                        case "9":
                            category = String.valueOf(context != null ? context.getString(R.string.international) : null);
                            break;
                        default:
                            category = String.valueOf(context != null ? context.getString(R.string.sRecentSelfContact) : null);
                            break;
                    }
                }
                if (Objects.equals(sourceKey, "9")) {
                    if (sourceIcon != null) {
                        sourceIcon.setImageResource(R.drawable.baseline_wifi_24);
                    }
                } else if (sourceIcon != null) {
                    sourceIcon.setImageResource(R.drawable.ic_history);
                }
                // Details are appended unless they are "0" or empty. For example, category "Spam"
                // with details "abc" gives "Spam, abc".
                statusText = !Objects.equals(record.details, "0") & !Objects.equals(record.details, "") ? category + ", " + record.details : category;
                if (statusView != null) {
                    // This grey replaces any red set on a recycled row by the action-required
                    // branch.
                    statusView.setTextColor(Color.rgb(90, 90, 90));
                }
            }
            if (statusView != null) {
                statusView.setText(statusText);
            }
            View actionView = holder.actionView;
            if (actionView != null) {
                // Both listeners are replaced on every bind, so a recycled row acts on its current
                // record and not on the one it showed before. The long-click listener gets the
                // holder and the context, which may be null.
                actionView.setOnClickListener(new ClickRouter(holder, 2, record));
            }
            holder.itemView.setOnLongClickListener(new CopyNumberListener(holder, context, 1));
        } catch (Throwable throwable) {
            // onBindViewHolder cannot declare checked exceptions, so the caught throwable is
            // passed to sneakyThrow rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as parse errors unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, and the throwable leaves
        // with its own type. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(...) so the compiler sees the path ending.
        throw (T) thrown;
    }
}
