/*
 * Supplier whose result depends on the constructor's int. Kind 0 returns the Barcode stored under
 * BARCODE_KEY in a BarcodeImageActivity's intent, kind 1 returns the BarcodeSchema whose ordinal
 * is the BARCODE_SCHEMA_KEY int extra of a CreateBarcodeActivity, and any other value returns the
 * owner itself cast to View. The owner is typed as KeyEvent.Callback, which both activities and
 * View implement, so one field can hold each of them.
 */
package app.barcode.listener;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeImageActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;

import java.io.Serializable;

public final class IntentExtraProvider implements kotlin.jvm.functions.Function0<Object> {
   public final KeyEvent.Callback owner;
   public final int kind;

   public IntentExtraProvider(KeyEvent.Callback callback , int i) {
      this.kind = i;
      this.owner = callback;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
         BarcodeImageActivity obj = (BarcodeImageActivity)this.owner;
         Barcode barcode = null;
         int requestCode = BarcodeImageActivity.REQUEST_CODE;
         Intent intent = obj.getIntent();
         Serializable serializableExtra = null;
            if (intent != null) {
                serializableExtra = intent.getSerializableExtra("BARCODE_KEY");
            }

            // Null or a value of another class fails instanceof, so every missing case reaches the
            // exception below.
            if (serializableExtra instanceof Barcode) {
                barcode = (Barcode)serializableExtra;
            }

            if (barcode == null) {
                throw (new IllegalArgumentException(obj.getString((int)2131886906)));
            } else {
                return (Object)barcode;
            }
        }
         case 1: {
             CreateBarcodeActivity obj = (CreateBarcodeActivity)this.owner;
             String[] names = CreateBarcodeActivity.NAMES;
             BarcodeSchema[] schemas = BarcodeSchema.values();
             Intent intent = obj.getIntent();
             // A missing intent or extra yields -1, and getOrNull returns null for -1 or any index
             // past the end (with three schemas, index 3 gives null) instead of throwing.
             int index = intent != null ? intent.getIntExtra("BARCODE_SCHEMA_KEY", -1) : -1;
             return (Object)kotlin.collections.ArraysKt.getOrNull(schemas, index);
         }
      }

      return (Object)(View)this.owner;
   }
}
