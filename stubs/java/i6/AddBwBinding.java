// Stand-in for datatransport's SchedulingModule_WorkSchedulerFactory.
package i6;

public class AddBwBinding {
    public AddBwBinding(Object context, Object eventStore, Object config, int kind) {
    }
}
