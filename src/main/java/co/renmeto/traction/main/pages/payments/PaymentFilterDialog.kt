/*
 * Bottom sheet that edits payment-list filters and reports the chosen date range, statuses and
 * stores through a callback. The caller passes the current filter as constructor values and sets
 * onApplyPaymentFiltersListener. The view model turns those values into form fields and later
 * reads the user's choices back from factoryItemsAdapter. Reset reports an empty filter. Apply
 * checks that the start date does not come after the end date before reporting and closing.
 */
package co.renmeto.traction.main.pages.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.main.pages.payments.vms.PaymentDetailsVM
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import java.util.LinkedHashSet

/**
 * checkedStatus and checkedStoreIds preselect options. The two has* flags decide whether the
 * status and store sections are built and read on apply.
 */
class PaymentFilterDialog(
    private val startDate: String = "",
    private val endDate: String = "",
    private val checkedStatus: List<String> = listOf(),
    private val checkedStoreIds: List<String> = listOf(),
    private val hasStoreFilter: Boolean = false,
    private val hasPaymentFilter: Boolean = false
) : BaseBottomSheetDialog() {

    private var paymentDetailsVM: PaymentDetailsVM? = null

    /**
     * Called with start date, end date, statuses and store ids. Empty strings and empty sets mean
     * no filter.
     */
    var onApplyPaymentFiltersListener: ((String, String, Set<String>, Set<String>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sale_history_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        val vm = ViewModelProviders.of(this, PaymentVMFactory)[PaymentDetailsVM::class.java]
        vm.buildPaymentFilter(
            startDate,
            endDate,
            checkedStatus,
            checkedStoreIds,
            hasStoreFilter,
            hasPaymentFilter
        )
        observe(vm.uiFields, ::update)

        paymentDetailsVM = vm

        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if (uiField is DualSolidButtonField) {
                    // btn_left (Reset) reports an empty filter. Any other button of this field is
                    // treated as apply.
                    if (params as Int == R.id.btn_left) {
                        onApplyPaymentFiltersListener?.invoke(
                            "",
                            "",
                            LinkedHashSet(),
                            LinkedHashSet()
                        )
                        dismiss()
                    } else {
                        paymentDetailsVM?.let {
                            // With the status section turned off, an empty set is sent, so no
                            // status filter is applied whatever was passed in.
                            val checkedStatus =
                                if (hasPaymentFilter) it.obtainSelectedPaymentStatus(
                                    factoryItemsAdapter
                                ) else LinkedHashSet()

                            // The view model reads both dates from the current field values in the
                            // adapter, not from the constructor values.
                            val dateRange = it.obtainFilterDatePair(factoryItemsAdapter)
                            val from = dateRange.first
                            val to = dateRange.second

                            val stores = if (hasStoreFilter) it.obtainSelectedStores(factoryItemsAdapter)
                            else LinkedHashSet()

                            // Equal dates pass, so a single-day range is valid. Example: from 5
                            // March and to 4 March fails; the error shows and the sheet stays open
                            // so the user can correct it.
                            if (from <= to) {
                                // Only validated dates are converted, into the app's date string
                                // format, before they reach the listener.
                                val startDate = from.toTractionDateFormat()
                                val endDate = to.toTractionDateFormat()
                                onApplyPaymentFiltersListener?.invoke(
                                    startDate,
                                    endDate,
                                    checkedStatus,
                                    stores
                                )
                                dismiss()
                            } else {
                                // Fills the message's two placeholders with the "to" and "from"
                                // labels, in that order.
                                val errorMessage = String.format(
                                    getString(R.string.date_a_should_be_after_date_b),
                                    getString(R.string.to),
                                    getString(R.string.from)
                                )
                                context?.message(errorMessage)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentDetailsVM?.uiFields?.removeObservers(this)
        // Dropping the listener when the view goes away means the dialog no longer holds a
        // reference to the caller's callback.
        onApplyPaymentFiltersListener = null
    }
}
