/*
 * Handles a tap on the item at pos. It recomputes field d of every item in adapter.k from an
 * implementation of RateBarDialog.b_2 chosen by the configured rate dialog type, stores pos in
 * adapter.l and refreshes the list. It then reads the tapped item's value a, and for a value of 5
 * restyles view j from style g, falling back to the default style n.
 */
package rate.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import config.Configuration

class RateStarClickListener(val adapter: RateBarDialog.d_2, val pos: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val list = adapter.k
        val background: RateBarDialog.b_2 = when (com.zipoapps.premiumhelper.e_2.a_2.a().i.get(Configuration.RATE_DIALOG_TYPE)) {
            Configuration.RateDialogType.SMILES -> com.zipoapps.premiumhelper.ui.rate.a_2()
            else -> com.zipoapps.premiumhelper.ui.rate.b_2()
        }
        list.forEachIndexed { i, item ->
            (item as RateBarDialog.c_2).d = background.a(i, pos)
        }
        adapter.l = pos
        // notifyDataSetChanged rebinds every row, since d may change on each item, not only the
        // tapped one.
        adapter.notifyDataSetChanged()

        // pos must be a valid index into adapter.k, or this read throws IndexOutOfBoundsException.
        val rate = (list[pos] as RateBarDialog.c_2).a
        val dialog: RateBarDialog = adapter.j.`this$0`
        val defaultStyle = dialog.n
        // Only the top rating enables the confirm button; any other rating shows the alternative view
        dialog.j?.visibility = if (rate == 5) View.VISIBLE else View.GONE
        dialog.m?.visibility = if (rate != 5) View.VISIBLE else View.GONE
        dialog.j?.isEnabled = rate == 5
        if (rate == 5) {
            dialog.j?.let { button ->
                val context = dialog.requireContext()
                button.background = createButtonBackground(context, dialog.g ?: defaultStyle.value, defaultStyle.value)
            }
            dialog.g?.buttonTextColor?.let { textColor ->
                dialog.j?.let { button ->
                    val color = ContextCompat.getColor(dialog.requireContext(), textColor)
                    // Disabled text uses the same color at alpha 176 of 255, e.g. 0xFF2196F3
                    // becomes 0xB02196F3; the negated attribute matches only when the view is not
                    // enabled.
                    button.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(android.R.attr.state_enabled)
                            ),
                            intArrayOf(
                                Color.argb(176, Color.red(color), Color.green(color), Color.blue(color)),
                                color
                            )
                        )
                    )
                }
            }
        }
    }
}
