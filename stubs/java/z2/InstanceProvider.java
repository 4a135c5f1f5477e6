// Stand-in for a dependency-injection Provider.
package z2;

public interface InstanceProvider {
    Object get();
}
