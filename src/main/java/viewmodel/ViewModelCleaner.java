package viewmodel;

import androidx.lifecycle.k0_2;

import models.ModelFactory;

import collections.IntKeyedArray;

/**
 * A {@link k0_2} that holds an int-keyed array of entries and empties it when cleared.
 */
public final class ViewModelCleaner extends k0_2 {

    public static final ModelFactory CLEANER = new ModelFactory(1);
    public final IntKeyedArray viewModelMap = new IntKeyedArray();

    /**
     * Runs when the model is cleared: empties every stored entry.
     */
    @Override
    public final void a() {
        IntKeyedArray viewModelMap = this.viewModelMap;
        int size = viewModelMap.size;
        Object[] values = viewModelMap.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        viewModelMap.size = 0;
    }
    
}
