package function;

import kotlin.jvm.functions.Function1;

/** A one-argument Kotlin lambda (kotlin.jvm.functions.Function1), the rule list's drag start. */
public interface KeyedChangeListener extends Function1<Object, Object> {
}
