/*
 * A fragment page that builds a form for adding or editing a product variant. It reads an existing
 * variant from the host activity's "ven" intent extra and asks ProductsVM to build the form from
 * it, where null means a new variant. Clicks from the factory adapter open the barcode dialog,
 * start product selection or save the form. A barcode comes either from a scan result in
 * onActivityResult or from a generation the VM reports through productCreate, and both paths end
 * in passBarcodeToView. Saving returns the VM-built variant to the calling activity as the "data"
 * extra with RESULT_OK, then finishes that activity.
 */
package co.renmeto.traction.main.pages.products

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.domain.states.BarcodeGenerated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.BarcodeField
import co.renmeto.traction.factory.models.uiFields.ComboItemField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.InputLabelRightField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.main.sharedScreens.SharedNavigation

import com.google.android.material.button.MaterialButton

class ProductItemVariation: PagesFragment() {

    private var productsVM: ProductsVM? = null
    private var isNewVariant = false
    /**
     * Variant passed in through the "ven" extra, or null when adding. On save it is handed to
     * productVariant together with the form adapter.
     */
    private var productVariant: TractionProductVariants? = null
    private var comboProductInEdit: ComboItemField? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_product_variant, container, false)

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to this fragment and built through ProductVMFactory.
        val vm = ViewModelProviders.of(this,
            ProductVMFactory
        ).get(ProductsVM::class.java)

        // The form is built and the observers are attached only when the activity has an intent.
        activity?.intent?.let {
            productVariant = it.extras?.getSerializable("ven") as? TractionProductVariants
            // The presence of the extra picks the mode: a variant in "ven" gives the edit_variant
            // title and false, and a missing or wrong-typed extra gives add_variant and true.
            isNewVariant = if(productVariant != null) {
                updateToolbar(R.string.edit_variant)
                false
            } else {
                updateToolbar(R.string.add_variant)
                true
            }

            vm.productVariantForm(productVariant)

            // productsData feeds the form fields through update, productCreate carries the barcode
            // generation result, and variantCreateOp reports failures.
            observe(vm.productsData, ::update)
            observe(vm.productCreate, ::barcodeCreationUpdate)
            observe(vm.variantCreateOp, ::variantCreationUpdate)
        }
        productsVM = vm

        clickListener()

        // Employees without product management permission see the form but get no save action.
        if(!EmployeePermissions().canManageProducts())
            view.findViewById<View>(R.id.action_save).hide()
    }

    private fun clickListener() {
        setAdapterEvent(object: FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                when(uiField) {
                    is BarcodeField -> {
                        showBarcodeDialog()
                    }
                    is AdditemField -> {
                        this@ProductItemVariation.selectProduct()
                    }
                    is InputLabelRightField -> {
                        // Params must be an Int view id, otherwise the click is ignored. Only
                        // image_right reacts, and it just shows a message.
                        params as? Int?: return
                        when (params) {
                            R.id.image_right -> {
                                context?.message("Coming soon...")
                            }
                        }
                    }
                    is ContainedButtonField -> {
                        // An invalid form shows the adapter's warning and stays open. A null
                        // result from the VM also leaves the page open, without any message.
                        if(factoryItemsAdapter.isFormValid()) {
                            val data = productsVM?.productVariant(factoryItemsAdapter, productVariant)
                            if(data != null) {
                                activity?.apply {
                                    setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("data", data))
                                    finish()
                                }
                            }
                        } else
                            context?.message(factoryItemsAdapter.formWarning())
                    }
                }
            }
        })
    }

    /**
     * Besides the title, the back icon is swapped for a close icon. This reads the fragment's
     * view, so it is called from onViewCreated after the view exists.
     */
    private fun updateToolbar(title: Int) {
        setFragmentToolbarTitle(title)
        context?.let {
            (view?.findViewById<View>(R.id.action_back) as ImageView).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_close_black_24dp
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful SCAN_BARCODE results are handled, and their "data" extra is non-null
        // asserted.
        if(requestCode == SCAN_BARCODE
            && resultCode == AppCompatActivity.RESULT_OK) {
            val barcode = data?.getStringExtra("data")!!
            passBarcodeToView(barcode)
        }
    }

    private fun showBarcodeDialog() {
        context?.let {
            // Shows a full-screen translucent dialog with no title. Tapping its container outside
            // the buttons dismisses it.
            val dialog = Dialog(it, android.R.style.Theme_Translucent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_barcode_action, null, false)

            dialogView.findViewById<MaterialButton>(R.id.btn_generate_code).apply {
                setOnClickListener {
                    // Progress stays visible until productCreate emits and barcodeCreationUpdate
                    // dismisses it.
                    showProgress()
                    productsVM?.generateBarcode()
                    dialog.dismiss()
                }
            }

            dialogView.findViewById<MaterialButton>(R.id.btn_scan_code).apply {
                setOnClickListener {
                    dialog.dismiss()
                    scanBarcode()
                }
            }

            dialogView.findViewById<ConstraintLayout>(R.id.container).setOnClickListener { dialog.dismiss() }
            dialog.setContentView(dialogView)
            dialog.show()
        }
    }

    /**
     * Null states are ignored. Any other state dismisses the progress, but only BarcodeGenerated
     * writes its non-null-asserted data into the form.
     */
    fun barcodeCreationUpdate(state: DataStates?) {
        state ?: return

        dismissProgress()

        if(state is BarcodeGenerated) {
            passBarcodeToView(state.data!!)
        }
    }

    /**
     * Only FailedOperation is surfaced, as a message. Other states are ignored.
     */
    fun variantCreationUpdate(dataStates: DataStates?) {
        dataStates ?: return
        when(dataStates) {
            is FailedOperation -> context?.message(dataStates.message)
            else -> {}
        }
    }

    /**
     * barcode results from scan or generate
     * is passed to the text field
     */
    private fun passBarcodeToView(barcode: String) {
        // The VM writes the barcode into the barcode field held by the form adapter.
        productsVM?.updateBarcodeField(factoryItemsAdapter, barcode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes this fragment's observers from the LiveData objects, including productBarcode,
        // which this page never observes.
        productsVM?.productsData?.removeObservers(this)
        productsVM?.productBarcode?.removeObservers(this)
        productsVM?.productCreate?.removeObservers(this)
        productsVM?.variantCreateOp?.removeObservers(this)
    }
}
