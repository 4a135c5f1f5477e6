package e9;

/** Prefix test (Kotlin's startsWith) under the short name the database code calls. */
public final class n_2 {
    private n_2() {
    }

    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
