// Stand-in for GMS Preconditions.checkNotEmpty(String) (play-services internal).
package checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
