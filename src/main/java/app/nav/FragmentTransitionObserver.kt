/*
 * Acts as a callback taking a nullable lifecycle owner. When one arrives and the navigator has no
 * pending operation for this fragment's tag, it attaches the entry's observer to the fragment's
 * view lifecycle.
 */
package app.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.nav.state.NavigatorEntry

class FragmentTransitionObserver(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavigatorEntry
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val owner = value as LifecycleOwner?
        val isPending = navigator.pendingOps.any { (key, _) -> key == fragment.tag }
        if (owner != null && !isPending) {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            val currentLifecycleState =
                viewLifecycleOwner.lifecycle.currentState
            // Only CREATED, STARTED or RESUMED pass this check, so nothing is attached while the
            // view lifecycle is INITIALIZED or DESTROYED.
            if (
                currentLifecycleState.isAtLeast(Lifecycle.State.CREATED)
            ) {
                viewLifecycleOwner.lifecycle.addObserver(navigator.observerFactory(entry) as LifecycleObserver)
            }
        }
    }
}
