package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx Dispatchers, as Java callers name them. */
object AppDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
