/*
 * Gives one class three unrelated roles, chosen by the constructor: a phone card built from a
 * number, a stack-trace trimmer built from strategies, or a cached lookup built from a compute
 * function. The fields primary and secondary hold different objects for each role, and every
 * method casts them to what its own constructor stored. Calling a method from another role
 * therefore fails with a ClassCastException.
 */
package app.contact

import app.shared.TraceShortener
import app.vcard.Card
import app.vcard.CardType
import kotlin.reflect.KClass
import kotlin.reflect.KType
import ta.c_2
import xa.Q_2
import xa.o0_2
import xa.p0_2
import xa.s_2

class PhoneAction : TraceTrimmer, Card, p0_2 {
    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any

    constructor(phone: String) {
        primary = phone
        secondary = CardType.PHONE
    }

    constructor(vararg strategies: TraceTrimmer) {
        primary = strategies
        secondary = TraceShortener(1)
    }

    constructor(compute: (KClass<Any>, List<KType>) -> c_2<Any?>?) {
        primary = compute
        secondary = s_2<o0_2<Any?>>()
    }

    override fun toUri(): String = "tel:${primary as String}"

    override val type: CardType
        get() = secondary as CardType

    override fun rawValue(): String = primary as String

    /**
     * Finds or creates the cache entry for the class, then keys it by the wrapped type list, so
     * compute runs only when that key is missing. runCatching stores a thrown exception as a
     * failed Result instead of propagating it.
     */
    override fun b(key: KClass<Any>, types: ArrayList<KType>): Result<c_2<Any?>?> {
        val cacheReference = (secondary as s_2<o0_2<Any?>>).get(key.java)
        val cacheEntry = cacheReference.a.get() ?: cacheReference.a { o0_2<Any?>() }
        val wrappedTypes = types.map { Q_2(it) }
        return cacheEntry.a.getOrPut(wrappedTypes) {
            runCatching { (primary as (KClass<Any>, List<KType>) -> c_2<Any?>?)(key, types) }
        }
    }

    /**
     * Arrays of 1024 elements or fewer come back unchanged. Otherwise strategies[0] trims the
     * original array, and if the result is still over 1024 the TraceShortener also trims it. For
     * example, 2000 elements trimmed to 1500 by the strategy go on to the shortener.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<TraceTrimmer>
        var trimmed = elements
        // only the first strategy is applied
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        if (trimmed.size > 1024) {
            return (secondary as TraceShortener).trim(trimmed)
        }
        return trimmed
    }
}
