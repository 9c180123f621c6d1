/*
 * Models one product row in a stock count, with the expected quantity and an editable counted
 * quantity, and turns it into count records. The type of dataSource follows isEditCount:
 * TractionProducts when false, TStockCountProductData when true, and the three builders each cast
 * to match. Typed counts update countedQty and call onActionFieldClicked, while the plus and minus
 * buttons call onItemClicked with the view id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.Editable
import android.view.View
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TStockCountProductData
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_counting_field.view.*

data class CountingItemField(
  var name: String,
  var quantity: Int,
  var isVariant: Boolean,
  var variantId: String = "",
  var countedQty: Int = 0,
  var isEditCount: Boolean = false,
  var businessId: String
) : UIField(R.layout.item_counting_field) {

  override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

    when {
      // A name such as "Shirt | Blue" gives the title "Shirt" and the subtitle "Blue"; with more
      // than one pipe the middle parts are dropped.
      name.contains("|") -> {
        val name = name.split("|")
        itemView.tv_name.text = name.first().trim().capitalize()
        itemView.tv_sub_name.text = name.last().trim().capitalize()
        itemView.tv_sub_name.show()
      }
      else -> {
        itemView.tv_name.text = name
        itemView.tv_sub_name.hide()
      }
    }

    itemView.tv_amount.text = "$quantity"

    val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // Empty text is ignored, so clearing the box keeps the previous countedQty.
        if (s!!.isNotEmpty()) {
          countedQty = s.toString().toInt()
          factoryEventListener?.onActionFieldClicked(key, true)
        }
      }
    }

    // The watcher is only attached while the field has focus
    itemView.et_quantity.setOnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        // Because the watcher is attached only while focused, the setText below does not go
        // through it; the cursor is moved to the end of the text.
        itemView.et_quantity.addTextChangedListener(textWatcher)
        itemView.et_quantity.setSelection(itemView.et_quantity.text.length)
      } else {
        itemView.et_quantity.removeTextChangedListener(textWatcher)
      }
    }

    itemView.et_quantity.setText("$countedQty")

    // Both buttons pass the clicked view's id, so the listener can tell increase from reduce; the
    // count is not changed here.
    itemView.ib_increase_qty.setOnClickListener {
      factoryEventListener?.onItemClicked(this, it.id)
    }

    itemView.ib_reduce_qty.setOnClickListener {
      factoryEventListener?.onItemClicked(this, it.id)
    }
  }

  // Only the edit branch sets isStockBalanced, and there the business id comes from the
  // constructor instead of the product.
  override fun getValue(): Any? {
    return when (isEditCount) {
      false -> {
        val data = dataSource as TractionProducts
        SharedResponse.CountItem(
          productId = data.id,
          variantId = variantId,
          businessId = data.business_id,
          productName = name,
          countedStock = countedQty,
          expectedStock = quantity,
          category = data.category,
          isVariant = isVariant
        )
      }
      true -> {
        val data = dataSource as TStockCountProductData
        SharedResponse.CountItem(
          productId = data.productId,
          variantId = data.variantId ?: "",
          businessId = businessId,
          productName = data.name,
          countedStock = countedQty,
          expectedStock = quantity,
          category = data.category,
          isVariant = isVariant,
          isStockBalanced = isFieldBalanced()
        )
      }
    }
  }

  // Exact equality only, e.g. 5 expected and 5 counted is balanced, while 5 and 6 is not.
  fun isFieldBalanced(): Boolean {
    return countedQty == quantity
  }

  // Unlike getValue, the false branch sends an empty variant id whenever isVariant is false, and
  // only the true branch carries a reason.
  fun getProductCount(): NetworkRequest.ProductCount {
    return when (isEditCount) {
      false -> {
        val data = dataSource as TractionProducts
        NetworkRequest.ProductCount(
          product_id = data.id,
          variant_id = if (isVariant) variantId else "",
          expected = quantity,
          counted = countedQty,
          category = data.category,
          name = name
        )
      }
      true -> {
        val data = dataSource as TStockCountProductData
        NetworkRequest.ProductCount(
          product_id = data.productId,
          variant_id = data.variantId,
          expected = quantity,
          counted = countedQty,
          category = data.category,
          name = data.name,
          reason = data.reason
        )
      }
    }
  }

  // In the false branch the reason starts empty and the name is the row's full name, pipe
  // included.
  fun getProductCountData(): TStockCountProductData {
    return when (isEditCount) {
      false -> {
        val data = dataSource as TractionProducts
        TStockCountProductData(
          productId = data.id,
          variantId = variantId,
          expected = quantity,
          counted = countedQty,
          category = data.category,
          name = name,
          reason = ""
        )
      }
      true -> {
        val data = dataSource as TStockCountProductData
        TStockCountProductData(
          productId = data.productId,
          variantId = data.variantId,
          expected = quantity,
          counted = countedQty,
          category = data.category,
          name = data.name,
          reason = data.reason
        )
      }
    }
  }

  override fun hasValidData(): Boolean = true
}
