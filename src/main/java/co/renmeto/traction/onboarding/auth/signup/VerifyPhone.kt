/*
 * Collects a five-character code through one hidden EditText, dummy_field, and copies its
 * characters into the five visible boxes in codeFields. Tapping any box, like the initial setup,
 * focuses the hidden field and requests the soft keyboard, so all typing lands there. Each text
 * change rewrites the boxes and then runs validateNextBtn. isValidInput accepts only when the
 * typed length equals the number of boxes, and userData returns the raw text under otp.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import co.renmeto.traction.R
import co.renmeto.traction.onboarding.auth.AuthFragment

import com.jakewharton.rxbinding.view.RxView

import rx.Observable

open class VerifyPhone : AuthFragment() {

    /**
     * Must be assigned in onViewCreated before isValidInput or the text watcher reads it, or the
     * lateinit access throws.
     */
    lateinit var codeFields: List<EditText>

    override fun isValidInput(): Boolean {
        // With five boxes, text of length 5 is valid, while 4 or 6 is not.
        return view!!.findViewById<EditText>(R.id.dummy_field).text.length == codeFields.size
    }

    override fun userData(): MutableMap<String, Any> {
        return mutableMapOf(
            "otp" to view!!.findViewById<EditText>(R.id.dummy_field).text.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_phone_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeFields = mutableListOf(
            view.findViewById(R.id.code_1),
            view.findViewById(R.id.code_2),
            view.findViewById(R.id.code_3),
            view.findViewById(R.id.code_4),
            view.findViewById(R.id.code_5)
        )

        // Tapping any code box moves focus to the hidden input field
        Observable.merge(
            RxView.clicks(view.findViewById(R.id.code_1)),
            RxView.clicks(view.findViewById(R.id.code_2)),
            RxView.clicks(view.findViewById(R.id.code_3)),
            RxView.clicks(view.findViewById(R.id.code_4)),
            RxView.clicks(view.findViewById(R.id.code_5))
        ).subscribe {
            this.view!!.findViewById<EditText>(R.id.dummy_field).requestFocus()
            // The safe cast yields null when there is no activity or service, and the keyboard
            // request is then skipped.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(this.view?.findViewById(R.id.dummy_field), InputMethodManager.SHOW_IMPLICIT)
        }

        view.findViewById<EditText>(R.id.dummy_field).requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view.findViewById(R.id.dummy_field), InputMethodManager.SHOW_IMPLICIT)

        view.findViewById<EditText>(R.id.dummy_field).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror each typed character into its code box
                this@VerifyPhone.view!!.findViewById<EditText>(R.id.dummy_field).text?.let { editable ->
                    editable.forEachIndexed { index, ch ->
                        codeFields[index].setText(ch.toString())
                    }
                }

                // Clear the code boxes past the typed length
                this@VerifyPhone.view!!.findViewById<EditText>(R.id.dummy_field).text?.let { text ->
                    val length = text.length
                    // Example: after typing 123, boxes 0 to 2 hold the characters and boxes 3 and
                    // 4 are cleared. Deleting back to 1 clears boxes 1 to 4. At full length 5, the
                    // check 5 <= 4 fails and nothing is cleared.
                    if (length <= codeFields.size-1){
                        for (i in length..codeFields.size-1){
                            codeFields[i].setText("")
                        }
                    }

                    // Runs only after the boxes are updated, so the check sees them in their final
                    // state.
                    validateNextBtn()
                }
            }
        })

        // Sets the button state once before the first text change.
        validateNextBtn()
    }

}
