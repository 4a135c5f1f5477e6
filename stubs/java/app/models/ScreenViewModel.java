// Stand-in for the second view model ViewModelFactory makes (a library's own view model); no member is called.
package app.models;

import androidx.lifecycle.ViewModel;

public class ScreenViewModel extends ViewModel {
}
