// Stand-in for a gms Task.
package u4;

public class PendingTask {
    /**
     * Runs nothing and returns this; a gms Task runs the continuation on the executor.
     */
    public PendingTask continueWith(java.util.concurrent.Executor executor, Object continuation) {
        return this;
    }

    public PendingTask continueWithTask(java.util.concurrent.Executor executor, Object continuation) {
        return this;
    }
}
