// Stand-in for Firebase components' Deferred.DeferredHandler: called once the deferred value is there.
package deferred;

public interface DeferredCallback {
    void onComponentsRegistered(ValueProvider container);
}
