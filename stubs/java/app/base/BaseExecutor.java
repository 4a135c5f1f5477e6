// Stand-in for androidx.arch.core's TaskExecutor base (library-restricted) that BackgroundExecutor extends; no member is called.
package app.base;

public abstract class BaseExecutor {
}
