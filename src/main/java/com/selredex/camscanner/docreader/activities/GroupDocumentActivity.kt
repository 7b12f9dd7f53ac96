/*
 * Shows the pages of one document group in a two-column grid and offers adding pages from the
 * camera, gallery or a PDF, saving pages to the gallery, PDF export with or without a password,
 * sharing, renaming and deleting. The group name and page list live in companion fields, so the
 * listener classes read and change them; each successful reload replaces groupDocuments with the
 * rows loaded for currentGroupName and appends an empty DocumentItem as the grid's trailing
 * placeholder. File and database work runs in AsyncTask subclasses that show a non-cancelable
 * progress dialog in onPreExecute and update the list or start a share in onPostExecute.
 * shouldRefresh, returningFromScanner and openingPreview decide across onPause and onResume
 * whether coming back reloads the list.
 */
package com.selredex.camscanner.docreader.activities

import app.docs.ui.GroupDocumentAdapter
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import ui.binding.FabRecyclerBaseBinding
import callback.GroupDocumentTouchCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selredex.camscanner.docreader.ActivityBase
import com.selredex.camscanner.docreader.R
import androidx.core.content.ContextCompat
import app.docs.DocsDatabaseHelper
import helpers.ActivityHelper
import app.listeners.ConfirmDismissClickListener
import app.documents.dialogs.DismissClickListener
import listeners.DismissExportResultClickListener
import listeners.ExportResultClickListener
import app.listeners.GroupDocumentConfirmClickListener
import app.listeners.GroupRenameClickListener
import app.listeners.HideDialogClickListener
import app.listeners.NameGenerator
import listeners.ShareOptionClickListener
import media.MediaScanListener
import app.editor.DocumentItem
import app.norralix.AnimationListener
import app.norralix.AppSettings
import app.norralix.BitmapUtils
import app.norralix.PdfLoader
import app.norralix.ViewAnimations
import picker.ImagePicker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class GroupDocumentActivity : ActivityBase(), View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * True while the three add panels are revealed; toggleActionButtons reads the old value to
     * pick the rotation and whether to reveal or dismiss, then flips it.
     */
    var fabExpanded: Boolean = false
    /**
     * Created in onCreate; the load and save tasks hand it each rebuilt groupDocuments list and
     * call notifyDataSetChanged.
     */
    var adapter: GroupDocumentAdapter? = null
    /**
     * Opened in onCreate. Every loadImages call in this screen strips spaces from the group name
     * first, while insertImage, deleteImage and deleteTable get the name unchanged.
     */
    var database: DocsDatabaseHelper? = null
    lateinit var binding: FabRecyclerBaseBinding
    /**
     * Content URI of the last PDF written by ExportPdfTask or CreateNamedPdfTask, built from
     * Downloads/<app name>/<name>.pdf after the file is created.
     */
    var pdfUri: Uri? = null
    @JvmField
    var selectedIndex: Int = 0
    /**
     * Path of the page whose action sheet was opened last; ShareClickListener shares exactly this
     * file when a single page is chosen.
     */
    var selectedPath: String? = null
    /**
     * Read once in each onResume, where true reloads the list. Gallery, PDF import and share set
     * it to false before leaving, because their results update the list themselves or change
     * nothing.
     */
    var shouldRefresh = true
    /**
     * Set by the page tap just before the preview opens; onPause then keeps shouldRefresh true so
     * the list reloads with the preview's changes on return.
     */
    @JvmField
    var openingPreview = false
    /**
     * Cleared on every onResume, together with the other return flags.
     */
    @JvmField
    var itemOpened = false
    /**
     * Set by the camera button just before the scanner starts, so the following onPause keeps
     * shouldRefresh true; onResume clears it.
     */
    private var returningFromScanner = false
    /**
     * Pages for single-page exports: showItemActionSheet replaces its contents with the tapped
     * page, and CreatePdfFromBitmapsTask and the single-page branch of ShareExportedFileTask write
     * it out.
     */
    var bitmaps: ArrayList<Bitmap?> = ArrayList<Bitmap?>()

    /**
     * Writes Downloads/<app name>/<name>.pdf from the bitmaps, through ActivityBase.saveBitmapsAsPdf.
     */
    fun createPdf(name: String?, pageBitmaps: ArrayList<Bitmap?>) {
        // filterNotNull drops pages that failed to decode, so [page, null] gives a one-page PDF.
        saveBitmapsAsPdf(name!!, ArrayList(pageBitmaps.filterNotNull()))
    }

    /**
     * Same as createPdf, encrypted with password, through ActivityBase.saveProtectedPdf.
     */
    fun createPdfWithPassword(name: String?, password: String, pageBitmaps: ArrayList<Bitmap?>) {
        // Null pages are dropped the same way before the protected file is written.
        saveProtectedPdf(name!!, password, ArrayList(pageBitmaps.filterNotNull()))
    }

    /**
     * The toolbar back button and the system back both close this screen.
     */
    fun handleBack() {
        finish()
    }

    override fun handleBackPressed() {
        handleBack()
    }
    /**
     * Builds the share dialog with a gmail option, an other option and cancel. Both options
     * receive the name and actionFromTopButtons, which is true from the toolbar share button and
     * false from a page's action sheet.
     */
    fun showShareOptions(
        groupDocumentName: String?,
        actionFromTopButtons: Boolean
    ) {
        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.link_sender_layout)
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        // Neither an outside tap nor back closes the dialog, so only its three buttons can end it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // ShareOptionClickListener and GroupDocumentConfirmClickListener get the dialog so they
        // can close it after acting.
        dialog.findViewById<View>(R.id.gmail)!!.setOnClickListener(
            ShareOptionClickListener(this, groupDocumentName, actionFromTopButtons, dialog)
        )
        dialog.findViewById<View>(R.id.other)!!.setOnClickListener(
            GroupDocumentConfirmClickListener(this, groupDocumentName, actionFromTopButtons, dialog)
        )
        dialog.findViewById<View>(R.id.cancel)!!.setOnClickListener(
            DismissClickListener(dialog, 0)
        )
        val adLayout = dialog.findViewById<View>(R.id.ll_ad_inside)!!
        // Same d_2.b() check that the password dialog's OK button uses before any protected
        // export.
        adLayout.visibility = if (com.zipoapps.premiumhelper.d_2.b()) View.GONE else View.VISIBLE
        dialog.show()
    }

    /**
     * Asks for a PDF name; groupDocumentName is the allDocuments string from the group menu or
     * singleDocument from a page's action sheet, and FileNameConfirmClickListener gets it together
     * with the typed title.
     */
    fun showFileNameDialog(groupDocumentName: String) {
        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.delete_dialog)
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val title = dialog.findViewById<EditText>(R.id.title)!!
        // The EditText itself is passed, so the listener reads the name only when OK is tapped.
        dialog.findViewById<TextView>(R.id.ok)!!.setOnClickListener(
            FileNameConfirmClickListener(dialog, title, this, groupDocumentName)
        )
        dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(ConfirmDismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Offers three export paths for groupDocumentName, which is allDocuments or singleDocument;
     * each listener compares it with the allDocuments string to act on the whole group or on the
     * selected page.
     */
    fun showExportChoiceDialog(groupDocumentName: String) {
        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.share_choice_dialog)
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // pdf writes and shares an unprotected PDF through ShareExportedFileTask.
        dialog.findViewById<RelativeLayout>(R.id.pdf)!!.setOnClickListener(
            ExportPdfClickListener(dialog, this, groupDocumentName)
        )
        // photo shares the page images themselves rather than a PDF.
        dialog.findViewById<RelativeLayout>(R.id.photo)!!.setOnClickListener(
            ShareClickListener(dialog, this, groupDocumentName)
        )
        // linkShare opens the password dialog for a protected PDF.
        dialog.findViewById<RelativeLayout>(R.id.linkShare)!!.setOnClickListener(
            ProtectPdfClickListener(dialog, this, groupDocumentName)
        )
        (dialog.findViewById<View>(R.id.cancel)!! as ImageView).setOnClickListener(DismissShareClickListener(dialog))
        dialog.show()
    }

    /**
     * Collects a password twice and starts one of three PDF tasks. createNamedPdf true, as sent by
     * LoadGroupDocumentsTask, runs CreateNamedPdfTask on outputFileName; otherwise an actionType
     * other than the FreePDF string runs CreatePdfFromBitmapsTask on the bitmaps field, and the
     * FreePDF string, as sent by ProtectPdfClickListener, runs ShareExportedFileTask on
     * groupDocumentName.
     */
    fun showPasswordDialog(
        groupDocumentName: String,
        actionType: String,
        outputFileName: String?,
        createNamedPdf: Boolean
    ) {
        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.password_dialog)
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val passwordField = dialog.findViewById<EditText>(R.id.password)!!
        val showPasswordIcon = dialog.findViewById<ImageView>(R.id.showPassword)!!
        val hidePasswordIcon = dialog.findViewById<ImageView>(R.id.hidePassword)!!
        val confirmPasswordField = dialog.findViewById<EditText>(R.id.confirmPassword)!!
        val showConfirmIcon = dialog.findViewById<ImageView>(R.id.showPassword2)!!
        val hideConfirmIcon = dialog.findViewById<ImageView>(R.id.hidePassword2)!!
        val inter = Typeface.createFromAsset(this.assets, "inter_medium.ttf")
        passwordField.typeface = inter
        confirmPasswordField.typeface = inter
        // The password variation masks both fields from the start; the eye icons swap the
        // transformation method later.
        passwordField.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        confirmPasswordField.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Each field has its own show and hide icon pair, and each listener swaps which icon is
        // visible and how that field's text is drawn.
        showPasswordIcon.setOnClickListener(
            ShowPasswordClickListener(showPasswordIcon, hidePasswordIcon, passwordField)
        )
        hidePasswordIcon.setOnClickListener(
            HidePasswordClickListener(showPasswordIcon, hidePasswordIcon, passwordField)
        )
        showConfirmIcon.setOnClickListener(
            ShowConfirmPasswordClickListener(showConfirmIcon, hideConfirmIcon, confirmPasswordField, passwordField)
        )
        hideConfirmIcon.setOnClickListener(
            HideConfirmPasswordClickListener(showConfirmIcon, hideConfirmIcon, confirmPasswordField, passwordField)
        )
        // Checks in order: both fields filled, then equal, then d_2.b(); each failure shows a
        // toast or the premium offer and leaves the dialog open for another try.
        dialog.findViewById<TextView>(R.id.ok)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (passwordField.text.toString() != "" &&
                    confirmPasswordField.text.toString() != ""
                ) {
                    // Compares the full texts, so "abc" and "abc " count as different.
                    if (passwordField.text.toString() == confirmPasswordField.text.toString()) {
                        // Only after this check passes does any PDF task start.
                        if (com.zipoapps.premiumhelper.d_2.b()) {
                            // Each of the three branches dismisses the dialog and returns, so one
                            // confirmed click starts exactly one task.
                            if (createNamedPdf) {
                                val pdfMessage = getString(R.string.exportingSinglePDF)
                                // Either field would do here, since both were checked equal above.
                                val pdfPassword = confirmPasswordField.text.toString()
                                // The same name is passed as the group to load and as the output
                                // name, so the group's pages end up in Downloads/<app
                                // name>/<outputFileName>.pdf.
                                CreateNamedPdfTask(outputFileName, pdfMessage, pdfPassword, outputFileName)
                                    .execute(*emptyArray<String>())
                                dialog.dismiss()
                                return
                            }
                            val freePdfMessage = getString(R.string.FreePDF)
                            // Any actionType except FreePDF means the page already held in the
                            // bitmaps field is exported.
                            if (actionType != freePdfMessage) {
                                val pdfMessage = getString(R.string.exportingSinglePDF)
                                val pdfPassword = passwordField.text.toString()
                                CreatePdfFromBitmapsTask(pdfMessage, pdfPassword, outputFileName)
                                    .execute(*emptyArray<String>())
                                dialog.dismiss()
                                return
                            }
                            // The Device string as share target sends the result to the general
                            // chooser rather than the gmail branch of ShareExportedFileTask.
                            val exportMessage = getString(R.string.exportingSinglePDF)
                            val exportPassword = passwordField.text.toString()
                            val shareTarget = getString(R.string.Device)
                            ShareExportedFileTask(exportMessage, exportPassword, "", groupDocumentName, shareTarget)
                                .execute(*emptyArray<String>())
                            dialog.dismiss()
                            return
                        }
                        // Reached only when both entries match but d_2.b() is false; the dialog
                        // stays open behind the offer.
                        ActivityHelper.showPremiumOffer(this@GroupDocumentActivity, "pdf_pages_list_screen_set_password")
                        return
                    }
                    // Both fields are filled but differ.
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.passwordNoMatch),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // At least one field is empty.
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.passwordNotEntered),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
    }

    /**
     * Opens or closes the add menu: the button turns to 135 degrees when opening and back to 0
     * when closing, over 200 ms, while the three panels and the divider are shown or hidden
     * together. Both the add button and the add_options area call it, the latter passing
     * binding.addButton so the same view turns.
     */
    fun toggleActionButtons(actionView: View) {
        val shouldOpen = !fabExpanded
        val rotation = if (shouldOpen) 135f else 0f

        actionView.animate()
            .setDuration(200)
            .setListener(AnimationListener())
            .rotation(rotation)

        fabExpanded = shouldOpen

        // shouldOpen was taken from fabExpanded before the flip, so this branch matches the new
        // state.
        if (shouldOpen) {
            ViewAnimations.revealView(binding.leftPanel)
            ViewAnimations.revealView(binding.centerPanel)
            ViewAnimations.revealView(binding.rightPanel)
            binding.divider.visibility = View.VISIBLE
        } else {
            ViewAnimations.dismissView(binding.leftPanel)
            ViewAnimations.dismissView(binding.centerPanel)
            ViewAnimations.dismissView(binding.rightPanel)
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Three independent checks run on every result rather than a single branch: request 1166 goes
     * to ActivityHelper, a picker result becomes saved pages, and request 456, the PDF picker
     * started in onClick, is rendered into pages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1166) ActivityHelper.handleRequestResult(this)

        // ImagePicker.shouldHandleResult decides whether this result came from the picker opened
        // by the gallery button.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, 100)) {
            try {
                val pickedBitmaps = ArrayList<Bitmap?>()
                val selectedImages = ImagePicker.getImages(data)
                // Each picked image is decoded and passed through BitmapUtils.processBitmap; any
                // exception ends the loop, and the catch below then saves none of the images, not
                // even earlier ones.
                for (image in selectedImages) {
                    val imageUri: Uri = image.uri
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val decodedBitmap = BitmapFactory.decodeStream(inputStream)
                    pickedBitmaps.add(BitmapUtils.processBitmap(decodedBitmap))
                }
                // With no image returned, index 0 throws and the empty catch ends the handling
                // without saving.
                AppSettings.firstBitmap = pickedBitmaps[0]
                SaveBitmapsAsFilesTask(pickedBitmaps).execute(*emptyArray<Bitmap>())
            } catch (e: Exception) {
            }
        }

        // Only a successful result from the PDF picker gets here; a canceled pick is ignored.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            // The dialog stays up until PdfLoader calls back, whether pages were found or not.
            val pdfProgressDialog = ProgressDialog(this, R.style.CustomProgressDialogStyle)
            pdfProgressDialog.isIndeterminate = true
            pdfProgressDialog.setMessage(getString(R.string.gettingImageReady))
            pdfProgressDialog.setCancelable(false)
            pdfProgressDialog.setCanceledOnTouchOutside(false)
            pdfProgressDialog.show()

            val pdfUri = data!!.data
            // The callback runs after load(), so saving starts only once every page has been
            // rendered.
            val pdfLoader = PdfLoader(pdfUri, this, object : PdfLoader.ResultCallback {
                override fun onBitmapsLoaded(loadedBitmaps: ArrayList<Bitmap?>?) {
                    pdfProgressDialog.dismiss()
                    // A null or empty page list means the PDF gave no pages, so only a toast is
                    // shown and nothing is saved.
                    if (loadedBitmaps != null && loadedBitmaps.size > 0) {
                        // The first page goes through processBitmap twice: once for
                        // AppSettings.firstBitmap and again in the loop below.
                        AppSettings.firstBitmap = BitmapUtils.processBitmap(loadedBitmaps[0])
                        val scaledBitmaps = ArrayList<Bitmap?>()
                        for (bitmap in loadedBitmaps) {
                            scaledBitmaps.add(BitmapUtils.processBitmap(bitmap))
                        }
                        SaveBitmapsAsFilesTask(scaledBitmaps).execute(*emptyArray<Bitmap>())
                        return
                    }

                    Toast.makeText(
                        this@GroupDocumentActivity,
                        getString(R.string.pleaseSelectValidPDF),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            pdfLoader.load()
        }
        // super.onActivityResult runs for every request, after the three checks above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on the clicked view's id. The add sources set shouldRefresh before leaving: true
     * for the scanner, false for the gallery and the PDF picker, whose results are saved in
     * onActivityResult.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.add_options) {
            toggleActionButtons(binding.addButton)
        } else if (id == R.id.add_button) {
            toggleActionButtons(view)
        } else if (id == R.id.camera_send) {
            // returningFromScanner stops the coming onPause from clearing shouldRefresh; this
            // screen finishes right after starting the scanner.
            shouldRefresh = true
            returningFromScanner = true
            AppSettings.scanSource = "GroupItem"
            val intent = Intent(this, BelleNorActivity::class.java)
            intent.putExtra("isGroupDoc", true)
            ActivityHelper.closeActivityWithTransition(this)
            startActivity(intent)
            finish()
        } else if (id == R.id.gallery) {
            // The picked images come back through onActivityResult, which saves them and rebuilds
            // the list itself, so onResume must not reload on top of that.
            shouldRefresh = false
            AppSettings.scanSource = "GroupItem"
            ActivityHelper.closeActivityWithTransition(this)
            val pickerBuilder = ImagePicker.with(this)
            val config = pickerBuilder.config
            config.toolbarArrowColor = "#1E2939"
            pickerBuilder.config.statusBarColor = "#ffffff"
            pickerBuilder.setFolderMode()
            pickerBuilder.setIncludeVideo()
            pickerBuilder.setImageOnly()
            config.alwaysShowDoneButton = true
            pickerBuilder.setTitle(getString(R.string.chooseImages))
            config.showNumberIndicator = true
            // Multiple mode lets several images come back in one result, and onActivityResult
            // turns each one into a page.
            config.multipleMode = true
            config.keepScreenOn = true
            config.showCamera = false
            config.maxSize = 100
            pickerBuilder.start()
        } else if (id == R.id.pdf_send) {
            shouldRefresh = false
            // Opens the system document picker limited to openable PDFs; request code 456 is
            // matched in onActivityResult.
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.addCategory("android.intent.category.OPENABLE")
            intent.type = "application/pdf"
            ActivityHelper.beforeExternalIntent()
            startActivityForResult(intent, 456)
        } else if (id == R.id.back) {
            handleBack()
        } else if (id == R.id.shareFiles) {
            // The toolbar share passes the whole group's name and actionFromTopButtons = true.
            showShareOptions(currentGroupName, true)
        } else if (id == R.id.menu) {
            // Items of this menu are handled in onMenuItemClick, since this activity is set as its
            // listener.
            val popupMenu = PopupMenu(this, view)
            popupMenu.setOnMenuItemClickListener(this)
            popupMenu.inflate(R.menu.group_menu_sheet)
            try {
                // Forces the popup to show item icons via the hidden menu helper
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                val menuHelper = field.get(popupMenu)
                menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    .invoke(menuHelper, true)
                popupMenu.show()
            } catch (e: Exception) {
                popupMenu.show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets instance, the shared group name and the database before the adapter is built, because
     * the adapter receives instance and the list object now in groupDocuments. Loading waits for
     * onResume, so the grid starts empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fab_recycler_base)

        // instance is replaced by each newly created screen, so it points at the latest one.
        instance = this
        getSharedPreferences(applicationContext.packageName, MODE_PRIVATE)
        AppSettings.adEnabled = false
        database = DocsDatabaseHelper(this)
        // The group shown comes from the current_group extra and is null if the extra is missing.
        currentGroupName = intent.getStringExtra("current_group")

        // The add panels start collapsed to match fabExpanded = false.
        ViewAnimations.collapseView(binding.leftPanel)
        ViewAnimations.collapseView(binding.centerPanel)
        ViewAnimations.collapseView(binding.rightPanel)
        binding.divider.visibility = View.GONE

        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = GridLayoutManager(this, 2)

        val groupAdapter = GroupDocumentAdapter()
        groupAdapter.activity = instance
        // The adapter holds this list object until a load task hands it the new list.
        groupAdapter.items = groupDocuments
        adapter = groupAdapter

        // ItemTouchHelper routes grid gestures to GroupDocumentTouchCallback, which works on the
        // same adapter.
        val touchHelper = ItemTouchHelper(GroupDocumentTouchCallback(groupAdapter))
        touchHelper.attachToRecyclerView(binding.itemList)

        binding.itemList.adapter = adapter
    }

    /**
     * Handles the group menu: delete removes the whole group after confirmation, rename opens a
     * prefilled name field, share saves every page to the gallery, and exportPdf and Export open
     * the name dialog or the export choice for all documents. Each handled item returns true; any
     * other id returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Deleting the group needs its own confirmation dialog, built here with an inline confirm
        // listener.
        if (itemId == R.id.delete) {
            val deleteOptionsDialog = Dialog(this, R.style.FullScreenDialogStyle)
            deleteOptionsDialog.requestWindowFeature(1)
            deleteOptionsDialog.setContentView(R.layout.delete_options)
            deleteOptionsDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            deleteOptionsDialog.window!!.setLayout(-1, -2)
            deleteOptionsDialog.setCanceledOnTouchOutside(false)
            deleteOptionsDialog.setCancelable(false)
            val deleteConfirm = deleteOptionsDialog.findViewById<TextView>(R.id.dontSave)!!
            deleteConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Drops the group under its unstripped name and closes the screen, since the
                    // group no longer exists.
                    database!!.deleteTable(currentGroupName)
                    deleteOptionsDialog.dismiss()
                    finish()
                }
            })
            val cancelDelete = deleteOptionsDialog.findViewById<ImageView>(R.id.cancel)!!
            cancelDelete.setOnClickListener(DismissItemDialogClickListener(deleteOptionsDialog))
            deleteOptionsDialog.show()
            return true
        }
        // GroupRenameClickListener gets the old name so it can tell which group to rename.
        if (itemId == R.id.rename) {
            val currentName = currentGroupName
            val renameDialog = Dialog(this, R.style.FullScreenDialogStyle)
            renameDialog.requestWindowFeature(1)
            renameDialog.setContentView(R.layout.rename_group)
            renameDialog.window!!.setLayout(-1, -2)
            renameDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            renameDialog.setCanceledOnTouchOutside(false)
            renameDialog.setCancelable(false)
            val groupNameField = renameDialog.findViewById<EditText>(R.id.groupTitle)!!
            // The field starts with the current name, and the cursor goes after it so typing
            // extends it.
            groupNameField.setText(currentName)
            groupNameField.setSelection(groupNameField.length())
            val renameConfirm = renameDialog.findViewById<TextView>(R.id.ok)!!
            renameConfirm.setOnClickListener(
                GroupRenameClickListener(renameDialog, groupNameField, this, currentName)
            )
            val renameCancel = renameDialog.findViewById<TextView>(R.id.tvCancel)!!
            renameCancel.setOnClickListener(HideDialogClickListener(renameDialog))
            renameDialog.show()
            return true
        }
        // Saves every page of the group to the gallery, not just the selected one.
        if (itemId == R.id.share) {
            val groupName = currentGroupName
            // Reads the database rather than groupDocuments, so the trailing placeholder item is
            // never included.
            val loadedImages = database!!.loadImages(groupName!!.replace(" ", ""))
            if (loadedImages.size > 0) {
                val imagePaths = ArrayList<String?>()
                for (image in loadedImages) {
                    imagePaths.add(image.path)
                }
                SaveImagesToGalleryTask(imagePaths).execute(*emptyArray<String>())
                return true
            }
            Toast.makeText(this, resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
            return true
        }
        // Only checks that the group has pages; FileNameConfirmClickListener does the export with
        // the allDocuments name.
        if (itemId == R.id.exportPdf) {
            val imagesCheck = database!!.loadImages(currentGroupName!!.replace(" ", ""))
            if (imagesCheck.size > 0) {
                showFileNameDialog(getString(R.string.allDocuments))
                return true
            }
            Toast.makeText(this, resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
            return true
        }
        // Same check as exportPdf, but opens the three-way export choice instead of the name
        // dialog.
        if (itemId == R.id.Export) {
            val imagesCheck = database!!.loadImages(currentGroupName!!.replace(" ", ""))
            if (imagesCheck.size > 0) {
                showExportChoiceDialog(getString(R.string.allDocuments))
                return true
            }
            Toast.makeText(this, resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * Leaving for anything but the scanner or the page preview disables the next reload; onResume
     * then sets shouldRefresh back to true.
     */
    override fun onPause() {
        super.onPause()
        if (!returningFromScanner && !openingPreview) {
            shouldRefresh = false
        }
    }

    override fun onResume() {
        // Reload only when allowed; afterwards the flags reset, so the next pause decides again.
        if (shouldRefresh) {
            binding.emptyText.text = currentGroupName
            LoadGroupDocumentsTask().execute(*emptyArray<String>())
        }
        shouldRefresh = true
        returningFromScanner = false
        openingPreview = false
        itemOpened = false
        super.onResume()
    }

    /**
     * Opens the bottom sheet for the page at currentIndex: it loads that page into the bitmaps
     * field so single-page exports use it, records selectedPath, and wires share, export, save to
     * device, save as PDF and delete. Any exception while building the sheet is swallowed and no
     * sheet appears.
     */
    fun showItemActionSheet(currentIndex: Int, documentDate: String?) {
        // pdfBitmaps is the same list object as the bitmaps field, so clearing and adding here
        // changes what the export tasks read.
        val pdfBitmaps = bitmaps
        try {
            val itemLongClickBottomSheet = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            val itemOptionsSheetLayout = View.inflate(this, R.layout.item_options_sheet, null)

            val sheetHeader = itemOptionsSheetLayout.findViewById<TextView>(R.id.sheetHeader)!!
            val shareTitle = itemOptionsSheetLayout.findViewById<TextView>(R.id.shareTitle)!!
            val exportTitle = itemOptionsSheetLayout.findViewById<TextView>(R.id.exportTitle)!!
            val saveToDeviceTitle = itemOptionsSheetLayout.findViewById<TextView>(R.id.saveToDeviceTitle)!!
            val saveAsPdfTitle = itemOptionsSheetLayout.findViewById<TextView>(R.id.saveAsPdfTitle)!!
            val deleteText = itemOptionsSheetLayout.findViewById<TextView>(R.id.deleteText)!!
            val pdfIcon = itemOptionsSheetLayout.findViewById<ImageView>(R.id.pdfImage)!!
            val shareIcon = itemOptionsSheetLayout.findViewById<ImageView>(R.id.shareImage)!!
            val sheetImage = itemOptionsSheetLayout.findViewById<ImageView>(R.id.sheetImage)!!

            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // A file that cannot be decoded yields null, so the list becomes [null], which
                // createPdf later filters out.
                val bm = BitmapFactory.decodeStream(FileInputStream(groupDocuments[currentIndex].path), null, options)
                pdfBitmaps.clear()
                pdfBitmaps.add(bm)
                sheetImage.setImageBitmap(bm)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // An index past the end of groupDocuments throws here, and the outer catch turns that
            // into no sheet.
            selectedPath = groupDocuments[currentIndex].path
            shareTitle.setTextColor(resources.getColor(R.color.boldTextColor))
            exportTitle.setTextColor(resources.getColor(R.color.boldTextColor))
            saveToDeviceTitle.setTextColor(resources.getColor(R.color.boldTextColor))
            saveAsPdfTitle.setTextColor(resources.getColor(R.color.boldTextColor))
            deleteText.setTextColor(resources.getColor(R.color.boldTextColor))
            sheetHeader.setTextColor(resources.getColor(R.color.boldTextColor))
            shareIcon.setColorFilter(ContextCompat.getColor(this, R.color.boldTextColor), PorterDuff.Mode.MULTIPLY)
            pdfIcon.setColorFilter(ContextCompat.getColor(this, R.color.boldTextColor), PorterDuff.Mode.MULTIPLY)
            sheetHeader.text = currentGroupName
            itemOptionsSheetLayout.findViewById<TextView>(R.id.savedDate)!!.text = documentDate

            val shareOptionLayout = itemOptionsSheetLayout.findViewById<RelativeLayout>(R.id.sharePDF)!!
            // Share uses the sheet header, which holds currentGroupName, as the name, with
            // actionFromTopButtons false.
            val handleShareOptionsClick = object : View.OnClickListener {
                override fun onClick(view: View) {
                    val headerText = sheetHeader.text.toString()
                    showShareOptions(headerText, false)
                    itemLongClickBottomSheet.dismiss()
                }
            }

            shareOptionLayout.setOnClickListener(handleShareOptionsClick)

            val exportOptionLayout = itemOptionsSheetLayout.findViewById<RelativeLayout>(R.id.exportPDF)!!
            val handleExportOptionsClick = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Passing singleDocument instead of allDocuments makes the chosen export act
                    // on the bitmaps field or selectedPath rather than the whole group.
                    showExportChoiceDialog(getString(R.string.singleDocument))
                    itemLongClickBottomSheet.dismiss()
                }
            }

            exportOptionLayout.setOnClickListener(handleExportOptionsClick)

            val saveToDeviceLayout = itemOptionsSheetLayout.findViewById<RelativeLayout>(R.id.saveToDevice)!!
            val handleSaveToDevice = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A one-element list, so the gallery task saves only this page.
                    val imagesList = ArrayList<String?>()
                    imagesList.clear()
                    imagesList.add(groupDocuments[currentIndex].path)
                    SaveImagesToGalleryTask(imagesList).execute(*emptyArray<String>())
                    itemLongClickBottomSheet.dismiss()
                }
            }

            saveToDeviceLayout.setOnClickListener(handleSaveToDevice)

            val saveAsPdfLayout = itemOptionsSheetLayout.findViewById<RelativeLayout>(R.id.saveAsPdf)!!
            val handleSaveAsPdf = object : View.OnClickListener {
                override fun onClick(view: View) {
                    showFileNameDialog(getString(R.string.singleDocument))
                    itemLongClickBottomSheet.dismiss()
                }
            }

            saveAsPdfLayout.setOnClickListener(handleSaveAsPdf)

            val deleteOptionLayout = itemOptionsSheetLayout.findViewById<RelativeLayout>(R.id.deleteOption)!!
            // The delete listener keeps the activity and index so its own confirmation can remove
            // this page later.
            deleteOptionLayout.setOnClickListener(
                ShowDeleteDialogClickListener(this, currentIndex, itemLongClickBottomSheet)
            )

            itemLongClickBottomSheet.setContentView(itemOptionsSheetLayout)
            itemLongClickBottomSheet.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Reloads groupDocuments from the database for currentGroupName behind a non-cancelable
     * progress dialog, then appends the placeholder item and refreshes the adapter. After the list
     * is in place it may open the password dialog that pendingPasswordPrompt asked for.
     */
    inner class LoadGroupDocumentsTask : AsyncTask<Any?, Any?, Any?>() {
        private lateinit var progressDialog: ProgressDialog
        private var loadedDocuments: ArrayList<DocumentItem> = ArrayList<DocumentItem>()

        override fun doInBackground(vararg args: Any?): Any? {
            try {
                val groupName = currentGroupName
                // Runs off the UI thread, so the pages load into a separate list; the shared list
                // and the adapter get it only in onPostExecute.
                loadedDocuments = database!!.loadImages(groupName!!.replace(" ", ""))
            } catch (e: Exception) {
            }
            // If loadImages throws, the empty catch leaves loadedDocuments as the empty list it
            // started with.
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            groupDocuments.clear()
            groupDocuments = loadedDocuments
            if (groupDocuments.size > 0) {
                // The trailing empty DocumentItem is what the delete confirmation counts on: three
                // loaded pages give a size of 4.
                groupDocuments.add(groupDocuments.size, DocumentItem())
                adapter!!.items = groupDocuments
                adapter!!.notifyDataSetChanged()
            }
            progressDialog.dismiss()

            // The flag is cleared before the dialog opens, so one request gives one prompt, set to
            // write a named PDF of the current group.
            if (pendingPasswordPrompt) {
                pendingPasswordPrompt = false
                val actionType = getString(R.string.exportedFileName)
                showPasswordDialog("", actionType, currentGroupName, true)
            }
        }

        /**
         * Runs on the UI thread before doInBackground; the dialog can't be dismissed by the user,
         * only by onPostExecute.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.gettingImageReady))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    /**
     * Copies each path as a full-quality JPEG into Downloads/<app name>/Images, named by the
     * current millisecond time, and asks the media scanner to index each file. A page that decodes
     * to null is skipped, an IOException ends the loop at that page, and onPostExecute shows the
     * same toast either way.
     */
    inner class SaveImagesToGalleryTask(imagePaths: ArrayList<String?>) : AsyncTask<Any?, Any?, Any?>() {
        private val imagePaths: ArrayList<String?>
        private lateinit var progressDialog: ProgressDialog

        override fun doInBackground(vararg args: Any?): Any? {
            val context = this@GroupDocumentActivity
            try {
                for (imagePath in imagePaths) {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bm = BitmapFactory.decodeStream(FileInputStream(imagePath), null, options)
                    val albumDirectory = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                                "/" + context.resources.getString(R.string.app_name) + "/Images"
                    )
                    // mkdirs creates the app folder and its Images subfolder on first use.
                    if (!albumDirectory.exists()) {
                        albumDirectory.mkdirs()
                    }
                    val imageFile = File(albumDirectory, "${System.currentTimeMillis()}${".jpg"}")
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }
                    // Only a decoded page is written and scanned; a null decode leaves no file
                    // behind.
                    if (bm != null) {
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(imageFile))
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(imageFile.path),
                            null,
                            MediaScanListener()
                        )
                    }
                }
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            val context = this@GroupDocumentActivity
            try {
                // skipAdOnResume is set before the interstitial, and any exception from it is
                // ignored so the toast still appears.
                skipAdOnResume = true
                ActivityHelper.showInterstitial(context)
            } catch (e: Exception) {
            }
            Toast.makeText(context, context.getString(R.string.imageSavedResult), Toast.LENGTH_SHORT).show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.savingInYouGallery))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }

        init {
            this.imagePaths = imagePaths
        }
    }

    /**
     * Writes each non-null bitmap as a JPEG in the app's external Documents folder, adds a
     * database row for it under currentGroupName with a generated Doc_ name, then reloads the
     * group list, all in the background. onPostExecute swaps the list in with the placeholder, as
     * LoadGroupDocumentsTask does, but with no password prompt.
     */
    inner class SaveBitmapsAsFilesTask(private val bitmaps: ArrayList<Bitmap?>) : AsyncTask<Any?, Any?, Any?>() {
        var outputFileName: String? = null
        private var loadedDocuments: ArrayList<DocumentItem> = ArrayList<DocumentItem>()
        private lateinit var progressDialog: ProgressDialog

        override fun doInBackground(vararg args: Any?): Any? {
            // Null entries are skipped, so they get neither a file nor a database row.
            for (index in bitmaps.indices) {
                if (bitmaps[index] != null) {
                    val outputDir: File? = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                    val outputFile = File(outputDir, System.currentTimeMillis().toString() + ".jpg")
                    try {
                        val outputStream = FileOutputStream(outputFile)
                        bitmaps[index]!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                    } catch (e: Exception) {
                        Log.d("GroupDocumentActivity", "File not found: " + e.message)
                    }
                    // A new name is generated for every page, so outputFileName ends up holding
                    // the last one.
                    outputFileName = NameGenerator.appendTimeAndBuild(StringBuilder("Doc_"))
                    database!!.insertImage(
                        currentGroupName,
                        outputFile.path,
                        outputFileName,
                        getString(R.string.editedDocument)
                    )
                }
            }
            groupDocuments.size
            val groupName = currentGroupName
            // Reloading here, off the UI thread, leaves onPostExecute only the list swap.
            loadedDocuments = database!!.loadImages(groupName!!.replace(" ", ""))
            return null
        }

        /**
         * The progress dialog closes before the list swap, unlike LoadGroupDocumentsTask, which
         * closes it after.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            groupDocuments.clear()
            groupDocuments = loadedDocuments
            if (groupDocuments.size > 0) {
                groupDocuments.add(groupDocuments.size, DocumentItem())
                adapter!!.items = groupDocuments
                adapter!!.notifyDataSetChanged()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.gettingImageReady))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    /**
     * Writes the bitmaps field, the page chosen in showItemActionSheet, to a PDF named
     * outputFileName: plain when actionType is exactly "PDF", password-protected with pdfPassword
     * otherwise.
     */
    inner class CreatePdfFromBitmapsTask(
        private val actionType: String,
        private val pdfPassword: String,
        private val outputFileName: String?
    ) : AsyncTask<Any?, Any?, Any?>() {
        private lateinit var progressDialog: ProgressDialog

        /**
         * The bitmaps field is read in the background, so it must not change while the task runs.
         */
        override fun doInBackground(vararg args: Any?): Any? {
            if (actionType == "PDF") {
                getString(R.string.exportedFileName)
                createPdf(outputFileName, bitmaps)
            } else {
                getString(R.string.exportedFileName)
                createPdfWithPassword(outputFileName, pdfPassword, bitmaps)
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            Toast.makeText(
                this@GroupDocumentActivity,
                getString(R.string.imageSavedResult),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.savingInYouGallery))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    /**
     * Decodes every page of the named group and writes a PDF called outputFileName; when no page
     * is collected it posts GroupDocumentToastRunnable to the UI thread and skips the result
     * dialog. On success it stores the file's URI in pdfUri and opens the export result dialog.
     */
    inner class ExportPdfTask(
        private val groupDocumentName: String,
        private val outputFileName: String
    ) : AsyncTask<Any?, Any?, Any?>() {
        /**
         * The task is passed to GroupDocumentToastRunnable, which can reach the activity through
         * this public field.
         */
        @JvmField
        val activity: AppCompatActivity = this@GroupDocumentActivity
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after
         * doInBackground returns.
         */
        private var hasImages = false
        private lateinit var progressDialog: ProgressDialog

        override fun doInBackground(vararg args: Any?): Any? {
            val collectedBitmaps = ArrayList<Bitmap?>()
            collectedBitmaps.clear()
            val loadedImages = database!!.loadImages(groupDocumentName.replace(" ", ""))
            for (image in loadedImages) {
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bm = BitmapFactory.decodeStream(FileInputStream(image.path), null, options)
                    collectedBitmaps.add(bm)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Pages that decode to null still count, so a group whose files all decode to null
            // still reaches createPdf.
            if (collectedBitmaps.size > 0) {
                hasImages = true
                createPdf(outputFileName, collectedBitmaps)
            } else {
                runOnUiThread(GroupDocumentToastRunnable(this))
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            if (hasImages) {
                // The URI is rebuilt from the same Downloads/<app name>/<name>.pdf path that
                // createPdf writes to.
                pdfUri = ActivityBase.getFileUri(
                    this@GroupDocumentActivity,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/" + resources.getString(R.string.app_name) + "/" +
                            outputFileName + ".pdf"
                )
                pdfUri.toString()
                showExportResultDialog(this@GroupDocumentActivity, "$outputFileName.pdf")
            }
            progressDialog.dismiss()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.savingInYouGallery))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    /**
     * Like ExportPdfTask, but it always writes, picking a plain or protected PDF by actionType,
     * and always shows the saved toast and the result dialog, even when no page was loaded.
     */
    inner class CreateNamedPdfTask(
        private val groupDocumentName: String?,
        private val actionType: String,
        private val pdfPassword: String,
        private val outputFileName: String?
    ) : AsyncTask<Any?, Any?, Any?>() {
        private lateinit var progressDialog: ProgressDialog

        override fun doInBackground(vararg args: Any?): Any? {
            val collectedBitmaps = ArrayList<Bitmap?>()
            collectedBitmaps.clear()
            val loadedImages = database!!.loadImages(groupDocumentName!!.replace(" ", ""))
            for (image in loadedImages) {
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bm = BitmapFactory.decodeStream(FileInputStream(image.path), null, options)
                    collectedBitmaps.add(bm)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Only the exact string "PDF" gives an unprotected file; any other actionType encrypts
            // with pdfPassword.
            if (actionType == "PDF") {
                getString(R.string.exportedFileName)
                createPdf(outputFileName, collectedBitmaps)
            } else {
                getString(R.string.exportedFileName)
                createPdfWithPassword(outputFileName, pdfPassword, collectedBitmaps)
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            // The progress dialog closes first, then the URI is built and the result dialog opens
            // on top of the toast.
            pdfUri = ActivityBase.getFileUri(
                this@GroupDocumentActivity,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + resources.getString(R.string.app_name) + "/" + outputFileName + ".pdf"
            )
            Toast.makeText(
                this@GroupDocumentActivity,
                getString(R.string.imageSavedResult),
                Toast.LENGTH_SHORT
            ).show()
            pdfUri.toString()
            showExportResultDialog(this@GroupDocumentActivity, "$outputFileName.pdf")
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.savingInYouGallery))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    /**
     * Writes a PDF named after currentGroupName and then shares it. When groupDocumentName equals
     * the allDocuments string it decodes every page of the group; otherwise it uses the bitmaps
     * field set by showItemActionSheet. actionType "PDF" writes a plain file, and any other value
     * a protected one with pdfPassword.
     */
    inner class ShareExportedFileTask(
        private val actionType: String,
        private val pdfPassword: String,
        private val recipientEmail: String,
        private val groupDocumentName: String,
        private val shareIntentTitle: String
    ) : AsyncTask<Any?, Any?, Any?>() {
        private lateinit var progressDialog: ProgressDialog

        override fun doInBackground(vararg args: Any?): Any? {
            val allDocumentsMessage = getString(R.string.allDocuments)
            // Matching is on the localized text itself, so callers must pass the same allDocuments
            // resource string.
            val isWholeGroup = groupDocumentName == allDocumentsMessage
            if (isWholeGroup) {
                val collectedBitmaps = ArrayList<Bitmap?>()
                collectedBitmaps.clear()
                val loadedImages = database!!.loadImages(currentGroupName!!.replace(" ", ""))
                for (image in loadedImages) {
                    try {
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val bm = BitmapFactory.decodeStream(FileInputStream(image.path), null, options)
                        collectedBitmaps.add(bm)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                if (actionType == "PDF") {
                    createPdf(currentGroupName, collectedBitmaps)
                } else {
                    createPdfWithPassword(currentGroupName, pdfPassword, collectedBitmaps)
                }
            } else if (actionType == "PDF") {
                createPdf(currentGroupName, bitmaps)
            } else {
                createPdfWithPassword(currentGroupName, pdfPassword, bitmaps)
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            // Cleared so that coming back from the share chooser does not reload the list.
            shouldRefresh = false
            // Points at the file the background step wrote, since both use currentGroupName as the
            // name.
            val exportedPdfUri = ActivityBase.getFileUri(
                this@GroupDocumentActivity,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + resources.getString(R.string.app_name) + "/" + currentGroupName + ".pdf"
            )
            // A shareIntentTitle of "gmail" limits the send to the package set below; any other
            // value, such as the Device string, goes to the general chooser.
            if (shareIntentTitle == "gmail") {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "application/pdf"
                shareIntent.putExtra(Intent.EXTRA_STREAM, exportedPdfUri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, currentGroupName)
                // ExportPdfClickListener and showPasswordDialog both pass an empty recipient, so
                // EXTRA_EMAIL holds a single empty string.
                shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
                shareIntent.setPackage("com.google.android.gm")
                // The read grant lets the receiving app open the content URI.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val shareChooserIntent = Intent.createChooser(shareIntent, null)
                // The progress dialog is dismissed only here, right before the chooser opens, in
                // both branches.
                if (progressDialog.isShowing) progressDialog.dismiss()
                ActivityHelper.beforeExternalIntent()
                this@GroupDocumentActivity.startActivity(shareChooserIntent)
                return
            }

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_STREAM, exportedPdfUri)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, currentGroupName)
            shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val shareChooserIntent = Intent.createChooser(shareIntent, null)
            if (progressDialog.isShowing) progressDialog.dismiss()
            ActivityHelper.beforeExternalIntent()
            this@GroupDocumentActivity.startActivity(shareChooserIntent)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@GroupDocumentActivity, R.style.CustomProgressDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.savingInYouGallery))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }
    }

    companion object {
        @JvmField
        var instance: GroupDocumentActivity? = null
        @JvmField
        var currentGroupName: String? = null
        @JvmField
        var groupDocuments: ArrayList<DocumentItem> = ArrayList<DocumentItem>()
        @JvmField
        var skipAdOnResume = false
        @JvmField
        var pendingPasswordPrompt = false
        /**
         * Read and cleared by FilesFragment when this screen returns (request 1155); when set, the
         * return hook is skipped once.
         */
        @JvmField
        var skipReturnAction = false

        /**
         * Shows an interstitial first, then a non-cancelable dialog whose open button gives the
         * file name to ExportResultClickListener and whose close icon goes to
         * DismissExportResultClickListener. Exceptions from the interstitial are ignored so the
         * dialog still appears.
         */
        @JvmStatic
        fun showExportResultDialog(fragmentActivity: GroupDocumentActivity, filename: String) {
            try {
                skipAdOnResume = true
                ActivityHelper.showInterstitial(fragmentActivity)
            } catch (ignored: Exception) {
            }

            // Uses the default dialog style, unlike the full-screen style of the other dialogs
            // here.
            val exportResultDialog = Dialog(fragmentActivity)
            exportResultDialog.setCancelable(false)
            exportResultDialog.setContentView(R.layout.export_result_dialog)

            val openFile: Button = exportResultDialog.findViewById<Button>(R.id.openFile)!!
            val cancelOpen = exportResultDialog.findViewById<ImageView>(R.id.closeDialog)!!
            cancelOpen.setOnClickListener(DismissExportResultClickListener(fragmentActivity, exportResultDialog))

            openFile.setOnClickListener(ExportResultClickListener(exportResultDialog, fragmentActivity, filename))

            exportResultDialog.show()
        }
    }
}
