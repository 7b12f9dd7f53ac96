/*
 * Mapper that copies the details of its stored Barcode into the activity state's info field and
 * hands the same details to updateInfo. The input argument is never read, and the result is always
 * VoidResult.INSTANCE.
 */
package app.barcode.listener;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import core.VoidResult;
import model.Barcode;

public final class BarcodeValueUpdater implements functions.ValueMapper{
   public final BarcodeActivity activity;

   public final Barcode info;

   public BarcodeValueUpdater(BarcodeActivity barcodeActivity , Barcode barcode) {
      this.activity = barcodeActivity;
      this.info = barcode;
   }

   @Override
   public final Object invoke(Object input) {
      int requestCode = BarcodeActivity.REQUEST_CODE;
      this.activity.updateInfo(this.activity.getState().info = this.info.details);
      return VoidResult.INSTANCE;
   }
}
