package androidx.lifecycle;

/**
 * The optimisation screen's views as the guide check and its listeners read them (the app's own
 * class under a library-looking name; ActivityOptimizationBinding extends it): k button42 (guide),
 * l button54 (recovery), m checkBox2, n textView24 (guide text), o textView62.
 */
public class r0_2 {
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    public r0_2(Object k, Object l, Object m, Object n, Object o) {
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
