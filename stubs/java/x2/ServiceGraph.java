// Stand-in for datatransport's Dagger component (DaggerTransportRuntimeComponent): its providers.
package x2;

public class ServiceGraph {
    public Object baseProvider;
    public Object storageModule;
    public Object preferenceProvider;
    public Object storageFactory;
    public Object storeProvider;
    public Object serviceProvider;
}
