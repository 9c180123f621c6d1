/*
 * Shows one customer's details page, set up only when the fragment gets a "data" string argument.
 * That string is passed to CustomerVM to build the summary fields, and the view model also loads
 * the business. Five LiveData streams then feed callbacks that fill the header, field list,
 * last-active date, business and save results. The header's call, SMS and email buttons are RxView
 * click streams held in rxSubscription. A sale row can only be opened after the business observer
 * has set business.
 */
package co.renmeto.traction.main.pages.customer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineCustomerSynced
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toDateNoTime
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.InvoiceField
import co.renmeto.traction.main.pages.customer.vms.CustomerVM
import co.renmeto.traction.main.pages.customer.vms.CustomerVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.jakewharton.rxbinding.view.RxView

import java.util.Calendar

import rx.Observable

class CustomerDetails : PagesFragment() {

    /**
     * Assigned only inside onViewCreated when the "data" argument exists. onDestroyView reads it
     * without a check.
     */
    private lateinit var customerVM: CustomerVM
    /**
     * Set by businessInfo from the view model's business stream. It is read when a sale row is
     * tapped and sent as "biz_key", so that stream must have emitted first or the lateinit read
     * throws.
     */
    lateinit var business: TractionBusiness

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_customer_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "data" string nothing is built: no view model, no observers, no tab and no item
        // events.
        arguments?.getString("data")?.let {

            // Passing this scopes the view model to the fragment, so it outlives configuration
            // changes.
            customerVM = ViewModelProviders.of(this, CustomerVMFactory)
                .get(CustomerVM::class.java)

            customerVM.apply {

                // Both calls start loading. Their results reach the screen only through the
                // observers added below.
                customerSummaryFields(it)
                loadBusiness()

                observe(liveCustomer, ::customerResolve)
                observe(uiFields, ::update)
                observe(business, ::businessInfo)
                observe(dateData, ::updateActiveDate)
                // Results of customer operations go to opsHandler, which hides the progress
                // indicator first.
                observe(customerCreateOps, ::opsHandler)
            }
            // The customer's details, with their Edit button, show in the tab below the transactions.
            addTabToView(listOf(TabNameFragment(getString(R.string.details), CustomerInfo.newInstance(it))))

            setAdapterEvent(object : FactoryEventsAdapter() {

                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    if (uiField is InvoiceField) {
                        val args = Bundle()
                        args.putString("data", uiField.dataSource.toString())
                    } else {
                        // Any row that is not an InvoiceField must carry a TractionSales as
                        // dataSource, or this cast throws.
                        with(Bundle()) {
                            putSerializable("data", uiField.dataSource as TractionSales)
                            putSerializable("biz_key", business)
                            navigateWithArgsTo(action = R.id.action_customerDetails_to_salesDetails, args = this)
                        }
                    }
                }

            })


        }
    }

    /**
     * Progress is dismissed for every state, null included. After a sync the page shows a message
     * and goes back. A DataResponseError whose cause or message is null returns without showing
     * anything.
     */
    private fun opsHandler(dataStates: DataStates?) {

        dismissProgress()

        when (dataStates) {

            is OfflineCustomerSynced -> {
                context?.message("Customer synced successfully")
                activity?.onBackPressed()
            }

            is FailedOperation -> context?.message(dataStates.message)

            is DataResponseError -> context?.message(dataStates.cause?.message ?: return)
            else -> {}
        }

    }

    /**
     * A null or empty date leaves the label as it is. Otherwise the date is parsed without its
     * time part and shown relative to now, abbreviated, with a minimum resolution of 0 ms.
     */
    private fun updateActiveDate(date: String?) {
        date?.let {
            if (it.isNotEmpty())
                view!!.findViewById<TextView>(R.id.customer_last_active).text =
                        getString(R.string.last_active) + " " + DateUtils.getRelativeTimeSpanString(
                    toDateNoTime(it).time,
                    Calendar.getInstance().timeInMillis,
                    0L,
                    DateUtils.FORMAT_ABBREV_ALL
                )
        }
    }

    /**
     * The last-active label starts from created_at, and updateActiveDate overwrites it when a
     * non-empty date arrives. Each emission adds three more click subscriptions, and they capture
     * this customer's phone and email.
     */
    private fun customerResolve(customer: TractionCustomer?) {
        customer?.let {
            val date = it.created_at.toMilliDate()

            view!!.findViewById<TextView>(R.id.customer_last_active).text =
                    getString(R.string.last_active) + " " +
                    DateUtils.getRelativeTimeSpanString(
                        date.time,
                        Calendar.getInstance().timeInMillis,
                        0L,
                        DateUtils.FORMAT_ABBREV_ALL
                    )

            // The name is split on single spaces, each word goes through capitalize, and the words
            // are joined again with single spaces.
            view!!.findViewById<TextView>(R.id.details_customer_name).text =
                it.simpleName().split(" ").map {
                    it.capitalize()
                }.joinToString(" ")

            // The text view and its icon are merged, so tapping either opens the dialer with the
            // number filled in. The dial intent does not place the call.
            rxSubscription.add(
                Observable.merge(
                    RxView.clicks(view!!.findViewById<View>(R.id.action_call)),
                    RxView.clicks(view!!.findViewById<View>(R.id.action_call_img))
                ).subscribe { _ ->
                    startActivity(Intent("android.intent.action.DIAL").apply {
                        data = Uri.parse("tel:${it.phone}")
                    })

                }
            )

            rxSubscription.add(
                Observable.merge(
                    RxView.clicks(view!!.findViewById<View>(R.id.action_message)),
                    RxView.clicks(view!!.findViewById<View>(R.id.action_msg_img))
                ).subscribe { _ ->
                    startActivity(Intent( "android.intent.action.VIEW").apply {
                        // fromParts puts the phone number in the scheme-specific part of an sms
                        // URI and encodes it.
                        data = Uri.fromParts("sms", it.phone, null)
                    })
                }
            )

            rxSubscription.add(
                Observable.merge(
                    RxView.clicks(view!!.findViewById<View>(R.id.action_email_img)),
                    RxView.clicks(view!!.findViewById<View>(R.id.action_mail))
                ).subscribe { _ ->
                    startActivity(Intent(Intent.ACTION_SENDTO).apply {
                        // The email is put into the mailto URI as it stands.
                        data = Uri.parse("mailto:${it.email}")
                    })
                }
            )

        }

    }

    private fun businessInfo(tractionBusiness: TractionBusiness?) {
        // A null emission throws here.
        business = tractionBusiness!!
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the uiFields and liveCustomer observers are removed here.
        customerVM.apply {
            uiFields.removeObservers(this@CustomerDetails)
            liveCustomer.removeObservers(this@CustomerDetails)
        }

    }

}
