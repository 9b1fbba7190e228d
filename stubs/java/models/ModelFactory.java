// Stands in for the ViewModelProvider.Factory of AndroidX's loader library (loader 1.0.0), which
// keeps it private in LoaderManagerImpl.LoaderViewModel.
package models;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelCleaner;

/**
 * Creates the model its kind names: 1 is ViewModelCleaner.
 */
public final class ModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 1:
                return modelClass.cast(new ViewModelCleaner());
            default:
                throw new IllegalArgumentException("no model of kind " + kind);
        }
    }
}
