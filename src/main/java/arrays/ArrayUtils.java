package arrays;

import java.util.List;

/** {@link ArrayConversions#toList} as RuleOrderCallback names it. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] elements) {
        // Same result as toList: array-backed when non-empty.
        return ArrayConversions.toList(elements);
    }
}
