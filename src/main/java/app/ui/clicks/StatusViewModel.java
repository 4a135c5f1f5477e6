package app.ui.clicks;

import androidx.lifecycle.ViewModel;

/** The status screen's view model; the screen keeps no state in it. */
public final class StatusViewModel extends ViewModel {
}
