/*
 * Drives the create or edit item form. It builds the starting field list from ProductFactory for
 * the given product, which may be null, and then edits the adapter's list in place, sending the
 * matching RecyclerView notifications after each change. Fields are found either by fixed keys
 * such as CategoryKey or BarcodeKey, or by fixed positions: index 0 holds the image field, and the
 * first five rows stay in place when the form switches between the variation and no-variation
 * layouts. validCreateItemEnableSaveBtn reads the keyed fields and posts whether saving is
 * allowed. generateBarcode posts barcode creation states to productCreate. The methods assume the
 * adapter holds the list built by this class.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.AmountRoundInputField
import co.renmeto.traction.factory.models.uiFields.BarcodeField
import co.renmeto.traction.factory.models.uiFields.DualRadioButtonWithHeaderField
import co.renmeto.traction.factory.models.uiFields.OutlineTextInputField
import co.renmeto.traction.factory.models.uiFields.ProductImageField
import co.renmeto.traction.factory.models.uiFields.ProductVariantField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.pageFactory.ProductFactory

import io.reactivex.disposables.CompositeDisposable

class ProductCreateItemVM(
    productUsecase: ProductUsecase,
    private val tractionProducts: TractionProducts?
) : ViewModel() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val productUsecase = productUsecase

    val productsData = MediatorLiveData<List<UIField>>()
    val productCreate = MutableLiveData<DataStates>()
    val enableSaveBtn = MutableLiveData<Boolean>()

    init {
        // Build the create-item form for the given product
        categoryProducts(tractionProducts)
    }

    /**
     * postValue allows this to be called from init on any thread; observers receive the list on a
     * later main-thread pass.
     */
    private fun categoryProducts(products: TractionProducts?) {
        productsData.postValue(
            ProductFactory.buildProductCreate(products)
        )
    }

    fun switchFormBasedOnVariations(
        factoryAdapter: UIFactoryAdapter,
        products: TractionProducts?,
        hasVariations: Boolean
    ) {
        // The size is read before anything is removed. With 9 rows, the rows at indices 5 to 8 are
        // cleared and the new section is inserted starting at index 5. The list must hold at least
        // 5 rows, or subList throws.
        val itemSize = factoryAdapter.items().size
        if (hasVariations) {
            factoryAdapter.items().subList(5, itemSize).clear()
            factoryAdapter.notifyItemRangeRemoved(5, itemSize - 5)
            // The inserted count comes from a second hasVariationList call, so both calls must
            // return lists of the same size for the notification to match.
            factoryAdapter.items().addAll(5, ProductFactory.hasVariationList(products))
            factoryAdapter.notifyItemRangeInserted(
                5, ProductFactory.hasVariationList(products).size
            )
        } else {
            factoryAdapter.items().subList(5, itemSize).clear()
            factoryAdapter.notifyItemRangeRemoved(5, itemSize - 5)
            // The sku, price and cost price are null when no product was given.
            val list = ProductFactory.noVariationList(
                products?.sku,
                products?.price,
                products?.costPrice
            )
            factoryAdapter.items().addAll(5, list)
            factoryAdapter.notifyItemRangeInserted(5, list.size)
        }
    }

    fun addProductVariantItemToList(
        factoryAdapter: UIFactoryAdapter,
        variant: TractionProductVariants
    ) {
        (factoryAdapter.fieldWithKey("AddVariationItemKey") as? AdditemField)?.let { addItemField ->
            val addItemFieldPosition = factoryAdapter.fieldIndex(addItemField)
            // Inserting at the add-item field's index pushes that field down by one, which is why
            // the change notice below targets position + 1; variantSize must already be set, or !!
            // throws.
            if (addItemFieldPosition != -1) {
                factoryAdapter.items().add(
                    addItemFieldPosition,
                    ProductVariantField(
                        variant.title,
                        variant.stock,
                        variant.price.toDouble()
                    ).withKey(variant.id).withDataSource(variant)
                )
                factoryAdapter.notifyItemInserted(
                    addItemFieldPosition
                )
                val size = addItemField.variantSize!!
                addItemField.variantSize = size + 1
                factoryAdapter.notifyItemChanged(addItemFieldPosition + 1)
            }
        }
    }

    fun editProductVariantItemToList(
        factoryAdapter: UIFactoryAdapter,
        newVariant: TractionProductVariants,
        editedId: String
    ) {
        // The new variant takes over the edited id, so the row's key and its data source both stay
        // tied to the same variant; a row with that key must exist as a ProductVariantField, or
        // the cast throws.
        newVariant.id = editedId
        (
                factoryAdapter.fieldWithKey(
                    editedId
                ) as ProductVariantField
                ).apply {
                name = newVariant.title
                price = newVariant.price.toDouble()
                quantity = newVariant.stock
                withKey(editedId).withDataSource(
                    newVariant
                )
                factoryAdapter.notifyItemChanged(
                    factoryAdapter.fieldIndexWithKey(editedId)
                )
        }
    }

    fun updateCategoryName(factoryAdapter: UIFactoryAdapter, categoryName: String) {
        (factoryAdapter.fieldWithKey("CategoryKey") as? OutlineTextInputField)?.let { outlineTextInputField ->
            val fieldPosition = factoryAdapter.fieldIndex(outlineTextInputField)
            if (fieldPosition != -1) {
                // The text changes and the row is refreshed only when the category field is found
                // in the list.
                outlineTextInputField.text = categoryName.capitalize()
                factoryAdapter.notifyItemChanged(fieldPosition)
            }
        }
    }

    fun updateProductImage(factoryAdapter: UIFactoryAdapter, imageUri: String) {
        // The method does nothing on an empty list; otherwise row 0 must be a ProductImageField.
        if (!factoryAdapter.items().isNullOrEmpty()) {
            (factoryAdapter.items()[0] as ProductImageField).imageUrl =
                imageUri
            factoryAdapter.notifyItemChanged(
                0
            )
        }
    }

    fun updateBarcodeField(factoryAdapter: UIFactoryAdapter, barcode: String) {
        (factoryAdapter.fieldWithKey("BarcodeKey") as? BarcodeField)?.let { barcodeField ->
            val fieldPosition = factoryAdapter.fieldIndex(barcodeField)
            if (fieldPosition != -1) {
                barcodeField.text = barcode
                factoryAdapter.notifyItemChanged(fieldPosition)
            }
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun generateBarcode() {
        // The business id is looked up first, and each barcode creation state is then posted to
        // productCreate, which, as a plain MutableLiveData, replays the latest value to new
        // observers.
        compositeDisposable.add(productUsecase.myBusiness()
            .flatMapObservable {
                productUsecase.createBarcode(
                    it.id
                )
            }
            .standard()
            .subscribe {
                productCreate.postValue(it)
            })
    }

    fun validCreateItemEnableSaveBtn(factoryAdapter: UIFactoryAdapter) {

        // A missing variation field counts as having no variations, which leads to the stricter
        // check that also needs a price.
        val hasVariation =
            (factoryAdapter.fieldWithKey("HasVariationKey") as? DualRadioButtonWithHeaderField)?.isChecked
                ?: false

        val productNameField =
            factoryAdapter.fieldWithKey("ItemNameKey") as? RoundedCornerInputField

        val productCategoryField =
            factoryAdapter.fieldWithKey("CategoryKey") as? OutlineTextInputField

        if (hasVariation) {

            // With variations, the name must be non-blank and the category must be non-empty, so a
            // category of only spaces still passes; if either field is missing, nothing is posted
            // and the button keeps its last state.
            if (productNameField != null && productCategoryField != null) {
                val enableSave =
                    (productNameField.text.isNullOrBlank()
                            .not() && productCategoryField.text.length > 0)
                enableSaveBtn.postValue(enableSave)
            }

        } else {

            val productsPriceField =
                factoryAdapter.fieldWithKey("PriceKey") as? AmountRoundInputField

            if (productNameField != null &&
                productCategoryField != null &&
                productsPriceField != null
            ) {
                // Without variations, the price must also parse to a number above zero: "12.5"
                // passes, while "0" or "abc" fail because an unparsable price counts as 0.0.
                val enableSave =
                    (productNameField.text.isNullOrBlank()
                        .not() && productCategoryField.text.length > 0 &&
                            productsPriceField.text.length > 0 && ((productsPriceField.text.toDoubleOrNull() ?: 0.0) > 0.0))
                enableSaveBtn.postValue(enableSave)
            }
        }
    }

    fun deleteCachedVariants() {
        // Goes straight to the use case, without touching the adapter or any LiveData.
        productUsecase.deleteTempVariant()
    }
}
