/*
 * Fragment that creates a new product or edits an existing one through a two-tab pager, with an
 * item form on tab 0 and a stock form on tab 1. Storage and camera permissions are requested
 * first, and the UI is built only once they are granted. The child tab fragments hand their form
 * adapters back through the CreateProductCallback methods. Saving validates each form in turn,
 * turns any picked image into a compressed multipart part and passes everything to ProductsVM. The
 * result state observed from the view model either closes the screen or shows a message.
 */
package co.renmeto.traction.main.pages.products

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedNoBusiness
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.ViewPagerEventAdapter
import co.renmeto.traction.factory.models.uiFields.ProductImageField
import co.renmeto.traction.main.pages.products.interfaces.CreateProductCallback
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.ProductsVM
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import com.google.android.material.button.MaterialButton
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pub.devrel.easypermissions.EasyPermissions

class ProductCreateMain: PagesFragment() , EasyPermissions.PermissionCallbacks, CreateProductCallback{

    private var productsVM : ProductsVM? = null
    private var productItemAdapter : UIFactoryAdapter?= null
    private var stockMgtFactoryAdapter : UIFactoryAdapter?= null
    private var tractionProducts: TractionProducts?= null
    /**
     * Generated once per fragment instance and used as the key when item variants are cached on
     * the move to the stock tab.
     */
    private val uuid = Utils.getFormattedUUID()
    private var variants : List<TractionProductVariants>?= null
    private var viewPagerCallback : ViewPager2.OnPageChangeCallback ?= null
    /**
     * Request code passed to EasyPermissions so the permission result is routed back to this
     * fragment's callbacks.
     */
    val RC_STORAGE = 1
    /**
     * Set in ui(); when true, a successful stock validation marks the product tour complete before
     * saving.
     */
    private var isCreateProductTour : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.page_item_preview, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rest of the screen (tabs, observers, listeners) is built only in
        // onPermissionsGranted, so the pager stays empty until all three permissions are granted.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_storage),
            RC_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the raw result so EasyPermissions can dispatch to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ui()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denying any requested permission leaves the screen.
        activity?.onBackPressed()
    }

    private fun ui(){
        // A TractionProducts under "data" means edit mode; a missing or differently typed argument
        // means create mode.
        tractionProducts = arguments?.getSerializable("data") as? TractionProducts
        isCreateProductTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.PRODUCT_TOUR.name)
        if (tractionProducts != null){
            setFragmentToolbarTitle(R.string.edit_item)
        }else{
            setFragmentToolbarTitle(R.string.new_item)
        }
        // Every state posted to productCreate is routed to productCreationUpdate.
        productsVM = ViewModelProviders.of(this, ProductVMFactory).get(ProductsVM::class.java).apply {
            observe(productCreate, ::productCreationUpdate)
        }
        setupProductCreateTabs()
        initListeners()

        EmployeePermissions().canManageProducts()
    }

    private fun setupProductCreateTabs(){
        // Tab order matters: index 0 is the item form and index 1 is the stock form, and
        // processSaveAction and the page callback compare against these indexes. Both children
        // receive this fragment as their CreateProductCallback.
        val tabNames = arrayListOf(
            TabNameFragment("Item", ProductCreateItem.newInstance(tractionProducts, this)),
            TabNameFragment("Stock", ProductCreateStock.newInstance(tractionProducts, this))
        )
        addTabToView(tabNames)
    }

    private fun initListeners(){
        initViewPagerListener()
        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }
        view?.findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_action_field)!!.text = resources.getString(R.string.save)
        view?.findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_action_field)!!.setOnClickListener {
            processSaveAction()
        }
    }

    /**
     * Save acts as "next" on the item tab and as the real save on the stock tab.
     */
    private fun processSaveAction(){
        // productItemAdapter stays null until the item tab reports it through onSaveProductItem;
        // if it is still null, only the error message below is shown.
        productItemAdapter?.let { productItemAdapter->
            if (view?.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem == 0){
                if (productItemAdapter.isFormValid()){
                    view?.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, true)
                }else{
                    context?.apply {
                        message(productItemAdapter.formWarning())
                    }
                }
            }else{
                // If the stock tab has not yet reported its adapter, Save does nothing on this
                // tab.
                stockMgtFactoryAdapter?.let { stockMgtFactoryAdapter->
                    if (!stockMgtFactoryAdapter.isFormValid()){
                        context?.apply {
                            message(stockMgtFactoryAdapter.formWarning())
                        }
                    }else{
                        if (isCreateProductTour){
                            TourGuideMap.completeTourByKey(TourGuideEnum.PRODUCT_TOUR.menuKey)
                        }
                        buildProductItemAndStock(productItemAdapter, stockMgtFactoryAdapter)
                    }
                }
            }
        }?: kotlin.run {
            context?.apply {
                message("An error occurred, can't save file")
            }
        }
    }

    /**
     * after getting the product data passed into the product fragment,
     * grab the image field, compress it and pass it on with the product data
     * @param itemFactoryAdapter adapter of the item form
     * @param stockMgtFactoryAdapter adapter of the stock form
     */
    private fun buildProductItemAndStock(
        itemFactoryAdapter: UIFactoryAdapter,
        stockMgtFactoryAdapter: UIFactoryAdapter
    ){
        // Progress is shown before branching, so every path must end either in obtainProductData,
        // whose result state dismisses it, or in an explicit dismissProgress.
        showProgress()
        context?.apply {

            // Relies on the first field of the item form being a ProductImageField; any other type
            // makes this cast throw.
            val itemImageUri = (itemFactoryAdapter.items()[0] as ProductImageField).imageUrl
            val imgUri = Uri.parse(itemImageUri)

            // No image was picked, so the product is sent without a file part.
            if (imgUri.toString().isBlank()){
                obtainProductData(itemFactoryAdapter, stockMgtFactoryAdapter, null)
                return
            }
            // get image
            this@apply.contentResolver.getType(imgUri)?.let {

                // parse the file path
                Utils.getPath(this, imgUri)?.let {path->
                    // get file and compress image
                    val file = File(path)
                    // Compression suspends, so it runs in the fragment's lifecycle scope and is
                    // cancelled along with the fragment's lifecycle.
                    lifecycleScope.launch {
                        val compressedFile = Compressor.compress(this@apply, file)

                        // The MIME type from the resolver becomes the part's media type, and the
                        // part is sent under the form field name "file".
                        val formBody: RequestBody = RequestBody.create(it.toMediaTypeOrNull(), compressedFile)
                        var imageBody = MultipartBody.Part.createFormData("file", compressedFile.name, formBody)

                        obtainProductData(itemFactoryAdapter, stockMgtFactoryAdapter, imageBody)
                    }
                } ?: obtainProductData(itemFactoryAdapter, stockMgtFactoryAdapter)

            }?: kotlin.run {
                val product = arguments?.getSerializable("data")
                if (product is TractionProducts){ // editing exist product without changing image, so save
                    obtainProductData(itemFactoryAdapter, stockMgtFactoryAdapter, null)
                }else{    //image wasn't parsed properly
                    this@apply.message( "unable to fetch image uri")
                    dismissProgress()
                }
            }
        }
    }

    /**
     * The edited product is read again from the arguments, so it is null when creating and the
     * view model receives it only in edit mode.
     */
    fun obtainProductData(
        itemFactoryAdapter: UIFactoryAdapter,
        stockMgtFactoryAdapter: UIFactoryAdapter,
        imageBody: MultipartBody.Part ?= null
    ){
        productsVM?.createOrUpdateProduct(
            // pass user selected adapter to the view model
            itemFactoryAdapter,
            // pass user selected adapter to the view model
            stockMgtFactoryAdapter,
            // pass image file in multipart
            imageBody,
            //pass the traction product (when editing)
            arguments?.getSerializable("data") as? TractionProducts
        )
    }

    private fun initViewPagerListener(){
        // Counts scroll callbacks after arriving on the stock tab. onPageScrolled fires many times
        // per swipe, so variants are cached only when the counter reaches 1.
        var pageSelected = 0
        // Stays -1 until the pager reports its first selection, so no validation runs before then.
        var selectedPos = -1

        viewPagerCallback = object : ViewPagerEventAdapter(){
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    productItemAdapter?.apply {
                        // While on the stock tab, the item form is rechecked. Valid means the
                        // pager is kept on tab 1; invalid means it is pushed back to tab 0 and the
                        // form's warning is shown.
                        if (selectedPos == 1){
                            if(isFormValid()) {
                                pageSelected++
                                if (pageSelected == 1) {
                                    productsVM?.cacheVariants(this, uuid)
                                }
                                view?.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, true)
                            }else view?.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(0, true).also {
                                context?.apply {
                                    message(formWarning())
                                }
                            }
                        }
                    }
            }


            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPos = position
                if (selectedPos == 1){
                    // Resets the counter on every arrival at the stock tab, so variants are cached
                    // again after the user goes back and edits the item form. For example, item →
                    // stock → item → stock caches twice.
                    pageSelected = 0
                }
            }
        }
        view?.findViewById<ViewPager2>(R.id.view_pager)!!.registerOnPageChangeCallback(viewPagerCallback!!)
    }

    /**
     * Progress is dismissed for every non-null state, including states that fall to the empty else
     * branch; a null state is ignored.
     */
    fun productCreationUpdate(state: DataStates?){
        state?.apply {
            dismissProgress()

            when(this){
                is ProductCreated ->{
                    // Success closes the screen the same way the back button does.
                    activity?.onBackPressed()
                }
                is FailedNoBusiness ->{
                    context?.apply {
                        message("you do not have an active registered business")
                    }
                }
                is DataResponseError ->{
                    // A DataResponseError is shown only when its cause carries a message;
                    // otherwise it passes silently.
                    cause?.message?.let {
                        context?.apply {
                            message(it)
                        }
                    }
                }
                is FailedOperation ->{
                    context?.apply {
                        // Shows the FailedOperation's own message.
                        this.message(message)
                    }
                }
                else -> {}
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the variants cached under this fragment's uuid, pairing with cacheVariants in the
        // page callback.
        productsVM?.deleteCachedVariants()
        // The callback exists only if ui() ran, meaning the permissions were granted.
        viewPagerCallback?.let {
            view?.findViewById<ViewPager2>(R.id.view_pager)!!.unregisterOnPageChangeCallback(it)
        }
    }

    /**
     * Stores the item form adapter that processSaveAction and the page callback validate.
     */
    override fun onSaveProductItem(factoryAdapter: UIFactoryAdapter) {
        productItemAdapter = factoryAdapter
    }

    /**
     * Stores the stock form adapter; a save can complete only after this has been called.
     */
    override fun onStockChangeComplete(factoryAdapter: UIFactoryAdapter) {
        stockMgtFactoryAdapter = factoryAdapter
    }
}
