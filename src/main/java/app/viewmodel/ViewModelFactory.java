package app.viewmodel;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.t0_2;

import app.models.ScreenViewModel;

/**
 * Creates view models by kind: 0 gives ResourceViewModel, any other value gives ScreenViewModel.
 */
public final class ViewModelFactory implements t0_2 {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final q0_2 c(Class cls) {
        switch (this.kind) {
            case 0:
                return new ResourceViewModel();
            default:
                return new ScreenViewModel();
        }
    }
}
