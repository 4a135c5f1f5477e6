package app.compat

import android.util.Log
import app.panel.SlidingPanelController
import app.sessions.SessionChange
import app.sessions.SessionDataSource
import app.store.ScreeningSession
import callfilter.app.RuleOrderActivity
import callfilter.app.db.RuleType
import callfilter.app.services.ModuleScreeningService
import callfilter.app.services.StopScreeningException
import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.flow.collectLatest

/** Shows the latest rule list of the ViewModel in the adapter. */
internal suspend fun RuleOrderActivity.runRuleOrder() = viewModelLazy.value.orderedRules.collectLatest {
    // collectLatest drops a pending list when a newer one arrives, so only the most recent order
    // reaches the adapter.
    adapter.submitList(it)
}

/**
 * Installs the handler of every rule type and runs them. A stopped or cancelled screening ends
 * here; any other failure still leads to the final processing.
 */
internal suspend fun ModuleScreeningService.runScreening() {
    try {
        // Handlers are keyed by rule type so that runRuleHandlers can call them in the order the
        // rules are set.
        handlers = mapOf(
            RuleType.WHITELIST to suspend { checkWhiteList() },
            RuleType.BLACKLIST to suspend { checkBlackList() },
            RuleType.CLOUD to suspend { checkCloud() },
            RuleType.IGNORE_CONTACTS to suspend { checkIgnoreContacts() },
            RuleType.ALLOW_CONTACTS_ONLY to suspend { checkAllowContactsOnly() },
            RuleType.COMMUNITY to suspend { checkCommunity() },
        )
        runRuleHandlers()
    } catch (e: StopScreeningException) {
        // A stop skips processScreening entirely; every other Throwable but a cancellation,
        // including errors from the handlers, falls through to it.
        return
    } catch (e: kotlinx.coroutines.CancellationException) {
        // A cancelled screening ends too; it is not processed.
        throw e
    } catch (e: Throwable) {
        // Ignored so that the screening is still processed.
    }
    processScreening()
}

/** Loads the session's value from its repository. */
internal suspend fun ScreeningSession.load() = repository.load()

/** Applies every state emitted by the panel flow. */
internal suspend fun SlidingPanelController.slidePanel() {
    panelStates.collect { applyPanelState(it) }
}

/** Passes a new session id to every registered subscriber. */
suspend fun notifySessionChanged(session: String) {
    // Each subscriber gets its own SessionChange and the same session id; with no subscribers
    // nothing is logged or updated.
    SessionDataSource.load()
        .values
        .forEach { client ->
            val change = SessionChange(session)
            // The debug line is written only when the FirebaseCrashlytics tag is loggable at
            // DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "App Quality Sessions session changed: $change", null)
            }
            client.store.updateSessionId(session)
            Log.d("SessionLifecycleClient", "Notified ${SessionSubscriber.Name.CRASHLYTICS} of new session $session")
        }
}
