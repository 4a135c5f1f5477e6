package lists;

import java.util.List;

/** {@link ListFactory#singleton} as AutostartClickListener names it. */
public final class CollectionsCompat {
    private CollectionsCompat() {
    }

    /**
     * Gives a read-only list of one element; add or remove calls throw
     * UnsupportedOperationException.
     */
    public static List singletonListOf(Object element) {
        return ListFactory.singleton(element);
    }
}
