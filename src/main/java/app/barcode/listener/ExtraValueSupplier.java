/*
 * Lazily produces a value for one of two owners, chosen by the constructor's int. Kind 0 reads the
 * Barcode passed to a BarcodeActivity under the BARCODE_KEY extra and fails if it is absent; any
 * other kind builds a new PageModel from a PageScreen's source on each call.
 */
package app.barcode.listener;

import android.content.Intent;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import model.Barcode;
import pages.PageModel;
import pages.PageScreen;
import screens.BaseScreen;

import java.io.Serializable;

public final class ExtraValueSupplier implements functions.ValueSupplier{
   public final int kind;
   public final Object source;

   public ExtraValueSupplier(Object value , int i) {
      this.kind = i;
      this.source = value;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
          case 0:
              final BarcodeActivity barcodeactivity = (BarcodeActivity)this.source;
              Barcode barcode = null;
              final int requestCode = BarcodeActivity.REQUEST_CODE;
              final Intent intent = barcodeactivity.getIntent();
              Serializable serializableExtra;
              if (intent != null) {
                  serializableExtra = intent.getSerializableExtra("BARCODE_KEY");
              }
              else {
                  serializableExtra = null;
              }
              // instanceof is false for null and for extras of another type, so a missing intent,
              // a missing key or a wrong type all leave barcode null.
              if (serializableExtra instanceof Barcode) {
                  barcode = (Barcode)serializableExtra;
              }
              if (barcode == null) {
                  // The message comes from one of the activity's string resources; the exception
                  // propagates to whoever calls invoke.
                  throw new IllegalArgumentException(barcodeactivity.getString(2131886906));
              }
              return barcode;
          default: {
              final BaseScreen obj = (PageScreen)this.source;
              return (Object)new PageModel(obj.getSource());
          }
      }
      
   }
}
