/*
 * Shows an editable business profile screen inside the customer-create layout, with the toolbar's
 * save action hidden. pageUI asks SettingsVM to build company fields from the states string array
 * and passes each uiFields emission to update. Tapping the logo field opens the logo editor.
 * Tapping the outline button validates the form, shows progress and sends the adapter's values to
 * updateCompanyInfo. The result arrives on settingOps, and settingsOpsHandler dismisses progress,
 * then either goes back or shows a message. pageUI must run after the view exists, because it
 * reads views through view!!.
 */
package co.renmeto.traction.main.pages.settings.company

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.CompanyInfoUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.factory.models.uiFields.SettingsBusinessLogoField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class SettingsCompanyDetails : PagesFragment() {
    /**
     * Stays null until pageUI finishes its wiring, so the click handler reaches it through a safe
     * call.
     */
    private var settingsVM: SettingsVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.page_customer_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageUI()
    }

    fun pageUI() {
        view!!.findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.edit_business_profile)
        view!!.findViewById<View>(R.id.action_save).hide()
        // Scoped to this fragment, so the same SettingsVM instance is returned on each call for
        // this fragment.
        val vm = ViewModelProviders.of(this, SettingsVMFactory)[SettingsVM::class.java]
        val stateLists = resources.getStringArray(R.array.states).toMutableList()
        vm.createCompanyUI(stateLists)

        // Both observers are registered before settingsVM is assigned, so an immediate emission is
        // still handled.
        observe(vm.uiFields, ::update)
        observe(vm.settingOps, ::settingsOpsHandler)
        settingsVM = vm

        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is SettingsBusinessLogoField -> {
                        // The logo editor is opened with an empty bundle; it gets no arguments
                        // from this screen.
                        val bundle = Bundle()
                        // the first parameter (host) keeps its default value
                        navigateWithArgsTo(actionId = R.id.action_businessProfile_to_editBusinessLogo, bundle = bundle)
                        return
                    }

                    is ContainedOutlineButtonField -> {
                        // An invalid form sends nothing and shows the adapter's warning text
                        // instead.
                        if (factoryItemsAdapter.isFormValid()) {
                            showProgress()
                            settingsVM?.updateCompanyInfo(factoryItemsAdapter)
                        } else {
                            context?.message(factoryItemsAdapter.formWarning())
                        }
                    }
                }
            }
        })

        // bind the backaction
        view!!.findViewById<ImageView>(R.id.action_back)
                .setOnClickListener { activity?.onBackPressed() }
    }

    fun settingsOpsHandler(dataStates: DataStates?) {
        // Progress is dismissed for every emission, including null, before the state is inspected.
        dismissProgress()
        dataStates?.let {
            when (dataStates) {
                is CompanyInfoUpdated -> activity?.onBackPressed()
                is FailedOperation -> context?.message(dataStates.message)
                else -> {
                    // Any state other than CompanyInfoUpdated or FailedOperation is cast to
                    // DataResponseError, and an alert appears only when its cause and that cause's
                    // message are both non-null.
                    dismissProgress(); (dataStates as DataResponseError)
                        .cause
                        ?.message?.let { context?.showErrorAlert(it) }
                }
            }
        }
    }


}
