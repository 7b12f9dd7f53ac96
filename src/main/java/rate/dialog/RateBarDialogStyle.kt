/*
 * Holds the color resource ids for the rating dialog's button, with value equality over all four
 * ids; toString also prints fixed null background and text colors.
 */
package rate.dialog

import androidx.annotation.ColorRes

class RateBarDialogStyle(
    @ColorRes val buttonColor: Int,
    @ColorRes val disabledButtonColor: Int?,
    @ColorRes val pressedButtonColor: Int?,
    @ColorRes val buttonTextColor: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RateBarDialogStyle) {
            return false
        }
        // Nullable ids compare with ==, so two nulls count as equal.
        return buttonColor == other.buttonColor &&
            disabledButtonColor == other.disabledButtonColor &&
            pressedButtonColor == other.pressedButtonColor &&
            buttonTextColor == other.buttonTextColor
    }

    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow; e.g. buttonColor 1 with all others null gives 31, then
        // 961, then 961 × 29791 = 28629151.
        var result = buttonColor * 31
        result = (result + (disabledButtonColor?.hashCode() ?: 0)) * 31
        // 29791 = 31^3: background and text colors are always null and add nothing
        result = (result + (pressedButtonColor?.hashCode() ?: 0)) * 29791
        return result + (buttonTextColor?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "RateBarDialogStyle(buttonColor=" + buttonColor + ", disabledButtonColor=" + disabledButtonColor +
            ", pressedButtonColor=" + pressedButtonColor +
            ", backgroundColor=null, textColor=null, buttonTextColor=" + buttonTextColor + ")"
}
