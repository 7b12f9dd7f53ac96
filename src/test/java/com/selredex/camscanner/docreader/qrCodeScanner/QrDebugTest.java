package com.selredex.camscanner.docreader.qrCodeScanner;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.zxing.BarcodeFormat;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class QrDebugTest {
    @Test
    public void debug() throws Exception {
        Bitmap b = QrModuleTest.qr("hello");
        System.out.println("DBG pixel " + Integer.toHexString(b.getPixel(20, 20)) + " " + Integer.toHexString(b.getPixel(0, 0)));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        Bitmap d = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        System.out.println("DBG decoded " + d.getWidth());
        BarcodeDatabase db = BarcodeDatabase.getInstance(RuntimeEnvironment.getApplication());
        Barcode bc = new Barcode(0, null, "x", "x", BarcodeFormat.QR_CODE, BarcodeSchema.OTHER, 1L, false, false, null, null);
        System.out.println("DBG find " + db.find("QR_CODE", "x").subscribeOn(Schedulers.io()).blockingGet());
        System.out.println("DBG store " + storage.BarcodeStore.save(db, bc, true).subscribeOn(Schedulers.io()).blockingGet());
        System.out.println("DBG store2 " + storage.BarcodeStore.save(db, bc, true).subscribeOn(Schedulers.io()).blockingGet());
    }
}
