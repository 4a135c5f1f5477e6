package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx CoroutineScope(context) and launch, as Java callers name them. */
object CoroutineLauncher {

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** [defaults] is Kotlin's default-argument mask: a null [context] means the scope's own. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Any?, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}
