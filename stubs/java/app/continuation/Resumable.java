// Stand-in for kotlin.coroutines.Continuation as the decompiled kotlinx flow code (app.flow) names it; used as a type only.
package app.continuation;

public interface Resumable {
}
