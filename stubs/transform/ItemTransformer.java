// Stand-in for DiscreteScrollView's transform.ScaleTransformer (library not served): scales items by their distance from the centre.
package transform;

import android.view.View;

public class ItemTransformer {
    public Pivots pivotX = Pivots.X.CENTER.create();
    public Pivots pivotY = Pivots.Y.CENTER.create();
    public float minScale = 0.8f;
    public float scaleRange = 0.2f;

    /** position is the item's offset from the centre in item widths, -1..1 when near it. */
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + scaleRange * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
