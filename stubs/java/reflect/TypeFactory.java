// Stand-in for Guava's Types (type factories).
package reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;

public final class TypeFactory {
    public static final common.Formatter FORMATTER = new common.Formatter();

    /**
     * Both factories return null here, unlike Guava's, which build the type.
     */
    public static Type newTypeVariable(GenericDeclaration declaration, String name, Type[] bounds) {
        return null;
    }

    public static Type newArrayType(Type componentType) {
        return null;
    }
}
