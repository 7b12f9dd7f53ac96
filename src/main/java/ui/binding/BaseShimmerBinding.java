/*
 * Holds typed references to the views of one layout: seven ImageViews, eighteen LinearLayouts and
 * the root, all final and set once from constructor arguments. Unlike the other bindings beside
 * it, it takes no id map; the caller finds each view and passes it in order, and the class is
 * abstract, so a subclass supplies that lookup. Only the root reaches ViewDataBinding, with a null
 * binding component and zero local observable fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Field holder for the tools hub layout (activity_base_home): seven premium badges and the tool
 * buttons; the views are supplied by ShimmerAdBinding.
 */
public abstract class BaseShimmerBinding extends ViewDataBinding {
    /**
     * The seven premium badges are separate fields rather than an array, so code that shows or
     * hides them by position must name each one.
     */
    public final ImageView premiumIconFirst;
    public final ImageView premiumIconSecond;
    public final ImageView premiumIconThird;
    public final ImageView premiumIconFourth;
    public final ImageView premiumIconFifth;
    public final ImageView premiumIconSixth;
    public final ImageView premiumIconSeventh;
    /**
     * The remaining eighteen fields are the tool, sort and tab rows; each is typed as
     * LinearLayout, so the view passed for it must be one.
     */
    public final LinearLayout bottomSheetButton;
    public final LinearLayout cameraPickerButton;
    public final LinearLayout documentImportButton;
    public final LinearLayout fileActionButton;
    public final LinearLayout folderActionButton;
    public final LinearLayout homeTabButton;
    public final LinearLayout imagePickButton;
    public final LinearLayout imagePickerButton;
    public final LinearLayout modeSelectButton;
    public final LinearLayout moreOptionsButton;
    public final LinearLayout searchButton;
    public final LinearLayout sortMode1Button;
    public final LinearLayout sortMode2Button;
    public final LinearLayout sortMode3Button;
    public final LinearLayout sortMode4Button;
    public final LinearLayout textToPdfButton;
    public final LinearLayout toolsTabButton;
    public final LinearLayout webToPdfButton;
    /**
     * The same root view the constructor passes to ViewDataBinding, also kept here as a field.
     */
    public final View root;

    /**
     * Arguments are positional and most share one type, so swapping two LinearLayout arguments
     * still compiles and quietly puts the wrong view behind a field; callers must follow the
     * parameter order exactly.
     */
    public BaseShimmerBinding(View root, ImageView premiumIconFirst, ImageView premiumIconSecond,
            ImageView premiumIconThird, ImageView premiumIconFourth, ImageView premiumIconFifth,
            ImageView premiumIconSixth, ImageView premiumIconSeventh,
            LinearLayout bottomSheetButton, LinearLayout cameraPickerButton,
            LinearLayout documentImportButton, LinearLayout fileActionButton,
            LinearLayout folderActionButton, LinearLayout homeTabButton,
            LinearLayout imagePickButton, LinearLayout imagePickerButton,
            LinearLayout modeSelectButton, LinearLayout moreOptionsButton,
            LinearLayout searchButton, LinearLayout sortMode1Button, LinearLayout sortMode2Button,
            LinearLayout sortMode3Button, LinearLayout sortMode4Button,
            LinearLayout textToPdfButton, LinearLayout toolsTabButton,
            LinearLayout webToPdfButton) {
        // No binding component and zero local observable fields are handed up, so this binding
        // observes no data fields.
        super(null, root, 0);
        this.root = root;
        this.premiumIconFirst = premiumIconFirst;
        this.premiumIconSecond = premiumIconSecond;
        this.premiumIconThird = premiumIconThird;
        this.premiumIconFourth = premiumIconFourth;
        this.premiumIconFifth = premiumIconFifth;
        this.premiumIconSixth = premiumIconSixth;
        this.premiumIconSeventh = premiumIconSeventh;
        this.bottomSheetButton = bottomSheetButton;
        this.cameraPickerButton = cameraPickerButton;
        this.documentImportButton = documentImportButton;
        this.fileActionButton = fileActionButton;
        this.folderActionButton = folderActionButton;
        this.homeTabButton = homeTabButton;
        this.imagePickButton = imagePickButton;
        this.imagePickerButton = imagePickerButton;
        this.modeSelectButton = modeSelectButton;
        this.moreOptionsButton = moreOptionsButton;
        this.searchButton = searchButton;
        this.sortMode1Button = sortMode1Button;
        this.sortMode2Button = sortMode2Button;
        this.sortMode3Button = sortMode3Button;
        this.sortMode4Button = sortMode4Button;
        this.textToPdfButton = textToPdfButton;
        this.toolsTabButton = toolsTabButton;
        this.webToPdfButton = webToPdfButton;
    }
}
