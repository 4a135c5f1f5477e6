// Stand-in for Guava's Preconditions.checkArgument.
package validation;

public final class Validate {
    public static void checkArgument(boolean ok, String template, Object arg) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }
}
