/*
 * A basket row for a point-of-sale screen. bind fills the row's views from these fields, sends
 * clicks back through the FactoryEventListener and, when showControls is set, shows an editable
 * unit price and a discount entry. hasDiscount and discountLabel are worked out again from
 * discount on every bind, so values set elsewhere are overwritten. calculateDiscount and
 * calculatedTotal both start from originalTotalPrice. getSalesItem turns the row back into
 * TractionSaleItem entries taken from dataSource, which must be a TractionSaleItem.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * originalTotalPrice takes totalPrice only when the object is built, so later changes to
 * totalPrice leave the discount base unchanged.
 */
data class POSAdjustmentField(
    var label:String,
    var subText:String = "",
    var labelColor: Int = R.color.black,
    var quantity:Int = 0,
    var quantityInStock:Int = 0,
    var unitPrice: Double = 0.0,
    var totalPrice: Double = 0.0,
    var textColor:Int = R.color.black,
    var hasDiscount:Boolean = false,
    var isDiscountInAmount:Boolean = false,
    var showControls:Boolean = false,
    var discount:Int = 0,
    var discountLabel:String = "",
    var textSize: Int? = null,
    var originalTotalPrice: Double = totalPrice,
    var isQuickSale: Boolean =false,
    var isStockManaged:Boolean =false,
    var imageUrl:String = "",
    ): UIField(
    layout = R.layout.item_label_adjustment_layout){


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.label_info_title).text = label
        itemView.findViewById<TextView>(R.id.label_info_title).setTextColor(itemView.context.color(labelColor))
        itemView.findViewById<TextView>(R.id.label_info_text).text = totalPrice.toCurrencyAmount()
        // The discount flag and label follow discount on each bind. For example, a discount of 10
        // with isDiscountInAmount false gives hasDiscount true and the label "10 %", while a
        // discount of 0 or less clears both.
        discount.let {
            if (it > 0){
                hasDiscount = true
                discountLabel = formatDiscountLabel()
            }else{
                hasDiscount = false
                discountLabel = ""
            }

        }
        // The remove, increment and decrement buttons each pass the clicked view's id, so one
        // onItemClicked handler can tell which action was taken.
        itemView.findViewById<ImageButton>(R.id.ibRemove).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        for (id in listOf(R.id.fsImgIncrement, R.id.fsImgDecrement)) {
            itemView.findViewById<View>(id).setOnClickListener { factoryEventListener?.onItemClicked(this, it.id) }
        }

        // The placeholder initial is the first character of the capitalized label, so label must
        // not be empty when bind runs.
        Utils.loadImage(itemView.context, itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
            itemView.findViewById<TextView>(R.id.placeholder_txt),
            itemView.findViewById<View>(R.id.ivBasketProduct).findViewById<CircleImageView>(R.id.civ_photo) as ImageView,
            imageUrl, label.capitalize().first().toString(),
            TractionTypefaceEnum.REGULAR)
        if (showControls){
            // The unit price is shown as a whole number through toInt, so 1500.75 appears as 1500.
            itemView.findViewById<ConstraintLayout>(R.id.cl_adjustment).show()
            // set the product unit price
            itemView.findViewById<EditText>(R.id.et_unit_price).setText(unitPrice.toInt().toString())

            if (hasDiscount){
                itemView.findViewById<TextView>(R.id.tvAddDiscount).text = discountLabel
            }else{
                itemView.findViewById<TextView>(R.id.tvAddDiscount).text = itemView.context.getText(R.string.add_discount_1)
            }

            itemView.findViewById<TextView>(R.id.tvAddDiscount).setOnClickListener {
                factoryEventListener?.onItemClicked(this, it.id)
            }
            // The watcher removes itself before calling setText and adds itself back afterwards,
            // so its own rewrite does not fire onTextChanged again. Dots are stripped before
            // parsing, so "1.500" becomes 1500.0. The cursor is moved to the end, unitPrice is
            // updated, and the listener is told through onActionFieldClicked with this field's
            // key.
            val unitPriceWatcher = object: TextWatcherAdapter(){
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    s?.let {editableText ->
                       if (!editableText.isBlank()){
                           itemView.findViewById<EditText>(R.id.et_unit_price).removeTextChangedListener(this)
                           itemView.findViewById<EditText>(R.id.et_unit_price).setText(editableText.toString().replace(".","").toDouble().toAmount())
                           itemView.findViewById<EditText>(R.id.et_unit_price).setSelection(itemView.findViewById<EditText>(R.id.et_unit_price).length())
                           itemView.findViewById<EditText>(R.id.et_unit_price).addTextChangedListener(this)
                           unitPrice = editableText.toString().replace(".","").toDouble()

                           factoryEventListener?.onActionFieldClicked(key, true)
                       }
                    }
                }
            }

            // The watcher is attached only while the price box has focus. Because of this, the
            // setText call earlier in bind and the text of rows that are not being edited never
            // change unitPrice.
            itemView.findViewById<EditText>(R.id.et_unit_price).setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    itemView.findViewById<EditText>(R.id.et_unit_price).addTextChangedListener(unitPriceWatcher)
                    itemView.findViewById<EditText>(R.id.et_unit_price).setSelection(itemView.findViewById<EditText>(R.id.et_unit_price).length())
                }else{
                    itemView.findViewById<EditText>(R.id.et_unit_price).removeTextChangedListener(unitPriceWatcher)
                }
            }
        }else{
            itemView.findViewById<ConstraintLayout>(R.id.cl_adjustment).hide()
        }

        // The sub line shows subText when it is not blank. Otherwise it shows the sale line, so a
        // quantity of 3 at 500.0 reads "3 X <currency of 500> each".
        if (!subText.isBlank()){
            itemView.findViewById<TextView>(R.id.tv_sub_name).text = subText.capitalize()
        }
        else{
            // sale info
            itemView.findViewById<TextView>(R.id.tv_sub_name).text = String.format(
                "%d X %s each", quantity, unitPrice.toCurrencyAmount())
        }


        // When textSize is set, it is applied to all three text views alike. Leaving it null keeps
        // the sizes from the layout.
        textSize?.let {
            itemView.findViewById<TextView>(R.id.label_info_title).setTextSize(it.toFloat())
            itemView.findViewById<TextView>(R.id.tv_sub_name).setTextSize(it.toFloat())
            itemView.findViewById<TextView>(R.id.label_info_text).setTextSize(it.toFloat())
        }

        // Rows that are not quick sales report taps on root_view. Quick-sale rows clear the
        // listener on itemView instead.
        if (isQuickSale.not()) {
            itemView.findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener {
                factoryEventListener?.onItemClicked(this, it.id)
            }
        }else{
            itemView.setOnClickListener(null)
        }

    }


    /**
     * An amount discount of 200 renders as "₦ 200". A percentage of 15 renders as "15 %", where %%
     * writes a literal percent sign.
     */
    fun formatDiscountLabel() =
        if (isDiscountInAmount) "₦ %d".format( discount)
        else "%d %%".format(discount)

    /**
     * Returns the discount as a money amount. A percentage is applied to originalTotalPrice and
     * the fraction is dropped, so 10 percent of 2505.0 gives 250. A value of zero or less is
     * returned unchanged.
     */
    private fun calculateDiscount(): Int {
        if (discount > 0){
            return if (isDiscountInAmount){
                discount
            }else{
                val valueInAmount = (originalTotalPrice * discount / 100)
                valueInAmount.toInt()
            }
        }else
            return discount
    }

    /**
     * Unlike calculateDiscount, this does not check for discount > 0 and keeps fractions. With
     * originalTotalPrice 2500.0, 10 percent gives 2250.0 and an amount of 200 gives 2300.0.
     */
    fun calculatedTotal(): Double{
        return if (isDiscountInAmount){
            originalTotalPrice - discount
        }
        else {
            originalTotalPrice - (discount.toDouble() * originalTotalPrice / 100)
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * The cast requires dataSource to be a TractionSaleItem. A normal row builds one item that
     * keeps the source's id, name, image, stock and variant fields, but uses this row's quantity,
     * totalPrice, unitPrice and the discount as an amount. A quick sale returns the source's
     * saleItems as they are.
     */
    fun getSalesItem(): List<TractionSaleItem> {
        val dataSource = dataSource as TractionSaleItem
        return if (isQuickSale.not()){
            mutableListOf(TractionSaleItem(
                dataSource.id,
                dataSource.name,
                dataSource.productImage,
                quantity, totalPrice, calculateDiscount(),
                unitPrice, dataSource.qtyInStock,
                dataSource.hasVariants, dataSource.variants, dataSource.isQuickSale, dataSource.saleItems,dataSource.isStockManaged))
        }else{
            dataSource.saleItems
        }

    }

}
