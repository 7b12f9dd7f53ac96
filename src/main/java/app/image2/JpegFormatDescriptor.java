package app.image2;

import format.ImageFormat;

import spi.ReaderDescriptor;

public final class JpegFormatDescriptor extends ReaderDescriptor {
    public JpegFormatDescriptor() {
        // Registers JpegReader by fully qualified name under the JPEG format names, with default
        // settings.
        super(
                ImageFormat.JPEG.getNames(),
                JpegReader.class.getName(),
                ReaderDescriptor.DEFAULT
        );

        // Suffixes and MIME types are read but not passed on
        ImageFormat.JPEG.getSuffixes();
        ImageFormat.JPEG.getMimeTypes();
        int defaultFlags = JpegConstants.DEFAULT_FLAGS;
    }
}
