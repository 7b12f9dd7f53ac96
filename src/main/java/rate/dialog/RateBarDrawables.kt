/*
 * Builds drawables for the rating dialog: a transparent filled oval, and a rounded button
 * background whose ripple colors follow the pressed and enabled states. Any color the given style
 * lacks is taken from the default style.
 */
package rate.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat

fun createDotDrawable() = ShapeDrawable(OvalShape().apply { resize(50f, 50f) }).apply {
	paint.apply {
		color = Color.TRANSPARENT
		style = Paint.Style.FILL
	}
}

fun createButtonBackground(
	context: Context,
	style: RateBarDialogStyle,
	defaultRateBarStyle: RateBarDialogStyle
): RippleDrawable {
	val buttonColor = ContextCompat.getColor(context, defaultRateBarStyle.buttonColor)
	val activeColor = if (style.pressedButtonColor != null) {
		ContextCompat.getColor(context, style.pressedButtonColor)
	} else {
		// The default style must carry pressed and disabled colors whenever the given style lacks
		// them, or !! throws NullPointerException.
		ContextCompat.getColor(context, defaultRateBarStyle.pressedButtonColor!!)
	}
	val disabledColor = style.disabledButtonColor ?: defaultRateBarStyle.disabledButtonColor!!
	// Entries match top down, so a pressed enabled button takes the pressed color, and the empty
	// last set matches any remaining state such as disabled.
	val colorStateList = ColorStateList(
		arrayOf(
			intArrayOf(android.R.attr.state_pressed),
			intArrayOf(android.R.attr.state_enabled),
			intArrayOf()
		),
		intArrayOf(
			activeColor,
			buttonColor,
			ContextCompat.getColor(context, disabledColor)
		)
	)
	val shape = GradientDrawable()
	// Eight dp from the system display metrics, truncated; e.g. density 2.625 gives 21 px.
	val radius = (8 * Resources.getSystem().displayMetrics.density).toInt()
	shape.cornerRadius = radius.toFloat()
	val backgroundColor = ContextCompat.getColor(context, style.buttonColor)
	shape.setColor(backgroundColor)

	return RippleDrawable(
		colorStateList,
		shape,
		null
	)
}
