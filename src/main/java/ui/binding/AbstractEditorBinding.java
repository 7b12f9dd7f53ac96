/*
 * Holds every view of the photo editor screen as public final fields of a ViewDataBinding: tool
 * buttons, panels, lists, seek bars, the signature and sticker views and the PhotoEditorView. A
 * subclass finds the views and passes all 63 of them to the single constructor, which stores each
 * argument in exactly one field. Parameter names often differ from the field that receives the
 * view, so only the constructor's assignment lines show which field a caller's view ends up in.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.kyanogen.signatureview.SignatureView;
import com.pdfscanner.scan.sticker.StickerView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * A field's name need not match the parameter that fills it; the assignments in the constructor
 * are the only link between the two.
 */
public abstract class AbstractEditorBinding extends ViewDataBinding {
    public final ColorSeekBar brushColorBar;
    public final ImageView undoButton;
    public final SeekBar spacingBar;
    public final ImageView redoButton;
    public final RecyclerView imageRecycler;
    public final TextView highlightLabel;
    public final SeekBar contrastBar;
    public final ImageView eraseButton;
    public final TextView stickerDelete;
    public final RecyclerView overlayList;
    public final RelativeLayout signaturePanel;
    public final TextView signatureClear;
    public final ImageView saveButton;
    public final SeekBar opacitySeekBar;
    public final RelativeLayout canvasLayout;
    public final LinearLayout stickerPanel;
    public final LinearLayout textLayout;
    public final ColorSeekBar signatureColorBar;
    public final TextView colorFilterDone;
    public final LinearLayout imagePickerPanel;
    public final TextView stickerDone;
    public final ImageView filterButton;
    public final EditText textInput;
    public final RecyclerView toolsList;
    public final TextView colorEffectDone;
    public final LinearLayout highlightPanel;
    public final RecyclerView brushList;
    public final SeekBar brightnessBar;
    public final TextView imagePickerClose;
    public final RelativeLayout topLayout;
    public final RelativeLayout secondaryToolbar;
    public final LinearLayout colorFilterPanel;
    public final LinearLayout textPanel;
    public final SignatureView signatureView;
    public final ImageView overlayDone;
    public final TextView brushHint;
    public final RecyclerView fontList;
    public final StickerView stickerView;
    public final SeekBar rotationBar;
    public final ImageView shapeButton;
    public final TextView eraserLabel;
    public final ImageView highlightDone;
    public final RelativeLayout emptyImagesView;
    public final LinearLayout mainToolbar;
    public final RecyclerView colorEffectList;
    public final TextView signatureDone;
    public final LinearLayout colorEffectPanel;
    public final RecyclerView filterPreviewList;
    public final SeekBar brushSizeBar;
    public final ImageView doneButton;
    public final LinearLayout opacityLayout;
    public final ImageView adjustDone;
    /**
     * Takes the root view followed by 63 views grouped by widget type, in the order the subclass
     * must supply them; swapping two arguments of the same type still compiles but stores each
     * view in the other's field.
     */
    public AbstractEditorBinding(View view, EditText textInput, ImageView undoButton, ImageView redoButton, ImageView eraseButton, ImageView saveButton, ImageView shareButton, ImageView closeButton, ImageView brushButton, ImageView shapeButton, PhotoEditorView photoEditorView, ImageView stickerButton, ImageView textButton, ImageView emojiButton, ImageView filterButton, ImageView cropButton, ImageView rotateButton, ImageView flipButton, LinearLayout toolsLayout, LinearLayout brushLayout, LinearLayout shapeLayout, LinearLayout colorLayout, LinearLayout opacityLayout, LinearLayout sizeLayout, LinearLayout fontLayout, LinearLayout stickerLayout, LinearLayout emojiLayout, LinearLayout textLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, RelativeLayout canvasLayout, RelativeLayout overlayLayout, RelativeLayout paletteLayout, RelativeLayout panelLayout, RelativeLayout previewLayout, RecyclerView toolsList, RecyclerView brushList, RecyclerView colorList, RecyclerView stickerList, RecyclerView emojiList, RecyclerView fontList, RecyclerView filterList, SeekBar brushSizeBar, SeekBar opacityBar, SeekBar shadowBar, SeekBar strokeBar, SeekBar radiusBar, ColorSeekBar colorBar, SeekBar spacingBar, ColorSeekBar hueBar, ColorSeekBar tintBar, SeekBar rotationBar, SignatureView signatureView, StickerView stickerView, TextView titleText, TextView subtitleText, TextView footerText, TextView statusText, TextView counterText, TextView hintText, TextView labelText, TextView valueText, TextView unitText, TextView captionText) {
        // Hands ViewDataBinding a null binding component, the root view and zero local fields
        // before any field below is assigned.
        super(null, view, 0);
        this.textInput = textInput;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.eraseButton = eraseButton;
        this.saveButton = saveButton;
        // shareButton is stored as doneButton, so code reading doneButton gets the view passed in
        // that position.
        this.doneButton = shareButton;
        this.closeButton = closeButton;
        // brushButton is kept as highlightIcon; there is no brushButton field.
        this.highlightIcon = brushButton;
        this.shapeButton = shapeButton;
        this.photoEditorView = photoEditorView;
        // The seven ImageView arguments from stickerButton to flipButton land, in order, in
        // eraserIcon, adjustDone, highlightDone, filterButton, overlayDone, textDone and
        // overlayImage.
        this.eraserIcon = stickerButton;
        this.adjustDone = textButton;
        this.highlightDone = emojiButton;
        this.filterButton = filterButton;
        this.overlayDone = cropButton;
        this.textDone = rotateButton;
        this.overlayImage = flipButton;
        // The ten LinearLayout arguments become panels, for example brushLayout as highlightPanel
        // and emojiLayout as imagePickerPanel, while opacityLayout and textLayout keep their
        // names.
        this.mainToolbar = toolsLayout;
        this.highlightPanel = brushLayout;
        this.colorFilterPanel = shapeLayout;
        this.colorEffectPanel = colorLayout;
        this.opacityLayout = opacityLayout;
        this.adjustPanel = sizeLayout;
        this.textPanel = fontLayout;
        this.stickerPanel = stickerLayout;
        this.imagePickerPanel = emojiLayout;
        this.textLayout = textLayout;
        // Of the seven RelativeLayouts only topLayout and canvasLayout keep their names;
        // bottomLayout becomes secondaryToolbar and previewLayout becomes emptyImagesView.
        this.topLayout = topLayout;
        this.secondaryToolbar = bottomLayout;
        this.canvasLayout = canvasLayout;
        this.overlayPanel = overlayLayout;
        this.signaturePanel = paletteLayout;
        this.brushControls = panelLayout;
        this.emptyImagesView = previewLayout;
        this.toolsList = toolsList;
        this.brushList = brushList;
        // colorList, stickerList, emojiList and filterList are stored as colorEffectList,
        // overlayList, imageRecycler and filterPreviewList.
        this.colorEffectList = colorList;
        this.overlayList = stickerList;
        this.imageRecycler = emojiList;
        this.fontList = fontList;
        this.filterPreviewList = filterList;
        this.brushSizeBar = brushSizeBar;
        this.opacitySeekBar = opacityBar;
        // shadowBar, strokeBar and radiusBar feed brightnessBar, contrastBar and saturationBar
        // respectively.
        this.brightnessBar = shadowBar;
        this.contrastBar = strokeBar;
        this.saturationBar = radiusBar;
        this.brushColorBar = colorBar;
        this.spacingBar = spacingBar;
        // hueBar and tintBar are ColorSeekBars kept as textColorBar and signatureColorBar.
        this.textColorBar = hueBar;
        this.signatureColorBar = tintBar;
        this.rotationBar = rotationBar;
        this.signatureView = signatureView;
        this.stickerView = stickerView;
        // The ten TextView arguments from titleText to captionText become panel action and label
        // fields, for example titleText as signatureDone and captionText as stickerDone.
        this.signatureDone = titleText;
        this.colorFilterDone = subtitleText;
        this.imagePickerClose = footerText;
        this.colorEffectDone = statusText;
        this.stickerDelete = counterText;
        this.brushHint = hintText;
        this.highlightLabel = labelText;
        this.eraserLabel = valueText;
        this.signatureClear = unitText;
        this.stickerDone = captionText;
    }
    /**
     * These final fields are declared after the constructor, which Java permits; each is still
     * assigned exactly once in the constructor, and the class will not compile if any of those
     * assignments is removed.
     */
    public final ImageView closeButton;
    public final ImageView highlightIcon;
    public final RelativeLayout overlayPanel;
    public final RelativeLayout brushControls;
    public final ImageView textDone;
    public final ImageView overlayImage;
    public final SeekBar saturationBar;
    public final ColorSeekBar textColorBar;
    public final LinearLayout adjustPanel;
    public final PhotoEditorView photoEditorView;
    public final ImageView eraserIcon;
}
