// Stand-in for libphonenumber's MetadataParser.
package g8;

public class MetadataParser {
    /**
     * Always empty here; libphonenumber reads the region metadata from the stream.
     */
    public static java.util.Collection parse(java.io.InputStream stream) {
        return java.util.Collections.emptyList();
    }
}
