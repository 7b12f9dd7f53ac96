/*
 * Swallows an error: invoke casts its input to Throwable, so other types throw ClassCastException,
 * then returns VoidResult.INSTANCE and does nothing else.
 */
package app.barcode.listener;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import core.VoidResult;

public final class ErrorIgnorer implements functions.ValueMapper{
   @Override
   public final Object invoke(Object input) {
      Throwable error = (Throwable)input;
      int requestCode = BarcodeActivity.REQUEST_CODE;
      return VoidResult.INSTANCE;
   }
}
