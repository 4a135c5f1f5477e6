// Stand-in for a dependency-injection Provider.
package i8;

public interface ValueProvider {
    Object get();
}
