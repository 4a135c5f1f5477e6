// Stand-in for a dependency-injection Provider of the work scheduler.
package i6;

public interface Scheduler {
    Object get();
}
