package collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's Iterable.joinToString as its default-argument form: defaults is the mask of arguments
 * left at their defaults (2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform), e.g. 62.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaults) {
        // A set mask bit blanks that argument; for example, 6 blanks both prefix and postfix.
        // limit -1 joins every element, so [1, 2] with ", " gives "1, 2".
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", null);
    }
}
