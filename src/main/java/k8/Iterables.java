package k8;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10. */
public final class Iterables {
    public static int sizeOrDefault(Iterable items) {
        // Any other Iterable gives 10 without being iterated.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
