package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the picked image; [cropRect] (in image pixels, whole image by default) marks the part that
 * is decoded.
 */
class MyCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var imageBitmap: Bitmap? = null
        private set

    var cropRect: Rect? = null

    fun setImage(bitmap: Bitmap) {
        imageBitmap = bitmap
        cropRect = Rect(0, 0, bitmap.width, bitmap.height)
        setImageBitmap(bitmap)
    }

    /** The marked part of the image, or null when there is no image. */
    fun getCroppedBitmap(): Bitmap? {
        val bitmap = imageBitmap ?: return null
        val rect = cropRect ?: return bitmap
        val r = Rect(rect)
        if (!r.intersect(0, 0, bitmap.width, bitmap.height) || r.isEmpty) return bitmap
        if (r.left == 0 && r.top == 0 && r.width() == bitmap.width && r.height() == bitmap.height) return bitmap
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height())
    }
}
