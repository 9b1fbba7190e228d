package viewmodel;

import androidx.lifecycle.ViewModel;

import models.ModelFactory;

import collections.IntKeyedArray;

/**
 * A {@link ViewModel} that holds an int-keyed array of entries and empties it when cleared.
 */
public final class ViewModelCleaner extends ViewModel {

    public static final ModelFactory CLEANER = new ModelFactory(1);
    public final IntKeyedArray viewModelMap = new IntKeyedArray();

    /**
     * Runs when the model is cleared: empties every stored entry.
     */
    @Override
    protected final void onCleared() {
        IntKeyedArray viewModelMap = this.viewModelMap;
        int size = viewModelMap.size;
        Object[] values = viewModelMap.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        viewModelMap.size = 0;
    }
    
}
