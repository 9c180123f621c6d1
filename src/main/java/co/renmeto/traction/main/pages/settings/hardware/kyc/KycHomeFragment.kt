/*
 * Shows the KYC home list and routes its row clicks. onViewCreated asks KycVM to build the rows,
 * fetch the verification status and fetch the business user. It then renders each uiFields value
 * through update and passes each kycOps state to kycStatesResponse. Clicks on KycHomeField rows
 * are dispatched by key, and the shared bundle carries a "newUser" value that tells the next
 * screen which flow started it. The toolbar used depends on whether the hosting activity was
 * started for a result.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.KycStatus
import co.renmeto.domain.states.BusinessUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.domain.states.PaymentAccountUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.KycHomeField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import timber.log.Timber

open class KycHomeFragment : PagesFragment() {

    private var kycVM: KycVM? = null

    /**
     * One Bundle is reused for every click: each navigation overwrites "newUser", so the screen
     * that opens gets this same instance holding only the latest value.
     */
    var bundle: Bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_kyc_home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // callingActivity is non-null when the activity was started for a result; then the
        // fragment's own toolbar takes the title, otherwise the included toolbar is hidden and the
        // activity toolbar shows it.
        activity?.callingActivity?.run {
            setFragmentToolbarTitle(R.string.business_profile)
        } ?: run{
            hideIncludedToolbar()
            setActivityToolbarTitle(R.string.business_profile)
        }

        navListeners()
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        // Builds the rows at once from whatever status is already stored; the two fetches that
        // follow lead to a rebuild through kycStatesResponse.
        vm.kycHome()
        vm.getVerificationStatus()
        vm.getBusinessUser()
        observe(vm.uiFields){
            update(it)
        }
        observe(vm.kycOps){
            kycStatesResponse(it)
        }
        kycVM = vm
    }

    private fun navListeners(){
        setAdapterEvent(object : FactoryEventsAdapter(){
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is KycHomeField) {
                    when (uiField.key) {
                        "verifyContactDetails" -> {
                            val verifyDetails: KycStatus = uiField.dataSource as KycStatus
                            // A phone status of "PENDING" or "VERIFIED" opens the verify-contact
                            // screen with the row key as "newUser"; any other status, including
                            // null, starts the new-user flow with "NEWUSER".
                            when (verifyDetails.phone) {
                                "PENDING", "VERIFIED" -> {
                                    bundle.putString("newUser", uiField.key)
                                    navigateWithArgsTo(
                                        actionId = R.id.action_kycHomeFragment_to_verify_contact,
                                        args = bundle
                                    )
                                }
                                else -> {
                                    bundle.putString("newUser", "NEWUSER")
                                    navigateWithArgsTo(actionId = R.id.action_kycHomeFragment_to_verify_contact_new_user, args = bundle)
                                }
                            }
                        }
                        "businessProfile" -> navigateTo(actionId = R.id.action_mainFragment_to_businessProfile)
                        "verifyAccount" -> {
                            // Passes the row key "verifyAccount" as "newUser" to the
                            // settlement-account screen.
                            bundle.putString("newUser", uiField.key)
                            navigateWithArgsTo(actionId = R.id.action_kycHomeFragment_to_nav_kyc_settlement_account, args = bundle)
                        }
                        else -> context?.message("Coming soon...")
                        }

                    }
                }
        })
    }

    /**
     * Handles one kycOps state at a time; only the final branch dismisses progress.
     */
    fun kycStatesResponse(state: DataStates?){
        when (state) {
            is BusinessUpdated, is KycStatusUpdated -> {
                Timber.e("status updated: $state ")
                // The rows are built from the stored status, which is empty until this first fetch.
                // Both answers post to kycOps, and a LiveData post can hide the one before it: the
                // status is stored before its answer is posted, so either answer rebuilds the rows.
                kycVM?.kycHome()
            }
            is FailedOperation -> context?.message(state.message)
            is PaymentAccountUpdated -> {}
            // A null state needs no action here.
            null ->{}
            else ->{
                // Each state not matched above is cast to DataResponseError; progress is always
                // dismissed, but an alert appears only when the cause carries a message.
                dismissProgress()
                (state as DataResponseError).cause?.message?.let {
                    context?.showErrorAlert(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers are removed with the view, so neither update nor kycStatesResponse runs
        // after the view is destroyed.
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }
}
