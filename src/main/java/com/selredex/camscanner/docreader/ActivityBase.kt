/*
 * A base activity that applies the saved app language before its context attaches and routes back
 * presses through a callback to the overridable handleBackPressed. It also offers shared helpers
 * for keyboard control, cropping a rendered view, toolbar item ids and FileProvider URIs. Two
 * helpers write a list of bitmaps into a PDF in a Downloads subfolder, with or without a password,
 * one centred JPEG image per page. Afterwards they set DocumentListFragment.refreshNeeded, and
 * failures are only logged.
 */
package com.selredex.camscanner.docreader

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.documents.dialogs.DocumentListFragment
import pdf.PageSizes
import pdf.PdfDocument
import pdf.PdfException
import pdf.PdfImage
import pdfwriter.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

open class ActivityBase : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Draws the view into an ARGB bitmap of its own size and crops it to the box around all
         * pixels with nonzero alpha. For example, a 100x50 view whose only visible pixels lie at x
         * 10..19 and y 5..9 yields a 10x5 bitmap. A fully transparent view yields null, and a view
         * with zero width or height makes createBitmap throw.
         */
        @JvmStatic
        fun captureTrimmedView(view: View): Bitmap? {
            val viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBitmap)
            view.draw(canvas)

            // The bounds start inverted so that the first visible pixel sets all four.
            var left = viewBitmap.width
            var top = viewBitmap.height
            var right = -1
            var bottom = -1

            for (y in 0..<viewBitmap.height) {
                for (x in 0..<viewBitmap.width) {
                    val pixel = viewBitmap.getPixel(x, y)
                    // Alpha is the top byte of the packed ARGB int.
                    val alpha = (pixel shr 24) and 0xFF
                    if (alpha > 0) {
                        if (x < left) left = x
                        if (x > right) right = x
                        if (y < top) top = y
                        if (y > bottom) bottom = y
                    }
                }
            }

            // Bounds that are still inverted mean no pixel was visible.
            if (right < left || bottom < top) return null
            return Bitmap.createBitmap(viewBitmap, left, top, right - left + 1, bottom - top + 1)
        }

        /**
         * Builds a new list of menu item ids on each call.
         */
        @JvmStatic
        fun getToolbarIconIds(): ArrayList<Int> {
            return arrayListOf(
                R.id.action_settings,
                R.id.action_account,
                R.id.action_select,
                R.id.action_share,
                R.id.action_direct_print,
                R.id.action_print,
                R.id.action_convert,
                R.id.action_delete,
                R.id.action_theme,
                R.id.action_sort,
                R.id.action_sort_asc,
                R.id.action_sort_desc,
                R.id.action_display_as_list,
                R.id.action_display_as_grid,
                R.id.action_add_new,
                R.id.action_take_photo,
                R.id.action_add_folder,
                R.id.action_image_crop,
                R.id.action_image_delete,
                R.id.action_image_rotate_left,
                R.id.action_image_rotate_right,
                R.id.action_image_sort,
                R.id.action_save_pdf,
                R.id.action_qr_scanner,
                R.id.action_barcode_scanner
            )
        }

        /**
         * The authority is the package name plus ".provider". FileProvider throws
         * IllegalArgumentException when no provider with that authority is declared or the path is
         * outside its configured roots.
         */
        @JvmStatic
        fun getFileUri(activity: Activity, path: String): Uri {
            return FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        }
    }

    /**
     * Final, so subclasses cannot skip this step. It reads pref_app_language from preferences
     * named after the package, falling back to the device language, then updates the default
     * locale and the base resources before super attaches them, so the activity's resources use
     * that language.
     */
    final override fun attachBaseContext(newBase: Context) {
        val pref =
            newBase.getSharedPreferences(newBase.applicationContext.packageName, Context.MODE_PRIVATE)
        val appLang = pref.getString(
            "pref_app_language",
            Locale.getDefault().language
        )
        val locale = Locale(appLang)
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale
        newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)

        super.attachBaseContext(newBase)
    }

    /**
     * Any failure is swallowed, so calling this without a window token has no visible effect.
     */
    fun hideSoftKeyboard(view: View) {
        try {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    fun showSoftKeyboard(view: View) {
        try {
            // The keyboard is requested only if the view actually took focus.
            if (view.requestFocus()) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Writes the file into a public Downloads subfolder named by a string resource, creating the
     * folder if needed and deleting any same-named file first. Each bitmap becomes a page of
     * PageSizes.DEFAULT holding one JPEG image compressed at quality 100.
     */
    fun saveBitmapsAsPdf(fileName: String, imageList: ArrayList<Bitmap>) {
        val pdfDocument = PdfDocument()
        try {
            val pdfTempName = resources.getString(2131886293)
            val subFolder = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$pdfTempName"
            val dir = File(subFolder)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "${fileName}.pdf")
            if (file.exists()) {
                file.delete()
            }

            // The writer attaches the document to the file stream before any content is begun.
            PdfWriter.create(pdfDocument, FileOutputStream(file))

            pdfDocument.beginDocument()
            pdfDocument.setup()
            pdfDocument.setTitle(pdfTempName)
            pdfDocument.setAuthor(pdfTempName)

            for (bitmap in imageList) {
                pdfDocument.setPageSize(PageSizes.DEFAULT)
                pdfDocument.addPage()

                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val bytes: ByteArray = byteArrayOutputStream.toByteArray()
                val pdfImage = PdfImage.fromBytes(bytes)

                val pageWidth = PageSizes.DEFAULT.width()
                val pageHeight = PageSizes.DEFAULT.height()
                pdfImage.setSize(pageWidth, pageHeight)

                // Centring offset is half the leftover space. If the image ended up 500 wide on a
                // 600-wide page, offsetX would be 50; an image exactly the page size gets 0.
                val offsetX = (pageWidth - pdfImage.width) / 2f
                val offsetY = (pageHeight - pdfImage.height) / 2f
                pdfImage.offsetX = offsetX
                pdfImage.offsetY = offsetY

                pdfDocument.addImage(pdfImage)
            }

            pdfDocument.close()
            // Tells the document list that it must reload to show the new file.
            DocumentListFragment.refreshNeeded = true
        } catch (e: PdfException) {
            Log.e("TAG", "Make Folder to PDF: ${e.message}")
        } catch (e: IOException) {
            Log.e("TAG", "Make Folder to PDF: ${e.message}")
        }
    }

    /**
     * Follows the same steps as saveBitmapsAsPdf, except that encryption is set on the writer
     * before the document begins. The same UTF-8 bytes of password are passed for both arguments
     * of setEncryption.
     */
    fun saveProtectedPdf(fileName: String, password: String, imageList: ArrayList<Bitmap>) {
        val pdfDocument = PdfDocument()
        try {
            val pdfTempName = resources.getString(2131886293)
            val subFolder = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$pdfTempName"
            val dir = File(subFolder)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "${fileName}.pdf")
            if (file.exists()) {
                file.delete()
            }

            val pdfWriter = PdfWriter.create(pdfDocument, FileOutputStream(file))
            pdfWriter.setEncryption(password.toByteArray(), password.toByteArray())

            pdfDocument.beginDocument()
            pdfDocument.setup()
            pdfDocument.setTitle(pdfTempName)
            pdfDocument.setAuthor(pdfTempName)

            for (bitmap in imageList) {
                pdfDocument.setPageSize(PageSizes.DEFAULT)
                pdfDocument.addPage()

                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val bytes: ByteArray = byteArrayOutputStream.toByteArray()
                val pdfImage = PdfImage.fromBytes(bytes)

                val pageWidth = PageSizes.DEFAULT.width()
                val pageHeight = PageSizes.DEFAULT.height()
                pdfImage.setSize(pageWidth, pageHeight)

                val offsetX = (pageWidth - pdfImage.width) / 2f
                val offsetY = (pageHeight - pdfImage.height) / 2f
                pdfImage.offsetX = offsetX
                pdfImage.offsetY = offsetY

                pdfDocument.addImage(pdfImage)
            }

            pdfDocument.close()
            DocumentListFragment.refreshNeeded = true
        } catch (e: PdfException) {
            Log.e("TAG", "Make Folder to PDF: ${e.message}")
        } catch (e: IOException) {
            Log.e("TAG", "Make Folder to PDF: ${e.message}")
        }
    }

    /**
     * Enabled from the start and registered in onCreate, so every back press first reaches
     * handleBackPressed.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@ActivityBase.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(backPressCallback)
    }

    /**
     * Disabling the callback before re-dispatching lets the dispatcher fall through to the next
     * callback or the default finish instead of looping back here. The callback stays disabled
     * afterwards, and subclasses that override this to intercept back presses keep it enabled.
     */
    open fun handleBackPressed() {
        backPressCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }
}
