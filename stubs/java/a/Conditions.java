// Stand-in for androidx.core's Preconditions.checkArgument.
package a;

public class Conditions {
    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
