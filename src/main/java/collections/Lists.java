package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg) and throwIndexOverflow (kotlin.collections.CollectionsKt) as AutostartClickListener names them. */
public final class Lists {
    private Lists() {
    }

    /**
     * This returns a raw List. An empty array gives an empty list.
     */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * This always throws and never returns normally.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
