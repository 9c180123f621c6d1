/*
 * Shows the details of a single payout as a list of UI fields built by PaymentDetailsVM. The
 * payout arrives as a JSON string under the "data" argument, and without that argument no VM is
 * created or observed. Clicking a two-column title/subtitle row opens transaction details and
 * passes the row's key under "data". The observers on the VM's field list are removed when the
 * view is destroyed.
 */
package co.renmeto.traction.main.pages.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.main.pages.payments.vms.PaymentDetailsVM
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

open class PayoutDetailsFragment : PagesFragment() {

    /**
     * Stays null when no "data" argument was given, and then onDestroyView has nothing to remove.
     */
    private var payoutVM: PaymentDetailsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payouts)
        arguments?.getString("data")?.let { payoutJson ->
            val payoutVM: PaymentDetailsVM =
                ViewModelProviders.of(this, PaymentVMFactory).get(PaymentDetailsVM::class.java)
            payoutVM.payoutDetails(payoutJson)
            // The observer's owner is the fragment, not the view, and the fragment outlives the
            // view. That is why onDestroyView removes these observers by hand, so a recreated view
            // does not register a second one beside the first.
            observe(this, payoutVM.uiFields, ::update)
            this.payoutVM = payoutVM
        }
        // Click handling is set up whether or not payout data was present.
        clickListeners()
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is DualColumnTitleSubtitleField -> {
                        // The first parameter of navigateWithArgsTo keeps its default value
                        navigateWithArgsTo(
                            actionId = R.id.action_payoutDetailFragment_to_payoutTransactionDetailsFragment,
                            bundle = bundleOf("data" to uiField.key)
                        )
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        payoutVM?.uiFields?.removeObservers(this)
    }
}
