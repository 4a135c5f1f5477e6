package app.billing;

/** {@link PhoneFormatter} under the name CallFilterNetwork's notifications use. */
public abstract class NumberFormatter extends PhoneFormatter {
}
