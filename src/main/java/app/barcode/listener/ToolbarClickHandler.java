/*
 * Click listener for toolbar actions on four activities, with the constructor's int picking the
 * behaviour. Kind 0 opens a web search for a BarcodeActivity's barcode text, and kinds 1 and 2
 * finish a BarcodeImageActivity or a CreateBarcodeActivity. Every other value falls out of the
 * switch and finishes a SupportedFormatsActivity. The owner must match its kind, or the cast
 * throws ClassCastException on click.
 */
package app.barcode.listener;

import android.content.Intent;
import android.view.View;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeImageActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats.SupportedFormatsActivity;

import common.BaseActivity;
import hooks.NavigationHooks;

public final class ToolbarClickHandler implements View.OnClickListener{
   public final int kind;
   public final BaseActivity owner;

   public ToolbarClickHandler(BaseActivity baseActivity , int i) {
      this.kind = i;
      this.owner = baseActivity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind ) { 
          case 0: {
          Intent intent = new Intent("android.intent.action.WEB_SEARCH");
          BarcodeActivity activity = (BarcodeActivity)this.owner;
          int requestCode = BarcodeActivity.REQUEST_CODE;
          // The text goes under the "query" extra, the key the WEB_SEARCH action reads its search
          // terms from.
          intent.putExtra("query", activity.getBarcode().getText());
          NavigationHooks.beforeExternalLaunch();
          activity.launchIntent(intent);
          return;
             }
          case 1: {
             BarcodeImageActivity obj = (BarcodeImageActivity)this.owner;
             int requestCode = BarcodeImageActivity.REQUEST_CODE;
             obj.finish();
             return;
          }
          case 2: {
             CreateBarcodeActivity obj2 = (CreateBarcodeActivity)this.owner;
             String[] names = CreateBarcodeActivity.NAMES;
             obj2.finish();
             return;
          }
      } 
      // Reached for any kind other than 0, 1 or 2, since each case above returns.
      SupportedFormatsActivity obj3 = (SupportedFormatsActivity)this.owner;
      int requestCode = SupportedFormatsActivity.REQUEST_CODE;
      obj3.finish();
   }
}
