/*
 * Builds the card-declined screen. It reads the locally stored business terminals and publishes
 * the bank logo URL of the terminal whose assignment matches the given terminal id. Then it posts
 * the declined field list built from the reason, which is exposed read-only through uiFields.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class PaymentDeclinedVM(private val hardwareUseCase: HardwareUseCase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private var _uiFields = MediatorLiveData<List<UIField>>()
    val bankLogoLiveData = SingleLiveDataEvent<String>()
    val uiFields: LiveData<List<UIField>>
        get() {
            return _uiFields
        }

    fun paymentDeclinedUi(terminalId: String, declinedReason: String) {
        compositeDisposable.add(hardwareUseCase.localBusinessTerminals().standard()
                .subscribe {
                    // The logo lookup runs before the fields are posted. A missing terminal or a
                    // null list only skips the logo, and the declined UI is still built.
                    updateTransactionBankLogo(it, terminalId)
                    _uiFields.postValue(POSFactory.buildCardPaymentDeclined(declinedReason))
                })
    }

    private fun updateTransactionBankLogo(terminals: List<TractionPOSTerminal>?, terminalId: String) {
        // If several terminals share the id, the first one found wins.
        val terminal = terminals?.find { it.assignment.terminalId == terminalId } ?: return
        bankLogoLiveData.postValue(terminal.assignment.bankLogoUrl)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
