/*
 * Renders a dashboard card around an MPAndroidChart line chart and relays the user's time-range
 * choice to the listener. bind either refreshes the chart's existing first dataset or builds and
 * styles a new one, then marks the radio button matching SelectedDay. It then attaches a listener
 * that packs the chosen range key into a Bundle under "FilterMonths" and sends it with this field
 * to onItemClicked. Finally it toggles the volume-filter row and fills the title and subtitle
 * texts.
 */
package co.renmeto.traction.factory.models.uiFields

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.customviews.CustomMarkerView
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums
import co.renmeto.traction.utils.Utils

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The x value of each entry in entries acts as an index into labels through
 * IndexAxisValueFormatter, so Entry(2f, y) is labelled with labels[2].
 */
data class DashboardLineChartField(
    val cardTitle: String = "",
    val cardSubtitleHeader : String = "",
    val cardSubtitleTxt : String = "",
    val entries: List<Entry> = ArrayList(),
    val labels: List<String> = ArrayList(),
    val showVolumeFilter : Boolean = false,
    val SelectedDay : String = "one month"
    ) : UIField(
    layout = R.layout.item_dashboard_linechart
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val chart = itemView.findViewById<LineChart>(R.id.line_chart)
        val mv = CustomMarkerView(itemView.context, R.layout.item_custom_marker_view)
        mv.chartView = chart


        // A recycled view keeps its chart data, so only values and axis labels are swapped,
        // leaving the earlier styling, marker and animation in place. The full setup runs only on
        // a chart with no data.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            val set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = entries
            chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            // Both notifications are needed: the data recomputes its min and max, and the chart
            // recalculates its axes before redrawing.
            chart.data!!.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset
            val set1 = LineDataSet(entries, cardTitle)

            // Fill and icons are on, while point values and highlight lines are off, so a tap
            // shows only the marker view.
            set1.setDrawIcons(true)
            set1.setDrawFilled(true)
            set1.setDrawHighlightIndicators(false)
            set1.setDrawValues(false)
            set1.fillDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_bg_chart_gradient)

            set1.color = color(itemView.context,R.color.dark_blue_selector_end_color)
            set1.circleColor = color(itemView.context,R.color.dark_blue_selector_end_color)

            set1.lineWidth = 1f
            set1.circleRadius = 3f

            set1.setDrawCircles(false)

            // A transparent highlight colour hides any highlight the chart still draws on
            // selection.
            set1.highLightColor = color(itemView.context,R.color.transparent_bg)

            set1.setDrawCircleHole(false)
            // create a data object with the data sets
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            dataSets.add(set1)

            val data = LineData(dataSets)
            data.setValueTextColor(color(itemView.context,R.color.title_grey_color))
            Utils.lineChartSettings(chart, labels)
            chart.setDrawMarkers(true);
            chart.setMarker(mv);

            chart.axisLeft.setDrawGridLines(true)
            chart.xAxis.setDrawGridLines(false)

            // Dashed grid lines use 10 px dashes with 10 px gaps and no phase offset.
            chart.axisLeft.enableGridDashedLine(10f,10f,0f)
            chart.axisLeft.gridColor = color(itemView.context,R.color.chip_stroke)
            chart.axisLeft.textColor = color(itemView.context,R.color.title_grey_color)
            chart.axisLeft.typeface = applyTypeFace(itemView.context,TractionTypefaceEnum.MEDIUM.fontPath)
            chart.axisLeft.textSize = 8f

            chart.xAxis.textColor = color(itemView.context,R.color.title_grey_color)
            chart.xAxis.typeface = applyTypeFace(itemView.context,TractionTypefaceEnum.MEDIUM.fontPath)
            chart.xAxis.textSize = 8f
            // The data is set before animateY, so the 2000 ms vertical animation plays over this
            // dataset.
            chart.data = data
            chart.animateY(2000)
            // don't forget to refresh the drawing
            chart.invalidate()
        }


        // SelectedDay is matched against the enum keys. DATERANGE clears every button, and a value
        // that matches no key leaves the group unchanged. The check state is restored before this
        // bind's listener is attached, so restoring it does not trigger that listener.
        if(SelectedDay == DashBoardFilterEnums.ONEWEEK.key){
            itemView.findViewById<RadioButton>(R.id.rb_1_week).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.ONEMONTH.key){
            itemView.findViewById<RadioButton>(R.id.rb_1_month).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.THREEMONTH.key){
            itemView.findViewById<RadioButton>(R.id.rb_3_month).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.SIXMONTH.key){
            itemView.findViewById<RadioButton>(R.id.rb_6_month).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.ONEYEAR.key){
            itemView.findViewById<RadioButton>(R.id.rb_1_year).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.MAX.key){
            itemView.findViewById<RadioButton>(R.id.rb_max).isChecked = true
        }else if(SelectedDay == DashBoardFilterEnums.DATERANGE.key){
            itemView.findViewById<RadioGroup>(R.id.dashboardReportRG).clearCheck()
        }
        // The listener compares checkedId with each button's id in turn. An id that matches no
        // button, such as the -1 that RadioGroup reports after clearCheck, still calls
        // onItemClicked, but with an empty bundle.
        itemView.findViewById<RadioGroup>(R.id.dashboardReportRG).setOnCheckedChangeListener { group, checkedId ->
            val bundle = Bundle()
            if(itemView.findViewById<RadioButton>(R.id.rb_1_week).id == checkedId){
                bundle.putString("FilterMonths",DashBoardFilterEnums.ONEWEEK.key)
            }else if(itemView.findViewById<RadioButton>(R.id.rb_1_month).id == checkedId){
                bundle.putString("FilterMonths",DashBoardFilterEnums.ONEMONTH.key)

            }else if(itemView.findViewById<RadioButton>(R.id.rb_3_month).id == checkedId){
                bundle.putString("FilterMonths",DashBoardFilterEnums.THREEMONTH.key)

            }else if(itemView.findViewById<RadioButton>(R.id.rb_6_month).id == checkedId){
                bundle.putString("FilterMonths",DashBoardFilterEnums.SIXMONTH.key)

            }else if(itemView.findViewById<RadioButton>(R.id.rb_1_year).id == checkedId){
                bundle.putString("FilterMonths",DashBoardFilterEnums.ONEYEAR.key)

            }else if(itemView.findViewById<RadioButton>(R.id.rb_max).id == checkedId){
                bundle.putString("FilterMonths", DashBoardFilterEnums.MAX.key)

            }
            // When no listener was passed, the choice is dropped silently.
            factoryEventListener?.onItemClicked(this,bundle)
        }
        // The row is shown or hidden on every bind, so a recycled view never keeps the previous
        // card's visibility.
        if(showVolumeFilter){
            itemView.findViewById<LinearLayout>(R.id.llSwitch).show()
        }else{
            itemView.findViewById<LinearLayout>(R.id.llSwitch).hide()
        }
        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle
        itemView.findViewById<TextView>(R.id.tv_subtitle_header).text = cardSubtitleHeader
        itemView.findViewById<TextView>(R.id.tv_subtitle_value).text = cardSubtitleTxt

    }

    /**
     * The card accepts any data, including empty entries and labels.
     */
    override fun hasValidData(): Boolean {
        return true
    }

}
