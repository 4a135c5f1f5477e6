// Stand-in for androidx FragmentManager's internals (mFragmentStore, isLoggingEnabled).
package androidx.fragment.app;

public class u0_2 {
    public app.rules.BackupViews c;

    public static boolean I(int level) {
        // FragmentManager's check also passes when its debug flag is on.
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
