// Stand-in for kotlinx.coroutines.DisposableHandle as app.flow names it.
package app.coroutines;

public interface Disposable {
    void dispose();
}
