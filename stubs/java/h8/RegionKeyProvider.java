// Stand-in for libphonenumber's region-code key provider.
package h8;

public interface RegionKeyProvider {
    Object keyOf(Object metadata);
}
