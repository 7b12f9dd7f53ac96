// Stand-in for an ad SDK's view state (not served): ads show nothing; copyOf is the state's copy with defaults.
package viewstate

data class ViewState(val isClosed: Boolean = false, val a: Int = 0, val b: Int = 0, val c: Any? = null, val d: Any? = null) {
    companion object {
        /** copy(...) where each bit of mask keeps the old value of that parameter (bit 0 = isClosed). */
        @JvmStatic
        fun copyOf(state: ViewState, isClosed: Boolean, a: Int, b: Int, c: Any?, d: Any?, mask: Int): ViewState =
            ViewState(
                if (mask and 1 != 0) state.isClosed else isClosed,
                if (mask and 2 != 0) state.a else a,
                if (mask and 4 != 0) state.b else b,
                if (mask and 8 != 0) state.c else c,
                if (mask and 16 != 0) state.d else d,
            )
    }
}
