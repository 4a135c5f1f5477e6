// Stand-in for the GMS wrapper runnable (play-services-measurement internal): it runs the wrapped runnable.
package runnables;

public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable, int kind) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
