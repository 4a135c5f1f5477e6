// Stand-in for kotlinx CoroutineScope.
package h9;

public interface Scope {
}
