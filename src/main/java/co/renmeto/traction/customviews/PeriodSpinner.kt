/*
 * Lists every PaymentPeriodEnum title in a DynamicWidthSpinner and reports the picked constant
 * through onPeriodSelected. The adapter is built from PaymentPeriodEnum.values() in declaration
 * order, and the selection handler indexes the same array by position, so the rows and the
 * constants line up one to one. The adapter and the listener are both set up in init only when the
 * view has attributes.
 */
package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.main.pages.payments.enums.PaymentPeriodEnum

class PeriodSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {
    // Callers set it as onPeriodSelected = ... or through setOnPeriodSelected { }.
    @set:JvmName("assignOnPeriodSelected") var onPeriodSelected: ((v: PaymentPeriodEnum) -> Unit)? = null
    fun setOnPeriodSelected(listener: (v: PaymentPeriodEnum) -> Unit) {
        onPeriodSelected = listener
    }

    init {
        inflate(context, R.layout.item_period_spinner, this)
        // A PeriodSpinner built in code without attributes gets no adapter and no selection
        // listener.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.PeriodSpinner,
                0,
                0
            )
            updateView()
            setupCheckListener()
            typedArray.recycle()
        }
    }

    private fun setupCheckListener() {
        findViewById<DynamicWidthSpinner>(R.id.spinner).setOnItemSelectedListener(object : SpinnerEventAdapter() {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The position maps straight to a constant. For example, position 1 gives the
                // second constant declared in PaymentPeriodEnum.
                val ppe = PaymentPeriodEnum.values()[position]
                onPeriodSelected?.invoke(ppe)
            }
        })
    }

    private fun updateView() {
        val spinnerAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                context,
                R.layout.item_spinner_drpdown_wrap,
                PaymentPeriodEnum.values().map { it.title }
            )
        // The open drop-down rows use a different layout from the closed spinner's row.
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_drpdown_up)
        findViewById<DynamicWidthSpinner>(R.id.spinner).adapter = spinnerAdapter
    }
}
