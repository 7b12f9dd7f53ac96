/*
 * Routes a tap on an editor tool to its action in DocumentEditorActivity. The tool is read from
 * the item at the holder's current position and compared with each EditTool value in turn; the
 * first match runs and returns. Panel tools build a fresh adapter, store it on the activity,
 * attach it to a list in the activity's binding, slide the panel up and change the visibility of
 * both toolbars. The other tools open an image picker or call the activity's signature, watermark
 * or text-editor methods. A tool that matches none of the checks does nothing.
 */
package app.docs.ui;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.editor.EditTool;
import app.norralix.AppSettings;
import filters.ImageFilters;
import helpers.ActivityHelper;
import picker.ImagePicker;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;
import com.selredex.imagepicker.model.Config;

import java.util.ArrayList;

public final class ToolClickListener implements View.OnClickListener {
    public final ToolAdapter adapter;
    public final ToolAdapter.ToolHolder holder;

    public ToolClickListener(ToolAdapter toolAdapter, ToolAdapter.ToolHolder toolHolder) {
        this.adapter = toolAdapter;
        this.holder = toolHolder;
    }

    @Override
    public void onClick(View view) {
        ToolAdapter toolAdapter = this.adapter;
        DocumentEditorActivity documentEditorActivity = toolAdapter.activity;
        // The position is read at click time, and the holder must be bound for the index into
        // tools to be valid.
        EditTool editTool = toolAdapter.tools.get(this.holder.getAdapterPosition()).tool;
        documentEditorActivity.getClass();
        if (editTool == EditTool.COLORFILTER) {
            // The color-filter panel gets a new FilterPreviewAdapter on every tap, with a new
            // ImageFilters engine and the activity's filterLabels. The selection highlight still
            // carries over because it is kept in AppSettings.selectedFilter.
            documentEditorActivity.binding.filterPreviewList.setHasFixedSize(true);
            documentEditorActivity.binding.filterPreviewList.setLayoutManager(new LinearLayoutManager(documentEditorActivity, 0, false));
            String[] strArr = documentEditorActivity.filterLabels;
            FilterPreviewAdapter filterPreviewAdapter = new FilterPreviewAdapter();
            filterPreviewAdapter.filterEngine = new ImageFilters();
            filterPreviewAdapter.activity = documentEditorActivity;
            filterPreviewAdapter.labels = strArr;
            documentEditorActivity.filterPreviewAdapter = filterPreviewAdapter;
            documentEditorActivity.binding.filterPreviewList.setAdapter(filterPreviewAdapter);
            documentEditorActivity.filterPreviewAdapter.notifyDataSetChanged();
            // Each panel branch ends by sliding its panel up and setting both toolbars to
            // visibility 4.
            documentEditorActivity.slideUpAnimation(documentEditorActivity.binding.colorFilterPanel);
            documentEditorActivity.binding.mainToolbar.setVisibility(4);
            documentEditorActivity.binding.secondaryToolbar.setVisibility(4);
            return;
        }
        // The adjust panel needs no adapter, so only the slide and the toolbar changes run.
        if (editTool == EditTool.ADJUST) {
            documentEditorActivity.slideUpAnimation(documentEditorActivity.binding.adjustPanel);
            documentEditorActivity.binding.mainToolbar.setVisibility(4);
            documentEditorActivity.binding.secondaryToolbar.setVisibility(4);
            return;
        }
        if (editTool == EditTool.HIGHLIGHT) {
            documentEditorActivity.photoEditor.b(true);
            ja.burhanrashid52.photoeditor.g_2 photoEditor = documentEditorActivity.photoEditor;
            int i = documentEditorActivity.brushColor;
            // The brush color comes from the activity's brushColor and is passed on only when this
            // editor field is non-null.
            ja.burhanrashid52.photoeditor.a_2 brushDrawingView = photoEditor.b;
            if (brushDrawingView != null) {
                brushDrawingView.setBrushColor(i);
            }
            documentEditorActivity.binding.brushControls.setVisibility(0);
            documentEditorActivity.binding.brushHint.setVisibility(8);
            // Each time this tool opens, the highlight icon and label are shown as selected and
            // the eraser icon and label as unselected.
            documentEditorActivity.binding.highlightIcon.setImageResource(R.drawable.highlight_white);
            documentEditorActivity.binding.eraserIcon.setImageResource(R.drawable.eraser_unselected);
            documentEditorActivity.binding.highlightLabel.setTextColor(documentEditorActivity.getResources().getColor(R.color.white));
            documentEditorActivity.binding.eraserLabel.setTextColor(documentEditorActivity.getResources().getColor(R.color.ltGrey2));
            documentEditorActivity.slideUpAnimation(documentEditorActivity.binding.highlightPanel);
            documentEditorActivity.binding.mainToolbar.setVisibility(4);
            documentEditorActivity.binding.secondaryToolbar.setVisibility(4);
            return;
        }
        if (editTool == EditTool.PICTURE) {
            ActivityHelper.prepare(documentEditorActivity);
            // The picker builder is created for the editor activity. Every option below must be
            // set before builder.start() at the end of this branch.
            ImagePicker.ImagePickerBuilder builder = ImagePicker.create(documentEditorActivity);
            Config config = builder.config;
            config.getClass();
            config.toolbarColor = "#25c4a4";
            // statusConfig is read from builder.config again, the same source as config, so both
            // color fields are set on that config before applyColors is called.
            Config statusConfig = builder.config;
            statusConfig.getClass();
            statusConfig.statusBarColor = "#25c4a4";
            builder.applyColors();
            config.folderMode = true;
            builder.setTitle(documentEditorActivity.getString(R.string.text_display_images));
            config.multipleMode = true;
            config.alwaysShowDone = true;
            config.keepScreenOn = true;
            // Folder mode, multiple mode with a maximum size of 1, and no camera are set, and the
            // picker is then started with request code 100.
            config.maxSize = 1;
            config.showCamera = false;
            builder.setDoneTitle(documentEditorActivity.getString(R.string.text_done));
            config.requestCode = 100;
            builder.start();
            return;
        }
        // Signature, watermark and text need no list here because the activity methods handle
        // them; the text editor starts from an empty string.
        if (editTool == EditTool.SIGNATURE) {
            documentEditorActivity.openSignature();
            return;
        }
        if (editTool == EditTool.WATERMARK) {
            documentEditorActivity.openWatermark();
            return;
        }
        if (editTool == EditTool.TEXT) {
            documentEditorActivity.openTextEditor("", false);
            return;
        }
        // The color-effect panel uses FilterAdapter with five named entries, built in the same
        // order as AppSettings.colorFilters[0] to [4]. FilterClickListener indexes colorFilters by
        // row position, so tapping row 3 (negative) applies colorFilters[3]. Any entry added or
        // reordered here must keep that alignment.
        if (editTool == EditTool.COLOREFFECT) {
            documentEditorActivity.binding.colorEffectList.setHasFixedSize(true);
            documentEditorActivity.binding.colorEffectList.setLayoutManager(new LinearLayoutManager(documentEditorActivity, 0, false));
            FilterAdapter filterAdapter = new FilterAdapter();
            // A raw ArrayList is assigned to the typed filters field. The first entry goes through
            // the local variable and the rest through the field, which are the same list.
            ArrayList arrayList = new ArrayList();
            filterAdapter.filters = arrayList;
            filterAdapter.activity = documentEditorActivity;
            arrayList.add(new Pair(documentEditorActivity.getString(R.string.text_none), AppSettings.colorFilters[0]));
            filterAdapter.filters.add(new Pair(documentEditorActivity.getString(R.string.grey), AppSettings.colorFilters[1]));
            filterAdapter.filters.add(new Pair(documentEditorActivity.getString(R.string.mono), AppSettings.colorFilters[2]));
            filterAdapter.filters.add(new Pair(documentEditorActivity.getString(R.string.negative), AppSettings.colorFilters[3]));
            filterAdapter.filters.add(new Pair(documentEditorActivity.getString(R.string.colour), AppSettings.colorFilters[4]));
            documentEditorActivity.filterAdapter = filterAdapter;
            documentEditorActivity.binding.colorEffectList.setAdapter(filterAdapter);
            documentEditorActivity.filterAdapter.notifyDataSetChanged();
            documentEditorActivity.slideUpAnimation(documentEditorActivity.binding.colorEffectPanel);
            documentEditorActivity.binding.mainToolbar.setVisibility(4);
            documentEditorActivity.binding.secondaryToolbar.setVisibility(4);
            return;
        }
        // The overlay panel lists eleven entries for EditorPageAdapter, each pairing an asset path
        // with a display string. The first is the "none" entry at overlay/ic_none.png and the
        // others point at overlay_1.jpg to overlay_10.jpg.
        if (editTool == EditTool.OVERLAY) {
            documentEditorActivity.binding.overlayList.setHasFixedSize(true);
            documentEditorActivity.binding.overlayList.setLayoutManager(new LinearLayoutManager(documentEditorActivity, 0, false));
            EditorPageAdapter editorPageAdapter = new EditorPageAdapter();
            ArrayList arrayList2 = new ArrayList();
            editorPageAdapter.pages = arrayList2;
            editorPageAdapter.activity = documentEditorActivity;
            arrayList2.add(new Pair("overlay/ic_none.png", documentEditorActivity.getString(R.string.text_none)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_1.jpg", documentEditorActivity.getString(R.string.text_classic)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_2.jpg", documentEditorActivity.getString(R.string.text_window)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_3.jpg", documentEditorActivity.getString(R.string.text_highlight)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_4.jpg", documentEditorActivity.getString(R.string.text_halftone)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_5.jpg", documentEditorActivity.getString(R.string.text_dots)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_6.jpg", documentEditorActivity.getString(R.string.text_abstract)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_7.jpg", documentEditorActivity.getString(R.string.text_squares)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_8.jpg", documentEditorActivity.getString(R.string.text_light)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_9.jpg", documentEditorActivity.getString(R.string.text_rounds)));
            editorPageAdapter.pages.add(new Pair("overlay/overlay_10.jpg", documentEditorActivity.getString(R.string.text_balloons)));
            documentEditorActivity.editorPageAdapter = editorPageAdapter;
            documentEditorActivity.binding.overlayList.setAdapter(editorPageAdapter);
            documentEditorActivity.editorPageAdapter.notifyDataSetChanged();
            // Unlike the earlier branches this one has no return, because it is the last check.
            documentEditorActivity.slideUpAnimation(documentEditorActivity.binding.overlayPanel);
            documentEditorActivity.binding.mainToolbar.setVisibility(4);
            documentEditorActivity.binding.secondaryToolbar.setVisibility(4);
        }
    }
}
