/*
 * Holds no fields; its constructor only creates a string LiveData and sets its value.
 */
package app.settings.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends ViewModel {
    public SettingsViewModel() {
        new MutableLiveData<String>().setValue("");
    }
}
