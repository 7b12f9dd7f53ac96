/*
 * Displays a bitmap and lets the user mark a rectangular part of it by dragging. Touches are
 * converted from view coordinates to image pixels through the inverse of imageMatrix, and the
 * resulting rectangle is stored in cropRect. onDraw maps that rectangle forward through the same
 * matrix to draw the frame. setImage must be called first: until then touches go to the default
 * handler and getCroppedBitmap returns null.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the picked image; [cropRect] (in image pixels, whole image by default) marks the part that
 * is decoded. Dragging a finger over the image draws a new crop rectangle.
 */
class MyCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var imageBitmap: Bitmap? = null
        private set

    /**
     * Every assignment triggers a redraw, so the frame follows the finger.
     */
    var cropRect: Rect? = null
        set(value) {
            field = value
            invalidate()
        }

    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.rgb(255, 193, 7)
    }
    private var dragStartX = 0f
    private var dragStartY = 0f

    fun setImage(bitmap: Bitmap) {
        imageBitmap = bitmap
        setImageBitmap(bitmap)
        // Resets the crop to the full image, for example 0,0,400,300 for a 400 by 300 bitmap.
        cropRect = Rect(0, 0, bitmap.width, bitmap.height)
    }

    /** The marked part of the image, or null when there is no image. */
    fun getCroppedBitmap(): Bitmap? {
        val bitmap = imageBitmap ?: return null
        val rect = cropRect ?: return bitmap
        // Copied because intersect changes the rectangle it is called on, which would otherwise
        // alter cropRect.
        val r = Rect(rect)
        // A crop that misses the image gives the whole image. For a 400 by 300 bitmap, crop
        // 350,250,500,400 is clipped to 350,250,400,300, a 50 by 50 piece.
        if (!r.intersect(0, 0, bitmap.width, bitmap.height) || r.isEmpty) return bitmap
        // A crop covering the whole image returns the original bitmap rather than a copy.
        if (r.left == 0 && r.top == 0 && r.width() == bitmap.width && r.height() == bitmap.height) return bitmap
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height())
    }

    /** A point of the view in image pixels (through the image matrix of fitCenter). */
    private fun toImage(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        // Padding is removed first because imageMatrix works in the content area.
        val point = floatArrayOf(x - paddingLeft, y - paddingTop)
        // If the matrix cannot be inverted, the point stays in content coordinates.
        if (imageMatrix.invert(inverse)) inverse.mapPoints(point)
        return point
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = imageBitmap ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartX = event.x
                dragStartY = event.y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val a = toImage(dragStartX, dragStartY)
                val b = toImage(event.x, event.y)
                val rect = Rect(
                    minOf(a[0], b[0]).toInt(), minOf(a[1], b[1]).toInt(),
                    maxOf(a[0], b[0]).toInt(), maxOf(a[1], b[1]).toInt()
                )
                // The rectangle is clipped to the image, then kept only if both sides exceed 10
                // pixels. Dragging from image point 50,40 to 20,100 gives 20,40,50,100, which is
                // 30 by 60 and is kept. A drag 8 pixels wide leaves the old crop in place.
                if (rect.intersect(0, 0, bitmap.width, bitmap.height) && rect.width() > 10 && rect.height() > 10) {
                    cropRect = rect
                }
            }
        }
        // Once an image is set, returning true for every event keeps the move and up events coming
        // after the down.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropRect ?: return
        val frame = RectF(rect)
        imageMatrix.mapRect(frame)
        // Padding is added back, the reverse of toImage.
        frame.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.drawRect(frame, framePaint)
    }
}
