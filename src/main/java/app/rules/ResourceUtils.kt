package app.rules

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resource look-ups that work on every API level.
 */
object ResourceUtils {
    /**
     * Lets Java code call this as ResourceUtils.getColor(context, id).
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
