/*
 * Shows the user's document groups as a list or grid and runs the actions started from that
 * screen. LoadDocumentsTask reads groups from the AllDocs table on a background thread, sorts them
 * by the saved sortBy preference and hands them to DocumentAdapter, and several flows reload that
 * list afterwards. Share, save and export tasks load a group's page images through
 * DocsDatabaseHelper and decode them. They then either write a PDF into the public Downloads app
 * folder or copy the pages there as JPEGs. Imported PDFs return through onActivityResult,
 * PdfLoader turns them into bitmaps, and SaveImagesTask stores them as a new group. The tasks
 * share the fragment's documents list, database helper, preferences and the fragment-level
 * progressDialog, which the import branches show and SaveImagesTask or a failure path dismisses.
 */
package app.documents.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import helpers.ActivityHelper
import app.docs.DocsDatabaseHelper
import app.docs.ui.DocumentAdapter
import app.docs.ui.PageNumberAdapter
import app.editor.DocumentItem
import app.editor.DocumentPage
import app.listeners.NameGenerator
import app.names.FileNameGenerator
import app.norralix.AppSettings
import app.norralix.BitmapLoadTask
import app.norralix.BitmapUtils
import app.norralix.PdfLoader
import app.tasks.ScrollHintRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selredex.camscanner.docreader.ActivityBase
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity
import com.selredex.camscanner.docreader.activities.MainActivity
import com.selredex.camscanner.docreader.activities.PDFViewerActivity
import com.selredex.camscanner.docreader.activities.BelleNorActivity
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity
import pdf.PageSizes
import pdf.PdfDocument
import pdf.PdfException
import pdf.PdfImage
import pdfwriter.PdfWriter
import ui.binding.DocumentsHomeBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * Holds the state shared by its inner AsyncTasks. Because those tasks are inner classes, they read
 * and replace documents, sortOrder and progressDialog directly, and their callbacks touch the
 * fragment's context and resources. Any task that finishes after the fragment is detached can
 * therefore fail in context!!, activity!! or getString.
 */
class FilesFragment : Fragment() {

    /**
     * Bound in onCreateView from the document_list layout. The load task and updateAdVisibility
     * use it, so they must not run before onCreateView.
     */
    lateinit var binding: DocumentsHomeBinding
    /**
     * Created in onCreateView and shared by every task below. Each task dereferences it with !!,
     * so no task may start before the view is created.
     */
    @JvmField var databaseHelper: DocsDatabaseHelper? = null
    /**
     * Mirrors the sortBy preference. It is refreshed before each sort and before the sort sheet
     * opens, and NameComparator reads it to pick the direction.
     */
    var sortOrder: String? = null
    /**
     * Opened as "mypref" in onCreateView. The keys read here are sortBy and ViewMode.
     */
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var preferencesEditor: SharedPreferences.Editor? = null
    /**
     * Either "Grid" or anything else. Only "Grid" gives two columns.
     */
    var viewMode: String? = null
    var layoutManager: GridLayoutManager? = null
    var adapter: DocumentAdapter? = null

    /**
     * Replaced wholesale by LoadDocumentsTask on its background thread. Nulls are stripped in
     * onPostExecute, after which ShareAllPdfTask and filterDocuments iterate it.
     */
    var documents: ArrayList<DocumentItem?> = ArrayList()
    @JvmField var filteredDocuments: ArrayList<DocumentItem?> = ArrayList()
    @JvmField var query: String = ""
    /**
     * Lateinit and prepared once in onCreateView without being shown. The import branches of
     * onActivityResult show it, and SaveImagesTask.onPostExecute or the failure paths close it.
     * Touching it before onCreateView throws.
     */
    lateinit var progressDialog: ProgressDialog

    companion object {
        @JvmStatic
        fun launchBelleNor(fragment: FilesFragment) {
            AppSettings.scanSource = "Group"
            ActivityHelper.beforeNavigation(fragment.requireActivity())
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    BelleNorActivity::class.java
                ), 1155
            )
        }

        @SuppressLint("RestrictedApi", "SetTextI18n")
        @JvmStatic
        fun showScanNameDialog(fragment: FilesFragment, src: String) {
            val dialog = Dialog(
                fragment.context!!
            )
            dialog.requestWindowFeature(1)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.scan_doc_popup)
            dialog.window!!
                .setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Both calls are needed: one blocks taps outside and the other blocks the back key.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val docName = dialog.findViewById<EditText>(R.id.et_doc_name_popup)!!
            docName.setText("BelleNor" + AppSettings.formatDate("_ddMMHHmmss"))
            (dialog.findViewById<View?>(R.id.btn_popup_create) as TextView).setOnClickListener(
                NewDocumentClickListener(fragment, dialog, docName, src)
            )
            (dialog.findViewById<View?>(R.id.iv_popup_cancel) as ImageView).setOnClickListener(
                DismissDialogListener(dialog)
            )
            dialog.show()
        }
    }

    /**
     * Loads all document groups and shows them. The query runs in doInBackground; sorting, the
     * layout choice and adapter creation happen in onPostExecute on the UI thread.
     * DeleteDocumentTask, onActivityResult (request 1155) and onCreateView each start a fresh
     * instance.
     */
    inner class LoadDocumentsTask : AsyncTask<Any?, Any?, Any?>() {
        var progressDialog: ProgressDialog? = null
        @JvmField val fragment: FilesFragment = this@FilesFragment

        /**
         * Any failure while building or showing the spinner, for example a null context, is
         * swallowed. In that case progressDialog stays null.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            try {
                progressDialog = ProgressDialog(
                    this@FilesFragment.context,
                    R.style.TransparentProgressDialog
                )
                progressDialog!!.isIndeterminate = true
                progressDialog!!.setMessage(getString(R.string.loading))
                progressDialog!!.setCancelable(false)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            } catch (e: Exception) {
            }
        }

        override fun doInBackground(vararg args: Any?): Any? {
            // The query has no ORDER BY, so rows come back in whatever order the database returns
            // them. The sort step in onPostExecute works from that order.
            val cursor =
                this@FilesFragment.databaseHelper!!.readableDatabase.rawQuery(
                    "SELECT  * FROM AllDocs",
                    null
                )
            val allDocuments = ArrayList<DocumentItem?>()
            // Column positions are fixed: 0 is id, 1 is name, 2 is date, 3 is tag, 4 is the first
            // image, so reordering the table's columns silently shifts these fields.
            if (cursor!!.moveToFirst()) {
                do {
                    val item = DocumentItem()
                    // The id column is read as text and parsed. A value that is not a number
                    // throws here, on the background thread.
                    item.id = cursor.getString(0).toInt()
                    item.name = cursor.getString(1)
                    item.date = cursor.getString(2)
                    item.tag = cursor.getString(3)
                    item.path = cursor.getString(4)
                    allDocuments.add(item)
                } while (cursor.moveToNext())
            }
            // The whole list is swapped in one assignment before onPostExecute reads it. Nothing
            // reads documents between that assignment and onPostExecute within this task.
            documents = allDocuments
            return null
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            try {
                // With no rows, the sort preference is still refreshed so the sort sheet shows the
                // right tick, and the empty view replaces the list.
                if (documents.size > 0) {
                    binding.documentsRecyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // Nulls are removed before sorting so that NameComparator's !! casts never
                    // meet one.
                    documents.removeAll(Collections.singleton(null))
                    sortOrder = preferences!!.getString("sortBy", AppSettings.sortNewest)
                    // sortOldest keeps the query order unchanged and only logs. sortNewest
                    // reverses it, so rows read as A, B, C display as C, B, A.
                    if (sortOrder == AppSettings.sortOldest) {
                        Log.e("TAG", "onPostExecute: ascending_date")
                    } else if (sortOrder == AppSettings.sortNewest) {
                        Collections.reverse(documents)
                    } else if (sortOrder == AppSettings.sortNameAsc) {
                        // Both name orders use the same comparator because it checks sortOrder,
                        // which was set just above, to decide the direction.
                        Collections.sort(documents, NameComparator())
                    } else if (sortOrder == AppSettings.sortNameDesc) {
                        Collections.sort(documents, NameComparator())
                    }
                    // ViewMode defaults to "List". Only the exact value "Grid" selects two
                    // columns; every other value gives a single-column grid that acts as a list.
                    viewMode = preferences!!.getString("ViewMode", "List")
                    if (viewMode == "Grid") {
                        layoutManager =
                            GridLayoutManager(activity, 2)
                    } else {
                        layoutManager =
                            GridLayoutManager(activity, 1)
                    }
                    binding.documentsRecyclerView.setHasFixedSize(true)
                    binding.documentsRecyclerView.layoutManager = layoutManager
                    // The adapter receives the same documents list object. filterDocuments later
                    // replaces adapter.items with a filtered copy, leaving documents whole.
                    adapter = DocumentAdapter(
                        activity,
                        documents,
                        viewMode,
                        FileOptionsHandler(this)
                    )
                    binding.documentsRecyclerView.adapter = adapter
                } else {
                    sortOrder = preferences!!.getString("sortBy", AppSettings.sortNewest)
                    binding.documentsRecyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
                // If the spinner was never created in onPreExecute, this !! throws inside the try
                // and the exception is swallowed. The list has already been bound by then.
                progressDialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes one PDF page per non-null bitmap into Downloads/<app_folder_name>/<file_name>.pdf,
     * replacing any file with that name. Each bitmap is re-encoded as JPEG at quality 100, scaled
     * to fit the page and centred. Errors are only logged, so callers such as SharePdfTask go on
     * to share the path whether or not the file was written.
     */
    fun createPdfFile(file_name: String?, bImagesList: ArrayList<Bitmap?>) {
        val document = PdfDocument()
        try {
            // This folder path is rebuilt character for character in SharePdfTask and
            // ShareAllPdfTask. All of them must stay in step, or the share intent will point at a
            // missing file.
            val pdfFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + resources.getString(R.string.app_folder_name)
            )
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs()
            }
            val pdfFile = File(pdfFolder, "$file_name.pdf")
            // The old file is deleted so that re-exporting a group with the same name overwrites
            // it rather than failing on an existing file.
            if (pdfFile.exists()) pdfFile.delete()
            // The writer has to be attached before document.open(), because opening the document
            // starts output to the stream.
            PdfWriter.getInstance(
                document,
                FileOutputStream(pdfFile)
            )
            document.open()
            document.addDate()
            document.addAuthor(resources.getString(R.string.app_name2))
            document.addCreator(resources.getString(R.string.app_name2))
            for (bitmap in bImagesList.filterNotNull()) {
                // Setting the size before newPage() makes the new page use it. Swapping these two
                // calls would apply the size only from the next page on.
                val pagesize = PageSizes.DEFAULT
                document.setPageSize(pagesize)
                document.newPage()
                val stream = ByteArrayOutputStream()
                // Null bitmaps from failed decodes are skipped by the loop above, so they add no
                // page.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val img = PdfImage.getInstance(stream.toByteArray())
                img.scaleToFit(pagesize.width(), pagesize.height())
                // centre the scaled image on the page
                val x = (pagesize.width() - img.scaledWidth) / 2.0f
                // Worked example: on a page 600 wide and 800 high, an image scaled to 600 by 400
                // gets x = 0 and y = 200, so it sits centred vertically with 200 units above and
                // below.
                val y = (pagesize.height() - img.scaledHeight) / 2.0f
                img.absoluteX = x
                img.absoluteY = y
                document.add(img)
            }
            // The refresh flag is reached only on success. A PdfException or IOException jumps
            // past both close() and the flag.
            document.close()
            DocumentListFragment.refreshNeeded = true
        } catch (e: PdfException) {
            Log.e("TAG", "Make Folder to PDF: " + e.message)
        } catch (e: IOException) {
            Log.e("TAG", "Make Folder to PDF: " + e.message)
        }
    }

    /**
     * Produces the same PDF as createPdfFile, but protected by password. setEncryption must run
     * after the writer is attached and before document.open(). The same password bytes are passed
     * as both the user and the owner password, so anyone who can open the file has owner rights.
     */
    fun createEncryptedPdfFile(
        file_name: String,
        password: String,
        bImagesList: ArrayList<Bitmap?>
    ) {
        val document = PdfDocument()
        try {
            val pdfFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + resources.getString(R.string.app_folder_name)
            )
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs()
            }
            val pdfFile = File(pdfFolder, "$file_name.pdf")
            if (pdfFile.exists()) pdfFile.delete()
            val pdfWriter = PdfWriter.getInstance(
                document,
                FileOutputStream(pdfFile)
            )
            // The password is converted with the platform default charset by toByteArray().
            pdfWriter!!.setEncryption(
                password.toByteArray(),
                password.toByteArray()
            )
            document.open()
            document.addDate()
            document.addAuthor(resources.getString(R.string.app_name2))
            document.addCreator(resources.getString(R.string.app_name2))
            for (bitmap in bImagesList.filterNotNull()) {
                val pagesize = PageSizes.DEFAULT
                document.setPageSize(pagesize)
                document.newPage()
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val img = PdfImage.getInstance(stream.toByteArray())
                img.scaleToFit(pagesize.width(), pagesize.height())
                // centre the scaled image on the page
                val x = (pagesize.width() - img.scaledWidth) / 2.0f
                val y = (pagesize.height() - img.scaledHeight) / 2.0f
                img.absoluteX = x
                img.absoluteY = y
                document.add(img)
            }
            document.close()
            DocumentListFragment.refreshNeeded = true
        } catch (e: PdfException) {
            Log.e("TAG", "Make Folder to PDF: " + e.message)
        } catch (e: IOException) {
            Log.e("TAG", "Make Folder to PDF: " + e.message)
        }
    }

    /**
     * Builds a PDF from one group's images and opens a share chooser for it. format "PDF" writes a
     * plain file and any other value writes an encrypted one with password. targetApp "gmail"
     * limits the send intent to the Gmail package; any other value leaves the intent open to every
     * handler.
     */
    inner class SharePdfTask(
        var groupName: String,
        var format: String,
        var password: String,
        var email: String,
        var targetApp: String
    ) :
        AsyncTask<Any?, Any?, Any?>() {
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(
                context,
                R.style.TransparentProgressDialog
            )
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setMessage(getString(R.string.please_wait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: Any?): Any? {
            ArrayList<DocumentItem>().clear()
            // The group's table name is its display name with spaces removed. For example, "My Doc
            // 1" is read from table MyDoc1, so two names that differ only in spaces share a table.
            val data = databaseHelper!!.loadImages(groupName.replace(" ", ""))
            val bitmapList = ArrayList<Bitmap?>()
            for (item in data) {
                try {
                    // A missing file throws FileNotFoundException, an IOException, and adds
                    // nothing to the list. A file that exists but cannot be decoded adds a null,
                    // which createPdfFile skips later.
                    val opt = BitmapFactory.Options()
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bitmapList.add(
                        BitmapFactory.decodeStream(
                            FileInputStream(item.path),
                            null,
                            opt
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // showSharePasswordDialog passes getString(R.string.encrypt_pdf) here. That routes to
            // the encrypted branch unless that string resource is exactly "PDF".
            if (format == "PDF") {
                createPdfFile(groupName, bitmapList)
            } else {
                createEncryptedPdfFile(groupName, password, bitmapList)
            }
            return null
        }

        @SuppressLint("IntentReset")
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            ActivityHelper.beforeExternalApp()
            // This must match the folder and the "<groupName>.pdf" name that createPdfFile wrote.
            // Here groupName keeps its spaces, while the table lookup above stripped them.
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + resources.getString(R.string.app_folder_name) + "/"
            val pdfFileName = groupName + ".pdf"
            val filePath = path + pdfFileName
            // activity!! throws if the fragment has been detached while the task ran.
            val uri = ActivityBase.getFileUri(activity!!, filePath)
            if (targetApp == "gmail") {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, groupName)
                // EXTRA_EMAIL holds a single address. From the password dialog it is an empty
                // string.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.setPackage("com.google.android.gm")
                // Lets the receiving app read the file through the URI without holding storage
                // permission itself.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // A chooser is shown even in the "gmail" branch. With the package set, it can list
                // at most that app.
                val chooser = Intent.createChooser(intent, null)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                ActivityHelper.beforeExternalApp()
                startActivity(chooser)
            } else {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, groupName)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val chooser = Intent.createChooser(intent, null)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                ActivityHelper.beforeExternalApp()
                startActivity(chooser)
            }
        }
    }

    /**
     * Builds a PDF from a group's images and reports success with a toast, without opening any
     * share intent. The file is written under the name passed as email, not under groupName. The
     * format rule matches SharePdfTask: "PDF" writes a plain file and any other value writes an
     * encrypted one.
     */
    inner class SaveAndSharePdfTask(
        var groupName: String,
        var format: String,
        var password: String,
        var email: String
    ) : AsyncTask<Any?, Any?, Any?>() {
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(
                context,
                R.style.TransparentProgressDialog
            )
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setMessage(getString(R.string.please_wait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: Any?): Any? {
            ArrayList<DocumentItem>().clear()
            // Same table-name rule as SharePdfTask: the display name with spaces removed.
            val data = databaseHelper!!.loadImages(groupName.replace(" ", ""))
            val bitmapList = ArrayList<Bitmap?>()
            for (item in data) {
                try {
                    val opt = BitmapFactory.Options()
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bitmapList.add(
                        BitmapFactory.decodeStream(
                            FileInputStream(item.path),
                            null,
                            opt
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (format == "PDF") {
                getString(R.string.file_encrypted_successfully)
                createPdfFile(email, bitmapList)
            } else {
                getString(R.string.file_encrypted_successfully)
                createEncryptedPdfFile(email, password, bitmapList)
            }
            return null
        }

        /**
         * The toast shows regardless of the outcome, because createPdfFile and
         * createEncryptedPdfFile only log their errors.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog!!.dismiss()
            Toast.makeText(
                context,
                getString(R.string.pdf_saved_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds one PDF per loaded document and shares them all in a single ACTION_SEND_MULTIPLE
     * chooser. It reads each group's table directly, with columns 0 id, 1 name, 2 note and 3 path.
     * Rows with a null name are skipped, and uris collects one entry per group that produced at
     * least one list entry.
     */
    inner class ShareAllPdfTask :
        AsyncTask<Any?, Any?, Any?>() {
        val uris: ArrayList<Uri> = ArrayList()
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(
                context,
                R.style.TransparentProgressDialog
            )
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setMessage(getString(R.string.please_wait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: Any?): Any? {
            // The loop walks the fragment's documents list as LoadDocumentsTask last left it. It
            // relies on that task's onPostExecute having already removed the nulls, which model!!
            // assumes.
            for (model in documents) {
                val groupName = model!!.name
                ArrayList<DocumentItem>().clear()
                val tableName = groupName!!.replace(" ", "")
                val data = ArrayList<DocumentItem>()
                // The table name is concatenated into SQL after only removing spaces, so a group
                // name containing other SQL characters changes the statement.
                val sql = "SELECT  * FROM " + tableName
                val readableDatabase = databaseHelper!!.readableDatabase
                Log.e("DBHelper", sql)
                val cursor = readableDatabase.rawQuery(sql, null)
                if (cursor.moveToFirst()) {
                    do {
                        val page = DocumentItem()
                        page.id = cursor.getString(0).toInt()
                        page.name = cursor.getString(1)
                        page.note = cursor.getString(2)
                        page.path = cursor.getString(3)
                        if (page.name != null) {
                            data.add(page)
                        }
                    } while (cursor.moveToNext())
                }
                val bitmapList = ArrayList<Bitmap?>()
                for (item in data) {
                    try {
                        val opt = BitmapFactory.Options()
                        opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                        bitmapList.add(
                            BitmapFactory.decodeStream(
                                FileInputStream(item.path),
                                null,
                                opt
                            )
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The size counts null entries from failed decodes too. A group whose files exist
                // but all fail to decode still gets a zero-image createPdfFile call and a URI.
                if (bitmapList.size > 0) {
                    createPdfFile(groupName, bitmapList)
                    val uriPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + resources.getString(
                            R.string.app_folder_name
                        ) + "/" + groupName + ".pdf"
                    // Each URI is built from the same Downloads path that createPdfFile wrote to.
                    // A group whose PDF failed to write still contributes a URI.
                    val uri = ActivityBase.getFileUri(this@FilesFragment.activity!!, uriPath)
                    uris.add(uri)
                }
            }
            return null
        }

        @SuppressLint("IntentReset")
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = "application/pdf"
            // The ArrayList of URIs is put as a parcelable list, which ACTION_SEND_MULTIPLE
            // expects under EXTRA_STREAM. If no group qualified, the list is empty and the chooser
            // still opens.
            intent.putExtra(Intent.EXTRA_STREAM, uris)
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.chooser_subject))
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val chooser = Intent.createChooser(intent, null)
            progressDialog!!.dismiss()
            ActivityHelper.beforeExternalApp()
            startActivity(chooser)
        }
    }

    /**
     * Stores rendered pages as a new document group and then opens it. Each non-null bitmap is
     * written as a JPEG into the app-specific Downloads directory. Index 0 creates the group's
     * table and its AllDocs row; every later index only adds a page row. openEditor picks the edit
     * screen for the first page or the group screen.
     */
    inner class SaveImagesTask(
        var bitmaps: ArrayList<Bitmap?>,
        val openEditor: Boolean
    ) : AsyncTask<Any?, Any?, Any?>() {
        var imageName: String? = null
        var dateString: String? = null
        var groupName: String? = null
        var outputDir: File? = null
        val pages: ArrayList<DocumentPage> = ArrayList()

        override fun onPreExecute() {
            super.onPreExecute()
            // The directory is resolved on the UI thread before the background work starts.
            // context!! throws if the fragment is already detached.
            outputDir = context!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        }

        override fun doInBackground(vararg params: Any?): Any? {
            for (i in bitmaps.indices) {
                val bitmap = bitmaps[i]
                if (bitmap != null) {
                    // FileNameGenerator supplies a fresh file name ending in ".jpg" for each page.
                    val imageFile = File(
                        outputDir,
                        FileNameGenerator.buildName(StringBuilder(), ".jpg")
                    )
                    // A failed write is only logged. The database rows below are still inserted
                    // and point at a file that may be missing or empty.
                    try {
                        val fos = FileOutputStream(imageFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                    } catch (e: java.lang.Exception) {
                        Log.d(
                            "ContentValues", "File not found: "
                                    + e.message
                        )
                    }
                    // The group is created only when index 0 holds a bitmap. If the first entry is
                    // null, groupName stays null and later pages are inserted under a null group.
                    if (i == 0) {
                        // The group name is app_folder_name plus day, month, hour, minute and
                        // second. Two imports finishing within the same second produce the same
                        // table name.
                        groupName = getString(R.string.app_folder_name) + AppSettings.formatDate("_ddMMHHmmss")
                        dateString = AppSettings.formatDate("yyyy-MM-dd  hh:mm a")
                        imageName = NameGenerator.appendTimeAndBuild(StringBuilder("Doc_"))
                        databaseHelper!!.createTable(groupName)
                        // register the new group in the documents table
                        val writableDatabase = databaseHelper!!.writableDatabase
                        val values = ContentValues()
                        values.put("name", groupName)
                        values.put("date", dateString)
                        values.put("tag", AppSettings.defaultTag)
                        // The first page's file path becomes the AllDocs first_image value, which
                        // LoadDocumentsTask reads back as column 4 into the item's path.
                        values.put("first_image", imageFile.path)
                        writableDatabase.insert("AllDocs", null, values)
                        // The writable database is closed here, while databaseHelper is still used
                        // for insertImage right after.
                        writableDatabase.close()
                        databaseHelper!!.insertImage(
                            groupName,
                            imageFile.path,
                            imageName,
                            getString(R.string.pdf)
                        )
                        // DocumentPage keeps the bitmap, its generated name and its index i in the
                        // incoming list. Indexes of skipped null bitmaps leave gaps.
                        pages.add(DocumentPage(bitmap, imageName, i))
                    } else {
                        imageName = NameGenerator.appendTimeAndBuild(StringBuilder("Doc_"))
                        databaseHelper!!.insertImage(
                            groupName,
                            imageFile.path,
                            imageName,
                            getString(R.string.pdf)
                        )
                        pages.add(DocumentPage(bitmap, imageName, i))
                    }
                }
            }
            return (null)
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            // This is the fragment-level progressDialog shown by onActivityResult before loading
            // started, not one owned by this task.
            progressDialog.dismiss()

            if (openEditor) {
                try {
                    // The pages are handed over through a static field rather than the intent, so
                    // that the editor can read the bitmaps.
                    BelleNorActivity.pendingDocs = pages
                    val intent = Intent(context, SavedEditDocumentActivity::class.java)
                    intent.putExtra("edit_doc_group_name", groupName)
                    // An empty pages list makes pages[0] throw. The catch swallows it, and the
                    // editor is not opened.
                    intent.putExtra("current_doc_name", pages[0].title)
                    intent.putExtra("position", pages[0].position)
                    intent.putExtra("from", "BelleNorActivity")
                    ActivityHelper.beforeNavigation(requireActivity())
                    startActivityForResult(intent, 1155)
                } catch (e: java.lang.Exception) {
                }
            } else {
                val intent = Intent(context, GroupDocumentActivity::class.java)

                intent.putExtra("current_group", groupName)
                ActivityHelper.beforeNavigation(requireActivity())
                // Request code 1155 makes onActivityResult reload the document list when the group
                // screen closes.
                startActivityForResult(intent, 1155)
            }
        }
    }

    /**
     * Drops a group's table on a background thread, then starts a fresh LoadDocumentsTask so the
     * list reflects the change.
     */
    inner class DeleteDocumentTask(val groupName: String) :
        AsyncTask<Any?, Any?, Any?>() {
        override fun doInBackground(vararg params: Any?): Any? {
            databaseHelper!!.deleteTable(groupName)
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            LoadDocumentsTask().execute(*arrayOfNulls<String?>(0))
        }
    }

    /**
     * Copies every page image of a group into the public Downloads/<app_folder_name>/Images folder
     * as JPEGs and asks the media scanner to index each one. An IOException, such as a missing
     * source file, ends the loop at that point and leaves earlier copies in place.
     */
    inner class ExportImagesTask(val groupName: String) :
        AsyncTask<Any?, Any?, Any?>() {
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(
                context,
                R.style.TransparentProgressDialog
            )
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setMessage(getString(R.string.please_wait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: Any?): Any? {
            try {
                // Same table-name rule as the share tasks: the display name with spaces removed.
                val data = databaseHelper!!.loadImages(groupName.replace(" ", ""))
                val imagesPaths = ArrayList<String?>()
                for (item in data) {
                    imagesPaths.add(item.path)
                }
                for (path in imagesPaths) {
                    val opt = BitmapFactory.Options()
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(path), null, opt)
                    val directory = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + resources.getString(R.string.app_folder_name) + "/Images"
                    )
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val file =
                        File(
                            directory,
                            "${System.currentTimeMillis()}.jpg"
                        )
                    if (file.exists()) {
                        file.delete()
                    }
                    // An undecodable source file produces a null bitmap and is skipped, so no
                    // empty file is written for it.
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(file))

                        // make the exported image visible in the gallery
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(file.path),
                            null
                        ) { s: String?, uri: Uri? ->
                        }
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
            progressDialog!!.dismiss()
            val activity = activity
            // afterReturn runs only while the fragment is still attached. The toast runs either
            // way and reports success even after an early IOException.
            if (activity != null) ActivityHelper.afterReturn(activity)
            Toast.makeText(
                context,
                getString(R.string.pdf_saved_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows only the documents whose name contains query, compared in lower case using the default
     * locale. An empty query matches every document. When documents is empty, nothing is updated
     * and the adapter keeps its current items. The query parameter shadows the query field, which
     * is left unchanged.
     */
    fun filterDocuments(query: String) {
        try {
            if (documents.size > 0) {
                val temp: ArrayList<DocumentItem?> =
                    ArrayList()
                for (item in documents) {
                    if (item != null && item.name.lowercase(Locale.getDefault())
                            .contains(query.lowercase(
                                Locale.getDefault()
                            ))
                    ) {
                        temp.add(item)
                    }
                }
                // The filtered copy replaces the adapter's items, while documents stays whole for
                // the next search. If the adapter does not exist yet, !! throws and the catch
                // hides it.
                adapter!!.items = (temp)
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Orders documents by name, ignoring case. Each name is wrapped in File and compared by its
     * last path segment, so "a/b" sorts as "b". For sortNameDesc the two arguments are swapped,
     * reversing the order. Any other sortOrder reports every pair as equal.
     */
    inner class NameComparator : Comparator<Any?> {
        override fun compare(arg0: Any?, arg1: Any?): Int {
            val n1 = arg0 as DocumentItem?
            val n2 = arg1 as DocumentItem?
            if (sortOrder == AppSettings.sortNameAsc) {
                val file1 = File(n1!!.name)
                val file2 = File(n2!!.name)
                return file1.name.compareTo(file2.name, ignoreCase = true)
            } else if (sortOrder == AppSettings.sortNameDesc) {
                val file1 = File(n2!!.name)
                val file2 = File(n1!!.name)
                return file1.name.compareTo(file2.name, ignoreCase = true)
            }
            return 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSharePasswordDialog(
        groupName: String,
        shareAction: String,
        email: String
    ) {
        val dialog =
            Dialog(context!!, R.style.PauseDialog)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.export_pdf_password_layout)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val pass: EditText = dialog.findViewById(R.id.et_dash_pass)!!
        val confirmPass: EditText = dialog.findViewById(R.id.et_dash_confirm_pass)!!
        val showConfirmIcon: ImageView = dialog.findViewById(R.id.iv_dash_show)!!
        val hideConfirmIcon: ImageView = dialog.findViewById(R.id.iv_dash_hide)!!
        val showPasswordIcon: ImageView = dialog.findViewById(R.id.iv_dash_show2)!!
        val hidePasswordIcon: ImageView = dialog.findViewById(R.id.iv_dash_hide2)!!
        // The font is loaded from assets each time the dialog opens. A missing asset throws here,
        // before the dialog is shown.
        val type: Typeface =
            Typeface.createFromAsset(context!!.getAssets(), "inter_medium.ttf")
        pass.setTypeface(type)
        confirmPass.setTypeface(type)
        pass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        confirmPass.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The show and hide icons swap visibility so that exactly one of each pair is visible at a
        // time.
        showPasswordIcon.setOnClickListener {
            showPasswordIcon.visibility = View.GONE
            hidePasswordIcon.visibility = View.VISIBLE
            pass.transformationMethod =
                HideReturnsTransformationMethod()
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            pass.setSelection(pass.text.length)
        }
        hidePasswordIcon.setOnClickListener {
            showPasswordIcon.visibility = View.VISIBLE
            hidePasswordIcon.visibility = View.GONE
            pass.transformationMethod =
                PasswordTransformationMethod()
            pass.setSelection(pass.text.length)
        }
        showConfirmIcon.setOnClickListener {
            showConfirmIcon.visibility = View.GONE
            hideConfirmIcon.visibility = View.VISIBLE
            confirmPass.transformationMethod =
                HideReturnsTransformationMethod()
            confirmPass.setSelection(confirmPass.text.length)
        }
        hideConfirmIcon.setOnClickListener {
            showConfirmIcon.visibility = View.VISIBLE
            hideConfirmIcon.visibility = View.GONE
            confirmPass.transformationMethod =
                PasswordTransformationMethod()
            confirmPass.setSelection(confirmPass.text.length)
        }

        dialog.findViewById<View>(R.id.btnExportPdf)!!.setOnClickListener {
            // An empty field in either box blocks the export before the two values are compared.
            if (pass.text.toString() == ""
                || confirmPass.text.toString() == ""
            ) {
                Toast.makeText(
                    context,
                    getString(R.string.enter_password),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (pass.text.toString() == confirmPass.text.toString()) {
                    if (shareAction == getString(R.string.share_with_single)) {
                        SharePdfTask(
                            groupName,
                            getString(R.string.encrypt_pdf),
                            pass.text.toString(),
                            "",
                            getString(R.string.app_chooser)
                        ).execute(*arrayOfNulls<String?>(0))
                    } else {
                        SaveAndSharePdfTask(
                            groupName,
                            getString(R.string.encrypt_pdf),
                            pass.text.toString(),
                            email
                        ).execute(*arrayOfNulls<String?>(0))
                    }
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.pass_dont_match),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        dialog.findViewById<View>(R.id.btn_cancel_export)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint(
        "ServiceCast",
        "MissingInflatedId",
        "RestrictedApi"
    )
    /**
     * Sets up the screen and starts the first list load. The order matters: binding,
     * databaseHelper and preferences must exist before LoadDocumentsTask runs at the end, because
     * its callbacks dereference them. progressDialog is only configured here; the import branches
     * show it later.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.document_list, container, false))!!
        databaseHelper = DocsDatabaseHelper(context)
        // Sort order and view mode live in the "mypref" file, which the load task and the sort
        // sheet also read.
        preferences = context!!.getSharedPreferences("mypref", 0)
        preferencesEditor = preferences!!.edit()
        context!!.getSharedPreferences(
            context!!.applicationContext.packageName, Context.MODE_PRIVATE
        )
        progressDialog =
            ProgressDialog(
                context,
                R.style.TransparentProgressDialog
            )
        progressDialog.isIndeterminate = true
        // The spinner message is the "image not found" string, and it is shown unchanged while
        // imports load.
        progressDialog.setMessage(getString(R.string.document_image_not_found))
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        // After one second the tools row scrolls to its right end. One second later,
        // ScrollHintRunnable is posted with argument 1 to continue the hint.
        binding.toolsScrollView.postDelayed(object : Runnable {
            override fun run() {
                binding.toolsScrollView.fullScroll(View.FOCUS_RIGHT)
                binding.toolsScrollView.postDelayed(ScrollHintRunnable(this@FilesFragment, 1), 1000)
            }

        }, 1000)

        // Opens the sort sheet with a tick on the current order. Each of the four rows gets its
        // own listener, built with the four tick views and the sheet.
        binding.sortButton.setOnClickListener(View.OnClickListener {
            val dialog = BottomSheetDialog(context!!, R.style.DialogStyle)
            val view1 = View.inflate(context, R.layout.sortby_popup, null)
            val nameLinear = view1.findViewById<RelativeLayout>(R.id.documentSortLinearName)!!
            val dateLinear = view1.findViewById<RelativeLayout>(R.id.documentSortLinearDate)!!
            val firstLinear = view1.findViewById<RelativeLayout>(R.id.documentSortLinearFirst)!!
            val secondLinear = view1.findViewById<RelativeLayout>(R.id.documentSortLinearSecond)!!
            val selectName = view1.findViewById<ImageView>(R.id.nameTick)!!
            val selectDate = view1.findViewById<ImageView>(R.id.dateTick)!!
            val selectDateLastModified = view1.findViewById<ImageView>(R.id.newestTick)!!
            val selectDateLastModifiedOld = view1.findViewById<ImageView>(R.id.oldestTick)!!
            // The preference is re-read here so the tick reflects the saved value even if no list
            // load has run yet.
            sortOrder = preferences!!.getString("sortBy", AppSettings.sortNewest)
            // The ticks map as follows: oldestTick for sortOldest, newestTick for sortNewest,
            // nameTick for sortNameAsc and dateTick for sortNameDesc. An unknown value leaves all
            // four ticks as the layout defines them.
            if (sortOrder == AppSettings.sortOldest) {
                selectName.visibility = View.GONE
                selectDateLastModified.visibility = View.GONE
                selectDate.visibility = View.GONE
                selectDateLastModifiedOld.visibility = View.VISIBLE
            } else if (sortOrder == AppSettings.sortNewest) {
                selectDate.visibility = View.GONE
                selectDateLastModifiedOld.visibility = View.GONE
                selectName.visibility = View.GONE
                selectDateLastModified.visibility = View.VISIBLE
            } else if (sortOrder == AppSettings.sortNameAsc) {
                selectDate.visibility = View.GONE
                selectDateLastModifiedOld.visibility = View.GONE
                selectDateLastModified.visibility = View.GONE
                selectName.visibility = View.VISIBLE
            } else if (sortOrder == AppSettings.sortNameDesc) {
                selectName.visibility = View.GONE
                selectDateLastModifiedOld.visibility = View.GONE
                selectDateLastModified.visibility = View.GONE
                selectDate.visibility = View.VISIBLE
            }
            nameLinear.setOnClickListener(
                SortByNameClickListener(
                    this, selectDate, selectDateLastModified,
                    selectDateLastModifiedOld, selectName, dialog
                )
            )
            dateLinear.setOnClickListener(
                SortByDateClickListener(
                    this, selectName, selectDateLastModified,
                    selectDateLastModifiedOld, selectDate, dialog
                )
            )
            firstLinear.setOnClickListener(
                SortOptionFirstListener(
                    this, selectName, selectDateLastModifiedOld,
                    selectDate, selectDateLastModified, dialog
                )
            )
            secondLinear.setOnClickListener(
                SortOptionSecondListener(
                    this, selectName, selectDate,
                    selectDateLastModified, selectDateLastModifiedOld, dialog
                )
            )
            dialog.setContentView(view1)
            dialog.show()
        })

        binding.newScanButton.setOnClickListener(View.OnClickListener {
            showScanNameDialog(this, "")
        })

        // Builds the overflow menu from sort_menu and colours the language submenu header black.
        // Any failure in that styling, for example a missing submenu, is ignored and the menu
        // still opens.
        binding.menuButton.setOnClickListener(View.OnClickListener { v ->
            val popup = PopupMenu(context, v)

            popup.setOnMenuItemClickListener(FilesMenuClickListener(this))
            popup.inflate(R.menu.sort_menu)
            try {
                val menu = popup.menu
                val languageMenu = menu.findItem(R.id.languageMenu)
                val hLanguage: SubMenu? = languageMenu.getSubMenu()
                val s = SpannableString(menu.findItem(R.id.languageMenu).getTitle())
                var color = context!!.resources.getColor(R.color.black)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                hLanguage!!.setHeaderTitle(s)
            } catch (ignored: java.lang.Exception) {
            }
            // force the popup to show item icons through the hidden helper
            try {
                // The reflection reaches a private field and method of PopupMenu. If either is
                // missing, the fallback still shows the menu, just without icons.
                val mFieldPopup = PopupMenu::class.java.getDeclaredField("mPopup")
                mFieldPopup.isAccessible = true
                val mPopup = mFieldPopup[popup]
                mPopup.javaClass.getDeclaredMethod(
                    "setForceShowIcon",
                    Boolean::class.javaPrimitiveType
                )
                    .invoke(mPopup, true)
                popup.show()
            } catch (e: java.lang.Exception) {
                popup.show()
            }
        })


        binding.scanMode1Button.setOnClickListener(View.OnClickListener {
            // The selected index tells the scanner which mode to start in before
            // BelleNorActivity is launched.
            PageNumberAdapter.selectedIndex = 1
            launchBelleNor(this)
        })
        // Opens the QR scanner tab directly, without a request code, so returning from it does not
        // reload the list.
        binding.qrScannerButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, BottomTabsActivity::class.java)
            intent.putExtra(BottomTabsActivity.TAB_KEY, BottomTabsActivity.TAB_SCAN)
            ActivityHelper.beforeNavigation(requireActivity())
            startActivity(intent)
        })
        // Same launch path as scanMode1Button, but with selectedIndex 3.
        binding.scanMode3Button.setOnClickListener(View.OnClickListener {
            PageNumberAdapter.selectedIndex = 3
            launchBelleNor(this)
        })
        // Opens the system picker for one PDF. Request code 456 routes the result to the
        // single-import branch, which opens the editor.
        binding.importPdfButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            ActivityHelper.beforeExternalApp()
            startActivityForResult(
                intent,
                456
            )
        })
        // Same picker, but allows several PDFs. Request code 765 routes to the branch that reads
        // clipData and opens the group screen.
        binding.importMultiplePdfButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            ActivityHelper.beforeExternalApp()
            startActivityForResult(
                intent,
                765
            )
        })
        binding.scanMode5Button.setOnClickListener(View.OnClickListener {
            PageNumberAdapter.selectedIndex = 5
            launchBelleNor(this)
        })
        // Both rows of the more sheet attach ShareAllListener with the same arguments, so they
        // behave identically.
        binding.moreButton.setOnClickListener(View.OnClickListener {
            val dialog = BottomSheetDialog(context!!, R.style.DialogStyle)
            val view1: View =
                View.inflate(context, R.layout.more_popup, null)

            val shareAll = view1.findViewById<RelativeLayout>(R.id.share_all)!!
            val shareAllDifferent = view1.findViewById<RelativeLayout>(R.id.share_all_different)!!
            shareAll.setOnClickListener(ShareAllListener(this, dialog))
            shareAllDifferent.setOnClickListener(ShareAllListener(this, dialog))
            dialog.setContentView(view1)
            dialog.show()
        })
        // The cast assumes MainActivity hosts this fragment; any other host throws
        // ClassCastException here.
        binding.openMainButton.setOnClickListener(View.OnClickListener {
            (activity as MainActivity).openFragment(MainFragment())
        })

        // The first load runs once the listeners are in place. A failure to start it is ignored,
        // leaving the list blank until the next reload.
        try {
            LoadDocumentsTask().execute(*arrayOfNulls<String?>(0))
        } catch (e: Exception) {
        }

        return binding.root
    }

    /**
     * Each of the three ad views is GONE when the check returns true and VISIBLE otherwise. The
     * check is called once per view. It runs from onViewCreated and onResume so the views follow
     * any change between visits.
     */
    fun updateAdVisibility() {
        binding.adViewFirst.visibility = if (com.zipoapps.premiumhelper.d_2.b()) View.GONE else View.VISIBLE
        binding.adViewSecond.visibility = if (com.zipoapps.premiumhelper.d_2.b()) View.GONE else View.VISIBLE
        binding.adViewThird.visibility = if (com.zipoapps.premiumhelper.d_2.b()) View.GONE else View.VISIBLE
    }


    /**
     * Handles the results of the screens and pickers this fragment starts. Request 1155 reloads
     * the list. Requests 456 and 4578 turn one picked PDF into a new group and open the editor.
     * Request 765 does the same for one or more PDFs and opens the group screen. Request 1010
     * opens the picked file in PDFViewerActivity. Every import branch first shows progressDialog
     * and relies on SaveImagesTask or a failure path to close it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1155) {
            // skipReturnAction suppresses afterReturn for one return only. It is reset right
            // after, whichever way it was set.
            if (!GroupDocumentActivity.skipReturnAction) {
                val activity = activity
                if (activity != null) {
                    ActivityHelper.afterReturn(activity)
                }
            }
            GroupDocumentActivity.skipReturnAction = false
            try {
                LoadDocumentsTask().execute(*arrayOfNulls<String?>(0))
            } catch (e: Exception) {
            }
        }
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            progressDialog.show()
            PdfLoader(data!!.data, activity, object : PdfLoader.ResultCallback {
                override fun onBitmapsLoaded(bitmaps: ArrayList<Bitmap?>?) {
                    try {
                        if (bitmaps != null && bitmaps.size > 0) {
                            // currentBitmap gets its own prepareBitmap call on the first page,
                            // separate from the copy placed in preparedBitmaps.
                            AppSettings.currentBitmap = BitmapUtils.prepareBitmap(bitmaps[0])
                            val preparedBitmaps = ArrayList<Bitmap?>()
                            for (bitmap in bitmaps) {
                                preparedBitmaps.add(BitmapUtils.prepareBitmap(bitmap))
                            }
                            // The argument passed to execute is not read by
                            // SaveImagesTask.doInBackground. Only the constructor's list is
                            // stored.
                            SaveImagesTask(preparedBitmaps, true).execute(
                                AppSettings.currentBitmap
                            )
                        } else {
                            progressDialog.dismiss()
                            Toast.makeText(
                                context,
                                getString(R.string.document_image_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: java.lang.Exception) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            context,
                            getString(R.string.document_image_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }).load()
        }
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            try {
                val intent = Intent(context, PDFViewerActivity::class.java)
                // The title is the last path segment of the URI string, for example the part after
                // the final "/".
                intent.putExtra("title", File(data!!.data.toString()).name)
                intent.putExtra("pdf_path", data.data.toString())
                ActivityHelper.beforeNavigation(requireActivity())
                startActivityForResult(intent, 1155)
            } catch (e: Exception) {
            }
        }

        if (requestCode == 765 && resultCode == Activity.RESULT_OK) {
            progressDialog.show()
            val pdfUris: ArrayList<Uri?> = ArrayList()
            if (data != null) {
                // When several files are picked, the URIs arrive in clipData. A single pick may
                // only fill data.data, which the else branch handles. A null data leaves the list
                // empty, which falls through to the multi-file path.
                if (data.clipData != null) {
                    for (a in 0 until data.clipData!!.itemCount) {
                        pdfUris.add(data.clipData!!.getItemAt(a).uri)
                    }
                } else {
                    pdfUris.add(data.data)
                }
            }
            // A single URI is rendered with load(); two or more go through the list constructor
            // and BitmapLoadTask. Both paths end in SaveImagesTask with openEditor false.
            if (pdfUris.size == 1) {
                PdfLoader(pdfUris[0], activity, object : PdfLoader.ResultCallback {
                    override fun onBitmapsLoaded(bitmaps: ArrayList<Bitmap?>?) {
                        try {
                            if (bitmaps != null && bitmaps.size > 0) {
                                AppSettings.currentBitmap = BitmapUtils.prepareBitmap(bitmaps[0])
                                val preparedBitmaps = ArrayList<Bitmap?>()
                                for (bitmap in bitmaps) {
                                    preparedBitmaps.add(BitmapUtils.prepareBitmap(bitmap))
                                }
                                SaveImagesTask(preparedBitmaps, false).execute(
                                    AppSettings.currentBitmap
                                )
                            } else {
                                progressDialog.dismiss()
                                Toast.makeText(
                                    context,
                                    getString(R.string.document_image_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: java.lang.Exception) {
                            progressDialog.dismiss()
                            Toast.makeText(
                                context,
                                getString(R.string.document_image_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }).load()
            } else {
                val loader = PdfLoader(ArrayList(pdfUris), getActivity(), object :
                    PdfLoader.ResultCallback {
                    override fun onBitmapsLoaded(bitmaps: ArrayList<Bitmap?>?) {
                        try {
                            if (bitmaps != null && bitmaps.size > 0) {
                                AppSettings.currentBitmap = BitmapUtils.prepareBitmap(bitmaps[0])
                                val preparedBitmaps = ArrayList<Bitmap?>()
                                for (bitmap in bitmaps) {
                                    preparedBitmaps.add(BitmapUtils.prepareBitmap(bitmap))
                                }
                                SaveImagesTask(preparedBitmaps, false).execute(
                                    AppSettings.currentBitmap
                                )
                            } else {
                                progressDialog.dismiss()
                                Toast.makeText(
                                    context,
                                    getString(R.string.document_image_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: java.lang.Exception) {
                            progressDialog.dismiss()
                            Toast.makeText(
                                context,
                                getString(R.string.document_image_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
                BitmapLoadTask(loader).execute()
            }
        }

        if (requestCode == 4578 && resultCode == Activity.RESULT_OK) {
            progressDialog.show()
            PdfLoader(data!!.data, activity, object : PdfLoader.ResultCallback {
                override fun onBitmapsLoaded(bitmaps: ArrayList<Bitmap?>?) {
                    try {
                        if (bitmaps != null && bitmaps.size > 0) {
                            AppSettings.currentBitmap = BitmapUtils.prepareBitmap(bitmaps[0])
                            val preparedBitmaps = ArrayList<Bitmap?>()
                            for (bitmap in bitmaps) {
                                preparedBitmaps.add(BitmapUtils.prepareBitmap(bitmap))
                            }
                            SaveImagesTask(preparedBitmaps, true).execute(
                                AppSettings.currentBitmap
                            )
                        } else {
                            progressDialog.dismiss()
                            Toast.makeText(
                                context,
                                getString(R.string.document_image_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: java.lang.Exception) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            context,
                            getString(R.string.document_image_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }).load()
        }
        // The superclass call runs after every branch above, including request codes this method
        // does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            arguments!!.getString("param1")
            arguments!!.getString("param2")
        }
    }

    /**
     * Refreshes the ad views each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateAdVisibility()
    }

    /**
     * The binding already exists once onCreateView has returned, so the ad views can be updated
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAdVisibility()
    }
}
