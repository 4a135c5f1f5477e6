// Stand-in for Guava's TypeResolver.TypeTable scope guarding a variable.
package reflect;

import java.lang.reflect.TypeVariable;

public class VariableScope {
    public VariableScope(TypeVariable variable, serial.GsonAdapter table) {
    }
}
