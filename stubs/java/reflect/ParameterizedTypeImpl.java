// Stand-in for Guava's Types.ParameterizedTypeImpl.
package reflect;

import java.lang.reflect.Type;

/**
 * Not a ParameterizedType and keeps no arguments here, unlike Guava's class.
 */
public class ParameterizedTypeImpl implements Type {
    public ParameterizedTypeImpl(Type ownerType, Class rawType, Type[] arguments) {
    }
}
