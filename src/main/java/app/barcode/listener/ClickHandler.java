/*
 * One click listener shared by three screens, with the constructor's int choosing the action. Kind
 * 0 starts a web search for a BarcodeActivity's barcode text, kind 1 closes a
 * ScanBarcodeFromFileActivity, and any other value toggles the checkbox in a FormatsAdapter row.
 * The target must have the type its kind expects, or the cast in onClick throws ClassCastException
 * on the first click.
 */
package app.barcode.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats.FormatsAdapter;

import hooks.NavigationHooks;

public final class ClickHandler implements View.OnClickListener{
   public final int kind;
   public final Object target;

   public ClickHandler(Object source , int i) {
      this.kind = i;
      this.target = source;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) { 
         case 0: {
          Intent intent = new Intent("android.intent.action.WEB_SEARCH");
          BarcodeActivity activity = (BarcodeActivity)this.target;
          int requestCode = BarcodeActivity.REQUEST_CODE;
          intent.putExtra("query", activity.getBarcode().getText());
          // The hook is called before launchIntent, so whatever it does happens before the search
          // intent is handed off.
          NavigationHooks.beforeExternalLaunch();
          activity.launchIntent(intent);
          return;
      } 
         case 1: {
          Activity activity = (ScanBarcodeFromFileActivity)this.target;
          int requestCode = ScanBarcodeFromFileActivity.REQUEST_CODE;
          // The hook receives the activity before finish() is called, so it still sees the
          // activity open.
          NavigationHooks.beforeFinish(activity);
          activity.finish();
          return;
      } 
         // Every kind other than 0 and 1 lands here, including negative values.
         default: {
          ((CheckBox)((FormatsAdapter.ViewHolder)this.target).getBinding().checkBox).toggle();
      } 
      }
      
   }
}
