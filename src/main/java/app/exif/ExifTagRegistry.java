/*
 * Merges every tag descriptor group into one read-only list, built once when the interface is
 * initialized. The interface extends all nineteen group interfaces and builds allTags by appending
 * their static lists in a fixed order. A tag's position in the result therefore follows its
 * group's place in that order. Entries are neither filtered, sorted nor deduplicated, so a tag
 * listed in two groups appears twice.
 */
package app.exif;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface ExifTagRegistry extends
        CommonTagConstants,
        JpegTagConstants,
        AliasLayerTagConstants,
        ExifIfdTagConstants,
        ExtendedTagConstants,
        SupplementalTagConstants,
        AuxiliaryTagConstants,
        AdditionalTagConstants,
        OptionalTagConstants,
        VendorTagConstants,
        PrivateTagConstants,
        ExtraTagConstants,
        MiscTagConstants,
        SpecialTagConstants,
        CustomTagConstants,
        ProprietaryTagConstants,
        ExtensionTagConstants,
        OtherTagConstants,
        RemainingTagConstants

{

    final List<taginfo.TagDescriptor> allTags = buildAllTags();

    static private List<taginfo.TagDescriptor> buildAllTags()
    {
        // All groups concatenated in this order into one read-only list.
        final List<List<taginfo.TagDescriptor>> tagLists = Arrays.asList(
                CommonTagConstants.commonTags,
                JpegTagConstants.jpegTags,
                AliasLayerTagConstants.aliasLayerTags,
                ExifIfdTagConstants.exifIfdTags,
                ExtendedTagConstants.extendedTags,
                SupplementalTagConstants.supplementalTags,
                AuxiliaryTagConstants.auxiliaryTags,
                AdditionalTagConstants.additionalTags,
                OptionalTagConstants.optionalTags,
                VendorTagConstants.vendorTags,
                PrivateTagConstants.privateTags,
                ExtraTagConstants.extraTags,
                MiscTagConstants.miscTags,
                SpecialTagConstants.specialTags,
                CustomTagConstants.customTags,
                ProprietaryTagConstants.proprietaryTags,
                ExtensionTagConstants.extensionTags,
                OtherTagConstants.otherTags,
                RemainingTagConstants.remainingTags);

        // The sizes are summed first so that the ArrayList is created with exact capacity and
        // never grows during addAll; for example, groups of 1, 2 and 4 entries give a capacity of
        // 7.
        int total = 0;
        for (List<taginfo.TagDescriptor> tags : tagLists)
        {
            total += tags.size();
        }

        final List<taginfo.TagDescriptor> result = new ArrayList<>(total);
        for (List<taginfo.TagDescriptor> tags : tagLists)
        {
            result.addAll(tags);
        }

        // result is referenced nowhere else, so wrapping it makes allTags fixed after
        // initialization, and add or remove calls on it throw.
        return Collections.unmodifiableList(result);
    }

}
