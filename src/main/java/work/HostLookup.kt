package work

import app.rules.BackupViews
import kotlinx.coroutines.CoroutineScope

/**
 * Background work launched on the IO dispatcher, picked by [variant]: 1 downloads the lists of a
 * DownloaderTask (app.rules.BackupViews, PblActivity.applyLists).
 */
class HostLookup(val target: Any, val extra: Any?, val variant: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run(): Any? {
        when (variant) {
            1 -> (target as BackupViews).downloadLists(false)
        }
        return Unit
    }
}
