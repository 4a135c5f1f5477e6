// Stand-in for GMS Preconditions.checkNotNull(Object) (play-services internal).
package parcel;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
