// Stand-in for datatransport's MetadataBackendRegistry_Factory (context, kind, creation-context factory).
package s6;

public class RequestParams {
    /**
     * All arguments are dropped; Dagger's factory keeps its providers for get().
     */
    public RequestParams(Object context, int kind, Object creationContextFactory) {
    }
}
