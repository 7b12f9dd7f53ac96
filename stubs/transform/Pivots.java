// Stand-in for DiscreteScrollView's transform.Pivot (library not served): where a scaled item is anchored.
package transform;

import android.view.View;

public final class Pivots {
    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;
    public final int axis;
    public final int position;

    public Pivots(int axis, int position) {
        this.axis = axis;
        this.position = position;
    }

    public void setOn(View view) {
        int size = axis == AXIS_X ? view.getWidth() : view.getHeight();
        float p = position == -1 ? size / 2f : position == -2 ? size : position;
        if (axis == AXIS_X) {
            view.setPivotX(p);
        } else {
            view.setPivotY(p);
        }
    }

    public enum X {
        LEFT(0), CENTER(-1), RIGHT(-2);
        private final int position;

        X(int position) {
            this.position = position;
        }

        public Pivots create() {
            return new Pivots(AXIS_X, position);
        }
    }

    public enum Y {
        TOP(0), CENTER(-1), BOTTOM(-2);
        private final int position;

        Y(int position) {
            this.position = position;
        }

        public Pivots create() {
            return new Pivots(AXIS_Y, position);
        }
    }
}
