/*
 * Collects and submits a phone number for KYC verification, then moves to the code-confirmation
 * screen once the one-time code is sent. On view creation, the fragment gets a KycVM and asks it
 * to build the phone form. The form fields arrive through uiFields and are rendered by update.
 * Tapping the contained button validates the form, stores the phone in a shared bundle and submits
 * it. The view model's kycOps results then drive navigation or error messages.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import timber.log.Timber

class VerifyKycPhoneNumberFragment : PagesFragment() {


    //ViewModel instance
    private var kycVM: KycVM? = null
    var customerPhone: String = ""
    var newUser: String? = ""
    /**
     * Written by sendOtp and later passed on by kycStatesResponse, so the confirmation screen gets
     * customerPhone only because the phone is stored here before the OTP result comes back.
     */
    val bundle = Bundle()
    //Inflate phone number layout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return  inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.verify_phone)
        var arguments = this.arguments
        // A missing argument leaves newUser null, which later takes the existing-user navigation
        // path.
        newUser = arguments?.getString("newUser")

        val vm = ViewModelProviders.of(this,
            SettingsVMFactory
        ).get(KycVM::class.java)
        // Requests the phone form; its fields reach this fragment through the uiFields observer
        // registered next.
        vm.verifyKycPhoneNumber()
        observe(this, vm.uiFields, ::update)
        observe(this, vm.kycOps, ::kycStatesResponse)

        kycVM = vm

        navListeners()
    }

    private fun sendOtp() {


        // An invalid form shows the adapter's warning and submits nothing, so no progress
        // indicator is left showing.
        if (factoryItemsAdapter.isFormValid()) {
            showProgress()

            val s = kycVM?.getPhone(factoryItemsAdapter)
            customerPhone = s.toString()
            bundle.putSerializable("customerPhone", s)

            kycVM?.submitPhone(factoryItemsAdapter)

        } else
            context?.let { message(it, factoryItemsAdapter.formWarning()) }
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
            }

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Only contained-button clicks act here; clicks on any other field type are
                // ignored.
                when (uiField) {
                    is ContainedButtonField -> sendOtp()

                }
            }
        })
    }

    internal fun kycStatesResponse(state: DataStates?) {
        // A null state returns early, leaving any shown progress in place.
        state ?: return
        dismissProgress()

        when(state){
            is KycOtpSent -> {

                Timber.e("otp sent: ")
               //this will only occur for first time users
                if(newUser == "NEWUSER"){

                // Only the exact argument "NEWUSER" selects the new-user action; any other value,
                // including null, uses the action below.
                navigateWithArgsTo(actionId = R.id.action_kycPhoneFragment_to_confirmKycPhoneFragment_new_user, bundle = bundle)
                }else{
                    navigateWithArgsTo(actionId = R.id.action_kycPhoneFragment_to_confirmKycPhoneFragment, bundle = bundle)
                }
            }
            is KycStatusUpdated -> {

            }

            is FailedOperation ->{
                dismissProgress()
                context?.let { message(it, state.message) }
            }
            else ->{
                dismissProgress()
                (state as DataResponseError).cause?.message?.let {
                    context?.showErrorAlert(
                        it
                    )
                }
            }
        }
    }

    /**
     * Detaches both observers added in onViewCreated so their callbacks stop once this view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kycVM?.let {
            it.uiFields.removeObservers(this)
            it.kycOps.removeObservers(this)
        }
    }

}
