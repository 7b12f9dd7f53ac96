/*
 * Edits one page held in layered views: the page image sits in the editor view inside the sticker
 * view. Panels opened with slideUpAnimation hide the toolbars, and closePanel brings them back; a
 * done button or back calls it. Every move of the three adjustment bars rebuilds one colour-matrix
 * filter for the page image, merged with the colour effect kept in the image's tag. Pictures, the
 * signature and watermarks all become bitmap stickers through addSticker. Saving draws the sticker
 * view back at the page's own pixel size before finishing.
 */
package com.selredex.camscanner.docreader.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.ui.DocumentImageAdapter;
import app.docs.ui.EditorPageAdapter;
import app.docs.ui.FilterAdapter;
import app.docs.ui.FilterPreviewAdapter;
import app.docs.ui.FontAdapter;
import app.docs.ui.ToolAdapter;
import app.editor.EditTool;
import app.editor.ToolItem;
import app.listeners.DocumentEditorCancelListener;
import app.listeners.DocumentEditorStickerListener;
import app.norralix.AppSettings;
import app.stickers.DrawableSticker;
import filters.ImageFilters;
import ja.burhanrashid52.photoeditor.g_2;
import picker.ImagePicker;
import ui.binding.EditorScreenBinding;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Edits one page: colour presets and effects, adjustments, a highlight brush, pictures, a
 * signature, a watermark, text and overlays. The page comes in AppSettings.currentBitmap; save
 * puts the edited page back there with RESULT_OK, cancel leaves it and answers RESULT_CANCELED.
 */
public class DocumentEditorActivity extends AppCompatActivity implements View.OnClickListener {

    /** Set by the caller before starting: true opens the signature pad at once. */
    public static boolean isSignMode;

    public EditorScreenBinding binding;
    public g_2 photoEditor;
    public ImageFilters imageFilters = new ImageFilters();
    public String[] filterLabels;
    public FilterPreviewAdapter filterPreviewAdapter;
    public FilterAdapter filterAdapter;
    public EditorPageAdapter editorPageAdapter;
    public DocumentImageAdapter imageAdapter;
    public FontAdapter fontAdapter;
    /** Copies of the pictures picked for stickers, in the cache. */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /** The highlight colour: a translucent marker, yellow until a colour is picked. */
    public int brushColor = 0x80FFEB3B;
    public Typeface typeface = Typeface.DEFAULT;
    /** The page's source uri, which the font list passes to applyTypeface; pages come as bitmaps, so it stays null. */
    public Uri sourceUri;
    public int textColor = Color.BLACK;
    /** The text last added, which openTextEditor(text, true) edits. */
    private TextView lastText;
    /**
     * Set by openTextEditor and read by the text panel's done button: true rewrites lastText,
     * false adds a new text.
     */
    private boolean editingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new EditorScreenBinding(getLayoutInflater().inflate(R.layout.activity_document_editor, null, false));
        setContentView(binding.getRoot());

        // The page is shown as it came; presets are computed from it, so it is also the preview.
        AppSettings.previewBitmap = AppSettings.currentBitmap;
        // These selection indexes are shared statics, so they are reset here and each session
        // starts on the first filter and font whatever the last session chose.
        AppSettings.selectedFilter = 0;
        AppSettings.selectedFont = 0;
        binding.photoEditorView.getSource().setImageBitmap(AppSettings.previewBitmap);
        photoEditor = new g_2(binding.photoEditorView);
        filterLabels = getResources().getStringArray(R.array.editor_filter_labels);
        binding.stickerView.setOnStickerOperationListener(new DocumentEditorStickerListener(this));

        // This order is the order of the horizontal tool bar; each item pairs an icon, its
        // EditTool value and its label.
        ArrayList<ToolItem> tools = new ArrayList<>();
        tools.add(new ToolItem(R.drawable.ic_tool_filter, EditTool.COLORFILTER, getString(R.string.editor_tool_filter)));
        tools.add(new ToolItem(R.drawable.ic_tool_adjust, EditTool.ADJUST, getString(R.string.editor_tool_adjust)));
        tools.add(new ToolItem(R.drawable.ic_tool_highlight, EditTool.HIGHLIGHT, getString(R.string.editor_tool_highlight)));
        tools.add(new ToolItem(R.drawable.ic_tool_picture, EditTool.PICTURE, getString(R.string.editor_tool_picture)));
        tools.add(new ToolItem(R.drawable.ic_tool_signature, EditTool.SIGNATURE, getString(R.string.editor_tool_signature)));
        tools.add(new ToolItem(R.drawable.ic_tool_watermark, EditTool.WATERMARK, getString(R.string.editor_tool_watermark)));
        tools.add(new ToolItem(R.drawable.ic_tool_text, EditTool.TEXT, getString(R.string.editor_tool_text)));
        tools.add(new ToolItem(R.drawable.ic_tool_overlay, EditTool.OVERLAY, getString(R.string.editor_tool_overlay)));
        tools.add(new ToolItem(R.drawable.ic_tool_effect, EditTool.COLOREFFECT, getString(R.string.editor_tool_effect)));
        ToolAdapter toolAdapter = new ToolAdapter();
        // The adapter takes the activity and list through public fields, so both are assigned
        // before setAdapter below.
        toolAdapter.activity = this;
        toolAdapter.tools = tools;
        binding.toolsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.toolsList.setAdapter(toolAdapter);

        // Every button in this array goes to onClick, which tells them apart by identity.
        View[] buttons = {binding.doneButton, binding.closeButton, binding.colorFilterDone, binding.colorEffectDone,
                binding.adjustDone, binding.highlightDone, binding.highlightIcon, binding.eraserIcon,
                binding.imagePickerClose, binding.stickerDelete, binding.stickerDone, binding.overlayDone,
                binding.textDone, binding.signatureClear, binding.signatureDone};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }

        // One listener serves all three adjustment bars: any change rebuilds the whole matrix from
        // the current progress of all three, so the order in which the bars move doesn't matter.
        SeekBar.OnSeekBarChangeListener adjustListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyAdjustments();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.brightnessBar.setOnSeekBarChangeListener(adjustListener);
        binding.contrastBar.setOnSeekBarChangeListener(adjustListener);
        binding.saturationBar.setOnSeekBarChangeListener(adjustListener);
        binding.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Opacity applies only to the selected sticker; with none selected the bar moves
                // and nothing changes. Progress is used as alpha, and addSticker resets the bar to
                // 255.
                DrawableSticker sticker = binding.stickerView.getCurrentSticker();
                if (sticker != null) {
                    sticker.setAlpha(progress);
                    binding.stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is raised to 1, so the size passed on is never zero.
                photoEditor.b.setBrushSize(Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Highlights stay translucent whatever colour is picked.
        binding.brushColorBar.setOnColorChangeListener(color -> {
            // The picked colour's alpha byte is dropped and replaced by 0x80, about half opacity:
            // picked 0xFFFF0000 becomes 0x80FF0000.
            brushColor = (color & 0x00FFFFFF) | 0x80000000;
            photoEditor.b.setBrushColor(brushColor);
        });
        binding.textColorBar.setOnColorChangeListener(color -> {
            // Kept in the field for the next text added or edited; the input shows the colour at
            // once.
            textColor = color;
            binding.textInput.setTextColor(color);
        });
        binding.signatureColorBar.setOnColorChangeListener(color -> binding.signatureView.setPenColor(color));

        // isSignMode is static, so it stays set for later launches until a caller changes it.
        if (isSignMode) {
            openSignature();
        }
    }

    /** Shows a panel with a slide from below. */
    public void slideUpAnimation(View view) {
        // Made visible first so the view can take its size; a panel not yet laid out reports
        // height 0, and then 300 pixels is the start offset. The panel moves up from that offset
        // to its place in 300 ms.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight() > 0 ? view.getHeight() : 300, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /** Hides a panel and brings the toolbars back. */
    private void closePanel(View panel) {
        panel.setVisibility(View.GONE);
        binding.mainToolbar.setVisibility(View.VISIBLE);
        binding.secondaryToolbar.setVisibility(View.VISIBLE);
    }

    private void hideToolbars() {
        // INVISIBLE rather than GONE keeps the toolbars' space in the layout while a panel is
        // open.
        binding.mainToolbar.setVisibility(View.INVISIBLE);
        binding.secondaryToolbar.setVisibility(View.INVISIBLE);
    }

    public void openSignature() {
        // Cleared first so a signature from an earlier opening isn't carried over.
        binding.signatureView.clearCanvas();
        slideUpAnimation(binding.signaturePanel);
        hideToolbars();
    }

    /** Asks for a text and lays it over the page as a faint, slanted sticker. */
    public void openWatermark() {
        // Pre-filled with a default text; a blank answer is ignored by addWatermark.
        EditText input = new EditText(this);
        input.setText(R.string.editor_watermark_default);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.editor_tool_watermark)
                .setView(input)
                .setPositiveButton(R.string.text_done, (d, which) -> addWatermark(input.getText().toString()))
                .setNegativeButton(R.string.editor_cancel, null)
                .create();
        dialog.show();
    }

    /** Draws the text at 45 degrees in translucent grey and adds it as a sticker. */
    public void addWatermark(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(96f);
        // Alpha 0x66 (102 of 255, about 40 %) on mid grey 0x808080.
        paint.setColor(0x66808080);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The square must hold the text after a 45 degree turn, so its side is the diagonal of the
        // text bounds plus 16 pixels: bounds 300 by 80 give hypot 310.5, ceil 311, side 327.
        int side = (int) Math.ceil(Math.hypot(bounds.width(), bounds.height())) + 16;
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Turning about the centre keeps the text centred; -45 is counter-clockwise, so the text
        // rises from left to right.
        canvas.rotate(-45, side / 2f, side / 2f);
        // getTextBounds measures from the baseline, so bounds.top is negative; subtracting left
        // and top centres the measured box, not the baseline, in the square.
        canvas.drawText(text, (side - bounds.width()) / 2f - bounds.left, (side - bounds.height()) / 2f - bounds.top, paint);
        addSticker(bitmap);
    }

    /** Opens the text panel with the given text; with editExisting the last added text is changed. */
    public void openTextEditor(String text, boolean editExisting) {
        binding.textInput.setText(text);
        editingText = editExisting;
        binding.textInput.setTextColor(textColor);
        // The font list and its adapter are built anew on each opening, replacing fontAdapter.
        binding.fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FontAdapter adapter = new FontAdapter();
        adapter.activity = this;
        adapter.fontIds = new ArrayList<>();
        // The first entry is 0 rather than a resource id, ahead of four raw font resources.
        adapter.fontIds.add(0);
        adapter.fontIds.add(R.raw.font_serif);
        adapter.fontIds.add(R.raw.font_serif_italic);
        adapter.fontIds.add(R.raw.font_mono);
        adapter.fontIds.add(R.raw.font_light);
        fontAdapter = adapter;
        binding.fontList.setAdapter(adapter);
        slideUpAnimation(binding.textPanel);
        hideToolbars();
    }

    /** Shows the chosen typeface in the text input; the font list's click calls it with the source and the list. */
    public void applyTypeface(Uri source, Context context, RecyclerView fontList) {
        // Shows the typeface field as it stands, so whoever picks a font assigns the field before
        // calling.
        binding.textInput.setTypeface(typeface);
    }

    private void addSticker(Bitmap bitmap) {
        binding.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        // Puts the opacity bar back at 255 for the sticker just added.
        binding.opacitySeekBar.setProgress(255);
        slideUpAnimation(binding.stickerPanel);
        hideToolbars();
    }

    /** Brightness, contrast and saturation, each 100 for unchanged, as one colour filter. */
    private void applyAdjustments() {
        ImageView source = binding.photoEditorView.getSource();
        // The colour effect chosen last (one of AppSettings.colorFilters) is kept in the view's tag
        // and combined with the adjustment as one filter.
        if (java.util.Arrays.asList(AppSettings.colorFilters).contains(source.getColorFilter())) {
            // Only a preset from AppSettings.colorFilters is stored. The combined filter this
            // method sets is a new object, not a preset, so on the next call it doesn't replace
            // the stored effect and the effect is never folded in twice.
            source.setTag(source.getColorFilter());
        }
        // Progress 100 adds nothing to each channel; 150 adds 64; 0 takes 128 away.
        float brightness = (binding.brightnessBar.getProgress() - 100) * 1.28f;
        // Progress 100 gives factor 1.0 (unchanged); 150 gives 1.5.
        float contrast = binding.contrastBar.getProgress() / 100f;
        ColorMatrix matrix = new ColorMatrix();
        // Progress 100 keeps saturation at 1 (unchanged); 0 gives grey.
        matrix.setSaturation(binding.saturationBar.getProgress() / 100f);
        // Contrast pivots round mid-grey 128: with contrast 1.5 the offset is 128 × -0.5 = -64, so
        // a channel of 128 stays 128 × 1.5 - 64 = 128 while 200 becomes 236.
        float offset = 128f * (1 - contrast) + brightness;
        // postConcat puts contrast and brightness after saturation in the colour path.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        if (source.getTag() instanceof ColorMatrixColorFilter) {
            ColorMatrix effect = new ColorMatrix();
            ((ColorMatrixColorFilter) source.getTag()).getColorMatrix(effect);
            // preConcat puts the stored effect first, so saturation, contrast and brightness work
            // on the colours the effect produced.
            matrix.preConcat(effect);
        }
        source.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Draws the page with everything on it at the page's own size: the shown image with its
     * filter, the strokes, texts, overlay and stickers.
     */
    public Bitmap renderPage() {
        ImageView source = binding.photoEditorView.getSource();
        Drawable drawable = source.getDrawable();
        // The source must hold a BitmapDrawable, as setImageBitmap in onCreate gives; that
        // bitmap's size is the output size.
        Bitmap page = ((BitmapDrawable) drawable).getBitmap();
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Mapping the drawable's bounds through the image matrix gives where the page is drawn
        // inside the image view, in that view's pixels.
        source.getImageMatrix().mapRect(shown);
        // From the image view to the sticker view, which holds the editor view.
        for (View view = source; view != binding.stickerView; view = (View) view.getParent()) {
            shown.offset(view.getLeft(), view.getTop());
        }
        Bitmap result = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Scale then translate means each point is first shifted, then scaled: a page 2000 wide
        // shown 1000 wide at left 40 maps x 40 to 0 and x 1040 to 2000.
        canvas.scale(page.getWidth() / shown.width(), page.getHeight() / shown.height());
        canvas.translate(-shown.left, -shown.top);
        // Parts of the sticker view outside the page area fall outside the bitmap and are dropped.
        binding.stickerView.draw(canvas);
        return result;
    }

    /** Keeps the edited page and goes back with RESULT_OK. */
    public void saveAndFinish() {
        // The page goes back through the shared field; the result intent is the one that started
        // this activity.
        AppSettings.currentBitmap = renderPage();
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /** Asks whether to drop the edits; yes answers RESULT_CANCELED. */
    public void confirmDiscard() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.editor_discard)
                .setPositiveButton(R.string.editor_yes, null)
                .setNegativeButton(R.string.editor_no, null)
                .create();
        dialog.show();
        // The button exists only once the dialog is shown, so its listener is swapped after
        // show(); a listener set this way skips the dialog's own dismiss on tap, so
        // DocumentEditorCancelListener gets the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DocumentEditorCancelListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        // Back closes the first visible panel in this order and does nothing more; only with every
        // panel hidden does it ask about discarding.
        View[] panels = {binding.colorFilterPanel, binding.colorEffectPanel, binding.adjustPanel, binding.highlightPanel,
                binding.imagePickerPanel, binding.stickerPanel, binding.overlayPanel, binding.textPanel, binding.signaturePanel};
        for (View panel : panels) {
            if (panel.getVisibility() == View.VISIBLE) {
                if (panel == binding.highlightPanel) {
                    // Leaving the highlight panel makes the same b(false) call as its done button.
                    photoEditor.b(false);
                }
                closePanel(panel);
                return;
            }
        }
        confirmDiscard();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.doneButton) {
            saveAndFinish();
        } else if (view == binding.closeButton) {
            confirmDiscard();
        } else if (view == binding.colorFilterDone) {
            closePanel(binding.colorFilterPanel);
        } else if (view == binding.colorEffectDone) {
            closePanel(binding.colorEffectPanel);
        } else if (view == binding.adjustDone) {
            closePanel(binding.adjustPanel);
        } else if (view == binding.highlightDone) {
            photoEditor.b(false);
            closePanel(binding.highlightPanel);
        } else if (view == binding.highlightIcon) {
            // The stored brushColor is set again on every tap, so coming back from the eraser uses
            // the last picked highlight colour. Icons and labels then swap so the active mode
            // shows white and the other grey.
            photoEditor.b(true);
            photoEditor.b.setBrushColor(brushColor);
            binding.highlightIcon.setImageResource(R.drawable.highlight_white);
            binding.eraserIcon.setImageResource(R.drawable.eraser_unselected);
            binding.highlightLabel.setTextColor(getResources().getColor(R.color.white));
            binding.eraserLabel.setTextColor(getResources().getColor(R.color.ltGrey2));
        } else if (view == binding.eraserIcon) {
            photoEditor.brushEraser();
            binding.highlightIcon.setImageResource(R.drawable.highlight_unselected);
            binding.eraserIcon.setImageResource(R.drawable.eraser_white);
            binding.highlightLabel.setTextColor(getResources().getColor(R.color.ltGrey2));
            binding.eraserLabel.setTextColor(getResources().getColor(R.color.white));
        } else if (view == binding.imagePickerClose) {
            closePanel(binding.imagePickerPanel);
        } else if (view == binding.stickerDelete) {
            // Only the selected sticker is removed; with none selected the panel just closes.
            DrawableSticker sticker = binding.stickerView.getCurrentSticker();
            if (sticker != null) {
                binding.stickerView.remove(sticker);
            }
            closePanel(binding.stickerPanel);
        } else if (view == binding.stickerDone) {
            closePanel(binding.stickerPanel);
        } else if (view == binding.overlayDone) {
            closePanel(binding.overlayPanel);
        } else if (view == binding.textDone) {
            // Blank text adds or changes nothing but still closes the panel. When editing,
            // lastText gets the current typeface and colour as well as the words; otherwise the
            // new view becomes lastText for a later edit.
            String text = binding.textInput.getText().toString();
            if (!text.trim().isEmpty()) {
                if (editingText && lastText != null) {
                    lastText.setText(text);
                    lastText.setTypeface(typeface);
                    lastText.setTextColor(textColor);
                } else {
                    lastText = photoEditor.addText(typeface, text, textColor);
                }
            }
            closePanel(binding.textPanel);
        } else if (view == binding.signatureClear) {
            binding.signatureView.clearCanvas();
        } else if (view == binding.signatureDone) {
            Bitmap signature = binding.signatureView.getSignatureBitmap();
            // Hidden before the check because addSticker opens the sticker panel and leaves the
            // toolbars hidden; with no signature, closePanel brings the toolbars back.
            binding.signaturePanel.setVisibility(View.GONE);
            if (signature != null) {
                addSticker(signature);
            } else {
                closePanel(binding.signaturePanel);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImagePicker.isPickerResult(requestCode, resultCode, data, 100)) {
            // Picked pictures are copied, so deleting one from the list never touches the gallery.
            File dir = new File(getCacheDir(), "editor_images");
            dir.mkdirs();
            for (Image image : ImagePicker.getImages(data)) {
                // The list size grows with each successful copy, so two copies made in the same
                // millisecond still get different names.
                File copy = new File(dir, System.currentTimeMillis() + "_" + imagePaths.size() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(image.uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    imagePaths.add(copy.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            DocumentImageAdapter adapter = new DocumentImageAdapter();
            adapter.activity = this;
            // The adapter gets the field's list itself, not a copy; imagePaths grows across picks,
            // so the grid shows every picture copied in this session.
            adapter.imagePaths = imagePaths;
            imageAdapter = adapter;
            binding.imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            binding.imageRecycler.setAdapter(adapter);
            // With no copy in the list, the empty view shows in place of the grid.
            binding.imageRecycler.setVisibility(imagePaths.isEmpty() ? View.GONE : View.VISIBLE);
            binding.emptyImagesView.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
            slideUpAnimation(binding.imagePickerPanel);
            hideToolbars();
        }
    }
}
