// Stand-in for androidx Fragment's internal fields (mAdded, mWho, mChildFragmentManager, mRetainInstance).
package androidx.fragment.app;

public class y_2 {
    public boolean u;
    public String o;
    public u0_2 E;
    public boolean L;
}
