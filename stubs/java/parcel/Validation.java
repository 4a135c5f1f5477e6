// Stand-in for gms Preconditions.checkNotEmpty.
package parcel;

public class Validation {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
