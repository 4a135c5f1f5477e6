// Stand-in for androidx.lifecycle.ViewModel under its shrunk name.
package androidx.lifecycle;

public abstract class q0_2 extends ViewModel {
}
