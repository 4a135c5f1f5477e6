// Stand-in for Guava's TypeResolver.TypeVariableKey.
package reflect;

import java.lang.reflect.TypeVariable;

/**
 * Keys compare by identity here; Guava's compare the declaration and name.
 */
public class TypeVariableKey {
    public TypeVariableKey(TypeVariable variable) {
    }
}
