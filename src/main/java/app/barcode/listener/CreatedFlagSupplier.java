/*
 * Supplies whether the BarcodeActivity was opened with the IS_CREATED intent extra set, reading
 * the intent again on each invoke.
 */
package app.barcode.listener;

import android.content.Intent;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

public final class CreatedFlagSupplier implements functions.ValueSupplier{
   public final BarcodeActivity activity;

   public CreatedFlagSupplier(BarcodeActivity barcodeActivity) {
      this.activity = barcodeActivity;
   }

   @Override
   public final Object invoke() {
      int requestCode = BarcodeActivity.REQUEST_CODE;
      final Intent intent = this.activity.getIntent();
      // A missing intent gives null and a missing extra gives false, so both end as false; the
      // result is true only when the extra is present and true.
      Boolean bl = intent != null ? intent.getBooleanExtra("IS_CREATED" , false) : null;
      if (bl != null) {
         return bl;
      }
      return false;
   }
}
