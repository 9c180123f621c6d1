/*
 * Renders a stock count summary row and derives its status from the counted products. bind calls
 * getCountStatus, which counts unexplained mismatches and updates isCountResolved. bind then reads
 * that flag to pick the status colour. A paused count overrides both the text and the colour.
 * Clicks pass the field to the listener, and getValue exposes dataSource as a stock count.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.Context
import android.view.View
import android.widget.TextView
import co.renmeto.data.room.objects.TStockCountProductData
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.to12HRTimeStringFrom24
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class StockCountField(
    var name: String,
    var date: String,
    var countItems: List<TStockCountProductData>,
    var status: String = "Count completed",
    var isCountResolved: Boolean = true,
    var isPaused: Boolean = false
) : UIField(R.layout.item_stock_count) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_item_name).text = name.capitalize()
        // This must run before the colour branch below, because getCountStatus sets the
        // isCountResolved flag that the branch reads.
        itemView.findViewById<TextView>(R.id.tv_count_status).text = getCountStatus(countItems, itemView.context)

        if (isPaused) {
            itemView.findViewById<TextView>(R.id.tv_count_status)
                .setTextColor(itemView.context.color(R.color.paused_yellow))
        } else if (isCountResolved) {
            itemView.findViewById<TextView>(R.id.tv_count_status)
                .setTextColor(itemView.context.color(R.color.text_stock_success_green))
        } else {
            itemView.findViewById<TextView>(R.id.tv_count_status)
                .setTextColor(itemView.context.color(R.color.text_red))
        }
        // The result reads "  |  <date>  |  <time>", with a leading separator. The time is first
        // turned into a 24-hour string and then into a 12-hour one.
        itemView.findViewById<TextView>(R.id.tv_date_text).text = "  |  ".plus(
            String.format(
                "%s  |  %s",
                date.toDayMonthYearDDMMMYYYY(),
                date.to24HRTimeString().to12HRTimeStringFrom24()
            )
        )
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(
                this
            )
        }
    }

    override fun getValue(): Any? {
        // This casts the inherited dataSource to a nullable TractionStockCount. A null gives null,
        // but a value of any other type throws ClassCastException.
        return dataSource as TractionStockCount?
    }

    private fun getCountStatus(countItems: List<TStockCountProductData>, context: Context): String {
        var numberOfIssues = 0
        // An item is an issue only when counted differs from expected and its reason is blank. For
        // example, counted 5 and expected 8 with reason "" is one issue, while the same numbers
        // with a reason are not.
        countItems.forEach { stockCountProductData ->
            if (stockCountProductData.reason.isBlank() &&
                stockCountProductData.counted != stockCountProductData.expected
            ) {
                numberOfIssues++
            }
        }

        // A paused count returns early and leaves isCountResolved untouched. Otherwise the flag is
        // set as a side effect, so the colour chosen in bind matches the text.
        if (isPaused) {
            return "Count Paused"
        } else if (numberOfIssues > 0) {
            isCountResolved = false
            // numberOfIssues selects the plural form and also fills its format argument, so 2
            // yields the two-issue wording.
            return context.resources.getQuantityString(
                R.plurals.issueCount,
                numberOfIssues,
                numberOfIssues
            )
        }
        // This is reached with zero issues, which includes an empty countItems list.
        isCountResolved = true
        return "Count Completed"
    }

    override fun hasValidData(): Boolean = true
}
