package x6;

import kotlin.text.CharsKt;

/** Kotlin's Char.titlecase() under the short name RecentCallAdapter calls. */
public final class t1_2 {
    private t1_2() {
    }

    public static String s(char c) {
        return CharsKt.titlecase(c);
    }
}
