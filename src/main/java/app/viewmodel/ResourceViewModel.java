/*
 * ViewModel that holds an IntMap store and empties it when cleared.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.collection.IntMap;

public class ResourceViewModel extends ViewModel {
    /**
     * Factory kind 0 makes this factory build ResourceViewModel instances.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final IntMap store = new IntMap();

    @Override
    public final void onCleared() {
        IntMap map = this.store;
        // A stored entry is not supported here and is rejected.
        if (map.size() > 0) {
            // getClass throws NullPointerException if the first value is null. Otherwise the
            // ClassCastException below is thrown.
            map.valueAt(0).getClass();
            throw new ClassCastException();
        }
        int count = map.count;
        Object[] values = map.values;
        // Nulling each used value slot drops the references, and then the counters are reset for
        // an empty map.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        map.count = 0;
        map.dirty = false;
    }
}
