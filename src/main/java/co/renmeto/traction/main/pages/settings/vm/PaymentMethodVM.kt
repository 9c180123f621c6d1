/*
 * Manages the business payment-method settings. It fetches the enabled methods, stores in
 * preferences whether the fixed-account option is among them, and posts switch fields built from
 * the list. The switches in the adapter are then the only source for the checks and the save: the
 * changed flag compares the switched-on keys with the cached options, and saving sends every
 * switch state as JSON. Fetch results go to uiFields; other states, and every save state, go to
 * paymentOps.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.PaymentMethodsFetched
import co.renmeto.domain.states.PaymentMethodsUpdated
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.factory.models.uiFields.SwitchWithIconField
import co.renmeto.traction.factory.pageFactory.PaymentMethodFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.Utils

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

class PaymentMethodVM(private val paymentUseCase: PaymentUseCase) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val uiFields = MediatorLiveData<List<UIField>>()
    val paymentOps = SingleLiveDataEvent<DataStates>()

    /**
     * True when the set of switched-on methods differs from the cached enabled set.
     */
    val haveMethodsChanged = MutableLiveData<Boolean>()

    fun paymentMethods() {
        compositeDisposable.add(
            paymentUseCase.myBusiness().flatMapObservable {
                paymentUseCase.businessPaymentMethods(it.id)
            }.standard(paymentOps)
            .subscribe { states ->
                if (states is PaymentMethodsFetched) {
                    // The preference is refreshed before the fields are posted.
                    updateFixedAccountPref(states.data)

                    uiFields.postValue(PaymentMethodFactory.buildPaymentMethod(states.data))
                } else paymentOps.postValue(states)
            })
    }

    /**
     * A null list leaves the preference unchanged; for example, a list containing
     * FIXED_ACCOUNT.key sets it true, and one without it sets it false.
     */
    private fun updateFixedAccountPref(paymentOptions: List<String>?) {
        paymentOptions?.let {
            val isFixedAccountAvailable = it.contains(PaymentOptionEnums.FIXED_ACCOUNT.key)
            AppPref.setEnabledFixedAccount(isFixedAccountAvailable)
        }
    }

    /**
     * Both sides are compared as sets, so order and duplicates are ignored; for example, cached
     * [a, b] with switches a and b on is unchanged, and turning b off makes it changed.
     */
    fun togglePaymentMethods(factoryAdapter: UIFactoryAdapter) {
        val cachedEnabledPayment = Utils.businessPaymentOptionsFromPref()
        val currentStateOfPaymentMethods = paymentMethodStateMap(factoryAdapter)
        val enabledPayment = currentStateOfPaymentMethods.filterValues { it }.keys
        val isChanged = cachedEnabledPayment.toSet() != enabledPayment
        haveMethodsChanged.postValue(isChanged)

    }

    /**
     * Maps each switch's dataSource key to its checked state, and non-switch items are skipped.
     * Traction options are read after standard ones, so a key in both takes the traction value. If
     * both forms are missing, the map is empty.
     */
    private fun paymentMethodStateMap(factoryAdapter: UIFactoryAdapter): MutableMap<String, Boolean> {
        val paymentMethodMap = mutableMapOf<String, Boolean>()

        val tractionOptions = factoryAdapter.fieldWithKey("TractionOptionKey") as? SettingBusinessInformationForm
        val standardOptions = factoryAdapter.fieldWithKey("StandardOptionKey") as? SettingBusinessInformationForm


        standardOptions?.adapter?.items()?.let { items ->
            items.filterIsInstance<SwitchWithIconField>().forEach { switch ->
                paymentMethodMap[switch.dataSource as String] = switch.checked
            }
        }

        tractionOptions?.adapter?.items()?.let { items ->
            items.filterIsInstance<SwitchWithIconField>().forEach { switch ->
                paymentMethodMap[switch.dataSource as String] = switch.checked
            }
        }

        return paymentMethodMap
    }

    /**
     * True when at least one switch is checked.
     */
    fun isAnyPaymentMethodActive(factoryAdapter: UIFactoryAdapter): Boolean {
        return paymentMethodStateMap(factoryAdapter).filterValues { it }.values.isNotEmpty()
    }

    /**
     * The whole map is sent, including switches that are off, as a JSON object such as
     * {"a":true,"b":false}.
     */
    fun updateBusinessPaymentMethods(factoryAdapter: UIFactoryAdapter) {
        val paymentMethodMap = paymentMethodStateMap(factoryAdapter)

        val gson = Gson()
        val jsonEncoded = gson.toJson(paymentMethodMap)
        compositeDisposable.add(
            paymentUseCase.myBusiness().flatMapObservable {
                paymentUseCase.updateBusinessPaymentMethods(it.id, jsonEncoded)
            }.standard(paymentOps)
            .subscribe { states ->
                if (states is PaymentMethodsUpdated) {
                    updateFixedAccountPref(states.data)
                }
                // Every state, including the successful update, reaches paymentOps.
                paymentOps.postValue(states)
            })

    }

    override fun onCleared() {
        // Dispose leaves the container unusable afterwards, which is fine here because the view
        // model is finished.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
