package lookup

import app.billing.RuleSyncer
import app.rules.BackupViews
import callfilter.app.ui.status.StatusFragment
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope

/**
 * A background job, launched as a coroutine block or through run(). The variant picks it:
 * 1 downloads the block lists (target: the list download task), 2 updates the spam database for
 * the status screen (target: StatusFragment), 3 resolves a host name (target: the name) to its
 * InetAddress.
 */
open class HostLookup(private val target: Any?, private val unused: Any?, private val variant: Int) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Launching as a coroutine and calling run() directly do the same thing, so the variant alone
     * picks the job.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    /**
     * Any variant other than 1 or 2 casts target to String, and getByName may block on DNS.
     */
    suspend fun run(): Any? = when (variant) {
        1 -> (target as BackupViews).downloadLists(false)
        2 -> {
            val fragment = target as StatusFragment
            RuleSyncer(fragment.binding, fragment.requireContext(), fragment.activity).update()
        }
        else -> InetAddress.getByName(target as String)
    }
}
