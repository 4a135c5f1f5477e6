// Stand-in for a library's null-safe equals helper (like Guava's Objects.equal).
package util;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
