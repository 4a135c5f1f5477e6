// Stand-in for the singleton marker PhoneKey mixes into its hash (a library's internal object).
package util;

public final class Marker {
    public static final Marker INSTANCE = new Marker();

    private Marker() {
    }
}
