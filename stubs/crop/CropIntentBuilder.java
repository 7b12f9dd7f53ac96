// Stand-in for uCrop's com.yalantis.ucrop.UCrop builder (library not served): the crop intent and its extras
// (source and destination Uri) for UCropActivity.
package crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CropIntentBuilder {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    public final Intent intent = new Intent();
    public final Bundle extras = new Bundle();

    public static CropIntentBuilder create(Uri source, Uri destination) {
        CropIntentBuilder builder = new CropIntentBuilder();
        builder.extras.putParcelable(EXTRA_INPUT_URI, source);
        builder.extras.putParcelable(EXTRA_OUTPUT_URI, destination);
        return builder;
    }
}
