/*
 * Mapper with two unrelated uses, selected by the constructor's int. Kind 0 handles a scan failure
 * for a BarcodeActivity: it clears the scanning flag and passes the Throwable to ErrorHandler. Any
 * other kind stores a Boolean from a settings toggle as the CONFIRM_SCANS_MANUALLY flag of the
 * fragment's settings.
 */
package app.barcode.listener;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import core.VoidResult;
import errors.ErrorHandler;
import extensions.SettingsExtensions;
import preferences.Settings;
import settings.SettingsFragment;

public final class ScanResultHandler implements functions.ValueMapper{
   public final int kind;
   public final Object target;

   public ScanResultHandler(Object source , int i) {
      this.kind = i;
      this.target = source;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.kind ) { 
      case 0: {
          BarcodeActivity activity = (BarcodeActivity)this.target;
          Throwable error = (Throwable)input;
          int requestCode = BarcodeActivity.REQUEST_CODE;
          // The flag is cleared before the error is handled, so the activity is already out of its
          // scanning state when ErrorHandler.handle runs.
          activity.setScanning(false);
          ErrorHandler.handle(activity, error);
          return VoidResult.INSTANCE;
      } 
      default: {
          final SettingsFragment obj = (SettingsFragment)this.target;
          // Unboxing throws NullPointerException for a null input, and the cast fails for any
          // non-Boolean value.
          final boolean enabled = (Boolean)input;
          SettingsExtensions.getSettings(obj).setFlag(Settings.Key.CONFIRM_SCANS_MANUALLY, enabled);
          return VoidResult.INSTANCE;
      } 
      }
   }
}
