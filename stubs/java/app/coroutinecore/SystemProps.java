// Stand-in for kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, default, min, max).
package app.coroutinecore;

public final class SystemProps {
    private SystemProps() {
    }

    public static int readInt(String name, int defaultValue, int min, int max) {
        int value = Integer.getInteger(name, defaultValue);
        // An out-of-range value gives the default here; systemProp throws instead.
        return value < min || value > max ? defaultValue : value;
    }
}
