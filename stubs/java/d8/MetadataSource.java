// Stand-in for libphonenumber's MetadataLoader.
package d8;

public interface MetadataSource {
}
