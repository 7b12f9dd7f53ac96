/*
 * Holds typed references to the views of one camera-scan layout so callers reach them without
 * lookups. CameraScanBindingImpl resolves and casts the views, then passes them to the
 * constructor, which stores each in a final field. It then points a second set of final fields at
 * some of the same objects. Both sets are final and come from the same arguments, so each alias
 * and its source always refer to one view instance and either name can be used. Only
 * scanGuideLayout is mutable, and it is filled in after this constructor returns.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selredex.camscanner.docreader.camera.CameraPreview;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Declares no abstract methods; the subclass exists to resolve the views and hand them to the
 * constructor, and every field except scanGuideLayout is fixed once that constructor returns.
 */
public abstract class CameraScanBinding extends ViewDataBinding {
    /**
     * The numbered names carry no order of their own: which view lands in each field is decided
     * only by the argument position the subclass fills.
     */
    public final DiscreteScrollView discreteScrollView;

    public final TextView textViewOne;

    public final TextView textViewTwo;

    public final TextView textViewThree;

    public final CropImageView cropImageView;

    public final PhotoView photoView;

    public final ImageView imageViewOne;

    public final TextView textViewFour;

    public final ImageView imageViewTwo;

    public final ImageView imageViewThree;

    public final TextView textViewFive;

    public final TextView textViewSix;

    public final ImageView imageViewFour;

    public final ImageView imageViewFive;

    public final TextView textViewSeven;

    public final ImageView imageViewSix;

    public final ImageView imageViewSeven;

    public final LinearLayout linearLayoutOne;

    public final RelativeLayout relativeLayoutOne;

    public final LinearLayout linearLayoutTwo;

    public final LinearLayout linearLayoutThree;

    public final CameraPreview cameraPreview;

    public final TextView textViewEight;

    public final TextView textViewNine;

    public final SpinKitView spinKitView;

    public final RelativeLayout relativeLayoutTwo;

    public final RelativeLayout relativeLayoutThree;

    public final LinearLayout linearLayoutFour;

    public final LinearLayout linearLayoutFive;

    public final RelativeLayout relativeLayoutFour;

    public final RelativeLayout relativeLayoutFive;

    public final RelativeLayout relativeLayoutSix;

    public final RelativeLayout relativeLayoutSeven;

    public final RelativeLayout relativeLayoutEight;

    public final RelativeLayout relativeLayoutNine;

    public final RecyclerView recyclerView;

    public final TextView textViewTen;

    public final TextView textViewEleven;

    // The same views under the names the scanner's helpers read.
    public final SpinKitView progressLayout;
    /**
     * Like every alias in this block, refers to the same object as its source field for the life
     * of the binding, so changing visibility through cameraLayout is the same as through
     * linearLayoutOne.
     */
    public final LinearLayout cameraLayout;
    public final LinearLayout cropLayout;
    public final TextView hintText;
    public final RelativeLayout thumbnailLayout;
    public final TextView countText;
    public final ImageView thumbnailImage;
    public final PhotoView filterImageView;
    public final RelativeLayout previewLayout;
    public final DiscreteScrollView pageList;
    /** The ID-card guide overlay; a view without its own field, set by the Impl. */
    public RelativeLayout scanGuideLayout;

    /**
     * Stores the arguments as given, with no lookups or null checks; a null view yields a null
     * field and a null alias, and two same-typed arguments swapped by a caller compile and
     * silently exchange views.
     */
    public CameraScanBinding(View root,
            DiscreteScrollView discreteScrollView, TextView textViewOne, TextView textViewTwo,
            TextView textViewThree, CropImageView cropImageView, PhotoView photoView,
            ImageView imageViewOne, TextView textViewFour, ImageView imageViewTwo,
            ImageView imageViewThree, TextView textViewFive, TextView textViewSix,
            ImageView imageViewFour, ImageView imageViewFive, TextView textViewSeven,
            ImageView imageViewSix, ImageView imageViewSeven, LinearLayout linearLayoutOne,
            RelativeLayout relativeLayoutOne, LinearLayout linearLayoutTwo,
            LinearLayout linearLayoutThree, CameraPreview cameraPreview, TextView textViewEight,
            TextView textViewNine, SpinKitView spinKitView, RelativeLayout relativeLayoutTwo,
            RelativeLayout relativeLayoutThree, LinearLayout linearLayoutFour,
            LinearLayout linearLayoutFive, RelativeLayout relativeLayoutFour,
            RelativeLayout relativeLayoutFive, RelativeLayout relativeLayoutSix,
            RelativeLayout relativeLayoutSeven, RelativeLayout relativeLayoutEight,
            RelativeLayout relativeLayoutNine, RecyclerView recyclerView, TextView textViewTen,
            TextView textViewEleven) {
        // Passes no binding component and zero observed local fields to ViewDataBinding, since
        // this layout exposes no variables to watch.
        super(null, root, 0);
        this.discreteScrollView = discreteScrollView;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.cropImageView = cropImageView;
        this.photoView = photoView;
        this.imageViewOne = imageViewOne;
        this.textViewFour = textViewFour;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.imageViewFour = imageViewFour;
        this.imageViewFive = imageViewFive;
        this.textViewSeven = textViewSeven;
        this.imageViewSix = imageViewSix;
        this.imageViewSeven = imageViewSeven;
        this.linearLayoutOne = linearLayoutOne;
        this.relativeLayoutOne = relativeLayoutOne;
        this.linearLayoutTwo = linearLayoutTwo;
        this.linearLayoutThree = linearLayoutThree;
        this.cameraPreview = cameraPreview;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.spinKitView = spinKitView;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.relativeLayoutThree = relativeLayoutThree;
        this.linearLayoutFour = linearLayoutFour;
        this.linearLayoutFive = linearLayoutFive;
        this.relativeLayoutFour = relativeLayoutFour;
        this.relativeLayoutFive = relativeLayoutFive;
        this.relativeLayoutSix = relativeLayoutSix;
        this.relativeLayoutSeven = relativeLayoutSeven;
        this.relativeLayoutEight = relativeLayoutEight;
        this.relativeLayoutNine = relativeLayoutNine;
        this.recyclerView = recyclerView;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        // Aliases read the parameters rather than the fields, so they hold the same objects
        // whatever the assignment order. Example: the subclass passes bindings[59] as spinKitView,
        // so progressLayout is that same SpinKitView.
        this.progressLayout = spinKitView;
        this.cameraLayout = linearLayoutOne;
        this.cropLayout = linearLayoutTwo;
        this.hintText = textViewEleven;
        this.thumbnailLayout = relativeLayoutFive;
        this.countText = textViewTen;
        this.thumbnailImage = imageViewFive;
        this.filterImageView = photoView;
        this.previewLayout = relativeLayoutOne;
        this.pageList = discreteScrollView;
    }
}
