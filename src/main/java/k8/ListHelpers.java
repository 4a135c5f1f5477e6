package k8;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf and the index-overflow error of forEachIndexed (kotlin.collections). */
public final class ListHelpers {
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        // ArithmeticException, as Kotlin throws when an Int index runs past Int.MAX_VALUE.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
