// Stand-in for androidx.collection's ArrayMap.
package q;

public class IndexedArrayMap {
    public IndexedArrayMap(int capacity) {
    }
}
