package e9;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence extensions (kotlin.text) under the short names CallDatabase calls. */
public final class f {
    private f() {
    }

    /** indexOf(other, startIndex); the last argument is the decompiled default-argument mask. */
    public static int S(CharSequence text, String other, int startIndex, int defaults) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }
}
