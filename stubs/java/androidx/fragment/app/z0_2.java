// Stand-in for androidx FragmentStateManager (its fragment).
package androidx.fragment.app;

public class z0_2 {
    public y_2 c;
}
