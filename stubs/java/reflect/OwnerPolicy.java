// Stand-in for Guava's Types.ClassOwnership.
package reflect;

import java.lang.reflect.Type;

public enum OwnerPolicy {
    DETECTED;

    public Type ownerType(Class rawType) {
        return rawType.getEnclosingClass();
    }
}
