package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made on the first getValue() by its initializer, then kept (Kotlin's lazy {}). */
public final class PreferencesLazy {
    private final Lazy<?> lazy;

    public PreferencesLazy(Function0<?> initializer) {
        // Synchronized lazy: the initializer runs once across threads. If it throws, the next
        // getValue runs it again.
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
