/*
 * An Executor whose type selects the route. Type 0 enqueues on the DataCollectionManager's
 * scheduler, and type 1 posts to an o0_2, which the no-arg constructor builds on the main Looper.
 * Any other value wraps the runnable in WrappedRunnable with 2 and runs it on a target Executor.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.o0_2;
import runnables.WrappedRunnable;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int type;
    public final Object target;

    /**
     * target must be of the class its type expects, or execute throws ClassCastException.
     */
    public MainThreadExecutor(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MainThreadExecutor() {
        this.type = 1;
        this.target = new o0_2(Looper.getMainLooper());
        Looper.getMainLooper();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((DataCollectionManager) target).getScheduler().enqueue(runnable);
                return;
            case 1:
                ((o0_2) target).post(runnable);
                return;
            default:
                ((Executor) target).execute(new WrappedRunnable(runnable, 2));
                return;
        }
    }
}
