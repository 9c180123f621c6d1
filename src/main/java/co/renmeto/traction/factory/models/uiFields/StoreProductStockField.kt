/*
 * Binds a list row that edits one store's stock level and reorder level, keeping the typed digits
 * in stockLevel and reOrderLevel as strings. bind fills the row from those fields and wires text
 * watchers that copy edits back into them. Each watcher is attached only while its input has focus
 * and is kept in the view's tag, so a later bind on the reused view can detach it. Callers are
 * expected to check hasValidData before reading values, since the getters convert both strings
 * with toInt. isVariant decides the output shape: getValue and getTractionStoreStock fill variant
 * records from dataSource, while getStoreStock fills a store record only for non-variant rows.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionStoreStock
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

/**
 * stockLevel and reOrderLevel start as "0" and hold the raw input text; isItemEdit locks the stock
 * input, and isVariant requires dataSource to be a TractionProductVariants.
 */
data class StoreProductStockField(
    var storeName: String,
    var stockLevel: String = "0",
    var reOrderLevel: String = "0",
    var isVariant: Boolean = false,
    var isItemEdit: Boolean = false
) : UIField(R.layout.item_store_product_stock_mgt) {

    /**
     * Each call restyles the tv_text header and resets both inputs from this field's values, so a
     * row view reused for another store shows that store's numbers.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_text).setBackgroundColor(
            itemView.context.color(R.color.white))
        itemView.findViewById<TextView>(R.id.tv_text).textSize = 14f
        itemView.findViewById<TextView>(R.id.tv_text).typeface = itemView.findViewById<TextView>(R.id.tv_text)
            .context
            .applyTypeFace(TractionTypefaceEnum.BOLD.fontPath)
        itemView.findViewById<TextView>(R.id.tv_text).setTextColor(itemView.context.color(R.color.textTitleColor))
        itemView.findViewById<TextView>(R.id.tv_text).text = storeName.capitalize()
        itemView.findViewById<TextView>(R.id.tv_text).gravity = Gravity.START
        itemView.findViewById<View>(R.id.include_stock).findViewById<TextView>(R.id.label).text =
            itemView.context.getString(R.string.in_stock)
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).hint =
            itemView.context.getString(R.string.zero_unit_in_stock)
        // While editing an existing item the stock input cannot take focus, so no typing reaches
        // it and stockLevel keeps its bound value.
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).isFocusable = !isItemEdit
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).inputType =
            InputType.TYPE_CLASS_NUMBER
        // A watcher left by an earlier bind is removed first and the watchers below are only
        // attached on focus, so this programmatic setText during bind does not write back into
        // any field's stockLevel.
        (itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
            .getTag(R.id.label_input) as? TextWatcher)?.let {
            itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
                .removeTextChangedListener(it)
        }
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).setText(stockLevel)
        // label_adjust_stock shows the same stockLevel as plain text; it is set only here, so it
        // does not follow later edits.
        itemView.findViewById<View>(R.id.include_stock).findViewById<TextView>(R.id.label_adjust_stock).text = stockLevel
        itemView.findViewById<View>(R.id.include_reorder).findViewById<TextView>(R.id.label).text = itemView
            .context
            .getString(R.string.set_reorder_level)
        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).hint = "0"
        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).inputType =
            InputType.TYPE_CLASS_NUMBER
        (itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
            .getTag(R.id.label_input) as? TextWatcher)?.let {
            itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
                .removeTextChangedListener(it)
        }
        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).setText(
            reOrderLevel
        )
        // Unlike the stock input, the reorder input is always focusable, so the reorder level
        // stays editable when isItemEdit is true.
        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).isFocusable = true
        // The watcher reads the EditText itself rather than s, then moves the cursor to the end;
        // typing 5 between the digits of "12" stores "152" and puts the cursor after the 2.
        val stockLevelWatcher: TextWatcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s != null) {
                    stockLevel = itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).text.toString()
                    itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).setSelection(
                        stockLevel.length
                    )
                }
            }
        }

        // Keeping the watcher under the label_input tag lets the next bind on this view find it
        // and remove it before calling setText.
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
            .setTag(R.id.label_input, stockLevelWatcher)
        // The watcher is only attached while the input has focus
        itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
            .setOnFocusChangeListener { _, b ->
                if (b) {
                    itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
                        .addTextChangedListener(stockLevelWatcher)
                } else {
                    itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
                        .removeTextChangedListener(stockLevelWatcher)
                }
            }
        // An input that already has focus when rebound gets no focus-change event, so the new
        // watcher is attached here directly.
        if (itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input).hasFocus()) {
            itemView.findViewById<View>(R.id.include_stock).findViewById<EditText>(R.id.label_input)
                .addTextChangedListener(stockLevelWatcher)
        }
        // Mirrors the stock watcher for reOrderLevel, with its own tag, focus listener and
        // immediate attach below.
        val reOrderLevelWatcher: TextWatcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s != null) {
                    reOrderLevel = itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(
                        R.id.label_input
                    ).text.toString()
                    itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).setSelection(
                        reOrderLevel.length
                    )
                }
            }
        }

        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
            .setTag(R.id.label_input, reOrderLevelWatcher)
        itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
            .setOnFocusChangeListener { _, b ->
                if (b) {
                    itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
                        .addTextChangedListener(reOrderLevelWatcher)
                } else {
                    itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
                        .removeTextChangedListener(reOrderLevelWatcher)
                }
            }
        if (itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input).hasFocus()) {
            itemView.findViewById<View>(R.id.include_reorder).findViewById<EditText>(R.id.label_input)
                .addTextChangedListener(reOrderLevelWatcher)
        }
    }

    /**
     * Only the first blank value gets a message, stock before reorder; with both blank, only the
     * stock message for this store is set, and the result is false either way.
     */
    override fun hasValidData(): Boolean {
        when {
            stockLevel.isBlank() -> {
                setErrorMessage("Quantity in Stock is required in $storeName")
            }
            reOrderLevel.isBlank() -> {
                setErrorMessage("Reorder level is required in $storeName")
            }
        }
        return stockLevel.isNotBlank() && reOrderLevel.isNotBlank()
    }

    /**
     * For a variant row the current levels are written into the dataSource object itself, and that
     * same object is returned; toInt throws on a blank or non-numeric string, hence the
     * hasValidData precondition.
     */
    override fun getValue(): Any? {
        return if (isVariant) {
            val variant = (dataSource as TractionProductVariants)
            variant.stock = stockLevel.toInt()
            variant.re_order = reOrderLevel.toInt()
            variant
        } else {
            super.getValue()
        }
    }

    /**
     * getStoreStock and getTractionStoreStock are mirror images: this one returns a filled record
     * only for non-variant rows and an empty default otherwise.
     */
    fun getStoreStock(): SharedResponse.StoreStock {
        return if (isVariant) {
            SharedResponse.StoreStock()
        } else {
            SharedResponse.StoreStock(key, storeName, stockLevel.toInt(), reOrderLevel.toInt())
        }
    }

    fun getTractionStoreStock(): TractionStoreStock {
        return if (isVariant) {
            val variant = (dataSource as TractionProductVariants)
            // The first argument is variant.id + key, built from the same two values that are also
            // passed separately after it.
            TractionStoreStock(
                variant.id + key,
                key,
                variant.id,
                storeName,
                stockLevel.toInt(),
                reOrderLevel.toInt()
            )
        } else {
            TractionStoreStock()
        }
    }
}
