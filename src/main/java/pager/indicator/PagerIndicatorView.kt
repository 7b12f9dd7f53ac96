/*
 * Draws page indicator items for the pager held in pagerRef. setStyle turns an IndicatorStyle into
 * a renderer and a drawer inside an IndicatorState, syncs that state to the pager's current page
 * and requests layout. onMeasure then sizes the view from the style and passes the inner size to
 * that state, and onDraw paints from it. pagerRef must be set before setStyle, or bindPager
 * returns without reading the pager.
 */
package pager.indicator

import android.content.Context
import android.graphics.Canvas
import android.view.View
import files.FilesFragment
import indicator.ScaleDrawer
import indicator.SliderDrawer
import indicator.WormDrawer
import renderer.CircleRenderer
import renderer.RoundRenderer
import util.isVertical
import kotlin.math.min

open class PagerIndicatorView
constructor(
	context: Context
) : View(context, null, 0) {

	@JvmField
	val pageListener = PageChangeListener(this)
	@JvmField
	var indicatorState: IndicatorState? = null
	@JvmField
	var pagerRef: FilesFragment? = null
	@JvmField
	var style: IndicatorStyle? = null

	fun bindPager(state: IndicatorState) {
		val viewPager = pagerRef?.viewPager ?: return
		viewPager.adapter?.let { adapter ->
			state.pageCount = adapter.itemCount
			state.drawer.setItemCount(state.pageCount)
			state.recalculate()
			// Half of itemHeight, e.g. 24 gives 12, and set only when the pager has an adapter.
			state.radius = state.itemHeight / 2f
		}
		val currentItem = viewPager.currentItem
		state.selectedPosition = currentItem
		// A zero offset snaps the indicator onto the current page rather than a mid-swipe
		// position.
		state.selectedPositionOffset = 0f
		state.drawer.onPageSelected(currentItem)
		state.updatePosition(0f, currentItem)
		invalidate()
	}

	final override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Translating first makes every item position relative to the padded content corner.
		canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

		val state = indicatorState ?: return

		val renderer = state.renderer
		val drawer = state.drawer
		val holder = state.holder

		holder.items.forEach { item ->
			renderer.draw(
				canvas = canvas,
				position = item.position,
				radius = state.radius,
				scale = item.scale,
				pageSize = drawer.getPageCount(item.slideIndex),
				scaleFactor = drawer.getScaleValue(item.slideIndex),
				currentIndex = drawer.getCurrentIndex(item.slideIndex)
			)
		}

		// Drawn after the plain items so it lies on top; only the first item flagged selected is
		// used, and a null rect draws nothing.
		holder.items
			.firstOrNull { it.selected }
			?.let { selected ->
				drawer.getIndicatorRect(
					position = selected.position,
					radius = state.radius,
					progress = state.scaleProgress,
					isVertical = state.orientation.isVertical
				)?.let { rect ->
					renderer.drawSelected(canvas, rect)
				}
			}
	}

	final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		val heightVal = MeasureSpec.getSize(heightMeasureSpec)
		// EXACTLY takes the spec size, AT_MOST caps the wanted size and other modes keep it; e.g.
		// shape height 16 plus padding 4 and 4 wants 24, and AT_MOST 20 gives 20.
		val height = (style?.shape?.measure()?.height() ?: 0f) + paddingTop + paddingBottom
		val heightResult = height.toInt().let {
			when (heightMode) {
				MeasureSpec.EXACTLY -> heightVal
				MeasureSpec.AT_MOST -> min(it, heightVal)
				else -> it
			}
		}

		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val widthVal = MeasureSpec.getSize(widthMeasureSpec)
		val width = (style?.shape?.measure()?.width() ?: 0f).let {
			val providedWidth = style?.items
			var w = 0
			when (providedWidth) {
				is WidthSpec.Fixed -> {
					// E.g. itemWidth 10, 5 pages, shape width 8 and no padding give 58; without a
					// pager or adapter the page count is 0.
					w = (providedWidth.itemWidth * (pagerRef?.viewPager?.adapter?.itemCount ?: 0) + it).toInt() + paddingLeft + paddingRight
				}
				is WidthSpec.Match -> w = widthVal
				else -> w = (it.toInt() + paddingLeft + paddingRight)
			}
			w
		}
		val widthResult = when (widthMode) {
			MeasureSpec.EXACTLY -> widthVal
			MeasureSpec.AT_MOST -> min(width, widthVal)
			else -> width
		}
		setMeasuredDimension(widthResult, heightResult)

		indicatorState?.updateSize(
			viewWidth = widthResult - paddingLeft - paddingRight,
			viewHeight = heightResult - paddingTop - paddingBottom
		)
	}

	fun setStyle(style: IndicatorStyle) {
		this.style = style
		val renderer = when (style.shape) {
			is ShapeStyle.Circle -> CircleRenderer(style)
			is ShapeStyle.Rounded -> RoundRenderer(style)
		}
		val drawer = when (style.animation) {
			IndicatorAnimation.SCALE -> ScaleDrawer(style)
			IndicatorAnimation.SLIDER -> SliderDrawer(style)
			IndicatorAnimation.WORM -> WormDrawer(style)
		}
		val state = IndicatorState(
			style = style,
			renderer = renderer,
			drawer = drawer,
			invalidator = this
		).apply {
			// The measured size may still be 0 before the first layout; requestLayout below makes
			// onMeasure update it again.
			updateSize(
				viewWidth = measuredWidth - paddingLeft - paddingRight,
				viewHeight = measuredHeight - paddingTop - paddingBottom
			)
		}
		bindPager(state)
		this.indicatorState = state
		requestLayout()
	}
}
