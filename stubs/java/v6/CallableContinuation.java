// Stand-in for a gms Continuation that runs a Callable.
package v6;

public class CallableContinuation {
    public CallableContinuation(java.util.concurrent.Callable callable) {
    }
}
