/*
 * Bottom sheet that lists options as radio buttons built at runtime from label and colour-resource
 * pairs, and reports the label the user picks through onOptionSelectedListener. onViewCreated adds
 * a button and a thin divider to radioGroup for each option. Each button's id is its index, so the
 * checked id maps straight back to options. Options coloured bg_grey are shown but disabled. A
 * pick invokes the listener, then the sheet closes.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

/**
 * With the default empty list, the sheet shows no buttons.
 */
class TransferOrderBottomSheet(private val options: List<Pair<String, Int>> = listOf()) : BaseBottomSheetDialog() {

    //invoked with the label of the option the user picks
    var onOptionSelectedListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_inventory_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        options.forEachIndexed { index, pairs ->
            val radioButton = RadioButton(requireContext())
            radioButton.text = pairs.first
            // The second element is a colour resource. It sets the text colour and also decides
            // whether the option is enabled.
            radioButton.setTextColor(color(radioButton.context, pairs.second))
            // Ids start at 0 and match list positions; the checked listener relies on this to
            // index options.
            radioButton.id = index

            radioButton.isEnabled = pairs.second != R.color.bg_grey
            // A transparent drawable hides the radio circle, so each option shows as a centred row
            // of text.
            radioButton.buttonDrawable = ContextCompat.getDrawable(radioButton.context, android.R.color.transparent)
            radioButton.gravity = Gravity.CENTER
            radioButton.setPadding(10, 40, 10, 40)

            // Add a custom divider between RadioButtons
            val divider = View(requireContext())
            // Converts 1dp to pixels. Density 3 gives 3px, and density 1.5 truncates to 1px.
            val dividerHeight = (1 * resources.displayMetrics.density).toInt()
            divider.setBackgroundColor(color(requireContext(), R.color.bg_grey))
            divider.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dividerHeight
            )

            val radioGroup = getView()?.findViewById<RadioGroup>(R.id.radioGroup)
            radioGroup?.addView(radioButton)
            // A divider follows every button, including the last.
            radioGroup?.addView(divider)

            // Report the chosen option and close the sheet
            radioGroup?.setOnCheckedChangeListener { _, checkedId ->
                onOptionSelectedListener?.invoke(options[checkedId].first)
                // Closing right after reporting allows only one pick per sheet.
                dismiss()
                }
        }
    }
}
