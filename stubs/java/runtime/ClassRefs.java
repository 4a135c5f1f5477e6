// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass.
package runtime;

public final class ClassRefs {
    public static ClassRef of(Class jClass) {
        return new ClassRef(jClass);
    }
}
