/*
 * Adds nothing to BaseCodec; the codec descriptor registers it by class name.
 */
package app.image2;

import codec.BaseCodec;

public final class JpegDecoder extends BaseCodec {
}
