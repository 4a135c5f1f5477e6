package numbers;

/** {@link app.billing.PhoneFormatter} under the name ModuleScreeningService uses. */
public abstract class PhoneFormatter extends app.billing.PhoneFormatter {
}
