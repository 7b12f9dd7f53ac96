/*
 * Keeps only the rich editor view of its layout, set once by RichEditorBindingImpl and never
 * reassigned.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.wasabeef.richeditor.RichEditor;

public abstract class RichEditorBinding extends ViewDataBinding {
    public final RichEditor richEditor;

    public RichEditorBinding(View root,
            RichEditor richEditor) {
        super(null, root, 0);
        this.richEditor = richEditor;
    }
}
