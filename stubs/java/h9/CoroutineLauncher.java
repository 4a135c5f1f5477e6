// Stand-in for kotlinx BuildersKt.launch and CoroutineScope(context).
package h9;

public class CoroutineLauncher {
    /**
     * Both return null here; kotlinx returns a Job and a scope, never null.
     */
    public static Object launch(kotlinx.coroutines.CoroutineScope scope, Object context, Object block, int mask) {
        return null;
    }

    public static kotlinx.coroutines.CoroutineScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return null;
    }
}
