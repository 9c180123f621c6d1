/*
 * Binds one accessory row: a checkbox with the accessory name, a quantity field with add and
 * subtract buttons, and a read-only total price field. Each button press recomputes the total as
 * quantity times the unit price captured at first bind. It writes the result into both the views
 * and this data class, then reports the row through FactoryEventListener.onItemClicked. Pressing
 * either button also checks the box. The checked-change listener then copies the view text into
 * the model and calls onActionFieldClicked with the field's key and checked state. The handlers
 * are attached only in bind, so bind must run before any press.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText

/**
 * State for one accessory row. quantity and price are strings that the add and subtract buttons
 * parse with toInt, so price must hold a whole number or a press throws NumberFormatException; a
 * cleared quantity counts as none.
 */
data class MPOSAccessoriesField(
    var id: Int,
    var text: String = "",
    var quantity:String = "1",
    var price:String = "100000",
    var isChecked: Boolean = false,
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_mpos_accessories) {

    /**
     * Holds the unit price once it is read at first bind. It is null until then and is never
     * reset, so later binds reuse it even after price holds a multiplied total.
     */
    private var unitPrice: String? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.context.resources.getDimension(marginHorizontal).toInt()).let { horizontalPx ->
            (itemView.context.resources.getDimension(marginVertical).toInt()).let { verticalPx ->
                itemView.setMargin(horizontalPx,verticalPx,horizontalPx,verticalPx)
            }
        }

        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).text = this.text
        itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).setText(this.quantity)
        itemView.findViewById<EditText>(R.id.et_accessory_price).setText(this.price)
        // With no key listener and no long press, the price field takes no typing, so only the
        // buttons change it.
        itemView.findViewById<EditText>(R.id.et_accessory_price).isLongClickable = false
        itemView.findViewById<EditText>(R.id.et_accessory_price).isClickable = false
        itemView.findViewById<EditText>(R.id.et_accessory_price).keyListener = null
        // The price is read at the first bind, after the field was filled from this.price, and kept
        // for later binds. Both handlers multiply by this captured value, not by the field's current text.
        val priceText =  unitPrice ?: this.itemView?.findViewById<EditText>(R.id.et_accessory_price)
            ?.text.toString().also { unitPrice = it }
        val accessoryNameText =  this.itemView?.findViewById<MaterialCheckBox>(R.id.checkbox)
            ?.text.toString()
        // Example: quantity 2 and unit price 100000 give quantity 3 and total 300000. If the box
        // was unchecked, checking it fires the checked listener before the new quantity is
        // written.
        itemView.findViewById<ImageView>(R.id.ib_add_accessory).setOnClickListener {
            itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked =true
            // An empty or non-numeric quantity counts as 0, so add yields 1.
            val newQuantity =  ((itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).text.toString().toIntOrNull() ?: 0) + 1).toString()
            val newPrice = (newQuantity.toInt()) * (priceText.toInt())
            itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).setText(newQuantity)
            itemView.findViewById<EditText>(R.id.et_accessory_price).setText(newPrice.toString())
            this.quantity = newQuantity
            this.price = newPrice.toString()
            factoryEventListener?.onItemClicked(this)
        }
        // Example: quantity 3 and unit price 100000 give quantity 2 and total 200000.
        itemView.findViewById<ImageView>(R.id.ib_substract_accessory).setOnClickListener {
            itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = true
            var newQuantity = itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).text.toString()
            // At quantity 1 the decrement gives 0 and fails the > 0 test. Both fields then keep
            // their text, and the stored quantity stays "1".
            if ((newQuantity.toIntOrNull() ?: 0) >=1){
                newQuantity = (itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).text.toString().toInt() - 1).toString()
                if (newQuantity.toInt() > 0) {
                    val newPrice = (newQuantity.toInt()) * (priceText.toInt())
                    itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).setText(newQuantity)
                    itemView.findViewById<EditText>(R.id.et_accessory_price).setText(newPrice.toString())
                    this.price = newPrice.toString()
                } else {
                    newQuantity = "1"
                }
            }else{
                // Empty, zero or non-numeric text resets the quantity field to 1 and leaves the
                // price field as it was.
                newQuantity = "1"
                itemView.findViewById<TextInputEditText>(R.id.et_accessory_input).setText(newQuantity)
            }
            this.quantity = newQuantity
            factoryEventListener?.onItemClicked(this)
        }
        // Detaching the listener first keeps the restore of the saved checked state from firing
        // callbacks during bind.
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = isChecked
        // Copies the view text back into the model, with an empty quantity becoming 1. Unchecking
        // resets the stored quantity to 1 without changing the field's text.
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            this.quantity = this.itemView?.findViewById<TextInputEditText>(R.id.et_accessory_input)
                ?.text.toString().ifEmpty { "1" }
            this.price =  this.itemView?.findViewById<EditText>(R.id.et_accessory_price)
                ?.text.toString()
            this.text =  accessoryNameText
            if (!isChecked) {
                this.quantity = "1"
            }
            factoryEventListener?.onItemClicked(this)
            factoryEventListener?.onActionFieldClicked(this.key, this.isChecked)
        }

        // A tap on the row reports it without changing any state.
        itemView.setOnClickListener{
            factoryEventListener?.onItemClicked(this)
        }
    }
    /**
     * Always true, since the row has no input that is checked here.
     */
    override fun hasValidData(): Boolean {
        return true
    }

}
