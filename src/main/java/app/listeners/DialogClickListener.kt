/*
 * Handles two unrelated clicks, chosen by which constructor built the listener. The group-document
 * constructor sets mode 0 and opens a rename dialog. The rate-dialog constructor sets mode 1 and
 * finishes a rating. The fields host, name and target are loosely typed, and onClick casts them
 * back according to mode, so each field's real type depends on the constructor used. In mode 0,
 * the new dialog's confirm button gets a GroupDocumentDialogClickListener that carries the dismiss
 * flag and the original name.
 */
package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity
import com.selredex.camscanner.docreader.activities.GroupDocumentDialogClickListener
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog

class DialogClickListener : View.OnClickListener {
    /**
     * Only the constructors set this, to 0 or 1. onClick sends every nonzero value to the
     * rate-dialog branch.
     */
    val mode: Int
    val host: Any
    val dismiss: Boolean
    /**
     * Holds a String? group name in mode 0 and the rate dialog's root View in mode 1.
     */
    val name: Any?
    val target: KeyEvent.Callback

    constructor(
        host: GroupDocumentActivity,
        name: String?,
        dismiss: Boolean,
        target: Dialog
    ) {
        this.mode = 0
        this.host = host
        this.name = name
        this.dismiss = dismiss
        this.target = target
    }

    constructor(
        dismiss: Boolean,
        host: RateBarDialog,
        name: View,
        target: RecyclerView
    ) {
        this.mode = 1
        this.dismiss = dismiss
        this.host = host
        this.name = name
        this.target = target
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = host as GroupDocumentActivity
                val groupName = name as String?
                val string = activity.getString(R.string.enter_group_name)
                // Dialog for editing the group name
                val dialog = Dialog(activity, R.style.SheetDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_add_new_document_new)
                // The width fills the screen and the height wraps content. The transparent
                // background leaves only the layout's own drawing visible.
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Outside taps and the back key cannot close this dialog, so it closes only
                // through its own buttons' listeners.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                val tvTitleDialog = dialog.findViewById<TextView>(R.id.tvTitleDialog)!!
                val etNameDocument = dialog.findViewById<EditText>(R.id.etNameDocument)!!
                tvTitleDialog.text = string
                // Prefills the current name and puts the cursor after its last character. A null
                // name leaves the field empty.
                etNameDocument.setText(groupName)
                etNameDocument.setSelection(etNameDocument.length())
                val llExport = dialog.findViewById<TextView>(R.id.llExport)!!
                llExport.setOnClickListener(
                    GroupDocumentDialogClickListener(
                        activity,
                        tvTitleDialog,
                        dismiss,
                        groupName,
                        etNameDocument,
                        dialog
                    )
                )
                val llCancel = dialog.findViewById<TextView>(R.id.llCancel)!!
                llCancel.setOnClickListener(DialogDismissClickListener(dialog))
                dialog.show()
                (target as Dialog).dismiss()

            }

            else -> {
                val rateDialog = host as RateBarDialog
                // When dismiss is true, the rate dialog closes with no rating read or reported.
                if (dismiss) {
                    rateDialog.dismissAllowingStateLoss()
                } else {
                    // The cast throws if the context is some other type. A null context skips the
                    // reporting and only clicks the OK button.
                    val context = rateDialog.context as AppCompatActivity?
                    if (context != null) {
                        (name as View).findViewById<View>(R.id.bt_ok)!!.performClick()
                        com.zipoapps.premiumhelper.util.m_2.d(
                            context,
                            rateDialog.e!!,
                            rateDialog.f_4!!
                        )
                        val rate = (target as RecyclerView).adapter as RateBarDialog.d_2
                        // Adds one to the adapter's l value. Only results above 4 take the
                        // positive branch: l = 4 gives 5 (positive), and l = 3 gives 4 (negative).
                        val selectedPosition = rate.l + 1
                        rateDialog.e(selectedPosition, "rate")
                        if (selectedPosition > 4) {
                            com.zipoapps.premiumhelper.e_2.a_2.a().h.k("positive")
                            com.zipoapps.premiumhelper.e_2.a_2.a().j.p("Rate_us_positive")
                        } else {
                            com.zipoapps.premiumhelper.e_2.a_2.a().h.k("negative")
                        }
                        // dismissAllowingStateLoss closes the dialog without throwing even if its
                        // state has already been saved.
                        rateDialog.dismissAllowingStateLoss()
                    } else {
                        (name as View).findViewById<View>(R.id.bt_ok)!!.performClick()
                    }
                }
            }
        }
    }
}
