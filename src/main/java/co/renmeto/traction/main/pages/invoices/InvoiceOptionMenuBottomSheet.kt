/*
 * Builds a bottom sheet with one radio button for each visible menu option and reports the chosen
 * option's text. Each button's id is its option's index in options, counting hidden entries too,
 * so the group's change listener can look the option up directly. A 1dp divider follows a button
 * only when a later option is visible. Picking a button calls onOptionSelectedListener and closes
 * the sheet, while the close icon closes it without a choice.
 */
package co.renmeto.traction.main.pages.invoices

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.main.pages.invoices.enums.InvoiceDetailsOptionMenu
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

class InvoiceOptionMenuBottomSheet(private val options: Array<InvoiceDetailsOptionMenu> = arrayOf()): BaseBottomSheetDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_invoice_option_menu_bottom_sheet, container, false)
    }

    var onOptionSelectedListener: ((option: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        // id advances for every option, hidden ones included, so it always equals the option's
        // index in options; the checked-change listener relies on this to map a button back to its
        // option.
        var id = 0
        for (option in options) {
            if (option.isVisible) {
                val rdbtn: RadioButton = RadioButton(context)
                rdbtn.text = option.text
                rdbtn.typeface = Typeface.createFromAsset(requireActivity().assets, "font/montserrat_medium.ttf")
                rdbtn.textSize = 14f
                rdbtn.setTextColor(requireContext().color(R.color.black_333))
                rdbtn.id = id

                //Set radio button icon and padding
                rdbtn.buttonDrawable = ContextCompat.getDrawable(rdbtn.context, option.iconRes)
                rdbtn.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Padding is given in dp and converted to pixels: at density 2.0, the 12dp start
                // becomes 24px and the 20dp top and bottom become 40px each, with no end padding.
                rdbtn.setPadding((12 * rdbtn.resources.displayMetrics.density).toInt(),
                    (20 * rdbtn.resources.displayMetrics.density).toInt(), 0,
                    (20 * rdbtn.resources.displayMetrics.density).toInt()
                )

                view.findViewById<RadioGroup>(R.id.radioGroup).addView(rdbtn)

                //Set divider
                if (options.isNotEmpty() && options.drop(id + 1).any { it.isVisible }) {
                    val height = (1 * resources.displayMetrics.density).toInt()
                    val divider = View(context)
                    divider.setBackgroundColor(requireContext().color(R.color.bg_grey))
                    divider.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        height
                    )
                    view.findViewById<RadioGroup>(R.id.radioGroup).addView(divider)
                }
            }

            //Set radio button group listener
            view.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { radioGroup, optionId ->
                onOptionSelectedListener?.invoke(options[optionId].text)
                dismiss()
            }
            id++
        }

        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
