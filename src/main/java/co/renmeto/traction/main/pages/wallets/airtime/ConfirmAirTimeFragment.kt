/*
 * Shows a confirmation page for buying airtime or mobile data, and runs the purchase once the
 * user's PIN is accepted. The fragment arguments supply the phone number, the amount and the
 * chosen telecom entry, and the view model turns these into the on-screen summary. The action
 * button opens the PIN dialog, and an OK result sends the PIN for validation. ValidatePinSuccess
 * starts either an airtime or a data purchase, chosen by isAirTime, and a purchase success opens
 * the success screen. Every state that reaches walletStates closes the progress spinner, and each
 * new network call opens it again.
 */
package co.renmeto.traction.main.pages.wallets.airtime

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PurchaseAirTimeSuccess
import co.renmeto.domain.states.PurchaseMobileDataSuccess
import co.renmeto.domain.states.ValidatePinSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class ConfirmAirTimeFragment : PagesFragment() {


    /**
     * If the argument key is missing, getString returns null and toString() turns it into the text
     * "null", so these defaults are replaced rather than kept.
     */
    private var mAmount: String = "N/A"
    private var number: String = ""
    private var serviceProvider: ResponseData.Wallet.Telecoms? = null
    private lateinit var walletVm: WalletVM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.comfirm_request)
        getBundleData()
        initialization()
        setListener()
    }


    private fun getBundleData() {
        arguments?.apply {
            number = getString("mobile_number_key").toString()
            mAmount = getString("TransferAmount").toString()
            // The provider entry must be present, because the cast is to a non-null type.
            serviceProvider =
                getSerializable("service_provider_data") as ResponseData.Wallet.Telecoms
        }

    }


    private fun initialization() {
        // The view model is scoped to this fragment, so uiFields and walletDataState are shared
        // only by the calls made here.
        walletVm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        walletVm.buildConfirmTransaction(
            number,
            mAmount,
            serviceProvider
        )
        // uiFields renders the summary, while walletDataState drives the PIN and purchase flow in
        // walletStates.
        observe(walletVm.uiFields, ::update)
        observe(walletVm.walletDataState, ::walletStates)
    }


    private fun setListener() {
        // The layout must contain btn_action_field; if it does not, the !! throws.
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.text = getString(R.string.confirm)
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.setOnClickListener {
            // The phone number is handed to the PIN dialog under the key "data".
            Bundle().apply {
                putString("data", number)
                showEnterPinDialog(this)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the PIN request goes on; a cancel or another request code does
        // nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == ACTION_VALIDATE_PIN) {
            showProgress()
            // The PIN is read from the nested bundle extra "data" → "data"; if it is absent, the
            // text "null" is sent.
            walletVm.validatePin(data?.getBundleExtra("data")?.getString("data").toString())
        }
    }

    //Wallet States
    fun walletStates(state: DataStates?) {
        // The spinner is dismissed for every state, including null and unhandled ones, so the
        // previous call's spinner closes before a purchase may open a new one.
        dismissProgress()
        when (state) {
            is FailedOperation -> {
                context?.showErrorAlert(state.message)
            }
            is ValidatePinSuccess -> {
                // A null provider also falls into the mobile-data branch.
                if (serviceProvider != null && serviceProvider!!.isAirTime) {
                    NetworkRequest.PurchaseAirTime().apply {
                        phone = number
                        serviceId = serviceProvider?.telcosName ?: ""
                        amount = mAmount.toDouble()
                    }.let {
                        showProgress()
                        walletVm.purchaseAirtime(it, AppPref.walletID)
                    }
                } else {
                    NetworkRequest.PurchaseMobileData().apply {
                        phone = number
                        serviceId = serviceProvider?.telcosName ?: ""
                        amount = mAmount.toDouble()
                        // The data plan is identified by telecoms_code, and the phone number also
                        // serves as billersCode.
                        variation_code = serviceProvider?.telecoms_code ?: ""
                        billersCode = number
                    }.let {
                        showProgress()
                        walletVm.purchaseMobileData(it, AppPref.walletID)
                    }
                }
            }
            is PurchaseAirTimeSuccess -> {
                goToSuccessScreen(state.data.data)
            }
            is PurchaseMobileDataSuccess -> {
                goToSuccessScreen(state.data.data)
            }
            else -> {}
        }
    }


    private fun goToSuccessScreen(purchaseData: ResponseData.Wallet.PurchasePlan?) {
        Bundle().let {
            it.putString("mobile_number_key", number)
            it.putString("TransferAmount", mAmount)
            // This changes the shared serviceProvider in place. For example, a non-null
            // craccountname replaces telcosName, while a null one keeps the old name.
            serviceProvider?.telcosName = purchaseData?.craccountname ?: serviceProvider?.telcosName ?: ""
            it.putSerializable("service_provider_data", serviceProvider)
            it.putString("start_date", purchaseData?.createdOn)
            // A missing reference becomes the text "null" through toString().
            it.putString("transaction_id", purchaseData?.reference.toString())
            navigateWithArgsTo(actionId = R.id.action_confirmAirtime_to_transferSuccess, bundle = it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers that this fragment owns on uiFields are detached when its view is destroyed.
        walletVm.uiFields.removeObservers(this)
    }

}
