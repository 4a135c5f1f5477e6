// Stand-in for datatransport's EventStoreModule factories (kind 0 and 1).
package e3;

public class StorageFactory {
    public StorageFactory(Object context, int kind) {
    }
}
