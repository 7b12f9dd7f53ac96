/*
 * Chooses a camera index for android.hardware.Camera, or -1 when the device reports no cameras.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {
   public static int findCamera(int requestedId) {
      int numberOfCameras = Camera.getNumberOfCameras();
      if(numberOfCameras == 0) {
         Log.w("w4.a", "No cameras!");
         return -1;
      } else {
         boolean explicitRequest;
         if(requestedId >= 0) {
            explicitRequest = true;
         } else {
            explicitRequest = false;
         }

         if(!explicitRequest) {
            for(requestedId = 0; requestedId < numberOfCameras; ++requestedId) {
               Camera.CameraInfo info = new Camera.CameraInfo();
               Camera.getCameraInfo(requestedId, info);
               // Facing 0 is CameraInfo.CAMERA_FACING_BACK; if no camera matches, the loop ends
               // with requestedId equal to numberOfCameras.
               if(info.facing == 0) {
                  break;
               }
            }
         }

         if(requestedId < numberOfCameras) {
            return requestedId;
         } else {
            // An explicit id out of range gives -1 (id 5 with 2 cameras), while a failed search
            // gives 0 (two front cameras yield camera 0).
            byte fallback;
            if(explicitRequest) {
               fallback = -1;
            } else {
               fallback = 0;
            }

            return fallback;
         }
      }
   }
}
