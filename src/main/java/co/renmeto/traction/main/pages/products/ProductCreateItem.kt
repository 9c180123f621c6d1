/*
 * Builds the product create and edit page as a fragment whose form is a recycler of factory UI
 * fields held in factoryItemsAdapter. Nothing is wired until storage and camera permissions are
 * granted; then ui() reads the product from the arguments, builds the view model and observes its
 * live data. Field clicks open dialogs or other screens, and their results return through
 * onActivityResult, which passes them to the view model. The view model then updates fields in the
 * adapter and re-checks whether the parent's save button is enabled. When the product tour is
 * active, tooltips lead the user from name to category to price to save.
 */
package co.renmeto.traction.main.pages.products

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.BarcodeGenerated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedNoBusiness
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.AmountRoundInputField
import co.renmeto.traction.factory.models.uiFields.BarcodeField
import co.renmeto.traction.factory.models.uiFields.OutlineTextInputField
import co.renmeto.traction.factory.models.uiFields.ProductImageField
import co.renmeto.traction.factory.models.uiFields.ProductVariantField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.main.pages.products.interfaces.CreateProductCallback
import co.renmeto.traction.main.pages.products.vms.ProductCreateItemVM
import co.renmeto.traction.main.pages.products.vms.ProductCreateVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so the result of the request in onViewCreated is routed
 * back to this fragment.
 */
class ProductCreateItem : PagesFragment(), EasyPermissions.PermissionCallbacks {

    //  region Properties
    private var productsVM: ProductCreateItemVM? = null
    /**
     * Set once in ui() from TourGuideMap. It decides whether the tour tooltips and scrolls run.
     */
    private var isCreateProductTour: Boolean = false
    /**
     * Stays null unless the arguments carry a "data" value, and it is passed unchanged to the view
     * model factory.
     */
    private var tractionProducts: TractionProducts? = null
    /**
     * Not stored in the arguments bundle, so a fragment the system re-creates starts with this
     * null. The camera result path in onActivityResult falls back to the parent ProductCreateMain.
     */
    private var itemListener: CreateProductCallback? = null

    /**
     * Set only when a variant field is clicked and read when an EDIT_PRODUCT_VARIANT result
     * arrives. Reading it before any variant click throws UninitializedPropertyAccessException.
     */
    lateinit var variantInEdit: ProductVariantField

    /**
     * Request code handed to EasyPermissions and echoed back to both permission callbacks.
     */
    val RC_STORAGE = 1
    /**
     * Created only for a successful camera capture so that onDestroyView can cancel the delayed
     * image update.
     */
    private var handler: Handler? = null

    //endregion

    //region Overriden Functions
    companion object {
        /**
         * Serializes the product under the "data" key that ui() reads back, and attaches the
         * listener directly to the instance.
         */
        fun newInstance(
            tractionProducts: TractionProducts?,
            listener: CreateProductCallback
        ): ProductCreateItem {
            val bundle = Bundle()
            bundle.putSerializable("data", tractionProducts)
            val item = ProductCreateItem()
            item.setCreateProductListener(listener)
            item.arguments = bundle
            return item
        }

    }

    /**
     * Any denied permission closes the page. EasyPermissions reports granted and denied
     * permissions separately, so a partial grant reaches both callbacks.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        activity?.onBackPressed()
    }

    /**
     * The whole form setup runs from here, so without a grant no listeners or observers are
     * installed.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ui()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_product_create, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests all three permissions in one call. If they are already held, EasyPermissions
        // reports them as granted, which leads to ui().
        EasyPermissions.requestPermissions(
            this, getString(R.string.rationale_storage),
            RC_STORAGE,
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
    }

    //endregion

    //region UI Configuration

    private fun ui() {
        // If the key is absent, tractionProducts stays null. The cast assumes the stored value is
        // a TractionProducts.
        arguments?.getSerializable("data")?.let {
            tractionProducts = it as TractionProducts
        }

        // Hands the adapter to the listener before the view model exists, so the listener receives
        // the form's adapter instance.
        itemListener?.onSaveProductItem(factoryItemsAdapter)
        isCreateProductTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.PRODUCT_TOUR.name)

        // The view model is scoped to this fragment, and the product reaches it through
        // ProductCreateVMFactory.
        productsVM = ViewModelProviders.of(this, ProductCreateVMFactory(tractionProducts))
            .get(ProductCreateItemVM::class.java).apply {
                observe(productsData, ::update)
                observe(productCreate, ::productCreationUpdate)
                observe(enableSaveBtn, ::saveBtnStateObs)
            }
        clickListeners()
        recyclerAdapterListener()
    }

    /**
     * Null values are ignored. The save button lives in the parent ProductCreateMain's view, so
     * nothing changes when the parent is some other type or has no view.
     */
    internal fun saveBtnStateObs(enableSaveBtn: Boolean?) {
        enableSaveBtn?.let { enableSave ->
            (parentFragment as? ProductCreateMain)?.view?.findViewById<MaterialButton>(R.id.btn_action_field)?.let {
                it.isEnabled = enableSave
            }
        }
    }

    /**
     * Waits for the form to be populated. The listener fires on every layout pass until the name,
     * category and price fields all exist in the adapter, then validates once and removes itself.
     * While the tour is active, the name tooltip is requested on each of those passes.
     */
    private fun recyclerAdapterListener() {
        requireView().findViewById<RecyclerView?>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isCreateProductTour) {
                        startProductItemCreateTour()
                    }
                    val nameInd = factoryItemsAdapter.fieldIndexWithKey("ItemNameKey")
                    val catigoryIndex = factoryItemsAdapter.fieldIndexWithKey("CategoryKey")
                    val priceIndex = factoryItemsAdapter.fieldIndexWithKey("PriceKey")
                    // fieldIndexWithKey returns -1 for a key that is not found, so a partly built
                    // form keeps the listener attached for the next layout.
                    if (nameInd == -1 || catigoryIndex == -1 || priceIndex == -1) {
                        return
                    }

                    productsVM?.validCreateItemEnableSaveBtn(factoryItemsAdapter)

                    // Removing the listener here keeps the validation and the tour tooltip from
                    // repeating on later layouts such as scrolling or field changes.
                    requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
    }

    /**
     * First tour step. It does nothing if the name field or its item view is not yet available.
     */
    private fun startProductItemCreateTour() {
        factoryItemsAdapter.fieldWithKey("ItemNameKey")?.let {
            it.fieldItemView()?.let { itemView ->
                showToolTip(
                    itemView,
                    R.string.enter_product_name_with_example,
                    closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
                )
            }
        }
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            // Tour steps are chained through field actions. An action on the name field scrolls to
            // the category row and points at it. An action on the price field scrolls to the last
            // row and points upward at the parent's include8 view with the save prompt.
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                if (isCreateProductTour) {
                    when (uiFieldKey) {
                        "ItemNameKey" -> {
                            val categoryIndex =
                                factoryItemsAdapter.fieldIndexWithKey("CategoryKey")
                            val categoryView =
                                factoryItemsAdapter.fieldWithKey("CategoryKey")?.fieldItemView()
                            requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                                .scrollToPosition(categoryIndex)
                            categoryView?.let { itemView ->
                                showToolTip(itemView, R.string.select_item_category)
                            }
                        }

                        "PriceKey" -> {
                            val itemIndex = factoryItemsAdapter.items().lastIndex
                            requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                                .scrollToPosition(itemIndex)
                            (parentFragment as? ProductCreateMain)?.let { createMain ->
                                createMain.view?.findViewById<View>(R.id.include8)?.let {
                                    showToolTip(it, R.string.click_on_save, Tooltip.Gravity.TOP)
                                }
                            }
                        }


                    }
                }

                // The variation switch also reports changes while rows are being bound. The
                // isOnBind check keeps those from rebuilding the form and deleting cached
                // variants; the save state is re-checked either way.
                if (uiFieldKey == "HasVariationKey") {
                    if(!factoryItemsAdapter.isOnBind){
                        productsVM?.switchFormBasedOnVariations(
                            factoryItemsAdapter,
                            tractionProducts,
                            checked
                        )
                        productsVM?.deleteCachedVariants()
                    }
                    productsVM?.validCreateItemEnableSaveBtn(factoryItemsAdapter)

                }


            }

            override fun onItemClicked(uiField: UIField, params: Any) {

                // Dispatches on field type. Each branch either starts a flow whose result comes
                // back through onActivityResult or productCreationUpdate, or re-validates the
                // form.
                when (uiField) {
                    is ProductImageField -> {
                        showCameraSelectDialog()
                    }

                    is OutlineTextInputField -> {
                        // Closes any open tour tooltip before the category picker opens. The
                        // chosen category returns under PICK_CATEGORY.
                        tooltip?.dismiss()
                        selectCategory()
                    }

                    is RoundedCornerInputField, is AmountRoundInputField -> {
                        productsVM?.validCreateItemEnableSaveBtn(factoryItemsAdapter)

                    }

                    is AdditemField -> {
                        // Two AdditemField uses share this type, and only the
                        // "AddVariationItemKey" key adds a variant.
                        if (uiField.key == "AddVariationItemKey") {
                            addProductVariant()
                        } else {
                            selectProduct()
                        }

                    }

                    is BarcodeField -> {
                        showBarcodeDialog()
                    }

                    is ProductVariantField -> {
                        // Kept so the EDIT_PRODUCT_VARIANT result can look up which variant id to
                        // replace.
                        variantInEdit = uiField
                        editProductVariant(variantInEdit.dataSource as TractionProductVariants)
                    }
                }
            }

        })
    }

    private fun showBarcodeDialog() {
        // A full-screen translucent dialog with two paths. Generate shows progress and asks the
        // view model, and the code returns as BarcodeGenerated in productCreationUpdate. Scan
        // closes the dialog first, and its result returns under SCAN_BARCODE. Tapping the
        // background container only dismisses.
        val modal = Dialog(requireContext(), android.R.style.Theme_Translucent)
        modal.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_barcode_action, null, false)
        view.findViewById<MaterialButton>(R.id.btn_generate_code).setOnClickListener {
            showProgress()
            productsVM?.generateBarcode()
            modal.dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_scan_code).setOnClickListener {
            modal.dismiss()
            scanBarcode()
        }
        view.findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            modal.dismiss()
        }
        modal.setContentView(view)
        modal.show()
    }

    //endregion


    //region - Data Process

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Successful camera capture: the image is read from photoPathUri rather than from the
        // returned intent.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            handler = Handler(Looper.getMainLooper())

            // Re-attaches a listener when none is set, for example after re-creation. The cast
            // assumes the parent fragment is a ProductCreateMain.
            if (itemListener == null) {
                itemListener = parentFragment as ProductCreateMain
                itemListener?.onSaveProductItem(factoryItemsAdapter)
            } else {
                itemListener?.onSaveProductItem(factoryItemsAdapter)
            }

            // The image field update runs 1000 ms later on the main looper. The handler is kept so
            // that onDestroyView can drop the pending update.
            handler?.postDelayed({
                val uriPath: String = photoPathUri.toString()
                productsVM?.updateProductImage(factoryItemsAdapter, uriPath)

            }, 1000)
        } else if (data != null) {
            // Reached for any result other than a successful capture, but acts only when the
            // returned intent has a data URI, which is treated as a picked image.
            data.data?.let {
                //get Image Path
                activity?.grantUriPermission(
                    requireContext().packageName,
                    it,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Keeps only the read-grant bit of the returned flags. Persisting it lets the
                // stored URI string stay readable in later sessions.
                val takeFlags = data.flags and
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                context?.contentResolver?.takePersistableUriPermission(it, takeFlags)

                productsVM?.updateProductImage(factoryItemsAdapter, it.toString())
            }
        }


        // Each request code is checked in its own if, independent of the image branches above. A
        // variant, category or barcode result is read from the "data" extra.
        if ((requestCode == ADD_PRODUCT_VARIANT) && resultCode == Activity.RESULT_OK) {
            val data =
                (data?.getSerializableExtra("data") as TractionProductVariants)
            productsVM?.addProductVariantItemToList(factoryItemsAdapter, data)
        }

        if ((requestCode == EDIT_PRODUCT_VARIANT) && resultCode == Activity.RESULT_OK) {
            val data = (data?.getSerializableExtra("data") as TractionProductVariants)
            // Uses the id of the variant clicked earlier, not one from the result, so the edited
            // entry replaces the original in the list.
            val variantId = (variantInEdit.dataSource as TractionProductVariants).id
            productsVM?.editProductVariantItemToList(factoryItemsAdapter, data, variantId)
        }

        // After a category is picked, its name is written into the form and the save state is
        // re-checked. In tour mode, the next step points at the price field.
        if ((requestCode == PICK_CATEGORY) && resultCode == Activity.RESULT_OK) {
            val data = ((data?.getSerializableExtra("data") as TractionProductCategory))
            productsVM?.updateCategoryName(factoryItemsAdapter, data.name)
            productsVM?.validCreateItemEnableSaveBtn(factoryItemsAdapter)

            if (isCreateProductTour) {
                val priceIndex = factoryItemsAdapter.fieldIndexWithKey("PriceKey")
                val priceView = factoryItemsAdapter.fieldWithKey("PriceKey")?.fieldItemView()
                requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                    .scrollToPosition(priceIndex)
                priceView?.let { itemView ->
                    showToolTip(
                        itemView,
                        R.string.enter_item_price,
                        closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
                    )
                }
            }

        }

        if (requestCode == SCAN_BARCODE && resultCode == Activity.RESULT_OK) {
            val barcode = data?.getStringExtra("data")
            // The non-null assertion throws if the scan result has no "data" string extra.
            passBarcodeToView(barcode!!)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    internal fun productCreationUpdate(state: DataStates?) {
        // Null states are ignored. Any non-null state closes the progress indicator, even one that
        // falls through to the empty else branch.
        state?.let { states ->
            this.dismissProgress()
            when (states) {
                is ProductCreated -> {
                    // A successful create closes this page by going back.
                    activity?.onBackPressed()
                }
                is FailedNoBusiness -> {
                    context?.let {
                        it.message("you do not have an active registered business")
                    }
                }
                is DataResponseError -> {
                    states.cause?.message?.let {
                        context?.message(it)
                    }
                }
                is BarcodeGenerated -> {
                    // A generated barcode takes the same path as a scanned one, through
                    // passBarcodeToView into the barcode field.
                    passBarcodeToView(states.data!!)
                }
                is FailedOperation -> {
                    context?.message(states.message)
                }
                else -> {}
            }
        }
    }

    private fun passBarcodeToView(barcode:String){
        productsVM?.updateBarcodeField(factoryItemsAdapter, barcode)
    }

    //endregion


    override fun onDestroyView() {
        // Detaches the three observers, closes any tour tooltip and cancels a pending delayed
        // image update so none of them touch a destroyed view.
        super.onDestroyView()
        productsVM?.productsData?.removeObservers(this)
        productsVM?.productCreate?.removeObservers(this)
        productsVM?.enableSaveBtn?.removeObservers(this)
        tooltip?.dismiss()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Called by newInstance. It can also be called later to replace the listener that
     * onSaveProductItem is sent to.
     */
    fun setCreateProductListener(listener: CreateProductCallback) {
        this.itemListener = listener
    }
}
