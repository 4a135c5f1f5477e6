package e9;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's String extensions (kotlin.text) under the names app.rules.BackupViews calls; count first where it takes one. */
public final class StringExtensions {
    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String takeLast(int n, String text) {
        return StringsKt.takeLast(text, n);
    }
}
