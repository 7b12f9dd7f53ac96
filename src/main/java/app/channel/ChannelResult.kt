/*
 * Wraps an arbitrary value as a result whose equality, hash and text depend only on that value;
 * Failed and its Closed subclass mark unsuccessful outcomes, with FAILED as a shared instance.
 */
package app.channel

internal class ChannelResult<out T> (
    val value: Any?

) {


    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    override fun equals(other: Any?):Boolean {
        return other is ChannelResult<*> && value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * A value that is a Closed prints as Closed(cause); anything else prints as Value(...).
     */
    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value($value)"
    }

    companion object {
        @JvmField
        val FAILED = Failed()


    }


}
