// Stand-in for the base of Google Analytics' context-bound components (play-services-measurement internal): it holds its owner.
package core;

public abstract class ContextBound {
    public final Object owner;

    public ContextBound(Object owner) {
        this.owner = owner;
    }
}
