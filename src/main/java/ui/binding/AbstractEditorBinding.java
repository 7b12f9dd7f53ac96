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
 * Base for the editor screen; holds its buttons, layouts, lists, seek bars, color bars, signature
 * and sticker views, and text views.
 */
public abstract class AbstractEditorBinding extends ViewDataBinding {
    public final ColorSeekBar colorBar;
    public final ImageView undoButton;
    public final SeekBar spacingBar;
    public final ImageView redoButton;
    public final RecyclerView emojiList;
    public final TextView labelText;
    public final SeekBar strokeBar;
    public final ImageView eraseButton;
    public final TextView counterText;
    public final RecyclerView stickerList;
    public final RelativeLayout paletteLayout;
    public final TextView unitText;
    public final ImageView saveButton;
    public final SeekBar opacityBar;
    public final RelativeLayout canvasLayout;
    public final LinearLayout stickerLayout;
    public final LinearLayout textLayout;
    public final ColorSeekBar tintBar;
    public final TextView subtitleText;
    public final LinearLayout emojiLayout;
    public final TextView captionText;
    public final ImageView filterButton;
    public final EditText textInput;
    public final RecyclerView toolsList;
    public final TextView statusText;
    public final LinearLayout brushLayout;
    public final RecyclerView brushList;
    public final SeekBar shadowBar;
    public final TextView footerText;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout shapeLayout;
    public final LinearLayout fontLayout;
    public final SignatureView signatureView;
    public final ImageView cropButton;
    public final TextView hintText;
    public final RecyclerView fontList;
    public final StickerView stickerView;
    public final SeekBar rotationBar;
    public final ImageView shapeButton;
    public final TextView valueText;
    public final ImageView emojiButton;
    public final RelativeLayout previewLayout;
    public final LinearLayout toolsLayout;
    public final RecyclerView colorList;
    public final TextView titleText;
    public final LinearLayout colorLayout;
    public final RecyclerView filterList;
    public final SeekBar brushSizeBar;
    public final ImageView shareButton;
    public final LinearLayout opacityLayout;
    public final ImageView textButton;
    /**
     * Argument order is the contract for subclasses and differs from field order; swapping two
     * views of the same type compiles but binds the wrong view.
     */
    public AbstractEditorBinding(View view, EditText textInput, ImageView undoButton, ImageView redoButton, ImageView eraseButton, ImageView saveButton, ImageView shareButton, ImageView closeButton, ImageView brushButton, ImageView shapeButton, PhotoEditorView photoEditorView, ImageView stickerButton, ImageView textButton, ImageView emojiButton, ImageView filterButton, ImageView cropButton, ImageView rotateButton, ImageView flipButton, LinearLayout toolsLayout, LinearLayout brushLayout, LinearLayout shapeLayout, LinearLayout colorLayout, LinearLayout opacityLayout, LinearLayout sizeLayout, LinearLayout fontLayout, LinearLayout stickerLayout, LinearLayout emojiLayout, LinearLayout textLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, RelativeLayout canvasLayout, RelativeLayout overlayLayout, RelativeLayout paletteLayout, RelativeLayout panelLayout, RelativeLayout previewLayout, RecyclerView toolsList, RecyclerView brushList, RecyclerView colorList, RecyclerView stickerList, RecyclerView emojiList, RecyclerView fontList, RecyclerView filterList, SeekBar brushSizeBar, SeekBar opacityBar, SeekBar shadowBar, SeekBar strokeBar, SeekBar radiusBar, ColorSeekBar colorBar, SeekBar spacingBar, ColorSeekBar hueBar, ColorSeekBar tintBar, SeekBar rotationBar, SignatureView signatureView, StickerView stickerView, TextView titleText, TextView subtitleText, TextView footerText, TextView statusText, TextView counterText, TextView hintText, TextView labelText, TextView valueText, TextView unitText, TextView captionText) {
        // Passes a null component and zero observables, so no fields are tracked by the parent
        // binding.
        super(null, view, 0);
        this.textInput = textInput;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.eraseButton = eraseButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.brushButton = brushButton;
        this.shapeButton = shapeButton;
        this.photoEditorView = photoEditorView;
        this.stickerButton = stickerButton;
        this.textButton = textButton;
        this.emojiButton = emojiButton;
        this.filterButton = filterButton;
        this.cropButton = cropButton;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.toolsLayout = toolsLayout;
        this.brushLayout = brushLayout;
        this.shapeLayout = shapeLayout;
        this.colorLayout = colorLayout;
        this.opacityLayout = opacityLayout;
        this.sizeLayout = sizeLayout;
        this.fontLayout = fontLayout;
        this.stickerLayout = stickerLayout;
        this.emojiLayout = emojiLayout;
        this.textLayout = textLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.canvasLayout = canvasLayout;
        this.overlayLayout = overlayLayout;
        this.paletteLayout = paletteLayout;
        this.panelLayout = panelLayout;
        this.previewLayout = previewLayout;
        this.toolsList = toolsList;
        this.brushList = brushList;
        this.colorList = colorList;
        this.stickerList = stickerList;
        this.emojiList = emojiList;
        this.fontList = fontList;
        this.filterList = filterList;
        this.brushSizeBar = brushSizeBar;
        this.opacityBar = opacityBar;
        this.shadowBar = shadowBar;
        this.strokeBar = strokeBar;
        this.radiusBar = radiusBar;
        this.colorBar = colorBar;
        this.spacingBar = spacingBar;
        this.hueBar = hueBar;
        this.tintBar = tintBar;
        this.rotationBar = rotationBar;
        this.signatureView = signatureView;
        this.stickerView = stickerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
    }
    /**
     * These fields are declared after the constructor yet still assigned there, like every other
     * final field, exactly once.
     */
    public final ImageView closeButton;
    public final ImageView brushButton;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout panelLayout;
    public final ImageView rotateButton;
    public final ImageView flipButton;
    public final SeekBar radiusBar;
    public final ColorSeekBar hueBar;
    public final LinearLayout sizeLayout;
    public final PhotoEditorView photoEditorView;
    public final ImageView stickerButton;
}
