/*
 * Builds a read-only list of four tag descriptors once, when the interface is initialized: three
 * in the interoperability directory, and ColorSpace as a short tag in the EXIF directory.
 * ExifTagRegistry concatenates this list with the other groups.
 */
package app.exif;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface ExifIfdTagConstants
{
    static final List<taginfo.TagDescriptor> exifIfdTags = buildExifIfdTags();

    static private List<taginfo.TagDescriptor> buildExifIfdTags()
    {

        final List<taginfo.TagDescriptor> tagInfoArray = Arrays.asList(

                new taginfo.AsciiTag("RelatedImageFileFormat", 0x1000, FilesFragment.EXIF_DIRECTORY_INTEROP_IFD),
                new taginfo.ShortOrLongTag("RelatedImageWidth", 0x1001, FilesFragment.EXIF_DIRECTORY_INTEROP_IFD),
                new taginfo.ShortOrLongTag("RelatedImageLength", 0x1002, FilesFragment.EXIF_DIRECTORY_INTEROP_IFD),
                new taginfo.ShortTag("ColorSpace", 0xA001, FilesFragment.EXIF_DIRECTORY_EXIF_IFD)
        );

        // Arrays.asList already has a fixed size, and the wrapper also rejects set(), so no entry
        // can be replaced.
        return Collections.unmodifiableList(tagInfoArray);
    }
}
