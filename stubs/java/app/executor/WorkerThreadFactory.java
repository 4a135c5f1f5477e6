// Stand-in for the thread factory of androidx.arch.core's DefaultTaskExecutor (library-restricted).
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        // Threads stay unnamed here; DefaultTaskExecutor numbers its disk-IO threads.
        return new Thread(runnable);
    }
}
