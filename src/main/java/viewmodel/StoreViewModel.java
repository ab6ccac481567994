/*
 * Keeps a SparseObjectArray of entries inside a ViewModel that is built through the shared
 * FACTORY, and handles the ViewModel's clear callback.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import collection.SparseObjectArray;

public class StoreViewModel extends ViewModel {
    /**
     * One factory instance is shared by all callers, and it builds a StoreViewModel whatever class
     * is requested.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final SparseObjectArray entries = new SparseObjectArray(0);

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseObjectArray map = this.entries;
        // size is read once here and reused below as the loop bound, before size is reset to zero.
        int size = map.size;
        if (size > 0) {
            // Any stored entry fails the cast to its expected type.
            map.valueAt(0).getClass();
            throw new ClassCastException();
        }
        Object[] values = map.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        map.size = 0;
    }
}
