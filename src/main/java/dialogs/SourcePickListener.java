package dialogs;

/**
 * Where a picture should come from, as chosen in the DialogHolder source picker.
 */
public interface SourcePickListener {
    void onCamera();

    void onGallery();
}
