// Stand-in for datatransport's DefaultScheduler_Factory (five providers).
package x2;

public class SchedulerFactory {
    /**
     * The five providers are dropped; Dagger's factory keeps them for get().
     */
    public SchedulerFactory(Object executor, Object backendRegistry, Object workScheduler, Object eventStore, Object guard) {
    }
}
