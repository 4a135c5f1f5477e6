// Stand-in for datatransport's CreationContextFactory_Factory.
package v6;

public class PreferenceStore {
    /**
     * Drops the context provider, which Dagger's factory keeps for get().
     */
    public PreferenceStore(Object context) {
    }
}
