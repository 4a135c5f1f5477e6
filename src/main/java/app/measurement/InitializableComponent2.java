package app.measurement;

/**
 * Base for components that are initialized once after construction.
 */
public abstract class InitializableComponent2 extends MeasurementComponent {
    public boolean initialized;

    public InitializableComponent2(AppMeasurementImpl appMeasurementImpl) {
        // Every constructed component is counted at once; the initialized count is raised only
        // after setup succeeds.
        super(appMeasurementImpl);
        ((AppMeasurementImpl) this.measurement).componentCount++;
    }

    /**
     * Checks that the component is initialized.
     */
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * <p>
     * Component-specific setup, run once from {@link #initialize()}.
     * </p>
     *
     * @return true if the component is not to be marked as initialized by {@link #initialize()}.
     */
    public abstract boolean onInitialize();

    public final void initialize() {
        // A second call throws even when the first one left the component uninitialized only
        // because the flag was never set.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // onInitialize returning true means setup is deferred, so the component stays
        // uninitialized and checkInitialized will still throw.
        boolean postInitFailed = onInitialize();
        if (!postInitFailed) {
            ((AppMeasurementImpl) this.measurement).initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
