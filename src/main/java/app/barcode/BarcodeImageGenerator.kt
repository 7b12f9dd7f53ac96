package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode

/**
 * Draws a code with ZXing: as a bitmap (share, print, save as PNG, full-screen view) or as SVG
 * text with one rectangle per dark module (save as SVG). ZXing refuses empty text and text the
 * format cannot hold (WriterException / IllegalArgumentException).
 */
object BarcodeImageGenerator {

    /** [backgroundColor] fills the light modules and the margin; [codeColor] the dark modules. */
    @JvmStatic
    @JvmOverloads
    fun generateBitmap(
        barcode: Barcode,
        width: Int,
        height: Int,
        margin: Int = 0,
        backgroundColor: Int = Color.WHITE,
        codeColor: Int = Color.BLACK
    ): Bitmap {
        val matrix = encode(barcode, width, height, margin)
        // Pixels are row-major: with a matrix width of 200, module (5, 2) lands at 2 * 200 + 5 =
        // 405.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[offset + x] = if (matrix[x, y]) codeColor else backgroundColor
            }
        }
        // The bitmap takes the matrix's size, which ZXing may make larger than the requested width
        // and height when the code needs more room.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }

    /**
     * An SVG document shown at width x height. The code is encoded at one unit per module (the
     * view box), so it holds a background rectangle, then one black rectangle per run of dark
     * modules along each row.
     */
    @JvmStatic
    @JvmOverloads
    fun generateSvg(barcode: Barcode, width: Int, height: Int, margin: Int = 0): String {
        // Width and height of 0 make ZXing return the smallest matrix, one cell per module. The
        // requested size only goes into the SVG's width and height.
        val matrix = encode(barcode, 0, 0, margin)
        val svg = StringBuilder()
        svg.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
        // preserveAspectRatio="none" stretches the view box to exactly width x height. crispEdges
        // keeps seams from showing between neighbouring rectangles.
        svg.append("<svg xmlns=\"http://www.w3.org/2000/svg\" version=\"1.1\" ")
            .append("width=\"").append(width).append("\" height=\"").append(height).append("\" ")
            .append("viewBox=\"0 0 ").append(matrix.width).append(' ').append(matrix.height).append("\" ")
            .append("preserveAspectRatio=\"none\" shape-rendering=\"crispEdges\">\n")
        // The SVG always uses a white background and black modules, whatever colours
        // generateBitmap is given.
        svg.append("<rect x=\"0\" y=\"0\" width=\"").append(matrix.width).append("\" height=\"").append(matrix.height)
            .append("\" fill=\"#FFFFFF\"/>\n")
        for (y in 0 until matrix.height) {
            var x = 0
            while (x < matrix.width) {
                // Dark runs are merged: the row 1101 gives one rectangle at x=0 with width 2 and
                // one at x=3 with width 1.
                if (!matrix[x, y]) {
                    x++
                    continue
                }
                val start = x
                while (x < matrix.width && matrix[x, y]) {
                    x++
                }
                svg.append("<rect x=\"").append(start).append("\" y=\"").append(y)
                    .append("\" width=\"").append(x - start).append("\" height=\"1\" fill=\"#000000\"/>\n")
            }
        }
        svg.append("</svg>\n")
        return svg.toString()
    }

    @JvmStatic
    fun encode(barcode: Barcode, width: Int, height: Int, margin: Int): BitMatrix {
        val hints = HashMap<EncodeHintType, Any>()
        // Text is encoded as UTF-8 so non-ASCII characters survive. MARGIN is the quiet zone ZXing
        // adds around the code, and 0 means none.
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.MARGIN] = margin
        // The stored level is a QR level name (L, M, Q or H). Other formats read the
        // ERROR_CORRECTION hint differently, so it is set only for QR.
        if (barcode.format == BarcodeFormat.QR_CODE) {
            val level = barcode.errorCorrectionLevel
            if (level != null) {
                try {
                    // valueOf is case-sensitive, so "m" is treated as unknown.
                    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(level)
                } catch (e: IllegalArgumentException) {
                    // An unknown stored level leaves ZXing's default.
                }
            }
        }
        return MultiFormatWriter().encode(barcode.text, barcode.format, width, height, hints)
    }
}
