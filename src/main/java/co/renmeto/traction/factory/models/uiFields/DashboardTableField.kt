/*
 * Fills a dashboard report card with its title, subtitle, view-more text, optional table heading
 * and a nested list of row fields, and reports period filter choices to the listener. The UI
 * factory calls bind with an inflated item view. bind first sets the texts and the visibility
 * flags, then gives the inner RecyclerView a new adapter over rowField. It then checks the radio
 * button that matches SelectedDay while no listener is attached. Only after that does it attach
 * the listener that sends the chosen period key back as a Bundle.
 */
package co.renmeto.traction.factory.models.uiFields

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.dashboard.enums.DashBoardFilterEnums

data class DashboardTableField(
    val cardTitle: String = "",
    val cardSubtitleHeader: String = "",
    val cardSubtitleTxt: String = "",
    val rowField: MutableList<UIField> = mutableListOf(),
    val tableSubtitleTxt: String?=null,
    val showValVolumeFileter:Boolean=false,
    val viewMoreText: String ="",
    val showFilters:Boolean=true,
    val showViewmore:Boolean=true,
    val cardSubtitleTxtColor:Int=R.color.textTitleColor,
    val SelectedDay: String = "one month",
) : UIField(R.layout.item_dashboard_report_table) {

    /**
     * Always returns true, so the card is never held back for missing data, even when every text
     * is empty and rowField has no rows.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle
        itemView.findViewById<TextView>(R.id.tv_subtitle_header).text = cardSubtitleHeader
        // capitalize() upper-cases only the first character, so "monthly" is shown as "Monthly".
        itemView.findViewById<TextView>(R.id.tv_subtitle_value).text =cardSubtitleTxt.capitalize()
        itemView.findViewById<TextView>(R.id.tv_subtitle_value).setTextColor(ContextCompat.getColor(itemView.context,cardSubtitleTxtColor))

        itemView.findViewById<TextView>(R.id.tv_view_more).text = viewMoreText

        // A null tableSubtitleTxt hides the table heading, but an empty string still shows it with
        // no text.
        tableSubtitleTxt?.let {
            itemView.findViewById<TextView>(R.id.tv_table_title).show()
            itemView.findViewById<TextView>(R.id.tv_table_title).text = tableSubtitleTxt
        } ?: run {
            itemView.findViewById<TextView>(R.id.tv_table_title).hide()
        }


        if (showValVolumeFileter) {
            itemView.findViewById<LinearLayout>(R.id.llSwitch).show()
        }else{

            itemView.findViewById<LinearLayout>(R.id.llSwitch).hide()
        }


        // Each bind sets a new layout manager and a new adapter over the same rowField list, so a
        // recycled view never keeps the rows of the card it showed before.
        itemView.findViewById<RecyclerView>(R.id.item_recycler).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.item_recycler).setHasFixedSize(false)
        itemView.findViewById<RecyclerView>(R.id.item_recycler).adapter =
            UIFactoryAdapter(rowField)


        if (showFilters) {
            itemView.findViewById<HorizontalScrollView>(R.id.horiScrollDashboardReport).show()
        } else {
            itemView.findViewById<HorizontalScrollView>(R.id.horiScrollDashboardReport).hide()
        }

        if (showViewmore) {
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_view_more).show()
        } else {
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_view_more).hide()
        }

        // The listener is removed before any button is checked. Otherwise the isChecked calls
        // below would fire the group's listener during bind and report a filter click the user
        // never made.
        itemView.findViewById<RadioGroup>(R.id.dashboardReportRG).setOnCheckedChangeListener(null)

        // SelectedDay is matched against each enum key in turn. DATERANGE clears every button. A
        // value that matches no key leaves the group's current check unchanged, which on a
        // recycled view can be the previous card's choice.
        if (SelectedDay == DashBoardFilterEnums.ONEWEEK.key) {
            itemView.findViewById<RadioButton>(R.id.rb_1_week).isChecked =true
        } else if(SelectedDay == DashBoardFilterEnums.ONEMONTH.key) {
            itemView.findViewById<RadioButton>(R.id.rb_1_month).isChecked =true
        } else if(SelectedDay == DashBoardFilterEnums.THREEMONTH.key) {
            itemView.findViewById<RadioButton>(R.id.rb_3_month).isChecked =true
        } else if(SelectedDay == DashBoardFilterEnums.SIXMONTH.key) {
            itemView.findViewById<RadioButton>(R.id.rb_6_month).isChecked =true
        } else if(SelectedDay == DashBoardFilterEnums.ONEYEAR.key) {
            itemView.findViewById<RadioButton>(R.id.rb_1_year).isChecked =true
        } else if(SelectedDay == DashBoardFilterEnums.MAX.key) {
            itemView.findViewById<RadioButton>(R.id.rb_max).isChecked =true
        }else if(SelectedDay == DashBoardFilterEnums.DATERANGE.key) {
          itemView.findViewById<RadioGroup>(R.id.dashboardReportRG).clearCheck()
        }

        itemView.findViewById<RadioGroup>(R.id.dashboardReportRG)
            .setOnCheckedChangeListener { radioGroup, checkedID: Int ->

                val bundle = Bundle()

                // The checked id is compared with each button's id. An id that matches no button,
                // such as -1 from a cleared group, adds nothing, so the listener gets an empty
                // bundle.
                if (itemView.findViewById<RadioButton>(R.id.rb_1_week).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.ONEWEEK.key)
                }else if(itemView.findViewById<RadioButton>(R.id.rb_1_month).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.ONEMONTH.key)
                }else if(itemView.findViewById<RadioButton>(R.id.rb_3_month).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.THREEMONTH.key)
                }else if(itemView.findViewById<RadioButton>(R.id.rb_6_month).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.SIXMONTH.key)
                }else if(itemView.findViewById<RadioButton>(R.id.rb_1_year).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.ONEYEAR.key)
                }else if(itemView.findViewById<RadioButton>(R.id.rb_max).id == checkedID) {
                    bundle.putString("FilterMonths",DashBoardFilterEnums.MAX.key)
                }
                // Passes this field as the clicked item so the listener can tell which card sent
                // the "FilterMonths" value.
                factoryEventListener?.onItemClicked(this, bundle)

            }

    }

}
