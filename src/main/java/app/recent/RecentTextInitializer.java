package app.recent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Sets the text "Recent text" on a new MutableLiveData when constructed.
 */
public final class RecentTextInitializer extends ViewModel {
    public RecentTextInitializer() {
        new MutableLiveData<String>().setValue("Recent text");
    }
}
