// Stand-in for libphonenumber's resource-based MetadataLoader.
package g8;

public interface ResourceSource {
    java.io.InputStream open(String name);
}
