// Stand-in for ja.burhanrashid52.photoeditor.PhotoEditor (obfuscated g_2; PhotoEditor library, not served): brush mode, eraser and text on a PhotoEditorView.
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Drives the editor view: b(boolean) is setBrushDrawingMode, field b the brush layer.
 */
public class g_2 {
    public final PhotoEditorView view;
    public final a_2 b;

    public g_2(PhotoEditorView photoEditorView) {
        this.view = photoEditorView;
        this.b = photoEditorView.brushView;
    }

    /** setBrushDrawingMode. */
    public void b(boolean enabled) {
        b.setBrushDrawingMode(enabled);
    }

    public void brushEraser() {
        b.brushEraser();
    }

    /** Adds a text centred over the image; it can be dragged to its place. */
    public TextView addText(Typeface typeface, String text, int color) {
        b.setBrushDrawingMode(false);
        TextView textView = new TextView(view.getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(24f);
        textView.setGravity(Gravity.CENTER);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Only one-finger dragging is handled here; PhotoEditor's own text views also take pinch
        // scaling and rotation through its multi-touch listener.
        textView.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            }
        });
        view.addView(textView, params);
        return textView;
    }
}
