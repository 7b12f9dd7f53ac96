// Stand-in for the mapper that the data-binding compiler generates: the root of each data-bound layout carries
// the tag "layout/<name>_0", and this table names the binding class that binds it.
package androidx.databinding;

import android.view.View;

import com.selredex.camscanner.docreader.R;

import java.util.HashMap;
import java.util.Map;

public final class DataBinderMapperImpl {

    /** The layout that d_2.b inflates: the searchable list sheet. */
    public static final int LIST_SHEET_LAYOUT = R.layout.layout_search_list;

    interface Factory {
        ViewDataBinding create(View root);
    }

    private static final Map<String, Factory> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("layout/content_progress_bar_0", ui.binding.ProgressPanelBinding::new);
        BINDINGS.put("layout/activity_base_home_0", ui.binding.ShimmerAdBinding::new);
        BINDINGS.put("layout/layout_search_list_0", ui.binding.SearchListBinding::new);
        BINDINGS.put("layout/activity_camera_scan_0", ui.binding.CameraScanBindingImpl::new);
        BINDINGS.put("layout/activity_crop_docs_0", ui.binding.CropScreenBinding::new);
        BINDINGS.put("layout/activity_saved_edit_document_0", ui.binding.PhotoPagerBindingImpl::new);
        BINDINGS.put("layout/activity_note_editor_0", ui.binding.RichEditorBindingImpl::new);
        BINDINGS.put("layout/activity_image_to_text_0", ui.binding.ImageTextBinding::new);
        BINDINGS.put("layout/fragment_document_list_0", ui.binding.DocumentListBinding::new);
        BINDINGS.put("layout/document_list_0", ui.binding.DocumentsHomeBinding::new);
        BINDINGS.put("layout/fab_recycler_base_0", ui.binding.FabRecyclerBinding::new);
        BINDINGS.put("layout/activity_viewpager_0", ui.binding.ViewPagerBindingImpl::new);
    }

    static ViewDataBinding getDataBinder(View root, String tag) {
        Factory factory = BINDINGS.get(tag);
        if (factory == null) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid");
        }
        return factory.create(root);
    }
}
