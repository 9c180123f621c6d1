/*
 * Renders a two-option selector in which one of two image-and-text panels is highlighted and its
 * checkbox ticked, with isFirst recording which one. bind applies margins, labels and icons, and
 * paints the current state from isFirst. It then attaches click listeners to the panels and
 * checked-change listeners to the checkboxes. A panel click ticks its checkbox; that checkbox's
 * listener unticks the other box, updates isFirst and notifies the FactoryEventListener. getValue
 * exposes isFirst as the field's value.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * The icons are drawable resource ids and the margins are dimension resource ids, not pixel
 * values; isFirst true selects the first panel (ll_airtime with cb_1) and false selects the second
 * (ll_data with cb_2).
 */
class DualImageTextWthRadioField(
        var icon1: Int = R.drawable.ic_tablet,
        var text1: String = "",
        var icon2: Int = R.drawable.ic_globe,
        var text2: String = "",
        var isFirst: Boolean = true,
        val marginHorizontal:Int = R.dimen._0dp,
        val marginVertical: Int = R.dimen._0dp
        ): UIField(
        layout = R.layout.item_dual_radio_with_image_text
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // getDimension returns pixels for the device density and toInt truncates them, so 7.5
        // becomes 7; the horizontal value is used for both left and right, and the vertical value
        // for top and bottom.
        val marginHorizontalPx = itemView.context.resources
                .getDimension(marginHorizontal).toInt()
        val marginVerticalPx = itemView.context.resources
                .getDimension(marginVertical).toInt()
        itemView.setMargin(marginHorizontalPx, marginVerticalPx, marginHorizontalPx,
                marginVerticalPx)

        itemView.findViewById<TextView>(R.id.tv_text_radio).text = text1
        itemView.findViewById<TextView>(R.id.tv_text_radio2).text = text2
        itemView.findViewById<ImageView>(R.id.iv_icon).apply { setImageResource(icon1) }
        itemView.findViewById<ImageView>(R.id.iv_icon2).apply { setImageResource(icon2) }
        // set up layout based on the current setup
        if (this.isFirst){
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
            itemView.findViewById<CheckBox>(R.id.cb_1).isChecked = true
            itemView.findViewById<CheckBox>(R.id.cb_2).isChecked = false
        }else{
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
            itemView.findViewById<CheckBox>(R.id.cb_1).isChecked = false
            itemView.findViewById<CheckBox>(R.id.cb_2).isChecked = true
        }
        // onClick
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).setOnClickListener {
            // This is read before the change. If cb_1 was already ticked, setting it true raises
            // no checked-change event, so the click notifies here directly. If it was not ticked,
            // the cb_1 listener below fires and notifies instead, so each click produces one
            // notification.
            val wasChecked = itemView.findViewById<CheckBox>(R.id.cb_1).isChecked
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
            itemView.findViewById<CheckBox>(R.id.cb_1).isChecked = true
            itemView.findViewById<CheckBox>(R.id.cb_2).isChecked = false
            isFirst = true
            if (wasChecked) factoryEventListener?.onActionFieldClicked(myKey(), true)
        }
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).setOnClickListener {
            // This mirrors the first panel: the notification comes from here only when cb_2 was
            // already ticked, and otherwise from the cb_2 checked-change listener.
            val wasChecked = itemView.findViewById<CheckBox>(R.id.cb_2).isChecked
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
            itemView.findViewById<CheckBox>(R.id.cb_1).isChecked = false
            itemView.findViewById<CheckBox>(R.id.cb_2).isChecked = true
            isFirst = false
            if (wasChecked) factoryEventListener?.onActionFieldClicked(myKey(), false)
        }
        itemView.findViewById<CheckBox>(R.id.cb_1).setOnCheckedChangeListener() { compoundButton, niesawidac ->
            if (niesawidac){
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
                itemView.findViewById<CheckBox>(R.id.cb_2).isChecked = false
                isFirst = true
                factoryEventListener?.onActionFieldClicked(myKey(), true)
            }
        }
        itemView.findViewById<CheckBox>(R.id.cb_2).setOnCheckedChangeListener() { compoundButton, niesawidac ->
            if (niesawidac){
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_airtime).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back) }
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_data).apply { setBackgroundResource(R.drawable.ic_rounded_radio_back_selected) }
                itemView.findViewById<CheckBox>(R.id.cb_1).isChecked = false
                isFirst = false
                factoryEventListener?.onActionFieldClicked(myKey(), false)
            }
        }
    }

    /**
     * true means the first panel is selected and false the second; the click and checked-change
     * handlers in bind keep it current.
     */
    override fun getValue(): Any {
        return isFirst
    }

    override fun hasValidData(): Boolean {
        // No selection state is rejected, since isFirst always holds one of the two choices.
        return true
    }

}
