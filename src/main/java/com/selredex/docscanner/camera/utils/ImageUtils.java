package com.selredex.docscanner.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * A camera frame as a bitmap: preview frames are NV21 of width x height, converted through
     * JPEG; a frame that already is a JPEG is decoded as it is.
     */
    public static Bitmap getBitmapFromByte(byte[] bytes, int width, int height) {
        if (bytes == null) {
            return null;
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        if (bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        // NV21 needs width*height*3/2 bytes, e.g. 460800 for 640x480.
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        // Full quality, so the round trip through JPEG loses as little as it can.
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
