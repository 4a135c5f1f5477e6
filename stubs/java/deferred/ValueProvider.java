// Stand-in for Firebase components' Provider: the value a DeferredCallback receives.
package deferred;

public interface ValueProvider {
}
