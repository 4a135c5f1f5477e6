// Stand-in for Guava's Types.NativeTypeVariableEquals flag.
package reflect;

public final class TypeVariableMode {
    public static final boolean REUSE_UNCHANGED = true;
}
