// Stand-in for kotlin CoroutineContext.
package n8;

public interface ExecutionContext {
}
