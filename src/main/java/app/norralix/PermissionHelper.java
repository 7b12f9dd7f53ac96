package app.norralix;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The storage and media permissions the app asks for, one list for each platform level.
 */
public final class PermissionHelper {
    public final Context context;
    public final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] permissionsApi33 = {Manifest.permission.READ_MEDIA_IMAGES};
    public final String[] permissionsApi34 = {
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /** Whether every permission of the list for this platform level is held. */
    public boolean isGranted() {
        String[] required;
        // Checked from the newest level down, so each device is tested against exactly one list.
        // The storage pair is used only below level 33.
        if (Build.VERSION.SDK_INT >= 34) {
            required = permissionsApi34;
        } else if (Build.VERSION.SDK_INT >= 33) {
            required = permissionsApi33;
        } else {
            required = permissions;
        }
        // A single missing permission fails the check. An empty list would count as granted.
        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
