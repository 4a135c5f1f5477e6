// Stand-in for Kotlin's listOfNotNull(vararg) (kotlin.collections) as AndroidTlsPlatform names it.
package k8;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {
    }

    public static List d0(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
