// Stand-in for kotlinx.coroutines.CancellableContinuation as app.flow names it; used as a type only.
package app.coroutines;

import app.continuation.Resumable;

public interface CancellableResumable extends Resumable {
}
