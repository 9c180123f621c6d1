/*
 * Shows the payment method settings as factory-built fields and lets the user switch methods on or
 * off and save the result. On view creation it asks the view model for the methods and watches
 * three streams: the field list, the result of save operations, and a flag telling whether any
 * switch differs from the stored state. That flag shows or hides the update button, whose click
 * saves the adapter's current fields. When the fixed account tour is active, tooltips lead the
 * user through enabling that option, saving, and opening the accounts menu.
 */
package co.renmeto.traction.main.pages.settings.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PaymentMethodsUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.factory.models.uiFields.SwitchWithIconField
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.pages.settings.vm.PaymentMethodVM
import co.renmeto.traction.main.pages.settings.vm.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

import it.sephiroth.android.library.xtooltip.Tooltip

class PaymentMethodFragment : PagesFragment() {

    /**
     * Assigned in onViewCreated and read by the click and adapter listeners, which only fire after
     * that point.
     */
    private var paymentVM: PaymentMethodVM? = null

    // whether the fixed account tour is active
    private var isFixedAccountTour: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_home_payment_method, container, false)

    /**
     * Runs on every resume, so the update button starts hidden until the change flag or the tour
     * shows it again.
     */
    override fun onResume() {
        super.onResume()
        // hide the action button at start
        view?.findViewById<View>(R.id.btnMedium)
            ?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityToolbarTitle(R.string.payment_method)

        hideIncludedToolbar()

        navListeners()

        // Progress is shown before the load request, and paymentOpsHandler dismisses it when a
        // save result arrives; observers are tied to viewLifecycleOwner, so they stop when the
        // view is destroyed.
        val vm = ViewModelProviders.of(this, PaymentVMFactory)
            .get(PaymentMethodVM::class.java)
            .also {
                showProgress()
                it.paymentMethods()

                observe(owner = viewLifecycleOwner, liveData = it.uiFields, body = ::update)
                observe(owner = viewLifecycleOwner, liveData = it.paymentOps, body = ::paymentOpsHandler)
                observe(owner = viewLifecycleOwner, liveData = it.haveMethodsChanged, body = ::paymentMethodObs)
            }
        paymentVM = vm

        // determine if the tour is active
        isFixedAccountTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.FIXED_ACCT_TOUR.name)

        // The tour listener is attached only here, so a tour that turns active later takes effect
        // only when the view is created again.
        if(isFixedAccountTour){
            recyclerAdapterListener()
        }
    }

    // show the update button when the switches are toggled
    //    - sets the button text to update
    private fun paymentMethodObs(haveMethodsChanged: Boolean?) {
        haveMethodsChanged?.let {
            if (it) {
                val updateButton = view?.findViewById<MaterialButton>(R.id.btn_action_field)
                updateButton?.text = getString(R.string.update)

                // show the update button
                view?.findViewById<View>(R.id.btnMedium)?.show()
            } else {
                view?.findViewById<View>(R.id.btnMedium)?.hide()
            }
        }

    }

    /**
     * Waits for the recycler to lay out its items, because the nested business information adapter
     * and its rows do not exist before then. Until it is removed, the listener fires on every
     * layout pass and restarts the tour each time the nested adapter is present.
     */
    private fun recyclerAdapterListener() {
        view?.findViewById<RecyclerView>(R.id.factory_recycler)?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val businessInfoField =
                        factoryItemsAdapter.fieldWithKey("TractionOptionKey") as? SettingBusinessInformationForm
                    val businessInfoAdapter = businessInfoField?.adapter

                    if (businessInfoAdapter != null) {
                        startFixedAccountTour(businessInfoAdapter)

                        // Ensure we remove the layout listener once we get the field.
                        if (businessInfoAdapter.fieldIndexWithKey(PaymentOptionEnums.FIXED_ACCOUNT.name)
                            != -1
                        ) {
                            // Removal happens only once the fixed account field is found (index
                            // not -1); until then the listener keeps retrying on later layouts.
                            view?.findViewById<RecyclerView>(R.id.factory_recycler)?.viewTreeObserver
                                ?.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
    }

    /**
     * The field under the fixed account key must be a SwitchWithIconField, because the cast on the
     * next lines is not a safe cast. If the switch is already on, the next step is the side
     * drawer; if it is off, the tooltip points at the switch itself.
     */
    private fun startFixedAccountTour(adapter: UIFactoryAdapter?) {

        adapter?.fieldWithKey(PaymentOptionEnums.FIXED_ACCOUNT.name)?.apply {
            val fixedAccField = (this as SwitchWithIconField)

            val fixedAccFieldView = this.fieldItemView()

            if (fixedAccField.checked) {
                // open the drawer and point at the traction accounts menu item
                activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.let { drawer ->
                    drawer.open()

                    // Checks that the menu holds the accounts item before looking up its view, so
                    // no tooltip is anchored when the item is absent.
                    if (activity?.findViewById<NavigationView>(R.id.nav_main)
                            ?.menu?.findItem(R.id.action_traction_account_settings) != null
                    ) {
                        activity?.findViewById<NavigationView>(R.id.nav_main)
                            ?.findViewById<View>(R.id.action_traction_account_settings)?.showToolTip(
                                message = R.string.click_on_my_traction_accounts,
                                gravity = Tooltip.Gravity.BOTTOM
                            )
                    }
                }
            } else {
                // toggle button inside the fixed account row
                fixedAccFieldView?.findViewById<AppCompatToggleButton>(R.id.item_switch)?.showToolTip(
                    message = R.string.activate_bank_transfer_fixed,
                    gravity = Tooltip.Gravity.LEFT
                )
            }
        }
    }

    // nav buttons' listeners
    private fun navListeners() {
        view?.findViewById<ImageView>(R.id.action_back)?.setOnClickListener {
            activity?.onBackPressed()
        }

        // update button listener
        view?.findViewById<MaterialButton>(R.id.btn_action_field)?.setOnClickListener {
            // Saving is refused unless at least one method is enabled. The non-null assertion
            // requires paymentVM to be set, which onViewCreated does before any click can occur.
            if (paymentVM?.isAnyPaymentMethodActive(factoryItemsAdapter)!!) {
                showProgress()
                paymentVM?.updateBusinessPaymentMethods(factoryItemsAdapter)
            } else {
                context?.message("At least one payment method must be enabled to continue")
            }

        }

        // set event
        setAdapterEvent(
            object : FactoryEventsAdapter() {
                // Every switch change lets the view model recompute the change flag from all
                // adapter fields. The tour tooltip on the update button appears only when three
                // things hold: the tour is active, the changed field is the fixed account, and it
                // was switched on.
                override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                    super.onActionFieldClicked(uiFieldKey, checked)
                    paymentVM?.togglePaymentMethods(factoryItemsAdapter)
                    val isFixedAccountField = uiFieldKey == PaymentOptionEnums.FIXED_ACCOUNT.name

                    if (isFixedAccountTour && checked && isFixedAccountField) {
                        addToolTipToUpdateButton()
                    }
                }
            }
        )
    }

    /**
     * Delegates to the three-argument showToolTip, passing the receiver view as the tooltip
     * anchor; the gravity defaults to below the view.
     */
    private fun View.showToolTip(message: Int, gravity: Tooltip.Gravity = Tooltip.Gravity.BOTTOM) = showToolTip(this, message, gravity)

    /**
     * The button is shown before the tooltip so that the tooltip anchors to a visible view.
     */
    private fun addToolTipToUpdateButton() {
        view?.findViewById<View>(R.id.btnMedium)?.show()
        view?.findViewById<View>(R.id.btnMedium)
            ?.showToolTip(message = R.string.click_on_update)
    }

    /**
     * Progress is dismissed for every state, including null or unknown ones, before the outcome is
     * reported.
     */
    private fun paymentOpsHandler(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            is PaymentMethodsUpdated -> {
                context?.message(message = dataStates.message)
                // hide the update button
                view?.findViewById<View>(R.id.btnMedium)?.hide()
                // After a successful save the tour moves on, and it may now take the drawer branch
                // if the fixed account switch is on.
                addToolTipToManageFixedAccount()
            }
            is FailedOperation -> {
                context?.message(message = dataStates.message)
            }
            is DataResponseError -> {
                // An error without a cause message gives no feedback beyond the dismissed
                // progress.
                dataStates.cause?.message?.let { err ->
                    context?.message(message = err)
                }
            }
            else -> {}
        }

    }

    /**
     * Reads the nested adapter directly, without waiting for layout, since after a save the list
     * is assumed to be already laid out.
     */
    private fun addToolTipToManageFixedAccount(){
        if (isFixedAccountTour) {

            val businessInfoField =
                factoryItemsAdapter.fieldWithKey("TractionOptionKey") as? SettingBusinessInformationForm
            val businessInfoAdapter = businessInfoField?.adapter

            startFixedAccountTour(businessInfoAdapter)
        }
    }
}
