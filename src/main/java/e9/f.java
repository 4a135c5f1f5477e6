package e9;

/** Text search (Kotlin's kotlin.text helpers) under the short name the database code calls. */
public final class f {
    private f() {
    }

    /** indexOf(other, startIndex) without ignoring case; defaults is Kotlin's default-argument mask. */
    public static int S(CharSequence text, String other, int startIndex, int defaults) {
        return text.toString().indexOf(other, startIndex);
    }
}
