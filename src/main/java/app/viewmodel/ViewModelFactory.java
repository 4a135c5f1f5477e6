/*
 * Creates view models for ViewModelProvider. Kind 0 builds a ResourceViewModel, and any other kind
 * builds a ScreenViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.models.ScreenViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new ResourceViewModel();
            default:
                return new ScreenViewModel();
        }
    }
}
