/*
 * Reads the amount and account type from the activity intent into inherited fields. It then passes
 * card step text from the card view model to the cardStepObs handler.
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.pos.vms.POSCardVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory

class AisinoPOSProcessCard : BaseNetPlusCardPayment() {

    private var posVM: POSCardVM? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 0.0 when the amount extra is missing.
        amountDouble = activity?.intent?.getDoubleExtra("amount_key", 0.0)
        accountType = activity?.intent?.getStringExtra("account_type")
        posVM = ViewModelProviders.of(this, POSVMFactory)[POSCardVM::class.java].also {
            observe(it.cardStepLiveData, ::cardStepObs)
        }
    }


}
