package numbers;

import android.content.Context;

/** app.billing.PhoneFormatter under the name ModuleScreeningService imports. */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    /**
     * Same result as app.billing.PhoneFormatter.formatNumber, so both names share one formatting
     * rule.
     */
    public static String format(Context context, String number) {
        return app.billing.PhoneFormatter.formatNumber(context, number);
    }
}
