/*
 * Shows the payments list from PaymentFragment as a home tab, without that screen's toolbar. After
 * the parent has built the view, this fragment hides the toolbar and wires the right-hand text to
 * payouts and the floating button to reportTransaction. It also installs its own events adapter
 * for list taps.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.main.pages.payments.PaymentFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class TransactionFragment : PaymentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups run after super.onViewCreated, so the parent's layout must contain all
        // three ids.
        requireView().findViewById<View>(R.id.inclToolbar).hide()
        requireView().findViewById<TextView>(R.id.tvRightText).setOnClickListener { payouts() }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eCantFindTransaction).setOnClickListener {
            reportTransaction()
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Only DualColumnTitleSubtitleField rows react to taps, opening payment details
                // with the row's key; taps on any other field type do nothing.
                when (uiField) {
                    is DualColumnTitleSubtitleField -> paymentDetails(uiField.key)
                }
            }
        })
    }
}
