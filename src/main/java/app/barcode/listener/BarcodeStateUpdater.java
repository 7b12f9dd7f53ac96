/*
 * Mapper that, when invoked, writes its stored string into the activity state's value field and
 * passes that same string to the activity's updateValue, ignoring its input and returning
 * VoidResult.INSTANCE.
 */
package app.barcode.listener;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import core.VoidResult;

public final class BarcodeStateUpdater implements functions.ValueMapper{
   public final BarcodeActivity activity;

   public final String value;

   public BarcodeStateUpdater(BarcodeActivity barcodeActivity , String str) {
      this.activity = barcodeActivity;
      this.value = str;
   }

   @Override
   public final Object invoke(Object input) {
      int requestCode = BarcodeActivity.REQUEST_CODE;
      // The assignment runs first, so updateValue receives the string already stored in state.
      this.activity.updateValue(this.activity.getState().value = this.value);
      return VoidResult.INSTANCE;
   }
}
