package app.barcode

import java.io.OutputStream

/** Writes SVG text as UTF-8. */
class SvgContentWriter(val svgText: String) : ContentWriter {
    override fun write(stream: OutputStream) {
        // The stream is left open; BarcodeExporter's use block closes it.
        stream.write(svgText.toByteArray(Charsets.UTF_8))
    }
}
