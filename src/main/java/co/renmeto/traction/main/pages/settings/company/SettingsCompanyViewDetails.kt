/*
 * Shows the company profile page as a list of fields built by SettingsVM, with the states resource
 * array passed in when the fields are built. Each field list the view model emits goes to update.
 * A click on the business information form passes that field's data source under the key "data"
 * and navigates to the edit business profile screen. Clicks on the password field do nothing. Each
 * result from settingOps closes the progress indicator, and only a FailedOperation shows a
 * message.
 */
package co.renmeto.traction.main.pages.settings.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.CompanyInfoUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ChangePasswordField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class SettingsCompanyViewDetails : PagesFragment() {

    companion object {
        fun newInstance() = SettingsCompanyViewDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageUI()
    }

    private var settingsVM: SettingsVM? = null

    fun pageUI() {
        setActivityToolbarTitle(R.string.company_profile)
        setFragmentToolbarTitle(R.string.company_profile)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of this fragment.
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)
        // The fields are requested on each pageUI call, before the observers below attach. The
        // states list is a mutable copy of the resource array.
        vm.createCompanyViewUI(resources.getStringArray(R.array.states).toMutableList())

        observe(vm.uiFields) { update(it) }
        observe(vm.settingOps) { settingsOpsHandler(it) }

        settingsVM = vm

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is SettingBusinessInformationForm -> {
                        Bundle().apply {
                            // A null data source is passed as a null argument. A non-null source
                            // that is not a TractionBusiness makes this cast throw.
                            putSerializable("data", uiField.dataSource as TractionBusiness?)
                        }.also { navigateWithArgsTo(action = R.id.action_businessProfile_to_editBusinessProfile, args = it) }
                    }
                    is ChangePasswordField -> {
                    }
                }
            }
        })
    }

    fun settingsOpsHandler(dataStates: DataStates?) {
        // This runs first for every emission, including null, so any outcome ends the progress
        // indicator.
        dismissProgress()
        // CompanyInfoUpdated, null and any other state are ignored. With no attached context, the
        // failure message is skipped.
        when (dataStates) {
            is CompanyInfoUpdated,
            null -> {
            }
            is FailedOperation -> context?.message(dataStates.message)
            else -> {}
        }
    }
}
