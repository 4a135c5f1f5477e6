package d9;

import kotlin.jvm.functions.Function1;

/** The joinToString transform of the rule log: each item as its text. */
public final class ItemFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        // A null item becomes the text "null", as String.valueOf gives.
        return String.valueOf(item);
    }
}
