/*
 * Adds nothing to BaseReader; the format descriptor registers it by class name.
 */
package app.image2;

import reader.BaseReader;

public final class JpegReader extends BaseReader {
}
