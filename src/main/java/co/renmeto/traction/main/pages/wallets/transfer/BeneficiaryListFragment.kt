/*
 * Lists the wallet's saved beneficiaries. WalletVM.beneficiaryList loads them into uiFields, which
 * update renders, while walletDataState only stops the refresh spinner and reports failures. The
 * shared toolbar hides its save action, and the layout's add-stock row is relabelled and sent to
 * the add-beneficiary screen.
 */
package co.renmeto.traction.main.pages.wallets.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.BeneficiaryField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

/**
 * The wallet's saved beneficiaries (WalletVM.beneficiaryList). A row opens its details with the
 * keys BeneficiaryDetailsFragment reads; the add row adds a beneficiary.
 */
class BeneficiaryListFragment : PagesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_benificiary_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.str_to_beneficiary)
        view.findViewById<View>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.action_save).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_add_stock).text = getString(R.string.str_add_beneficiary)
        view.findViewById<View>(R.id.ll_add_stock).setOnClickListener {
            findNavController().navigate(R.id.addBeneficiaryFragment)
        }

        // The view model is scoped to this fragment alone.
        val vm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        observe(vm.uiFields, ::update)
        observe(vm.walletDataState, ::walletStates)
        // swipeToRefreshView resets activePage before each reload; the direct call on the next
        // line does the first load.
        swipeToRefreshView { vm.beneficiaryList() }
        vm.beneficiaryList()

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // Only BeneficiaryField rows navigate; the details screen gets the whole
                // beneficiary under "data" and its bank name separately under "BankName".
                if (uiField is BeneficiaryField) {
                    findNavController().navigate(R.id.beneficiaryDetailsFragment, Bundle().apply {
                        putSerializable("data", uiField.beneficiary)
                        putString("BankName", uiField.beneficiary.bankname)
                    })
                }
            }
        })
    }

    private fun walletStates(dataStates: DataStates?) {
        // Every wallet state stops the spinner, and only FailedOperation shows a message, since a
        // loaded list arrives through uiFields instead.
        dismissSwipeRefresh()
        if (dataStates is FailedOperation) context?.message(dataStates.message)
    }
}
