package app.nav

import function.KeyedChangeListener

/**
 * Returns the first element of a pair as a string.
 */
object PairKeyExtractor : KeyedChangeListener {
    /**
     * A null, a non-Pair or a non-String first element makes the cast throw.
     */
    override fun invoke(pair: Any?) = (pair as Pair<*, *>).first as String
}
