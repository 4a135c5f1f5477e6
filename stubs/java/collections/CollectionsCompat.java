// Stand-in for Kotlin's listOf(element) as OkHttp's NullProxySelector (DirectProxySelector) names it.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsCompat {
    private CollectionsCompat() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
