// Stand-in for Kotlin's KClass.
package x8;

public interface c_2 {
}
