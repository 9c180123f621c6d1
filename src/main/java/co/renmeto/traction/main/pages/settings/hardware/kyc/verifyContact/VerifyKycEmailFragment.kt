/*
 * Collects an email address, requests a one-time code for it, and opens the confirmation screen
 * once the code is sent. onViewCreated reads the "newUser" argument, asks KycVM for the email form
 * and observes both LiveData streams before it registers the click handler. Pressing the contained
 * button validates the form, stores the email in the shared bundle and submits it. The KycOtpSent
 * state that later arrives on kycOps navigates with that bundle and takes the new-user route when
 * the argument is "NEWUSER".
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

class VerifyKycEmailFragment : PagesFragment() {

    private var kycVM: KycVM? = null
    var customerEmail : String = ""
    /**
     * Copy of the "newUser" argument; it becomes null when there are no arguments or the key is
     * missing.
     */
    var newUser: String? =""
    /**
     * sendOtp fills this bundle and the KycOtpSent handler reads it, so the two must run in that
     * order.
     */
    val bundle: Bundle = Bundle()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.verify_email)
        newUser= arguments?.getString("newUser")

        kycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java).also { vm ->
            vm.verifyKycEmail()
            observe(vm.uiFields) { update(it) }
            observe(vm.kycOps) { kycStatesResponse(it) }
        }
        navListeners()

    }
    private fun sendOtp() {
        // If the form is invalid, the adapter's warning is shown and no request is sent.
        if (factoryItemsAdapter.isFormValid()) {
            showProgress()
            val email = kycVM?.getEmail(factoryItemsAdapter)
         customerEmail = email.toString()
            // Stored before submitEmail so the email is already in the bundle when KycOtpSent
            // triggers navigation.
            bundle.putSerializable("customerEmail", email)
            kycVM?.submitEmail(factoryItemsAdapter)

        } else {
            context?.message(factoryItemsAdapter.formWarning())
        }
    }

    private fun navListeners(){
        setAdapterEvent(object :FactoryEventsAdapter(){

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField){
                    is ContainedButtonField -> {
                        // Any contained button on this page submits the email.
                        sendOtp()
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

            }
        })
    }


    fun kycStatesResponse(state: DataStates?) {
        state?.let { s ->
            dismissProgress()

            // Each non-null state first hides the progress that sendOtp showed.
            when (s) {
                is KycOtpSent -> {
                    // Only an exact "NEWUSER" argument takes the new-user route and passes that
                    // flag along. Any other value, null included, takes the normal route with just
                    // the email.
                    if(newUser == "NEWUSER"){
                    bundle.putString("newUser",newUser)
                        navigateWithArgsTo(R.id.action_kycEmailFragment_to_confirmKycEmailFragment_new_user, bundle = bundle)

                    }else{
                    navigateWithArgsTo(R.id.action_kycEmailFragment_to_confirmKycEmailFragment , bundle = bundle)
                }
                    Timber.e("otp sent: $s ")
                }

                is KycStatusUpdated -> {
                    Timber.e("status updated: $s ")

                }
                is FailedOperation -> {
                    Timber.e("otp sending failed: $s ")
                    // Shows the failure message and stays on this screen, so the user can press
                    // the button again.
                    context?.message(s.message)
                }
                else -> {
                    // Any other state is cast to DataResponseError, and its cause message, if
                    // present, is shown as an alert.
                    dismissProgress()
                    (s as DataResponseError).cause?.message?.let { error ->
                        context?.showErrorAlert(error)
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }

}
