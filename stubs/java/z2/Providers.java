// Stand-in for Dagger's DoubleCheck.provider: a provider of one instance.
package z2;

public class Providers {
    public static InstanceProvider of(Object instance) {
        // Hands back the argument itself; DoubleCheck calls its delegate's get() once, lazily.
        return () -> instance;
    }
}
