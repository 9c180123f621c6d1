/*
 * Entry screen of the POS flow that lets the user pick a store and then routes to the next POS
 * screen. The payment method comes from fragment arguments or the host activity's intent, and the
 * view model's uiFields are passed to update while hasProducts sets a local flag. Clicking a
 * medium button asks the view model for the selected store from the adapter, then opens the tabbed
 * POS screen if the business has products, otherwise the calculator. While the POS tour is active,
 * a layout listener shows a tooltip on the field keyed "POSNextKey".
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.main.pages.pos.vms.POSMainVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment

class POSMain : PagesFragment() {
    lateinit var posVM: POSMainVM

    /**
     * Stays null when neither source carries the extra, and is forwarded unchanged in either
     * navigation bundle.
     */
    private var paymentMethod: String? = null
    /**
     * Remains false until hasProducts emits a non-null value, so a click before that routes to the
     * calculator.
     */
    private var businessHasProduct = false
    private var isPOSTour = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_pos_main, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments win, and the activity intent is only the fallback.
        paymentMethod =
            arguments?.getString("payment_method_extra") ?: activity?.intent?.getStringExtra("payment_method_extra")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.pos)


        recordScreenView("POS", javaClass.simpleName)

        // Assigned here rather than in onCreate, so posVM must not be touched before onViewCreated
        // or lateinit throws.
        posVM = ViewModelProviders.of(this, POSVMFactory)
            .get(POSMainVM::class.java)

        observe(posVM.uiFields, ::update)
        observe(posVM.hasProducts, ::productOps)

        navigationListener()

        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        // The layout listener is registered only while this tour is active.
        if (isPOSTour)
            recyclerAdapterListener()


    }

    private fun recyclerAdapterListener() {

        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Runs on every layout pass until the adapter reports a field with "POSNextKey"
                // (index -1 means absent), then the listener removes itself.
                showPOSTour()

                val keyIndex = factoryItemsAdapter.fieldIndexWithKey("POSNextKey")

                if(keyIndex != -1) {
                    requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }


    private fun showPOSTour() {
        // If the field is absent or has no item view, nothing is shown.
        val nextButton = factoryItemsAdapter.fieldWithKey("POSNextKey")?.fieldItemView()

        nextButton?.run {
            showToolTip(
                this,
                R.string.select_store_under_which_you_want_to_make_sale
            )
        }
    }

    private fun navigationListener() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Only medium buttons lead to navigation; other fields get only the base handling.
                if (uiField is MediumButtonField)
                    posVM.transactionStore(factoryItemsAdapter).also {
                        resolvePOSNavigation(
                            businessHasProduct,
                            it
                        )
                    }
            }
        })
    }

    private fun resolvePOSNavigation(
        hasProducts: Boolean,
        selectedStore: TractionBusinessStore
    ) {
        // Closes any open tour tooltip before leaving this screen.
        tooltip?.dismiss()

        // Both bundles carry the same keys; only the destination differs.
        if (hasProducts) navigateWithArgsTo(
            R.id.action_posMain_to_posTabbedMain, Bundle().apply {
                putString("payment_method_extra", paymentMethod)
                putSerializable("data", selectedStore)
            })
        else navigateWithArgsTo(R.id.action_posMain_to_posCalculator, Bundle().apply {
            putString("payment_method_extra", paymentMethod)
            putSerializable("data", selectedStore)
        })
    }

    internal fun productOps(hasProducts: Boolean?) {
        // Null emissions are ignored, keeping the last known value.
        hasProducts?.let { businessHasProduct = it }
    }
}
