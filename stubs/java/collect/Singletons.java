// Stand-in for a Guava default singleton.
package collect;

public final class Singletons {
    public static final Object DEFAULT = new Object();
}
