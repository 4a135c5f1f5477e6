package text;

/** {@link strings.StringSearch} under the names the overlay alert and AutostartClickListener call. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isBlank(CharSequence text) {
        // Forwards to strings.StringSearch, so both packages share one blank rule and one trim
        // rule.
        return strings.StringSearch.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return strings.StringSearch.trim(text);
    }
}
