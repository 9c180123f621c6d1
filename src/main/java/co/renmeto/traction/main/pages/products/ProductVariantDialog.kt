/*
 * Bottom sheet that lists a product's variants and reports the one the user taps. newInstance puts
 * the variants in the arguments and the listener in a companion field shared by every instance.
 * onViewCreated reads the list back, hands it to ProductsVM and draws the VM's productsData
 * through update. A tap on a ProductField passes its TractionProductVariants to the listener and
 * closes the sheet, and onDestroy clears the shared listener.
 */
package co.renmeto.traction.main.pages.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import java.io.Serializable

open class ProductVariantDialog : BaseBottomSheetDialog() {


    private var productsVM: ProductsVM? = null

    //region variables
    private var tractionVariants: List<TractionProductVariants>? = null
    //endregion


    companion object {
        const val VARIANT_KEY = "VARIANT_KEY"
        /**
         * Kept in the companion because a listener cannot go into the arguments bundle; each
         * newInstance call overwrites it, also for a dialog that is already open.
         */
        var mlistener: SelectedVariantListener? = null
        fun newInstance(
                variants: List<TractionProductVariants>,
                listener: SelectedVariantListener
        ): ProductVariantDialog {
            val fragment = ProductVariantDialog()

            mlistener = listener

            val bundle = Bundle()
            // The cast throws ClassCastException when the list passed in is not Serializable.
            bundle.putSerializable(VARIANT_KEY, variants as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface SelectedVariantListener {
        fun onVariantSelected(variants: TractionProductVariants)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_variant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
                DividerItemDecoration(
                        activity,
                        DividerItemDecoration.VERTICAL
                )
        )

        // Anything other than a list under VARIANT_KEY gives null, and the !! below then throws,
        // so the dialog must be built through newInstance.
        tractionVariants = when (val tVariants =
                arguments?.getSerializable(VARIANT_KEY)) {
            is MutableList<*> -> tVariants as List<TractionProductVariants>
            else -> null
        }

        // The VM is scoped to this dialog fragment and created by ProductVMFactory.
        val vmFact = ViewModelProviders.of(this, ProductVMFactory)[ProductsVM::class.java]

        // The VM turns the variants into the rows it publishes on productsData, and update draws
        // them.
        vmFact.productVariantList(tractionVariants!!)

        observe(this, vmFact.productsData, ::update)
        productsVM = vmFact

        // region on variant selected event

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if (uiField is ProductField) {
                    // The clicked field is looked up again by its key to reach the variant stored
                    // as its dataSource.
                    val product = factoryItemsAdapter.fieldWithKey(uiField.key)

                    // A null dataSource, or one that isn't a TractionProductVariants, makes this
                    // cast throw before dismiss().
                    // Once a destroyed dialog has cleared the shared listener (after a recreation,
                    // say), the host fragment that shows this dialog as its child takes it.
                    (mlistener ?: parentFragment as? SelectedVariantListener)
                        ?.onVariantSelected(product?.dataSource as TractionProductVariants)
                    // The sheet closes only after a ProductField click; other fields reach only
                    // the base handler.
                    dismiss()
                }
            }
        })
        // endregion

        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static field stops the companion from holding the caller's listener after
        // this dialog is gone.
        mlistener = null
    }
}
