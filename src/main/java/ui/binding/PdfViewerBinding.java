/*
 * Stores the PDF view and two text views of a viewer layout as final fields, set once by
 * PdfViewerBindingImpl through this constructor in parameter order.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {
    public final PDFView pdfView;

    public final TextView textViewFirst;

    public final TextView textViewSecond;

    public PdfViewerBinding(View root,
            PDFView pdfView, TextView textViewFirst, TextView textViewSecond) {
        super(null, root, 0);
        this.pdfView = pdfView;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
