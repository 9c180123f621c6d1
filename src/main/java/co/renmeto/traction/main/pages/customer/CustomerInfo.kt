/*
 * Shows one customer's details page. newInstance stores the customer id under "data". Once the
 * view exists, a fragment-scoped CustomerVM is asked for that customer and observed for the
 * customer record, UI fields and the results of pushing an offline customer. customerResolve fills
 * the header and wires the call, message, mail and sync actions. A sync click starts a push whose
 * outcome comes back through opsHandler. An outlined-button click navigates to the create screen
 * with the same id.
 */
package co.renmeto.traction.main.pages.customer

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineCustomerSynced
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.OutlinedButtonField
import co.renmeto.traction.main.pages.customer.vms.CustomerVM
import co.renmeto.traction.main.pages.customer.vms.CustomerVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding.view.RxView
import java.util.Calendar

class CustomerInfo : PagesFragment() {

    lateinit var business: TractionBusiness
    /**
     * Set only when the arguments hold a "data" string, which is why onDestroyView checks
     * isInitialized before using it.
     */
    private lateinit var customerVM: CustomerVM

    companion object {
        fun newInstance(customerId: String): CustomerInfo {
            return CustomerInfo().also {
                // The "data" key is read back both in onViewCreated and when forwarding the id on
                // navigation.
                it.arguments = Bundle().also { b -> b.putString("data", customerId) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.page_customer_details,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arg ->
            arg.getString("data")?.let {
                // ViewModelProviders.of(this, ...) ties the view model to this fragment, so it
                // outlives configuration changes.
                customerVM = ViewModelProviders.of(this, CustomerVMFactory)
                    .get(CustomerVM::class.java).apply {
                        customerInfo(it)
                        observe(liveCustomer, ::customerResolve)
                        observe(uiFields, ::update)
                        observe(customerCreateOps, ::opsHandler)
                    }
            }
        }
        // Only OutlinedButtonField clicks act; other field types are ignored and
        // onActionFieldClicked does nothing.
        setAdapterEvent(object : FactoryEventListener {
            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField) {
                    is OutlinedButtonField -> {
                        // Passes the same customer id under "data", or null if the arguments lack
                        // it, so the create screen receives this customer.
                        val bundle = Bundle().also { b ->
                            b.putString("data", arguments?.getString("data"))
                        }
                        navigateWithArgsTo(actionId = R.id.action_customerDetails_to_customerCreate, args = bundle)
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
            }
        })
    }

    private fun opsHandler(dataStates: DataStates?) {
        // Runs for every emission, including null, so the spinner from the sync click is always
        // cleared.
        dismissProgress()
        dataStates?.let {
            when (it) {
                is OfflineCustomerSynced -> {
                    context?.let { c ->
                        c.message("Customer synced successfully")
                    }
                    activity?.let { a ->
                        a.onBackPressed()
                    }
                }
                is FailedOperation -> {
                    context?.let { c ->
                        c.message(it.message)
                    }
                }
                is DataResponseError -> {
                    // Nothing is shown when the error has no cause or the cause has no message.
                    it.cause?.message?.let {
                        context?.let { c ->
                            c.message(it)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun customerResolve(customer: TractionCustomer?) {
        customer?.let {
            val date = it.created_at.toMilliDate()
            // The relative span is measured from created_at to now with FORMAT_ABBREV_ALL; for
            // example, a record created two days ago gets an abbreviated "2 days ago" style text
            // after the last_active string.
            view!!.findViewById<TextView>(R.id.customer_last_active).text =
                "${getString(R.string.last_active)} ${
                DateUtils.getRelativeTimeSpanString(
                    date.time,
                    Calendar.getInstance().timeInMillis,
                    0L, DateUtils.FORMAT_ABBREV_ALL
                )
                }"
            // Splits on single spaces, passes each word through capitalize and rejoins them with
            // single spaces.
            view!!.findViewById<TextView>(R.id.details_customer_name).text =
                it.simpleName().split(" ").map { n -> capitalize(n) }.joinToString(" ")
            view!!.findViewById<TextView>(R.id.customer_company_name).text = it.company_name
            // The initial is the first character of simpleName, so this needs a non-empty name.
            view!!.findViewById<TextView>(R.id.customer_profile).text =
                capitalize(it.simpleName()[0].toString())
            // Each emission adds new subscriptions to rxSubscription, and each one captures the
            // customer from that emission.
            rxSubscription.add(RxView.clicks(view!!.findViewById(R.id.action_call_ll)).subscribe { _ ->
                makeCall(it.phone)
            })
            rxSubscription.add(RxView.clicks(view!!.findViewById(R.id.action_message_ll))
                .subscribe { _ ->
                sendSMS(it.phone)
            })
            rxSubscription.add(RxView.clicks(view!!.findViewById(R.id.action_mail_ll)).subscribe { _ ->
                sendEmail(it.email)
            })
            // The sync button is shown only for customers whose sync_status is false.
            if(it.sync_status) {
                view!!.findViewById<View>(R.id.btn_sync).hide()
            } else {
                view!!.findViewById<View>(R.id.btn_sync).show()
            }
            // setOnClickListener replaces any earlier listener. The push result arrives later
            // through customerCreateOps in opsHandler, which dismisses this progress.
            view!!.findViewById<Chip>(R.id.btn_sync).setOnClickListener { _ ->
                showProgress()
                customerVM.pushOfflineCustomer(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::customerVM.isInitialized) customerVM.let {
            it.uiFields.removeObservers(this)
            it.liveCustomer.removeObservers(this)
        }
    }
}
