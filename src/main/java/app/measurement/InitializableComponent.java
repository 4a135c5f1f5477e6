/*
 * Gives each component a one-shot initialize step, counted in the shared MeasurementContext, and a
 * checkInitialized guard that throws until that step has run.
 */
package app.measurement;

import core.ContextBound;

public abstract class InitializableComponent extends ContextBound {
    public boolean initialized;

    public InitializableComponent(MeasurementContext measurementContext) {
        super(measurementContext);
        ((MeasurementContext) this.owner).created++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * The flag and the counter change only when onInitialize returns false; a true result leaves
     * the component uninitialized, so initialize can be called again.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitialize()) {
            ((MeasurementContext) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
