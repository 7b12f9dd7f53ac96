/*
 * Describes an edit between two strings as one changed span: its start offset, characters inserted
 * and characters removed, found by trimming the common prefix and suffix.
 */
package app.text

data class TextDiff(
    val start: Int,
    val added: Int,
    val removed: Int,
) {
    object TextDiffer {
        @JvmStatic
        fun diff(left: String, right: String): TextDiff {
            // Shrinking text is handled by diffing the other way round and swapping added and
            // removed.
            if (left.length > right.length) {
                val diff = diff(right, left)
                return TextDiff(diff.start, diff.removed, diff.added)
            }

            val sizeDiff = right.length - left.length
            var forwardPos = 0
            var backPos1 = left.length - 1
            var backPos2 = right.length - 1

            while (forwardPos < backPos2 && forwardPos < left.length) {
                if (left[forwardPos] != right[forwardPos]) {
                    break
                }
                forwardPos++
            }

            // Stops at forwardPos so the matched suffix never overlaps the prefix within left.
            while (backPos1 >= forwardPos) {
                if (left[backPos1] != right[backPos2]) {
                    break
                }
                backPos1--
                backPos2--
            }

            val start = forwardPos
            // For "abc" to "abXc": the prefix is 2 and the suffix is 1, so added = 2 - 2 + 1 = 1
            // and removed = 1 - 1 = 0.
            val added = backPos2 - forwardPos + 1
            val removed = added - sizeDiff

            return TextDiff(
                start = start,
                added = added,
                removed = removed,
            )
        }
    }
}
