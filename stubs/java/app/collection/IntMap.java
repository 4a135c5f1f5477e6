// Stand-in for androidx.collection.SparseArrayCompat's internals as ResourceViewModel reaches them: entry count, values array, garbage flag.
package app.collection;

public final class IntMap {
    public int count;
    public Object[] values = new Object[0];
    public boolean dirty;

    /**
     * Unlike SparseArrayCompat, nothing compacts first when dirty is set.
     */
    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
