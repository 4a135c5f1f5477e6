// Stand-in for Guava's Types.WildcardTypeImpl.
package reflect;

import java.lang.reflect.Type;

public class WildcardTypeImpl implements Type {
    /**
     * Both bound arrays are dropped, unlike Guava, whose wildcard type keeps and returns them.
     */
    public WildcardTypeImpl(Type[] lowerBounds, Type[] upperBounds) {
    }
}
