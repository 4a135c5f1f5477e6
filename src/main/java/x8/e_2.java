package x8;

/** {@link checks.Checks} under the short names the data classes call: name or message first. */
public final class e_2 extends checks.Checks {
    private e_2() {
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void b(Object value) {
        checkNotNull(value);
    }

    /**
     * The expression or name comes first and the value second, as in checks.Checks.
     */
    public static void d(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void e(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
