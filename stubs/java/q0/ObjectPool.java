// Stand-in for androidx.core's Pools.SimplePool.
package q0;

public class ObjectPool {
    public ObjectPool(int size) {
    }
}
