package app.barcode

import android.content.Context
import android.content.SharedPreferences

/**
 * The QR module's switches, stored as booleans under the option names in the preferences file
 * "SHARED_PREFERENCES_NAME" (the file PreferencesProvider opens).
 */
class ScanSettings(val preferences: SharedPreferences) {

    /**
     * The constant names are the stored keys, so renaming a constant loses its saved value.
     */
    enum class ScanOption {
        FLASHLIGHT,
        VIBRATE,
        BEEP,
        CONTINUOUS_SCANNING,
        CONFIRM_SCANS_MANUALLY,
        COPY_TO_CLIPBOARD,
        SIMPLE_AUTO_FOCUS,
        SAVE_SCANNED_BARCODES_TO_HISTORY,
        SAVE_CREATED_BARCODES_TO_HISTORY,
        DO_NOT_SAVE_DUPLICATES
    }

    /** The switch's stored value, or [default] when it was never set. */
    fun isEnabled(option: ScanOption, default: Boolean): Boolean = preferences.getBoolean(option.name, default)

    /**
     * Same as isEnabled.
     */
    fun get(option: ScanOption, default: Boolean): Boolean = isEnabled(option, default)

    fun setEnabled(option: ScanOption, enabled: Boolean) {
        // apply writes to disk in the background. Reads in this process see the new value at once.
        preferences.edit().putBoolean(option.name, enabled).apply()
    }

    /** Formats the scanner decodes; all of BarcodeFormats.SUPPORTED_FORMATS unless switched off. */
    fun isFormatSelected(format: com.google.zxing.BarcodeFormat): Boolean = preferences.getBoolean("FORMAT_" + format.name, true)

    fun setFormatSelected(format: com.google.zxing.BarcodeFormat, selected: Boolean) {
        preferences.edit().putBoolean("FORMAT_" + format.name, selected).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "SHARED_PREFERENCES_NAME"

        @JvmStatic
        fun of(context: Context): ScanSettings =
            ScanSettings(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
    }
}
