// Stand-in for Firebase components' Lazy: a value made on the first get().
package components;

import java.util.function.Supplier;

public final class LazyInstance {
    private final Supplier<Object> factory;
    private Object value;

    public LazyInstance(Supplier<Object> factory) {
        this.factory = factory;
    }

    /**
     * A null result is made again on every get here, unlike Firebase's Lazy, which keeps it.
     */
    public synchronized Object get() {
        if (value == null) value = factory.get();
        return value;
    }
}
