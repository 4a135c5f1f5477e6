package k8;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg) (kotlin.collections.CollectionsKt) as the decompiled code names it. */
public final class l_2 {
    private l_2() {
    }

    public static List F(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
