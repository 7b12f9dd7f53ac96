package helpers;

import android.content.Context;

import app.editor.LanguageItem;
import app.norralix.PermissionHelper;

import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

/**
 * App-wide helpers: storage access and the languages the app offers.
 */
public final class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public boolean hasStoragePermission(Context context) {
        return new PermissionHelper(context).isGranted();
    }

    /** The offered languages, from the parallel code and name arrays. */
    public static ArrayList<LanguageItem> getLanguages(Context context) {
        String[] codes = context.getResources().getStringArray(R.array.language_codes);
        String[] names = context.getResources().getStringArray(R.array.language_names);
        ArrayList<LanguageItem> languages = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            languages.add(new LanguageItem(codes[i], names[i]));
        }
        return languages;
    }
}
