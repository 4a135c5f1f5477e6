// Stand-in for kotlinx BuildersKt.launch and CoroutineScope(context).
package h9;

public class CoroutineLauncher {
    public static Object launch(Scope scope, Object context, Object block, int mask) {
        return null;
    }

    public static Scope scopeOf(n8.ExecutionContext context) {
        return null;
    }
}
