// Stand-in for datatransport's TransportRuntime_Factory.
package app.billing;

public class RuntimeFactory {
    public RuntimeFactory(Object scheduler, Object uploader, Object initializer, int kind) {
    }
}
