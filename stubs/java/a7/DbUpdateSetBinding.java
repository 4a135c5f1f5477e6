// Stand-in for datatransport's Uploader_Factory.
package a7;

public class DbUpdateSetBinding {
    public DbUpdateSetBinding(Object context, Object backendRegistry, Object eventStore, Object workScheduler, Object executor, Object guard, Object clock) {
    }
}
