/*
 * Provides one process-wide coroutine scope on the default dispatcher. Its supervisor job keeps
 * one failed child from cancelling the others.
 */
package app.screening;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AppScope {
    public static final CoroutineScope scope;

    static {
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }
}
