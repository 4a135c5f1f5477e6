package app.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.r_2
import androidx.lifecycle.s_2
import app.nav.state.NavigatorEntry
import app.util.listeners.KeyedChangeListener

class FragmentTransitionObserver(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavigatorEntry
) : KeyedChangeListener {
    override fun invoke(viewmodels: Any?) {
        val owner = viewmodels as s_2?
        val isSeparateApi = navigator.pendingOps.any { (key, _) -> key == fragment.I }
        if (owner != null && !isSeparateApi) {
            val viewmodelStore = fragment.r().apply { e() }
            val currentLifecycleState =
                viewmodelStore.n.d
            // The observer is added only once the state is at least CREATED.
            if (
                currentLifecycleState.isAtLeast(Lifecycle.State.CREATED)
            ) {
                viewmodelStore.n.a(navigator.observerFactory(entry) as r_2)
            }
        }
    }
}
