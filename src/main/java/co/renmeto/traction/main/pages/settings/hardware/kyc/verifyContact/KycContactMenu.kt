/*
 * Shows the contact verification menu and sends the user on to phone or email verification.
 * onViewCreated registers the click handler first, then asks KycVM to build the menu and load the
 * business user, and passes each uiFields emission to update. A click on a text-drawable row hands
 * that row's key to the next screen under "data".
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.BusinessUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextDrawableField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import timber.log.Timber

class KycContactMenu : PagesFragment() {

    /**
     * Stays null until onViewCreated, so every later use goes through a safe call.
     */
    private var kycVM: KycVM? = null
    /**
     * One bundle is shared by all clicks, and each navigation overwrites "data" with the key of
     * the row just clicked.
     */
    var bundle = Bundle()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.contact_verification)

        navListeners()

        // contactMenu and getBusinessUser are started before uiFields is observed, and update
        // redraws the list on each emission.
        kycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java).also { vm ->
            vm.contactMenu()
            vm.getBusinessUser()
            observe(vm.uiFields) { update(it) }
        }
    }


    //listen to navigate events to the next fragments in the nav graph
    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is TextDrawableField -> {
                        // Only the key "PHONE" opens phone verification; any other key opens the
                        // email screen.
                        if (uiField.key == "PHONE") {
                            bundle.putString("data", uiField.key)
                            navigateWithArgsTo(R.id.action_verify_contact_to_verify_phone,bundle)
                        }else{
                            bundle.putString("data", uiField.key)
                            navigateWithArgsTo(R.id.action_verify_contact_to_verifyKycEmail, bundle = bundle)
                        }
                    }


                }
            }
        })
    }

    /**
     * Hides progress for any non-null state and drops null ones. It logs KycStatusUpdated, ignores
     * BusinessUpdated and shows the message from FailedOperation. Every other state is cast to
     * DataResponseError, and its cause message, if present, is shown as an error alert.
     */
    private fun kycStatesResponse(state: DataStates?) {
        state?.let { s ->
            dismissProgress()

            when (s) {
                is KycStatusUpdated -> {
                    Timber.e("status updated: $s ")
                }

                is BusinessUpdated -> {
                }

                is FailedOperation -> {
                    context?.message(s.message)
                }
                else -> {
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
        // Removes this fragment's observers from uiFields and kycOps when its view is destroyed.
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }
}
