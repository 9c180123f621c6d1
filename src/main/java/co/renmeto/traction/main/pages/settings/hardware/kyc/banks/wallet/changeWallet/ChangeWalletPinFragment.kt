/*
 * Asks the user for their current wallet pin in four single-character fields, sends the joined pin
 * to KycVM for validation, and moves to the new-pin screen once validation succeeds. onViewCreated
 * must run first: it sets up the lateinit kycVM and codeFields, subscribes kycStatesResponse to
 * kycOps, and attaches the text watchers and click handlers. Typing moves focus between fields and
 * re-checks whether the action button may be enabled. Results come back through kycStatesResponse,
 * which hides the progress indicator and reacts to each state type, and onDestroyView detaches the
 * observers.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.changeWallet

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.KycPinChanged
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.domain.states.KycWalletPinValidated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import timber.log.Timber

class ChangeWalletPinFragment : PagesFragment() {
  val bundle = Bundle()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.kyc_create_wallet_pin, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setFragmentToolbarTitle(R.string.provide_old_pin)
    // The view model is obtained for this fragment through SettingsVMFactory, and every kycOps
    // update is routed to kycStatesResponse for as long as this fragment is the lifecycle owner.
    kycVM =
      ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java).apply {
        observe(this@ChangeWalletPinFragment, kycOps, ::kycStatesResponse)
      }
    val field1 = view.findViewById<EditText>(R.id.code_1)
    val field2 = view.findViewById<EditText>(R.id.code_2)
    val field3 = view.findViewById<EditText>(R.id.code_3)
    val field4 = view.findViewById<EditText>(R.id.code_4)

    // List order must match on-screen order, because the text watchers use list indices to move
    // focus and the button handler joins the fields in this order.
    codeFields = mutableListOf(field1, field2, field3, field4)
    Observable.merge(
      RxView.clicks(view.findViewById(R.id.code_1)),
      RxView.clicks(view.findViewById(R.id.code_2)),
      RxView.clicks(view.findViewById(R.id.code_3)),
      RxView.clicks(view.findViewById(R.id.code_4))
    )

    view.findViewById<View>(R.id.tv_clear_pin).show()
    view.findViewById<View>(R.id.ll_info).show()
    view.findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.label_continue)
    view.findViewById<TextView>(R.id.tvEnterPin).text = getString(R.string.str_enter_old_pin)

    clickListner()
    // Runs once before any watcher is attached, so the button starts out disabled while the fields
    // are empty.
    validateActionBtn()
    // Each watcher moves focus forward when its field reaches one character and back when it is
    // emptied, but not past either end: filling index 3 keeps focus there, and clearing index 0
    // leaves focus on it.
    for ((i, v) in codeFields.withIndex()) {
      v.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          if (s != null) {
            if (s.length == 1) {
              if (i != codeFields.size - 1) {
                codeFields[i].clearFocus()
                codeFields[i + 1].requestFocus()
              }
            } else if (s.isEmpty()) {
              if (i != 0) {
                codeFields[i].clearFocus()
                codeFields[i - 1].requestFocus()
              }
            }
          }
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {}

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) {
          // Re-evaluated on every edit, so the button enables only at the moment all four fields
          // hold text.
          validateActionBtn()
        }
      })
    }

    setupWalletText()
  }

  lateinit var codeFields: List<EditText>

  /**
   * The description is the greeting followed by the string resource, and the color span covers
   * only the resource part. With a greeting of length 8 and a resource text of length 20, the span
   * runs from 8 to 28.
   */
  private fun setupWalletText() {
    val greetUser = "Hi ${AppPref.userName}, "
    val s = getString(R.string.str_provide_wallet_pin)
    val spannable = SpannableString("$greetUser$s")
    spannable.setSpan(
      greetUser,
      0,
      greetUser.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)),
      greetUser.length,
      (greetUser.length + s.length),
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    requireView().findViewById<TextView>(R.id.tv_description).text = spannable
    requireView().findViewById<TextView>(R.id.tvCreatePin).text = "Provide your old Pin"
    requireView().findViewById<View>(R.id.tvSkip).hide()
  }

  private fun validateActionBtn() {
    // The button's enabled state always mirrors isValidInput.
    requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = isValidInput()
  }

  // Valid once all four pin digits are filled in
  override fun isValidInput(): Boolean {
    // This counts non-empty fields, so a field holding more than one character still counts only
    // once.
    return codeFields.filter { !it.text.isNullOrEmpty() }.size == 4
  }

  private fun clickListner() {
    /** Attach a clear handler */
    requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
      // Each setText("") also fires that field's watcher, which pulls focus back and disables the
      // button. Focus is then placed explicitly on the first field.
      for ((i) in codeFields.withIndex()) {
        codeFields[i].setText("")
      }
      codeFields[0].requestFocus()
    }

    /** Attach button handler */
    requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
      // The pin is the text of the fields joined in list order, so the digits 1, 2, 3 and 4 give
      // "1234".
      var pin = ""
      for ((i) in codeFields.withIndex()) {
        pin += codeFields[i].text
      }
      if (pin.isNotEmpty()) {
        kycVM.validateWalletPin(pin)
        // Progress is dismissed in kycStatesResponse as soon as any state arrives.
        showProgress()
      } else context?.message("Please enter pin")
    }

    requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
      activity?.onBackPressed()
    }
  }

  /**
   * Every state first dismisses progress, and only KycWalletPinValidated moves on to the new-pin
   * screen. Any state not matched above is treated as a DataResponseError, and it returns without
   * an alert when the error has no cause or the cause has no message.
   */
  internal fun kycStatesResponse(state: DataStates?) {
    dismissProgress()
    when (state) {
      is KycWalletPinValidated -> {
        val data = state.data
        Timber.e(" wallet pin verified: ${data.message} ")
        context?.message(data.message)
        navigateTo(R.id.action_wallet_to_walletEnterNewPin)
      }
      is KycPinChanged -> {
        Timber.e("changed: $state ")
      }
      is KycOtpSent -> {
        Timber.e("otp sent: $state ")
        context?.message("resend OTP successful")
      }
      is KycStatusUpdated -> {
      }
      is FailedOperation -> {
        Timber.e("pin validation failed: $state ")
        context?.message(state.message.toString())
      }
      else -> {
        dismissProgress()
        val cause = (state as DataResponseError).cause ?: return
        val message = cause.message ?: return
        context?.showErrorAlert(message)
      }
    }
  }

  private lateinit var kycVM: KycVM

  /**
   * Removes this fragment's observers from uiFields and kycOps, so responses stop reaching it once
   * its view is gone.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    kycVM.uiFields?.removeObservers(this)
    kycVM.kycOps?.removeObservers(this)
  }
}
