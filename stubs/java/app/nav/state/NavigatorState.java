// Stand-in for androidx.navigation's NavigatorState (not on the classpath): the entries in transition and how one is marked complete.
package app.nav.state;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

public abstract class NavigatorState {
    public abstract StateFlow<Set<NavigatorEntry>> getEntries();

    public abstract void markTransitionComplete(NavigatorEntry entry);
}
