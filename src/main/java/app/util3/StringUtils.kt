package app.util3

/**
 * joinToString writes null items as "null". For example, "," and [1, null] give "1,null".
 */
object StringUtils {
    /** The items' texts with [separator] between them. */
    @JvmStatic
    fun join(separator: String, items: Iterable<Any?>): String = items.joinToString(separator)
}
