// Stand-in for the base interface of the app.sources supplier types (a library's internal); no member is called.
package app.sources;

public interface BaseSupplier {
}
