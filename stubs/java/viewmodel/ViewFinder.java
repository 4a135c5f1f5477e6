// Stand-in for lifecycle's reflective view-model creation: ViewModelProvider.NewInstanceFactory.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static ViewModel find(Class modelClass) {
        return new ViewModelProvider.NewInstanceFactory().create((Class<? extends ViewModel>) modelClass);
    }
}
