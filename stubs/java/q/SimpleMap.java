// Stand-in for androidx.collection's SimpleArrayMap.
package q;

public class SimpleMap extends java.util.HashMap<Object, Object> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
