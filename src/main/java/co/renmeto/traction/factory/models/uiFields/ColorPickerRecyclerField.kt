/*
 * Shows a three-column grid of color rows, marks one of them as selected and stores the picked
 * color as the invoice accent. bind builds a UIFactoryAdapter over row and gives it a click
 * listener. A click on an ordinary row clears every row's selected flag, sets it on the row whose
 * key matches, and redraws the grid. A click on the row keyed "Custom" first opens a color wheel
 * dialog. The selection and stored accent change only when that dialog's ok button is pressed.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

import kotlinx.android.synthetic.main.item_recycler.view.*

data class ColorPickerRecyclerField(
    var row: List<UIField> = mutableListOf()
) : UIField(R.layout.item_recycler) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.item_recycler.layoutManager =
            GridLayoutManager(itemView.context, 3)
        itemView.item_recycler.setHasFixedSize(false)
        itemView.item_recycler.adapter = UIFactoryAdapter(
            row,
            object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    // Every item in row is expected to be a ColorPickerRowField; any other UIField
                    // makes this cast throw ClassCastException.
                    val colorField = uiField as ColorPickerRowField
                    // ColorPickerRowField.bind copies color_name into key, so this branch runs for
                    // the row whose color_name is "Custom".
                    if (uiField.key == "Custom") {
                        ColorPickerDialogBuilder
                            .with(itemView.context)
                            .setTitle("Choose color")
                            .initialColor(Color.parseColor(colorField.color_code))
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener { }
                            .setPositiveButton("ok") { dialog, selectedColor, allColors ->
                                var colorString = Integer.toHexString(selectedColor)
                                // A fully transparent black color comes out as "0"; pad it to a full ARGB value
                                if (colorString == "0") colorString = "00000000"
                                // Example: a selectedColor of 0xFF3498DB gives "ff3498db" and
                                // stores "#ff3498db", an #AARRGGBB string that parseColor reads
                                // back on the next bind.
                                uiField.color_code = "#$colorString"
                                // Only the ok handler writes the accent and moves the selection;
                                // cancel leaves both unchanged.
                                AppPref.invoice_accent = "#$colorString"
                                (itemView.item_recycler.adapter as UIFactoryAdapter)
                                    .items()
                                    .map { (it as ColorPickerRowField).selected = false }
                                (itemView.item_recycler.adapter as UIFactoryAdapter)
                                    .fieldWithKey(uiField.key)
                                    .let { (it as ColorPickerRowField).selected = true }
                                (itemView.item_recycler.adapter as UIFactoryAdapter)
                                    .notifyDataSetChanged()
                            }
                            .setNegativeButton(
                                "cancel"
                            ) { _, _ ->
                            }
                            .build()
                            .show()
                    } else {
                        // map is used only for its side effect. Every row is cleared before the
                        // row matching key is marked. notifyDataSetChanged then makes each row
                        // rebind, so its checked indicator follows the flags.
                        val dataSource =
                            (itemView.item_recycler.adapter as UIFactoryAdapter)
                        dataSource
                            .items()
                            .map { (it as ColorPickerRowField).selected = false }
                        (dataSource)
                            .fieldWithKey(uiField.key)
                            .let { (it as ColorPickerRowField).selected = true }
                        (dataSource)
                            .notifyDataSetChanged()
                    }
                }

            }
        )
    }

    // The grid holds no user input to check, so it never fails validation.
    override fun hasValidData(): Boolean {
        return true
    }
}
