package text;

/** {@link strings.StringSearch} under the name the overlay alert calls. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isBlank(CharSequence text) {
        return strings.StringSearch.isBlank(text);
    }
}
