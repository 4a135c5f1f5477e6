package tools;

/** {@link reporting.ErrorReporter} under the name the billing code uses. */
public class ErrorReporter extends reporting.ErrorReporter {
}
