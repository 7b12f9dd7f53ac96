// Stand-in for the code-scanner library's DecodeTask (yuriy-budiyev code-scanner, not served): one preview frame to decode.
package decoding;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class DecodeTask {
    private final byte[] image;
    private final int width;
    private final int height;

    /** A camera preview frame in NV21 (its first width*height bytes are the luminance plane). */
    public DecodeTask(byte[] image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    /** Decodes the frame; throws NotFoundException when it holds no code. */
    public Result decode(MultiFormatReader reader) throws NotFoundException {
        LuminanceSource source = new PlanarYUVLuminanceSource(image, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
            } catch (ReaderException e2) {
                throw NotFoundException.getNotFoundInstance();
            }
        } catch (ReaderException e) {
            throw NotFoundException.getNotFoundInstance();
        } finally {
            reader.reset();
        }
    }
}
