package app.screening;

import com.google.android.gms.internal.play_billing.y_2;

import app.coroutinecore.ScopeHandle;
import app.coroutines.DispatcherProvider;
import app.coroutines.RootJob;
import app.coroutines.Scopes;

/**
 * Process-wide coroutine scope built from a root job and the shared dispatcher.
 */
public abstract class AppScope {
    public static final ScopeHandle appScope;

    static {
        appScope = Scopes.create(y_2.x(new RootJob(), DispatcherProvider.dispatcher));
    }
}
