/*
 * Stores two on/off settings for the image picker, auto delete and first demo, in a private
 * SharedPreferences file, reached through one lazily created shared instance. Setters write
 * through an editor with apply, and getters read the flag back, returning true when none was
 * stored.
 */
package com.selredex.imagepicker;

import android.content.Context;
import android.content.SharedPreferences;

public class ImagePickerUtils {

    /**
     * Built on the first getInstance call and reused after that, so Context arguments passed to
     * later calls are ignored.
     */
    private static ImagePickerUtils sInstance;
    Context context;
    SharedPreferences sharedPreferences;

    private ImagePickerUtils(Context context){

        this.context = context;
        sharedPreferences = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }

    //get ImagePickerUtils instance
    public static ImagePickerUtils getInstance(Context context){

        if (sInstance == null) {
            sInstance = new ImagePickerUtils(context);
        }
        return sInstance;
    }

    //set auto delete in pref
    public void setAutoDelete(boolean isDelete){

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_auto_delete", isDelete);
        editor.apply();
    }

    //get auto delete pref
    public boolean getAutoDelete(){
        // Returns true when the flag was never set.
        return sharedPreferences.getBoolean("is_auto_delete",true);
    }

    //set whether this is the first use of the library
    public void setFirstDemo(boolean isDemo){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_demo", isDemo);
        editor.apply();
    }

    public boolean getFirstDemo(){
        return sharedPreferences.getBoolean("is_demo",true);
    }
}
