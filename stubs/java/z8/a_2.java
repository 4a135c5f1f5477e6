// Stand-in for kotlin.random.AbstractPlatformRandom (Kotlin-internal); no member is called.
package z8;

public abstract class a_2 {
}
