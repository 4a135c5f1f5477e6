package e9;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers (kotlin.text.StringsKt) as the decompiled code names them: U is isBlank, N
 * is contains, S is indexOf.
 */
public final class f {
    private f() {
    }

    public static boolean U(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean N(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** indexOf(other, startIndex) without ignoring case; defaults is Kotlin's default-argument mask. */
    public static int S(CharSequence text, String other, int startIndex, int defaults) {
        return text.toString().indexOf(other, startIndex);
    }
}
