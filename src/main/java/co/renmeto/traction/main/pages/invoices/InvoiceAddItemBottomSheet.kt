/*
 * Bottom sheet offering two choices, add a product or add a one-off item. Tapping either row
 * passes that row's visible label text to onClickListener and then dismisses the sheet. The caller
 * should assign onClickListener before a tap, or the tap only closes the sheet.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

open class InvoiceAddItemBottomSheet : BaseBottomSheetDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_invoice_add_item, container, false)
    }

    /**
     * The callback receives the tapped row's label text, so callers tell the choices apart by that
     * text.
     */
    var onClickListener: ((String)-> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a missing linAddProduct view crash here rather than silently leaving the
        // row inert.
        this.view?.findViewById<LinearLayoutCompat>(R.id.linAddProduct)!!.setOnClickListener {
            onClickListener?.invoke(this.view!!.findViewById<TextView>(R.id.txtAddProduct).text.toString())
            // dismiss runs only after the callback returns.
            dismiss()
        }

        this.view?.findViewById<LinearLayoutCompat>(R.id.linOneOffItem)!!.setOnClickListener {
            onClickListener?.invoke(this.view!!.findViewById<TextView>(R.id.txtOneOffItem).text.toString())
            dismiss()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
