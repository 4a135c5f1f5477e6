package strings;

import kotlin.text.StringsKt;

/** Kotlin's startsWith and equals with an ignoreCase flag, under the names PhoneFormatter calls. */
public final class StringMatch {
    private StringMatch() {
    }

    /**
     * With ignoreCase false, the prefix has to match letter case exactly.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Two nulls count as equal, and null never equals a non-null string.
     */
    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
