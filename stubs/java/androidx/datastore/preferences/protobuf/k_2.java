// Stand-in for an R8-outlined hash step of generated hashCode(): result * 31.
package androidx.datastore.preferences.protobuf;

public final class k_2 {
    public static int z(int result) {
        return result * 31;
    }

    public static int A(int result) {
        return result * 31;
    }
}
