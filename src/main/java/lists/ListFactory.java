package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(element) (kotlin.collections.CollectionsKt) as DeviceManufacturer names it. */
public final class ListFactory {
    private ListFactory() {
    }

    /**
     * Kotlin's listOf(element) makes a fixed one-element list; writes to it throw.
     */
    public static List singleton(Object element) {
        return CollectionsKt.listOf(element);
    }
}
