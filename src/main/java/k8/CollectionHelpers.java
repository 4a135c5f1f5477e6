package k8;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString as its default-arguments bridge is called: a set bit in mask picks the
 * default for prefix (2), postfix (4), limit (8) and truncated (16).
 */
public final class CollectionHelpers {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // Limit -1 (none) and "..." always apply. For example, mask 6 drops both prefix and
        // postfix.
        return CollectionsKt.joinToString(items, separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
