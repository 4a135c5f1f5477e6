package strings;

import kotlin.text.StringsKt;

/** Kotlin's text helpers (kotlin.text.StringsKt) under the names PhoneFormatter and CatalogWebViewClient call. */
public final class StringSearch {
    private StringSearch() {
    }

    /**
     * Empty text and text made only of whitespace both count as blank.
     */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * This returns a CharSequence, so callers that need a String must call toString().
     */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * This search is always case-sensitive, because ignoreCase is fixed to false.
     */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /**
     * lastIndexOf(text, string) with Kotlin's default-argument mask: defaults 6 leaves startIndex
     * and ignoreCase at their defaults (the last index, case-sensitive).
     */
    public static int lastIndexOf(int defaults, CharSequence text, String string) {
        // Returns -1 when string does not occur anywhere in text.
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }

    /**
     * Also case-sensitive; an empty other is found in any text.
     */
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
