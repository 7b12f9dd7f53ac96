package android.print;

/**
 * Bases through which app.print subclasses the print adapter's result callbacks: the platform SDK
 * hides their constructors outside this package; at run time they are public.
 */
public final class PrintResultCallbacks {

    public abstract static class Layout extends PrintDocumentAdapter.LayoutResultCallback {
    }

    public abstract static class Write extends PrintDocumentAdapter.WriteResultCallback {
    }
}
