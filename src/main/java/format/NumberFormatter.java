package format;

import android.content.Context;

import app.billing.PhoneFormatter;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/** app.billing.PhoneFormatter under the name RecentCallAdapter imports. */
public final class NumberFormatter {
    public static final PhoneNumberUtil numberUtil = PhoneFormatter.phoneUtil;

    private NumberFormatter() {
    }

    public static String format(Context context, String number) {
        return PhoneFormatter.formatNumber(context, number);
    }
}
