// Stand-in for Kotlin's KClass.qualifiedName.
package text;

public final class ClassNames {
    public static String qualifiedName(runtime.ClassRef ref) {
        // Nested classes keep '$' here, unlike Kotlin's qualifiedName, which uses dots.
        return ref.jClass.getName();
    }
}
