package app.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.nav.state.NavigatorEntry
import function.KeyedChangeListener

class FragmentTransitionObserver(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavigatorEntry
) : KeyedChangeListener {
    override fun invoke(viewmodels: Any?) {
        val owner = viewmodels as LifecycleOwner?
        val isSeparateApi = navigator.pendingOps.any { (key, _) -> key == fragment.tag }
        if (owner != null && !isSeparateApi) {
            val viewmodelStore = fragment.viewLifecycleOwner
            val currentLifecycleState =
                viewmodelStore.lifecycle.currentState
            // The observer is added only once the state is at least CREATED.
            if (
                currentLifecycleState.isAtLeast(Lifecycle.State.CREATED)
            ) {
                viewmodelStore.lifecycle.addObserver(navigator.observerFactory(entry) as LifecycleObserver)
            }
        }
    }
}
