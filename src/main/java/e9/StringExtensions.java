package e9;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's String extensions (kotlin.text) under the names the app's Java code calls; count first where it takes one. */
public final class StringExtensions {
    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(String text, String[] delimiters) {
        // A limit of 0 means no limit, and empty pieces between adjacent delimiters are kept.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Count comes first. An n above the length returns the whole string, and a negative n throws
     * IllegalArgumentException.
     */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String takeLast(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** indexOf(other, startIndex) without ignoring case; defaults is Kotlin's default-argument mask. */
    public static int indexOf(CharSequence text, String other, int startIndex, int defaults) {
        // Returns -1 when other is absent from startIndex on.
        return text.toString().indexOf(other, startIndex);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false when prefix is longer than text, so no length check is
        // needed.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
