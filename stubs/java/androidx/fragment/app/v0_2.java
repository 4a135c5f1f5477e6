// Stand-in for androidx FragmentManagerViewModel (removeRetainedFragment).
package androidx.fragment.app;

public class v0_2 {
    /**
     * Does nothing here; the real view model forgets the fragment.
     */
    public void h(y_2 fragment) {
    }
}
