/*
 * Builds its form fragment from the intent's format ordinal, schema ordinal and optional text, and
 * keeps the toolbar's Create item in step with the form's isValid. A valid form becomes a Barcode,
 * and a trial encode must succeed before anything is stored. Then either the barcode screen opens
 * at once, or the code is first written through BarcodeStore on the io scheduler and the new row
 * id is copied into the Barcode on the main looper. Each hand-off to the barcode screen finishes
 * this activity.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import app.barcode.BarcodeImageGenerator
import app.barcode.ScanSettings
import app.barcode.listener.IntentExtraProvider
import app.util3.ErrorDialogs
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivityCreateBarcodeBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.barcode.CreateCodabarFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeAppFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeBookmarkFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeEmailFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeEventFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeLocationFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeMeCardFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeMmsFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodePhoneFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeSmsFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeTextFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeUrlFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeVCardFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeWifiFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import common.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import prefs.SettingsProvider
import storage.BarcodeStore

/**
 * The create screen: holds the form of the chosen schema (or the Codabar form), and its Create
 * button turns the form into the schema's text, checks that ZXing can encode it, saves the code
 * to history when the setting says so and opens it on the barcode screen.
 */
class CreateBarcodeActivity : BaseActivity() {

    companion object {
        /**
         * Format and schema travel as enum ordinals, with a null schema as -1 (see intent()). The
         * getters below map them back by index, so both sides depend on the enums' declaration
         * order.
         */
        const val BARCODE_FORMAT_KEY = "BARCODE_FORMAT_KEY"
        const val BARCODE_SCHEMA_KEY = "BARCODE_SCHEMA_KEY"
        /**
         * Also used as the key of the form's argument bundle, where
         * BaseCreateBarcodeFragment.defaultText reads it.
         */
        const val DEFAULT_TEXT_KEY = "DEFAULT_TEXT_KEY"

        /** Reading contacts, for a contact form filled from the address book. */
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)

        /** The contact columns such a form reads. */
        @JvmField
        val NAMES = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)

        /** [schema] null opens the plain-text form; [text] fills the text form (clipboard). */
        @JvmStatic
        fun start(context: Context, format: BarcodeFormat, schema: BarcodeSchema?, text: String?) {
            context.startActivity(intent(context, format, schema, text))
        }

        @JvmStatic
        fun intent(context: Context, format: BarcodeFormat, schema: BarcodeSchema?, text: String?): Intent =
            Intent(context, CreateBarcodeActivity::class.java)
                .putExtra(BARCODE_FORMAT_KEY, format.ordinal)
                .putExtra(BARCODE_SCHEMA_KEY, schema?.ordinal ?: -1)
                .putExtra(DEFAULT_TEXT_KEY, text)
    }

    lateinit var binding: ActivityCreateBarcodeBinding
    /**
     * Holds the history save so onDestroy can dispose it; a save disposed before it completes does
     * not open the barcode screen.
     */
    val disposables = CompositeDisposable()

    /**
     * Recomputed from the intent on each access. A missing or out-of-range ordinal such as -1
     * gives null from getOrNull, and so QR_CODE.
     */
    val barcodeFormat: BarcodeFormat
        get() = BarcodeFormat.values().getOrNull(intent?.getIntExtra(BARCODE_FORMAT_KEY, -1) ?: -1)
            ?: BarcodeFormat.QR_CODE

    /**
     * Null here means no schema, which createForm and titleRes both treat as plain text.
     */
    val barcodeSchema: BarcodeSchema?
        get() = IntentExtraProvider(this, 1).invoke() as BarcodeSchema?

    val form: BaseCreateBarcodeFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container) as? BaseCreateBarcodeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(app.barcode.listener.ToolbarClickHandler(this, 2))
        // The menu is inflated before updateCreateButton runs below, so findItem can locate the
        // Create item.
        binding.toolbar.inflateMenu(R.menu.menu_create_barcode)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_create_barcode) {
                createBarcode()
            }
            // Every menu click is reported as handled, whatever its item.
            true
        }
        // Only on a fresh start: after recreation the fragment manager restores the form,
        // arguments included.
        if (savedInstanceState == null) {
            val fragment = createForm()
            // With no text extra the argument is null, and defaultText then returns null.
            fragment.arguments = Bundle().apply { putString(DEFAULT_TEXT_KEY, intent?.getStringExtra(DEFAULT_TEXT_KEY)) }
            // commitNow attaches the form synchronously, so the form getter finds it when
            // updateCreateButton runs a few lines below.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        }
        binding.toolbar.setTitle(titleRes())
        updateCreateButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun createForm(): BaseCreateBarcodeFragment {
        // Codabar has its own form. Every other non-QR format gets the text form, since only QR
        // codes have schema forms here.
        if (barcodeFormat == BarcodeFormat.CODABAR) {
            return CreateCodabarFragment()
        }
        if (barcodeFormat != BarcodeFormat.QR_CODE) {
            return CreateQrCodeTextFragment()
        }
        // A null schema, or one without a case here, falls to the text form.
        return when (barcodeSchema) {
            BarcodeSchema.URL -> CreateQrCodeUrlFragment()
            BarcodeSchema.WIFI -> CreateQrCodeWifiFragment()
            BarcodeSchema.GEO -> CreateQrCodeLocationFragment()
            BarcodeSchema.EMAIL -> CreateQrCodeEmailFragment()
            BarcodeSchema.SMS -> CreateQrCodeSmsFragment()
            BarcodeSchema.MMS -> CreateQrCodeMmsFragment()
            BarcodeSchema.PHONE -> CreateQrCodePhoneFragment()
            BarcodeSchema.MECARD -> CreateQrCodeMeCardFragment()
            BarcodeSchema.VCARD -> CreateQrCodeVCardFragment()
            BarcodeSchema.VEVENT -> CreateQrCodeEventFragment()
            BarcodeSchema.APP -> CreateQrCodeAppFragment()
            BarcodeSchema.BOOKMARK -> CreateQrCodeBookmarkFragment()
            else -> CreateQrCodeTextFragment()
        }
    }

    private fun titleRes(): Int {
        if (barcodeFormat == BarcodeFormat.CODABAR) {
            return R.string.qr_schema_codabar
        }
        return when (barcodeSchema) {
            BarcodeSchema.URL -> R.string.qr_schema_url
            BarcodeSchema.WIFI -> R.string.qr_schema_wifi
            BarcodeSchema.GEO -> R.string.qr_schema_location
            BarcodeSchema.EMAIL -> R.string.qr_schema_email
            BarcodeSchema.SMS -> R.string.qr_schema_sms
            BarcodeSchema.MMS -> R.string.qr_schema_mms
            BarcodeSchema.PHONE -> R.string.qr_schema_phone
            BarcodeSchema.MECARD -> R.string.qr_schema_mecard
            BarcodeSchema.VCARD -> R.string.qr_schema_vcard
            BarcodeSchema.VEVENT -> R.string.qr_schema_event
            BarcodeSchema.APP -> R.string.qr_schema_app
            BarcodeSchema.BOOKMARK -> R.string.qr_schema_bookmark
            else -> R.string.qr_schema_text
        }
    }

    /** The Create item is enabled only while the form's required fields are filled. */
    fun updateCreateButton() {
        // With no form attached yet, the item counts as invalid and stays disabled.
        val enabled = form?.isValid() ?: false
        // findItem yields null if the menu lacks the item, and then nothing changes.
        binding.toolbar.menu.findItem(R.id.item_create_barcode)?.isEnabled = enabled
    }

    /**
     * Refuses a form whose required fields are empty (returns null). Otherwise builds the code;
     * ZXing must be able to encode it, else the error is shown and null returned.
     */
    fun createBarcode(): Barcode? {
        // Checked again here because createBarcode is public and can be reached without going
        // through the menu item's enabled state.
        val form = form ?: return null
        if (!form.isValid()) {
            return null
        }
        val text = form.getBarcodeText()
        // The same raw text fills both text and formattedText. The schema comes from the form, not
        // the intent, so the Codabar and text forms set their own.
        val barcode = Barcode(
            text = text,
            formattedText = text,
            format = barcodeFormat,
            schema = form.barcodeSchema,
            date = System.currentTimeMillis(),
            isGenerated = true
        )
        try {
            // Trial encode at 200 x 200 with 0 as the last argument; the result is discarded and
            // only whether it throws matters.
            BarcodeImageGenerator.encode(barcode, 200, 200, 0)
        } catch (e: Exception) {
            ErrorDialogs.showError(this, e)
            return null
        }
        val settings = SettingsProvider.getSettings(this)
        // The history option defaults to on. When it is off, the code is shown at once without a
        // stored id.
        if (!settings.isEnabled(ScanSettings.ScanOption.SAVE_CREATED_BARCODES_TO_HISTORY, true)) {
            showBarcode(barcode)
            return barcode
        }
        val mainThread = Handler(Looper.getMainLooper())
        // The third argument passes the do-not-save-duplicates option, which defaults to off.
        disposables.add(
            BarcodeStore.save(
                SettingsProvider.database(this),
                barcode,
                settings.isEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, false)
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { id -> mainThread.post { showBarcode(barcode.copy(id = id)) } },
                    { error -> mainThread.post { ErrorDialogs.showError(this, error) } }
                )
        )
        // Returns the Barcode without an id while the save runs; only the copy in the success
        // callback carries the stored id.
        return barcode
    }

    private fun showBarcode(barcode: Barcode) {
        BarcodeActivity.start(this, barcode, true)
        // Finishing right after the start removes the form from the back stack, so Back from the
        // barcode screen skips it.
        finish()
    }
}
