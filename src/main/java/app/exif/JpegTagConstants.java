package app.exif;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares a read-only list of two undefined-type tags: JPEGTables in the unknown directory and
 * ImageSourceData in IFD0. ExifTagRegistry merges this list.
 */
public interface JpegTagConstants
{

    public static final List<taginfo.TagDescriptor> jpegTags = Collections.unmodifiableList(Arrays.asList(

            new taginfo.UndefinedTag("JPEGTables", 0x015B, FilesFragment.EXIF_DIRECTORY_UNKNOWN),

            new taginfo.UndefinedTag("ImageSourceData", 0x935C, FilesFragment.EXIF_DIRECTORY_IFD0)
    ));

}
