package e9;

import kotlin.text.StringsKt;

/** Kotlin's String extensions (kotlin.text, JVM part) under the short names CallDatabase calls. */
public final class n_2 {
    private n_2() {
    }

    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
