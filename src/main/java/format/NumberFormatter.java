package format;

import app.billing.PhoneFormatter;

/** {@link PhoneFormatter} under the name the recent-calls list uses. */
public abstract class NumberFormatter extends PhoneFormatter {
}
