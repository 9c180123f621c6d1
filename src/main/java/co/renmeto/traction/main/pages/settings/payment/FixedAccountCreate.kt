/*
 * Shows a form for creating a fixed account, built from UI fields that FixedAccountVM supplies and
 * rendered by the inherited factory adapter. onViewCreated asks the view model to build the
 * fields, observes the fields and the account-operation results, and wires the button click. A
 * click on the contained button validates the form and hands the adapter to the view model, whose
 * result comes back through accountOpsHandler. When the keyed fixed-account tour is active, a
 * layout listener waits for the account name field inside the nested card to show a tooltip, and
 * the button click marks the tour complete.
 */
package co.renmeto.traction.main.pages.settings.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FixedAccountCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showTourCompleteAlert
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.pages.settings.vm.FixedAccountVM
import co.renmeto.traction.main.pages.settings.vm.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import it.sephiroth.android.library.xtooltip.ClosePolicy

class FixedAccountCreate : PagesFragment() {

	/**
	 * Set only after the observers are attached in onViewCreated. The button handler uses a safe
	 * call, so a null view model just skips creation.
	 */
	private var fixedAccountVM:FixedAccountVM? = null
	/**
	 * Read once per view creation. It decides whether the layout listener is attached and how
	 * success is reported.
	 */
	private var isFixedAccountTour = false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.page_recycler_toolbar_only,container,false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setFragmentToolbarTitle(R.string.new_fixed_account)
		val vm = ViewModelProviders.of(this, PaymentVMFactory).get(FixedAccountVM::class.java)
		vm.createFixedAccountView()
		observe(vm.uiFields, ::update)
		observe(vm.accountOps, ::accountOpsHandler)
		fixedAccountVM = vm
		navigationListener()
		isFixedAccountTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.FIXED_ACCT_TOUR.name)
		if(isFixedAccountTour) recyclerAdapterListener()
	}

	private fun recyclerAdapterListener(){
		view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.addOnGlobalLayoutListener(object :
			ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				// The nested card may not be bound on early layout passes, so this lookup can be
				// null. The listener keeps running on every layout pass until the name field
				// exists.
				val createAccountCardAdapter: UIFactoryAdapter? =
					(factoryItemsAdapter.fieldWithKey("CREATE_FIXED_ACCT_CARD")as? RecyclerCardField)?.adapter

				startFixedAccountTour(createAccountCardAdapter)

				// Stop listening once the account name field has been laid out
				if(createAccountCardAdapter != null && createAccountCardAdapter.fieldIndexWithKey("AccountNameKey") !=-1){
					view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
				}
			}
		})

	}

	private fun startFixedAccountTour(createAccountCardAdapter: UIFactoryAdapter?) {
		createAccountCardAdapter?.fieldWithKey("AccountNameKey")?.fieldItemView()
			?.let {
				showToolTip(it,  R.string.enter_account_name, closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME)
			}
	}

	private fun navigationListener() {
		setAdapterEvent(object : FactoryEventsAdapter() {
			override fun onItemClicked(uiField: UIField, params: Any) {
				super.onItemClicked(uiField, params)
				if(uiField is ContainedButtonField){
					// Runs before validation, so even a rejected tap dismisses the tooltip and
					// closes the tour.
					completeFixedAccountTour()
					if (factoryItemsAdapter.isFormValid()) {
						showProgress()
						fixedAccountVM?.createFixedAccount(factoryItemsAdapter)
					} else{
						context?.message(factoryItemsAdapter.formWarning())
					}
				}
			}
		})
	}

	fun accountOpsHandler(dataStates:DataStates?){
		// Progress is dismissed for every emission, including null or unmatched states, before the
		// type is checked.
		dismissProgress()
		dataStates?.also {
			if(it is FixedAccountCreated){
				// During the tour, leaving the screen waits for the alert's callback. Otherwise
				// the message is shown and the screen is popped at once.
				if(isFixedAccountTour) {
					context?.showTourCompleteAlert(R.string.fixed_account_tour_complete) {
						activity?.onBackPressed()
					}
				} else {
					context?.message("Fixed Account created successfully")
					activity?.onBackPressed()
				}
			} else if(it is FailedOperation){
				context?.message(it.message)
			} else if(it is DataResponseError){
				// An error whose cause has no message shows nothing to the user.
				it.cause?.message?.let { msg ->
					context?.message(msg)
				}
			}
		}
	}

	private fun completeFixedAccountTour(){
		tooltip?.dismiss()
		// Nulled after dismissal so the shared field no longer refers to the closed tooltip.
		tooltip = null
		if(isFixedAccountTour){
			TourGuideMap.completeTourByKey(TourGuideEnum.FIXED_ACCT_TOUR.menuKey)
		}
	}
}
