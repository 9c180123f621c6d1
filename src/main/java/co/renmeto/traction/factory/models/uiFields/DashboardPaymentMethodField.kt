/*
 * Binds a dashboard card that shows payment-method figures as a pie chart and a horizontal bar
 * chart, using MPAndroidChart, beside five separate text labels. `bind` fills the title and the
 * labels first, then builds each chart from the data class's own lists. The pie chart takes
 * `chartEntries` and the shared `colors` list. The bar chart takes `barEntries`, and when the
 * chart already holds data it updates those entries in place instead of rebuilding.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate

/**
 * `barEntryLabels` needs at least five items, or `bind` throws `IndexOutOfBoundsException`. The
 * empty default lists are therefore only usable for the charts, not for binding.
 */
data class DashboardPaymentMethodField(
    val cardTitle: String = "",
    val chartEntries: List<PieEntry> = ArrayList(),
    val barEntries: List<BarEntry> = ArrayList(),
    val barEntryLabels: List<String> = ArrayList()
) : UIField(R.layout.item_dashboard_piechart) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle

        // Labels are shown in reverse order of the bar entries
        itemView.findViewById<TextView>(R.id.tv_label_1).text = barEntryLabels[4]
        itemView.findViewById<TextView>(R.id.tv_label_2).text = barEntryLabels[3]
        itemView.findViewById<TextView>(R.id.tv_label_3).text = barEntryLabels[2]
        itemView.findViewById<TextView>(R.id.tv_label_4).text = barEntryLabels[1]
        // With labels A to E, `tv_label_1` shows E and `tv_label_5` shows A. Any labels past the
        // fifth are not shown in these TextViews.
        itemView.findViewById<TextView>(R.id.tv_label_5).text = barEntryLabels[0]

        setupPieChart(itemView.findViewById(R.id.pie_chart))
        setupHorizontalBarChart(itemView.findViewById(R.id.horizontal_chart))
    }

    /**
     * Five slice colors. MPAndroidChart picks a data set color by index modulo the list size, so a
     * sixth slice reuses the first color.
     */
    private val colors: MutableList<Int> = mutableListOf<Int>().apply {
        add(ColorTemplate.MATERIAL_COLORS.last())
        add(Color.parseColor("#FF00BCD4"))
        add(ColorTemplate.COLORFUL_COLORS[3])
        add(ColorTemplate.LIBERTY_COLORS[1])
        add(ColorTemplate.JOYFUL_COLORS.first())
    }

    private fun setupPieChart(pieChart: PieChart) {

        pieChart.apply {
            // Slices show their share of the total, not their raw value. For example, entries 30
            // and 10 are formatted by `PercentFormatter` as 75 % and 25 %.
            setUsePercentValues(true)
            description.isEnabled = false
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)

            setTransparentCircleColor(Color.WHITE)
            // Alpha 11 out of 255 keeps the ring around the hole very faint.
            setTransparentCircleAlpha(11)

            holeRadius = 60f
            // Both radii are percentages of the pie radius, so the translucent ring is only one
            // percent wide outside the 60 percent hole.
            transparentCircleRadius = 61f

            rotationAngle
            isRotationEnabled = true
            isHighlightPerTapEnabled = true

            animateY(1400, Easing.EaseInOutQuad)

            setDrawEntryLabels(false)
            setEntryLabelColor(Color.WHITE)
            setEntryLabelTextSize(12f)

            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.VERTICAL
                setDrawInside(false)
                xEntrySpace = 20f
                yEntrySpace = 0f
                yOffset = 0f
            }

            description.isEnabled = false

            // The empty label leaves the data set without a name.
            val dataSet = PieDataSet(chartEntries, "").apply {
                sliceSpace = 2f
                selectionShift = 2f
                // Inside `apply`, a bare `colors` would mean the data set's own property, so the
                // qualified `this` is needed to pass the class's list.
                colors = this@DashboardPaymentMethodField.colors
            }

            val data = PieData(dataSet).apply {
                setValueFormatter(PercentFormatter(pieChart))
                setValueTextColor(Color.WHITE)
            }

            setData(data)
            // Clears any highlighted slice, so newly set data starts with nothing selected.
            highlightValues(null)
            invalidate()
        }
    }

    private fun setupHorizontalBarChart(horizontalChart: HorizontalBarChart) {
        // A chart that already has data keeps its data set, axis settings and formatter. Only the
        // entry list is swapped, and both notify calls are needed so the chart recomputes its
        // ranges before the next draw. This path does not animate.
        if (horizontalChart.data != null && horizontalChart.data.dataSetCount > 0) {
            (horizontalChart.data.getDataSetByIndex(0) as BarDataSet).values = barEntries
            horizontalChart.data.notifyDataChanged()
            horizontalChart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(barEntries, "").apply {
                setDrawIcons(false)
                setGradientColor(Color.parseColor("#06B6CB"), Color.parseColor("#253B95"))
            }

            val data = BarData(set).apply {
                // Bar values are hidden, and with the x axis disabled no index labels are drawn
                // either, so the TextViews carry the names.
                setDrawValues(false)
            }

            horizontalChart.xAxis.apply {
                valueFormatter = IndexAxisValueFormatter(barEntryLabels)
                setCenterAxisLabels(false)
                position = XAxis.XAxisPosition.BOTTOM
                isEnabled = false
                setDrawGridLines(false)
            }

            horizontalChart.apply {
                setDrawGridBackground(false)

                axisRight.isEnabled = false
                axisLeft.isEnabled = false
                legend.isEnabled = false
                description.isEnabled = false

                setData(data)
                animateY(2000)

                invalidate()
            }
        }
    }
}
