/*
 * Shows the sales screen on the home page without its toolbar, opens a sale's details when an item
 * is clicked, and reloads the history by date each time the fragment resumes.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.view.View
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.sales.SalesFragment

class HomeSalesFragment : SalesFragment() {

    companion object {
        val TAG = "HomeSalesFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without toolbar2 crash here instead of being skipped.
        this.view?.findViewById<View>(R.id.toolbar2)!!.hide()

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // The cast assumes every clicked field's dataSource is a TractionSales; any other
                // type throws ClassCastException.
                val data = uiField.dataSource as TractionSales
                salesDetails(data.id) // open the clicked sale's details
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs before fetchHistoryByDate, so that fetch starts from the reset page state.
        resetActivePage()
        fetchHistoryByDate()
    }
}
