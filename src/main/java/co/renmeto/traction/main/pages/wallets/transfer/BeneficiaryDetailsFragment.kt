/*
 * Shows a saved beneficiary taken from the fragment arguments and lets the user start a transfer
 * to it or delete it. The beneficiary and bank name go to WalletVM to build UI fields, which are
 * observed and rendered by update. walletDataState drives walletStates, which dismisses progress,
 * reports failures and closes the screen after a deletion. A click on the non-left side of a
 * DualImageWithTextField opens the delete flow. Deletion itself runs only when onActivityResult
 * receives an OK result for ACTION_DELETE_BENEFICIARY.
 */
package co.renmeto.traction.main.pages.wallets.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.DeleteBeneficiarySuccess
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualImageWithTextField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

open class BeneficiaryDetailsFragment : PagesFragment() {
  private lateinit var walletVm: WalletVM
  /**
   * Default instance used when there are no arguments, so later calls still get a non-null
   * beneficiary.
   */
  private var tractionMyBeneficiary: TractionMyBeneficiary = TractionMyBeneficiary()
  private var bankName: String = "N/A"
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.page_beneficiary_details_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
      getString(R.string.beneficiary_details)
    // When arguments exist, "data" must hold a TractionMyBeneficiary, because the non-nullable
    // cast throws otherwise.
    arguments?.let { bundle ->
      tractionMyBeneficiary =
        bundle.getSerializable("data") as TractionMyBeneficiary
      // A missing "BankName" keeps the "N/A" default.
      bankName = bundle.getString("BankName") ?: "N/A"
    }
    // Swaps the save button for the action button, which is relabelled below as the make-transfer
    // button.
    requireView().findViewById<View>(R.id.btn_action_field_save).hide()
    requireView().findViewById<View>(R.id.btn_action_field).show()
    val vm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
    vm.buildBeneficiaryDetails(tractionMyBeneficiary, bankName)
    observe(vm.uiFields, ::update)
    observe(vm.walletDataState, ::walletStates)
    walletVm = vm
    setAdapterEvent(object : FactoryEventsAdapter() {
      override fun onItemClicked(uiField: UIField, params: Any) {
        // params must be a Bundle or the cast throws. A missing "isLeft" reads as false, so it
        // also opens the delete flow.
        if (uiField is DualImageWithTextField &&
          !(params as Bundle).getBoolean("isLeft")
        ) {
          showDeleteBeneficiary(tractionMyBeneficiary.beneficiaryGuid)
        }
      }
    })


    requireView().findViewById<MaterialButton>(R.id.btn_action_field).text =
      getString(R.string.make_transfer)
    requireView().findViewById<MaterialButton>(R.id.btn_action_field)
      .setOnClickListener {
        // Sends the same "data" and "BankName" keys this screen reads, so the transfer screen
        // receives the beneficiary and bank name in the same form.
        navigateWithArgsTo(actionId = R.id.action_beneficiaryDetail_to_makeTransfer, args = Bundle().apply {
          putSerializable(
            "data",
            tractionMyBeneficiary
          )
          putString("BankName", bankName)
        })
      }
    requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
      activity?.onBackPressed()
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
    walletVm.uiFields.removeObservers(this)
  }

  fun walletStates(dataStates: DataStates?) {
    // Progress is dismissed for every state, including null and unrelated ones. Only failures and
    // a successful deletion have further effects.
    dismissProgress()
    when (dataStates) {
      is FailedOperation -> {
        context?.message(dataStates.message)
      }
      is DeleteBeneficiarySuccess -> {
        // Closes this screen once the beneficiary has been deleted.
        activity?.onBackPressed()
      }
      else -> {}
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results and other request codes are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == ACTION_DELETE_BENEFICIARY) {
      // The outcome returns through walletDataState to walletStates.
      walletVm.deleteBeneficiary(tractionMyBeneficiary.beneficiaryGuid)
    }
  }
}
