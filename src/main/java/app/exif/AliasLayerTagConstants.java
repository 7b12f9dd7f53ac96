/*
 * Declares a read-only list of one ASCII tag, 0xC660, filed under the unknown directory, which
 * ExifTagRegistry merges into its full tag list.
 */
package app.exif;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface AliasLayerTagConstants
{

    public static final List<taginfo.TagDescriptor> aliasLayerTags = Collections.unmodifiableList(Arrays.asList(
            new taginfo.AsciiTag("Alias Layer Metadata", 0xC660, FilesFragment.EXIF_DIRECTORY_UNKNOWN)
    ));

}
