/*
 * Contract for a view that resolves expressions, applies their values with optional animation, and
 * accepts labels and flags.
 */
package app.view;

import android.view.View;

import app.expression.ExpressionResolver;

import app.values.ExpressionValue;

public interface ExpressionHost {

    ExpressionResolver getExpressionResolver();

    View getView();

    void applyValue(ExpressionValue value, boolean animate);

    void setLabel(String label);

    void setFlag(String flag, boolean enabled);

}
