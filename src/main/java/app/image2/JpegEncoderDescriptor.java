package app.image2;

import format.ImageFormat;

import spi.CodecDescriptor;

public final class JpegEncoderDescriptor extends CodecDescriptor {
    public JpegEncoderDescriptor() {
        // Registers JpegDecoder by fully qualified name under the JPEG format names, with default
        // settings.
        super(
                ImageFormat.JPEG.getNames(),
                JpegDecoder.class.getName(),
                CodecDescriptor.DEFAULT
        );

        // Suffixes and MIME types are read but not passed on
        ImageFormat.JPEG.getSuffixes();
        ImageFormat.JPEG.getMimeTypes();
        int defaultFlags = JpegConstants.DEFAULT_FLAGS;
    }
}
