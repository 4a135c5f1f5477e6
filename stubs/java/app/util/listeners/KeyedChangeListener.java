// Stand-in for the one-argument Kotlin lambda type the app.nav classes implement: kotlin.jvm.functions.Function1.
package app.util.listeners;

import kotlin.jvm.functions.Function1;

public interface KeyedChangeListener extends Function1<Object, Object> {
}
