package div.builder

/**
 * Callback that ignores the string it receives.
 */
object StringIgnorer : (String) -> Unit {
    /**
     * Discards every message, so a caller that needs the error text must pass another callback.
     */
    override fun invoke(error: String) = Unit
}
