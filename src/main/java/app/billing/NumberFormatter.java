package app.billing;

import android.content.Context;

/** PhoneFormatter under the name CallFilterNetwork's notifications use. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(Context context, String number) {
        return PhoneFormatter.formatNumber(context, number);
    }
}
