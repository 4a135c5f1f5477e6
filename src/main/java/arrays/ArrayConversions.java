package arrays;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg) (kotlin.collections.CollectionsKt) as DeviceManufacturer names it. */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static List toList(Object[] elements) {
        // Backed by the array when it is non-empty, so writes to the array show. An empty array
        // gives Kotlin's empty list.
        return CollectionsKt.listOf(elements);
    }
}
