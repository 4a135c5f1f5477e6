// Stand-in for androidx.collection's LongSparseArray.
package q;

public class LongArrayMap {
}
