// Stand-in for Guava's Function.
package common;

public interface Mapping {
    Object apply(Object input);
}
