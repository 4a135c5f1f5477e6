// Stand-in for androidx.navigation's FragmentNavigator (navigation-fragment, not on the classpath): its pending operations and the view-lifecycle observer it makes per entry.
package app.nav;

import java.util.ArrayList;
import java.util.List;

import app.nav.state.NavigatorEntry;
import kotlin.Pair;

public abstract class FragmentNavigator {
    public final List<Pair<String, Boolean>> pendingOps = new ArrayList<>();

    public abstract Object observerFactory(NavigatorEntry entry);
}
