/*
 * Lets the user add a transfer beneficiary through a form that a WalletVM builds. The form fields,
 * the bank list and the result states all come to this fragment as observed LiveData. Tapping the
 * bank field opens a bottom sheet of the received banks, and the pick is passed back to the view
 * model to update the form. Proceed validates the form and asks the view model to add the
 * beneficiary. A SearchBeneficiarySuccess with an account name is copied into a
 * TractionMyBeneficiary and sent, with the bank name, to the review screen.
 */
package co.renmeto.traction.main.pages.wallets.createBeneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.SearchBeneficiarySuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.main.pages.wallets.SelectBankBottomSheet
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class AddBeneficiaryFragment : PagesFragment() {

    /**
     * Assigned near the end of onViewCreated; the click handlers and onDestroyView depend on it
     * being set by then.
     */
    private lateinit var walletVm: WalletVM

    /**
     * Stays null until banksLiveData first emits; until then tapping the bank field opens nothing.
     */
    private var banks: List<TractionBanks>? = null
    private var selectedBank: TractionBanks? = null
    /**
     * Replaced by the "data" argument when arguments exist; otherwise it stays an empty instance.
     */
    private var tractionMyBeneficiary = TractionMyBeneficiary()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.str_add_beneficiary)

        if (arguments != null) {
            // The cast throws if arguments exist but hold no "data" entry of this type.
            tractionMyBeneficiary = requireArguments().getSerializable("data") as TractionMyBeneficiary
        }

        requireView().findViewById<View>(R.id.btn_action_field).show()

        val vm: WalletVM =
            ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        // walletStates dismisses this progress indicator when a wallet state arrives.
        showProgress()
        vm.buildAddBeneficiary()
        observe(vm.uiFields, ::update)
        observe(vm.banksLiveData, ::banksOps)
        observe(vm.walletDataState, ::walletStates)
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.proceed)
        walletVm = vm
        clickListeners()
        
    }


    private fun banksOps(bankList: List<TractionBanks>?) {
        banks = bankList
    }

    private fun clickListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // An invalid form sends no request; the adapter's warning text is shown instead.
            if (factoryItemsAdapter.isFormValid()) {
                showProgress()
                walletVm.addBeneficiary(factoryItemsAdapter)
            } else {
                context?.message(factoryItemsAdapter.formWarning())
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // Only a SpinnerLikeTextViewField opens the bank picker; clicks on other fields do
                // nothing.
                if (uiField is SpinnerLikeTextViewField) {
                    showSelectBankDialog()
                }
            }
        })
    }


    private fun showSelectBankDialog() {
        banks?.let {
            val bottomSheet = SelectBankBottomSheet(it)
            bottomSheet.show(childFragmentManager, "select_bank")
            // Inside the lambda, this is the chosen TractionBanks passed as the listener's
            // receiver, not the fragment.
            bottomSheet.onBankSelectedListener = {
                updateSelectedBank(this)
            }
        }
    }

    private fun updateSelectedBank(bankDetails: TractionBanks?) {
        selectedBank = bankDetails
        // A null pick clears selectedBank but leaves the form unchanged.
        bankDetails?.let { walletVm.updateSelectedBank(factoryItemsAdapter, it) }
    }

    private fun walletStates(dataStates: DataStates?) {
        // Every state ends the progress indicator, including the states the when block ignores.
        dismissProgress()
        when (dataStates) {
            is FailedOperation -> {
                context?.showErrorAlert(dataStates.message)
            }
            is SearchBeneficiarySuccess -> {
                // An empty or missing account name counts as no match, so navigation happens only
                // with a resolved name.
                if(dataStates.data.data?.accountname.isNullOrEmpty()){
                    context?.message("No account found")
                }else{
                    val bundle = Bundle()
                    val yourTractionMyBeneficiaryData= TractionMyBeneficiary()
                    // toString() stores absent response values as the text "null" rather than
                    // null.
                    yourTractionMyBeneficiaryData.accountnumber=dataStates.data.data?.accountnumber.toString()
                    yourTractionMyBeneficiaryData.accountname=dataStates.data.data?.accountname.toString()
                    yourTractionMyBeneficiaryData.kyc=dataStates.data.data?.kyc.toString()
                    yourTractionMyBeneficiaryData.bvn=dataStates.data.data?.bvn.toString()
                    yourTractionMyBeneficiaryData.bankcode=dataStates.data.data?.bankcode.toString()
                    yourTractionMyBeneficiaryData.isdefault=dataStates.data.data?.isdefault ?: false
                    yourTractionMyBeneficiaryData.userid=AppPref.userGUID
                    // If no bank was picked on this screen, the result is dropped with no message
                    // and no navigation.
                    if (selectedBank == null) return
                    bundle.putSerializable("data",yourTractionMyBeneficiaryData)
                    // The review screen gets the bank name under "BankName" next to the record,
                    // which here holds only the bank code.
                    bundle.putSerializable("BankName",selectedBank!!.bank_name)

                    navigateWithArgsTo(
                        actionId = R.id.action_create_beneficiary_to_review_beneficiary,
                        args = bundle
                    )
                }
            }


            else -> {

            }
        }

    }

    override fun onDestroyView() {
        // Stops form field updates from reaching this fragment before its view is torn down.
        walletVm.uiFields.removeObservers(this)
        super.onDestroyView()
    }

}
