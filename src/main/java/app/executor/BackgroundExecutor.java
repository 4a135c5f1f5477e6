/*
 * Keeps one lazily created BackgroundExecutor in a volatile static field, guarded by
 * double-checked locking on the class. Variant 1 builds a plain lock object and a four-thread
 * pool, and any other variant uses a nested variant-1 executor as its lock.
 */
package app.executor;

import java.util.concurrent.Executors;

import app.base.BaseExecutor;

public final class BackgroundExecutor extends BaseExecutor {
    public final Object lock;
    public static volatile BackgroundExecutor instance = null;

    public BackgroundExecutor(int variant) {
        super();
        if (variant != 1) {
            this.lock = new BackgroundExecutor(1);
        } else {
            this.lock = new Object();
            Executors.newFixedThreadPool(4, new WorkerThreadFactory());
        }
    }

    public static BackgroundExecutor getInstance() {
        // Reading the volatile field once lets the common path return without taking the lock.
        BackgroundExecutor backgroundExecutor = instance;
        if (backgroundExecutor != null) {
            return backgroundExecutor;
        }
        synchronized (BackgroundExecutor.class) {
            // A second check under the lock stops two racing callers from each building an
            // instance.
            if (instance == null) {
                instance = new BackgroundExecutor(0);
            }
        }
        return instance;
    }
}
