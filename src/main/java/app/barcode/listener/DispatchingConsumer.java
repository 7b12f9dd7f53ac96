/*
 * Adapts a ValueMapper into a ValueConsumer: accept forwards its argument to the delegate's invoke
 * and discards the result. The constructor's int fixes which concrete mapper the delegate must be,
 * 0 for BarcodeStateUpdater and any other value for SaveImageCallback; a mismatch throws
 * ClassCastException on the first accept.
 */
package app.barcode.listener;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity;

import saving.SaveImageCallback;

public final class DispatchingConsumer implements callbacks.ValueConsumer {
    public final functions.ValueMapper delegate;
    public final int kind;

    public DispatchingConsumer(functions.ValueMapper mapper , int i) {
        this.kind = i;
        this.delegate = mapper;
    }

    @Override  // callbacks.ValueConsumer
    public final void accept(Object input) {
        int requestCode;
        switch(this.kind) {
            case 0: {
                BarcodeStateUpdater updater = (BarcodeStateUpdater)this.delegate;
                requestCode = BarcodeActivity.REQUEST_CODE;
                // BarcodeStateUpdater ignores its input, so any value passed to accept works here.
                updater.invoke(input);
                return;
            }
            default: {
                SaveImageCallback callback = (SaveImageCallback)this.delegate;
                requestCode = SaveBarcodeAsImageActivity.REQUEST_CODE;
                callback.invoke(input);
            }
        }
    }
}
