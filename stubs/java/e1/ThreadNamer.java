// Stand-in for emoji2's named background-thread factory (ConcurrencyHelpers).
package e1;

import java.util.concurrent.ThreadFactory;

public class ThreadNamer implements ThreadFactory {
    private final String name;

    public ThreadNamer(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
