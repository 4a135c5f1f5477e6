package e9;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the short names the decompiled code calls: L is startsWith (the
 * database code), J is replace (RecentCallAdapter).
 */
public final class n_2 {
    private n_2() {
    }

    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String J(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
