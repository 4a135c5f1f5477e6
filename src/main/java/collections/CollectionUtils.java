package collections;

import kotlin.jvm.functions.Function1;

/** {@link k8.CollectionHelpers#joinToString} under the name PhoneFormatter calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return k8.CollectionHelpers.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
