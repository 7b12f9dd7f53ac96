/*
 * Shows one barcode, passed in the BARCODE_KEY extra, together with the actions that fit its
 * parsed content. onCreate reads the raw Barcode and wraps it in a ParsedBarcode, then sets up the
 * toolbar, the drawn image with date, text, name and country, and the action buttons, each shown
 * or hidden according to the parsed schema and fields. Many buttons use listener classes
 * constructed with this activity and a number, and the public members here (binding, getBarcode,
 * getRawBarcode, copyToClipboard, startActivityIfExists, showError, showLoading) are open to them.
 * Saving, renaming and deleting run on the io scheduler with results on the main executor, tracked
 * in disposables.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.barcode.BarcodeImageGenerator
import app.barcode.ScanSettings
import app.barcode.listener.CalendarClickListener
import app.barcode.listener.ExitClickListener
import app.barcode.listener.PrintClickListener
import app.barcode.listener.ShareClickListener
import app.documents.dialogs.ActionClickListener
import app.documents.dialogs.ActionClickListener2
import app.documents.dialogs.DialogClickListener
import app.documents.dialogs.IntentClickListener
import app.documents.dialogs.MenuClickListener
import app.documents.dialogs.MenuClickListener2
import app.documents.dialogs.TabClickListener
import app.listeners.ContextActionClickListener
import app.listeners.ActionClickListener2 as EmailClickListener
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivityBarcodeBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.model.ParsedBarcode
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase
import dialog.MessageDialogFragment
import dialog.TextInputDialogFragment
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prefs.SettingsProvider
import storage.BarcodeStore

/**
 * Result screen of a scanned or created code: its text and the actions its schema allows (copy,
 * dial, SMS, e-mail, open the link, bookmark, calendar event, open the app, web search, print,
 * share, save as image), rename, save to history and delete. The code is drawn; a tap opens it
 * full screen.
 */
class BarcodeActivity : common.BaseActivity(), TextInputDialogFragment.TextInputListener,
    MessageDialogFragment.MessageDialogListener {

    companion object {
        const val REQUEST_CODE = 2001
        const val DEFAULT_STATE = 0
        const val BARCODE_KEY = "BARCODE_KEY"
        const val IS_CREATED = "IS_CREATED"

        /**
         * JvmOverloads also gives Java callers start(activity, barcode) with isCreated false; the
         * barcode travels as a serializable extra, and onCreate reads it back.
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, barcode: Barcode, isCreated: Boolean = false) {
            val intent = Intent(activity, BarcodeActivity::class.java)
                .putExtra(BARCODE_KEY, barcode)
                .putExtra(IS_CREATED, isCreated)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityBarcodeBinding
    /**
     * The raw record, replaced by a copy whenever the name or id changes; save writes this object,
     * so it must carry those changes.
     */
    private lateinit var originalBarcode: Barcode
    /**
     * Parsed once from originalBarcode in onCreate; the display, the buttons, rename and delete
     * read it.
     */
    private lateinit var barcode: ParsedBarcode
    /**
     * Cleared in onDestroy, which disposes pending saves and deletes so their callbacks do not
     * reach a destroyed screen.
     */
    val disposables = CompositeDisposable()

    val toolbar: Toolbar get() = binding.toolbar
    val button_edit_name: View get() = binding.buttonEditName

    /**
     * Created on first use, which is the first save or delete.
     */
    private val database: BarcodeDatabase by lazy { BarcodeDatabase.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra, or one of another type, fails at once with IllegalArgumentException
        // instead of showing an empty screen.
        originalBarcode = intent.getSerializableExtra(BARCODE_KEY) as? Barcode
            ?: throw IllegalArgumentException("No barcode passed")
        barcode = ParsedBarcode(originalBarcode)
        // initToolbar already reads barcode.id, so barcode must be parsed before these three
        // calls.
        initToolbar()
        showBarcode()
        initButtons()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun getRawBarcode(): Barcode = originalBarcode

    fun getBarcode(): ParsedBarcode = barcode

    private fun isCreated(): Boolean = intent.getBooleanExtra(IS_CREATED, false)

    private fun initToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_barcode)
        // An id of 0 means the code is not in history yet: such a code offers Save and hides
        // Delete, and a stored code does the reverse.
        binding.toolbar.menu.findItem(R.id.item_delete)?.isVisible = barcode.id != 0L
        binding.toolbar.menu.findItem(R.id.item_save)?.isVisible = barcode.id == 0L
        binding.toolbar.setNavigationOnClickListener(ExitClickListener(this, 0))
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_delete) {
                showDeleteConfirmation()
            } else if (item.itemId == R.id.item_save) {
                // The Save item hides itself before saving, so a second tap cannot start another
                // save.
                item.isVisible = false
                save()
            }
            // Every item click is reported as handled, including items with no branch.
            true
        }
    }

    private fun showBarcode() {
        try {
            // Drawn at 400 by 400 pixels; if generation throws, the whole image background is
            // hidden.
            binding.imageViewBarcode.setImageBitmap(BarcodeImageGenerator.generateBitmap(originalBarcode, 400, 400, 2))
        } catch (e: Exception) {
            // A format ZXing cannot write (or text it cannot hold) shows no image.
            binding.layoutBarcodeImageBackground.visibility = View.GONE
        }
        // A tap on the image opens the same raw code full screen.
        binding.imageViewBarcode.setOnClickListener { BarcodeImageActivity.start(this, originalBarcode) }
        // barcode.date is milliseconds since the epoch; the fixed pattern gives day.month.year
        // with 24-hour time, whatever the device language.
        binding.textViewDate.text = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH).format(Date(barcode.date))
        binding.textViewBarcodeText.text = barcode.formattedText
        showName()
        // Hidden when the country is null or empty; the text then falls back to "", so a null
        // never reaches the view.
        binding.textViewCountry.visibility = if (barcode.country.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textViewCountry.text = barcode.country ?: ""
        // Rename is offered only for a stored code, the same rule as the toolbar's Delete.
        binding.buttonEditName.visibility = if (barcode.id != 0L) View.VISIBLE else View.GONE
        binding.progressBarLoading.visibility = View.GONE
    }

    private fun showName() {
        binding.textViewBarcodeName.visibility = if (barcode.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textViewBarcodeName.text = barcode.name ?: ""
    }

    private fun initButtons() {
        val schema = barcode.schema
        // A phone number alone shows Call, but SMS also needs an SMS, MMS or PHONE schema; a VCARD
        // with a number, for example, offers Call but not SMS.
        show(binding.buttonCallPhone1, barcode.phone != null)
        show(binding.buttonSendSmsOrMms1, barcode.phone != null && (schema == BarcodeSchema.SMS || schema == BarcodeSchema.MMS || schema == BarcodeSchema.PHONE))
        show(binding.buttonSendEmail1, barcode.email != null)
        show(binding.buttonOpenLink, barcode.url != null)
        show(binding.buttonSaveBookmark, schema == BarcodeSchema.BOOKMARK)
        show(binding.buttonAddToCalendar, schema == BarcodeSchema.VEVENT)
        // Both app buttons need the APP schema and a package name, so the market link below never
        // gets a null package.
        show(binding.buttonOpenApp, schema == BarcodeSchema.APP && barcode.appPackage != null)
        show(binding.buttonOpenInAppMarket, schema == BarcodeSchema.APP && barcode.appPackage != null)
        show(binding.buttonShowLocation, schema == BarcodeSchema.GEO || schema == BarcodeSchema.GOOGLE_MAPS)
        show(binding.buttonOpenInYoutube, schema == BarcodeSchema.YOUTUBE)
        show(binding.buttonAddToContacts, schema == BarcodeSchema.VCARD || schema == BarcodeSchema.MECARD)
        show(binding.buttonConnectToWifi, schema == BarcodeSchema.WIFI)
        show(binding.buttonCopyNetworkName, barcode.networkName != null)
        show(binding.buttonCopyNetworkPassword, barcode.networkPassword != null)
        show(binding.buttonOpenWifiSettings, schema == BarcodeSchema.WIFI)
        // Print is offered for every code.
        show(binding.buttonPrint, true)

        binding.buttonCopy.setOnClickListener(MenuClickListener(this, 1))
        binding.buttonOpenApp.setOnClickListener(ActionClickListener(this, 1))
        binding.buttonEditName.setOnClickListener(TabClickListener(this, 1))

        binding.buttonCallPhone1.setOnClickListener(ActionClickListener2(this, 1))
        binding.buttonSendSmsOrMms1.setOnClickListener(DialogClickListener(this, 1))
        binding.buttonSendEmail1.setOnClickListener(EmailClickListener(this, 2))
        binding.buttonOpenLink.setOnClickListener(MenuClickListener2(this, 1))
        binding.buttonOpenInYoutube.setOnClickListener { startAction(Intent.ACTION_VIEW, barcode.url ?: "") }
        // The raw text is used as the URI, so geo or maps text goes unchanged to whichever app
        // views it.
        binding.buttonShowLocation.setOnClickListener { startAction(Intent.ACTION_VIEW, barcode.text) }
        binding.buttonOpenInAppMarket.setOnClickListener {
            startAction(Intent.ACTION_VIEW, "market://details?id=" + (barcode.appPackage ?: ""))
        }
        binding.buttonSaveBookmark.setOnClickListener(IntentClickListener(this, 1))
        binding.buttonAddToCalendar.setOnClickListener(CalendarClickListener(this, 0))
        // The insert intent carries the parsed phone, e-mail, name and organization; a null field
        // is put as a null extra.
        binding.buttonAddToContacts.setOnClickListener {
            val intent = Intent(Intent.ACTION_INSERT)
                .setType(android.provider.ContactsContract.Contacts.CONTENT_TYPE)
                .putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, barcode.phone)
                .putExtra(android.provider.ContactsContract.Intents.Insert.EMAIL, barcode.email)
                .putExtra(android.provider.ContactsContract.Intents.Insert.NAME, barcode.contactName)
                .putExtra(android.provider.ContactsContract.Intents.Insert.COMPANY, barcode.organization)
            startActivityIfExists(intent)
        }
        // Both this button and Connect open the system Wi-Fi settings; nothing in this class joins
        // the network.
        binding.buttonOpenWifiSettings.setOnClickListener { startActivityIfExists(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)) }
        binding.buttonConnectToWifi.setOnClickListener { startActivityIfExists(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)) }
        // A null field copies "" and still shows the copied toast.
        binding.buttonCopyNetworkName.setOnClickListener { copyWithToast(barcode.networkName) }
        binding.buttonCopyNetworkPassword.setOnClickListener { copyWithToast(barcode.networkPassword) }
        binding.buttonSearchOnWeb.setOnClickListener(app.barcode.listener.ClickHandler(this, 0))
        binding.buttonSearch.setOnClickListener(app.barcode.listener.ToolbarClickHandler(this, 0))
        binding.buttonShareAsText.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, barcode.text)
            // A null chooser title leaves the system's default title.
            startActivityIfExists(Intent.createChooser(intent, null))
        }
        binding.buttonSaveAsImage.setOnClickListener(ContextActionClickListener(this, 1))
        binding.buttonShareAsImage.setOnClickListener(ShareClickListener(this, 0))
        binding.buttonPrint.setOnClickListener(PrintClickListener(this, 0))
    }

    private fun show(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun copyToClipboard(text: String) {
        // Without a clipboard service nothing is copied and nothing is reported; the clip label is
        // empty.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    private fun copyWithToast(text: String?) {
        copyToClipboard(text ?: "")
        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
    }

    /** Starts [intent]; when no app takes it, a toast says so. */
    fun launchIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // propagates.
            Toast.makeText(this, R.string.error_no_app_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun startActivityIfExists(intent: Intent) {
        // Every intent started this way gets NEW_TASK added, choosers included.
        launchIntent(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun startAction(action: String, uri: String) {
        startActivityIfExists(Intent(action, Uri.parse(uri)))
    }

    fun showError(error: Throwable?) {
        binding.progressBarLoading.visibility = View.GONE
        // A null throwable, or one without a message, falls back to the no-app-found text.
        Toast.makeText(this, error?.message ?: getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show()
    }

    fun showLoading(isLoading: Boolean) {
        binding.progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Rename: the name from TextInputDialogFragment is saved with the code. */
    override fun onTextConfirmed(text: String?) {
        // Surrounding spaces are trimmed and a blank entry becomes null, which clears the name: "
        // Home  " becomes "Home", and "   " removes the name.
        barcode.name = text?.trim()?.ifEmpty { null }
        // The raw copy takes the name because save writes originalBarcode, not the parsed object.
        originalBarcode = originalBarcode.copy(name = barcode.name)
        // The new name is shown before the save finishes, even if the save then fails.
        showName()
        save()
    }

    /**
     * Saves the code (rename, or the save item of a code shown unsaved); ResultHandler 0 then shows rename and delete.
     * The save item honours "Do not save duplicates" as the other save paths do; a rename updates its own row.
     */
    private fun save() {
        // Only an unsaved code (id 0) checks the duplicates setting, which defaults to off; a
        // stored code always saves with noDuplicates false.
        val noDuplicates = originalBarcode.id == 0L &&
            SettingsProvider.settings(this).isEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, false)
        // The store call runs on an io thread and its result arrives through the main executor, so
        // both handlers can touch views.
        disposables.add(
            BarcodeStore.save(database, originalBarcode, noDuplicates)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({ id ->
                    app.barcode.listener.ResultHandler(this, 0).invoke(id)
                    // The returned id is kept in the raw record, so later saves from this screen
                    // carry it.
                    originalBarcode = originalBarcode.copy(id = id)
                }, { app.barcode.listener.ErrorHandler(this, 0).invoke(it) })
        )
    }

    private fun showDeleteConfirmation() {
        val dialog = MessageDialogFragment()
        // The message goes in as a resource id under MESSAGE_ID_KEY; confirmation comes back
        // through onMessageConfirmed, which this activity implements for MessageDialogFragment.
        dialog.arguments = Bundle().apply { putInt("MESSAGE_ID_KEY", R.string.dialog_delete_barcode_message) }
        dialog.show(supportFragmentManager, "")
    }

    /** Delete confirmed: the row goes from history and the screen closes. */
    override fun onMessageConfirmed() {
        // The loader stays visible until the screen finishes or showError hides it.
        showLoading(true)
        // Deletes by the parsed code's id; on success the screen closes, and on error the loader
        // is hidden and the message shown.
        disposables.add(
            database.delete(barcode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({ finish() }, { showError(it) })
        )
    }
}
