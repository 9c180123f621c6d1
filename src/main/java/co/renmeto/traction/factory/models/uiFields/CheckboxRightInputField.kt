/*
 * Binds a checkbox row that carries an amount. The label goes on the checkbox and the stored
 * amount text goes on the amount view, while btnCheckChange decides whether the add button or the
 * amount row is shown. Ticking or unticking the box writes checked back into this object, runs the
 * visibility logic again and reports the field key with the new state through
 * onActionFieldClicked. The remove icon and the add button both go through onItemClicked, and an
 * isRemove flag in the Bundle tells them apart. getValue later reads checked and text as they
 * stand at that moment.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.checkbox.MaterialCheckBox

data class CheckboxRightInputField(
    var label: String,
    var text: String = "",
    var checked: Boolean = false,
    var isSelectAll: Boolean = false,
    var isRemovetextShow: Boolean =false
) : UIField(R.layout.item_checkbox_with_input) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The old listener is cleared first. Otherwise setting isChecked below on a recycled view
        // would fire a listener that still points at the field bound there before.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).text = label
        itemView.findViewById<TextView>(R.id.tv_amount_text).text = text
        // Visibility is computed from checked, not isSelectAll. A row bound in select-all mode is
        // checked, so its rows and getValue agree with the ticked box.
        if (isSelectAll) checked = true
        btnCheckChange(itemView,isSelectAll,checked)
        // In select-all mode the box is shown ticked, matching checked set above.
        if(!isSelectAll) {
            itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked = checked
        }else{
            itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked = isSelectAll
        }
        // The listener updates this object's checked field, so getValue follows the user's tap
        // without needing a rebind.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                checked = isChecked
                toggleFocusableState(itemView.context,itemView)
                factoryEventListener?.onActionFieldClicked(key, checked)
            }
        itemView.findViewById<ImageView>(R.id.iv_remove_item).setOnClickListener {
            val data = Bundle()
            // The remove icon sends isRemove true. The add button below sends false through the
            // same callback.
            data.putBoolean("isRemove", true)
            factoryEventListener?.onItemClicked(this, data)
        }
        itemView.findViewById<LinearLayout>(R.id.ll_add_item).setOnClickListener {
            val data = Bundle()
            data.putBoolean("isRemove", false)
            factoryEventListener?.onItemClicked(this, data)
        }
    }

    // Shows either the add button or the amount row, depending on selection and entered text.
    private fun btnCheckChange(itemView: View,isSelectAll:Boolean,checked:Boolean){
        // Each branch applies the same rules to checked, text and isRemovetextShow. For example,
        // checked with text "0" shows the add button. Checked with "150" and isRemovetextShow
        // false shows the amount row, and the same case with isRemovetextShow true shows the add
        // button again. Unchecked hides both.
        if (!isSelectAll) {
            if (checked) {
                if (text.isEmpty() || text == "0") {
                    itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                        View.GONE
                } else {
                    if (!isRemovetextShow) {
                        itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                            View.VISIBLE
                    }
                    else{
                        itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                            View.GONE
                    }
                }

            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility = View.GONE
            }
        }else{
            if (checked) {
                if (text.isEmpty() || text == "0") {
                    itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                        View.GONE
                } else {
                    if (!isRemovetextShow) {
                        itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                            View.VISIBLE
                    }
                    else{
                        itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility =
                            View.GONE
                    }
                }

            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility = View.GONE
            }
        }
    }

    /**
     * This runs from the checkbox listener after checked has been updated, so the rows switch at
     * once to match the new tick state.
     */
    private fun toggleFocusableState(context: Context, itemView: View) {
        btnCheckChange(itemView,isSelectAll,checked)
    }

    /**
     * Commas are stripped before parsing, so "1,250.50" gives 1250.5. Text that still fails to
     * parse yields 0.0.
     */
    override fun getValue() = SharedResponse.OnlineStoreShippingInfo(
        label, checked, text.replace(",", "").toDoubleOrNull() ?: 0.0
    )

    /**
     * No check is made on the amount, so this field never blocks validation.
     */
    override fun hasValidData() = true
}
