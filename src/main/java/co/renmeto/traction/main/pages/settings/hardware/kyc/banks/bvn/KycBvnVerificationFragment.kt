/*
 * Drives the BVN verification form. It shows an info alert on entry, reads a selfie image string
 * from the fragment arguments, and asks KycVM to build the form fields, which arrive through
 * uiFields and are drawn by update. Field taps are routed by field type to the info alert, a date
 * picker or submission. A picked date returns through onActivityResult and is written into the
 * form by the view model. Submission results arrive on kycOps and end in a success dialog, a short
 * message or an error alert.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.bvn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycVerified
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showKycBvnInfoAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import timber.log.Timber

class KycBvnVerificationFragment : PagesFragment() {
    /**
     * Set in onViewCreated; every use goes through ?., so calls made before that point do nothing.
     */
    private var kycVM: KycVM? = null
    val bundle = Bundle()
    /**
     * Filled from the selfieImage argument and sent along with the form when it is submitted.
     */
    var selfieImage: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show fragment toolbar title
        setFragmentToolbarTitle(getString(R.string.verify_bank_details))

        // show bvn info dialog
        context?.let { showKycBvnInfoAlert(it) }
        selfieImage = arguments?.getString("selfieImage") as String

        val viewModel = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        // Asks the view model to produce the BVN form fields, which reach this screen through
        // uiFields, observed on the next line.
        viewModel.bvnVerification()
        observe(this, viewModel.uiFields, ::update)
        observe(this, viewModel.kycOps, ::kycStatesResponse)
        kycVM = viewModel

        // user interaction
        navListeners()
    }
    private fun navListeners() {
        setAdapterEvent(object  : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is RoundedCornerInputField -> {
                        // Only taps on the tvFormInfo view of that field reopen the BVN info
                        // alert.
                        if ((params as? Int) == R.id.tvFormInfo) {
                            context?.let { showKycBvnInfoAlert(it) }
                        }
                    }
                    is OutlineInputField -> {
                        // Only the field keyed DobKey opens the date picker; other outline inputs
                        // ignore taps.
                        if (uiField.key == "DobKey") {
                            showSingleDatePicker()
                        }
                    }
                    is ContainedOutlineButtonField -> {
                        // Any button of this type submits the form.
                        verifyBvn()
                    }
                }
            }
        })
    }
    private fun verifyBvn() {
        // Submits only when the adapter reports every field valid; otherwise the adapter's warning
        // text is shown and nothing is sent.
        if (factoryItemsAdapter.isFormValid()) {
            kycVM?.submitBvn(factoryItemsAdapter, selfieImage)
            // The spinner started here is dismissed by kycStatesResponse when the view model emits
            // a result.
            showProgress()
        } else {
            context?.let { message(it, factoryItemsAdapter.formWarning()) }
        }
    }
    private fun kycStatesResponse(it: DataStates?) {
        // Dismissed first for every state, so the spinner never outlives a result whichever branch
        // runs.
        dismissProgress()
        if (it is KycVerified) {
            Timber.e("document verification application: $it ")
            context?.let { ct -> message(ct, "successful") }
            val message = getString(R.string.str_bvn_process_verification_successful)
            val requester = context?.getString(R.string.done)!!
            // Shows the success dialog with the done label as its button text and a check icon;
            // the second argument is null.
            showBackSuccessDialog(
                message,
                null,
                requester,
                R.drawable.ic_baseline_check_circle_outline_24
            )

        } else if (it is FailedOperation) {
            dismissProgress()
            Timber.e("doc verification failed: $it ")
            context?.let { c -> message(c, it.message.toString()) }
        } else {
            // Any state other than the two above is treated as a DataResponseError, and an alert
            // appears only when its cause has a non-null message.
            dismissProgress()
            (it as DataResponseError).cause?.message?.let { message ->
                context?.let { c -> showErrorAlert(c, message) }
            }
        }
    }

    private fun passDateToView(date: String) {
        // Hands the picked date to the view model, which updates the date field held in the
        // adapter.
        kycVM?.updateBvnDateViews(factoryItemsAdapter, date)
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the DATEPICKER request is handled; the chosen date is read from the
        // data extra as a String.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    DATEPICKER -> {
                        val timePicker = data?.getSerializableExtra("data") as String
                        passDateToView(timePicker)
                    }
                }
            }
        }
    }
    override fun onDestroyView() {
        // Removes the observers owned by this fragment, so a recreated view, which observes again
        // in onViewCreated, does not stack a second set.
        kycVM?.apply {
            kycOps.removeObservers(this@KycBvnVerificationFragment)
            uiFields.removeObservers(this@KycBvnVerificationFragment)
        }
        super.onDestroyView()
    }
}
