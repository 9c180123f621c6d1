/*
 * Shows a dashboard card with a bar chart and three text lines, bound into the layout passed to
 * UIField. bind takes one of two paths: if the chart already has data it swaps new entries and
 * labels into the existing first data set, otherwise it builds and styles a new data set and
 * animates it in. The title and subtitle texts are set afterwards on both paths.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

data class DashboardBarchartField(
    val cardTitle: String = "",
    val cardSubtitleHeader: String = "",
    val cardSubtitleTxt: String = "",
    val barEntries: MutableList<BarEntry> = ArrayList(),
    val labels: MutableList<String> = ArrayList()
): UIField(R.layout.item_dashboard_barchat) {
    /**
     * Always true, so this card is shown even when barEntries and labels are empty.
     */
    override fun hasValidData() = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val chart = itemView.findViewById<BarChart>(R.id.bar_chart)
        // A chart that already holds data, for example from an earlier bind of the same view, is
        // updated in place rather than rebuilt.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            // The cast holds because this class only ever creates a BarDataSet as the first set.
            val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = barEntries
            chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            // Both notifications are needed: the data recomputes its ranges, then the chart
            // recomputes its axes.
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        }else{
            val set1 = BarDataSet(barEntries, cardTitle)
            set1.setDrawIcons(false)
            set1.color = itemView.context.color(R.color.colorPrimary)
            val dataSets: MutableList<IBarDataSet> = ArrayList()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.setValueTextColor(itemView.context.color(R.color.text_grey))
            Utils.chartSettings(chart, labels)
            chart.data = data
            // A 2000 ms vertical animation plays only when a new data set is built, not when one
            // is updated in place.
            chart.animateY(2000)
            chart.invalidate()
        }
        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle
        itemView.findViewById<TextView>(R.id.tv_subtitle_header).text = cardSubtitleHeader
        itemView.findViewById<TextView>(R.id.tv_subtitle_value).text = cardSubtitleTxt
    }
}
