// Stand-in for the no-argument Kotlin lambda type NavigatorLambda implements: kotlin.jvm.functions.Function0.
package app.util.listeners;

import kotlin.jvm.functions.Function0;

public interface ValueChangeListener extends Function0<Object> {
}
