/*
 * Shows a review screen for a transfer to a beneficiary and then runs the transfer through a PIN
 * check and a send. Arguments from the previous screen supply the beneficiary, bank name, amount
 * and description, and WalletVM builds the review fields from them. Every result the WalletVM
 * posts to walletDataState goes to walletStates. The action button opens the PIN dialog, whose
 * result reaches onActivityResult and then validatePin; ValidatePinSuccess triggers transferMoney,
 * and TransferMoneySuccess moves to the success screen with the updated beneficiary.
 */
package co.renmeto.traction.main.pages.wallets.walletTransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.GetWalletDetailSuccess
import co.renmeto.domain.states.TransferMoneySuccess
import co.renmeto.domain.states.ValidatePinSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

class ConfirmTransferFragment : PagesFragment() {

    /**
     * Replaced by the "data" argument; the transfer's reference, status and time are written into
     * it before navigating on.
     */
    private var tractionMyBeneficiary =  TractionMyBeneficiary()
    private var bankName = "N/A"
    private var amount = "N/A"
    private var desc = "N/A"
    private lateinit var walletVm : WalletVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.review_details)

        arguments?.also {
            // The "data" argument must hold a TractionMyBeneficiary; if it is absent the cast of
            // null to this non-null type throws.
            tractionMyBeneficiary = it.getSerializable("data") as TractionMyBeneficiary
            // A missing "BankName" keeps the "N/A" default.
            bankName = it.getString("BankName") ?: "N/A"
            // toString on a null String gives "null", so a missing amount or description becomes
            // that text rather than staying "N/A".
            amount = it.getString("TransferAmount").toString()
            desc = it.getString("DESC").toString()
        }

        val widgetVm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        // Runs on each view creation, so the review fields are rebuilt from the arguments every
        // time.
        widgetVm.buildConfirmTransfer(tractionMyBeneficiary,bankName, amount)

        observe(widgetVm.uiFields){ update(it) }
        observe(widgetVm.walletDataState){ walletStates(it) }
        // onDestroyView, walletStates and onActivityResult read walletVm, so they depend on this
        // assignment having run first.
        walletVm = widgetVm
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.transfer_now)
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // The amount is not put in this bundle; walletStates and onActivityResult send it from
            // the field when the PIN comes back.
            val bundle = Bundle().apply {
                putSerializable("data", tractionMyBeneficiary)
                putString("BankName", bankName)
            }
            showEnterPinDialog(bundle)
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        walletVm.uiFields.removeObservers(this)
    }

    fun walletStates(ds : DataStates?) {
        // Every state first hides the progress indicator, and the ValidatePinSuccess branch shows
        // it again while the transfer runs.
        dismissProgress()
        when(ds){
            is FailedOperation -> {
                context?.also {
                    it.showErrorAlert(ds.message)
                }
            }

            is ValidatePinSuccess -> {
                showProgress()
                desc = if (desc.isNotEmpty()) desc else ""
                // The beneficiary supplies account name, number and bank code, and AppPref
                // supplies the user name and wallet ID; the outcome comes back to this method
                // through walletDataState.
                walletVm.transferMoney(amount,desc, tractionMyBeneficiary.accountname,
                    bankName, AppPref.userName, tractionMyBeneficiary.accountnumber,
                    tractionMyBeneficiary.bankcode, AppPref.walletID)
            }

            is TransferMoneySuccess -> {
                // The response body may be null, so transactionId becomes the text "null" while
                // status and time are set to null.
                ds.data.data.also {
                    tractionMyBeneficiary.transactionId = it?.reference.toString()
                    tractionMyBeneficiary.transactionStatus = it?.transactionstatus
                    tractionMyBeneficiary.dateTime = it?.updatedOn
                }

                val bundle = Bundle().apply {
                    putSerializable("data", tractionMyBeneficiary)
                    putString("BankName", bankName)
                    putString("TransferAmount", amount)
                }
                navigateWithArgsTo(0, R.id.action_cofirmTransfer_transferSuccess, bundle)
            }

            is GetWalletDetailSuccess -> {
                ds.data.data.also {
                    if (it != null) {
                        // A missing wallet ID, bank code or account number is stored as "null" by
                        // toString, while a missing bank name or account name is stored as an
                        // empty string.
                        AppPref.walletID = it.walletid.toString()
                        AppPref.virtualABankname = it.bankname?: ""
                        AppPref.virtualABankCode = it.bankcode.toString()
                        AppPref.virtualAName = it.virtualaccountname?: ""
                        AppPref.virtualAN = it.virtualaccount.toString()
                    }
                }

                val bundle = Bundle().apply {
                    putSerializable("data", tractionMyBeneficiary)
                    putString("BankName", bankName)
                    putString("TransferAmount", amount)
                }
                navigateWithArgsTo(0, R.id.action_cofirmTransfer_transferSuccess, bundle)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val stringData: Bundle?

        if (resultCode == Activity.RESULT_OK && requestCode == ACTION_VALIDATE_PIN) {
            showProgress()
            stringData = data?.getBundleExtra("data")
            val pin = stringData?.getString("data")
            walletVm.validatePin(pin.toString())
        }
    }
}
