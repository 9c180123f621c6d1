/*
 * Backs the POS sale screen: it pages one category's products into grid fields, looks products up
 * by barcode, and keeps a caller-owned basket list of TractionSaleItem in step with quantity
 * changes on the grid. Basket changes mutate both the grid field and the passed list, then post
 * that list on updatedPOSProducts. updatePOSGridView copies basket quantities back onto visible
 * grid rows. Subscriptions are collected in one CompositeDisposable released in onCleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MutableLiveData

import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.POSGridField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.main.sharedScreens.vms.PagesVM
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NewPOSVM(
    private val posUseCase: POSUsecase,
    private val productUseCase: ProductUsecase)
    : PagesVM() {

    /**
     * Holds only the latest category query so that a new page or search can replace it.
     */
    private var salesDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    val productsData = SingleLiveDataEvent<List<TractionProducts>>()

    val uiFields = MutableLiveData<List<UIField>>()

    val barcodeProduct = SingleLiveDataEvent<TractionProducts>()

    val posOperations = SingleLiveDataEvent<DataStates>()

    val updatedPOSProducts = SingleLiveDataEvent<List<TractionSaleItem>>()

    val salesData = MutableLiveData<TractionSales>()

    fun productByBarcode(barcode: String) {
        compositeDisposable.addAll(
            posUseCase.productByBarcode(barcode).standard().subscribe { products ->
                barcodeProduct.postValue(products)
            }
        )
    }


    fun posProductGridByCategory(
        storeId: String,
        categoryName: String,
        searchQuery: String,
        currentPage: Int) {
        // Pages hold 25 products each, so page 2 asks for offset 50 with limit 25.
        val offset = currentPage * 25

        // Removing from the CompositeDisposable also disposes the older query, so its late result
        // cannot overwrite the grid of a newer one.
        salesDisposable?.let { compositeDisposable.remove(it) }

        salesDisposable = productUseCase.productsByCategories(
            categories = mutableListOf(categoryName), searchQuery = searchQuery, limit = 25, offset = offset)
            .standard()
            .subscribe { products ->
                if (products.isEmpty() && offset > 0) {
                    isLastPage = true
                } else {
                    uiFields.postValue(POSFactory.buildPosGridItemList(products, storeId))
                }
            }

        salesDisposable?.let { compositeDisposable.add(it) }
    }

    fun incrementDecrementBasketQty(
        factoryAdapter: UIFactoryAdapter,
        uiField: UIField,
        basketProducts: MutableList<TractionSaleItem>,
        isIncrementQty: Boolean
    ) {
        val viewIndex = factoryAdapter.fieldIndexWithKey(uiField.key)
        // Expects a POSGridField; any other field type makes this cast throw.
        val productField = uiField as POSGridField

        if (!isIncrementQty) {
            // Quantity never drops below zero; going from 1 to 0 shows the add-to-basket control
            // again.
            if (productField.qty > 0) {
                productField.qty -= 1

                if (productField.qty == 0) {
                    productField.showAddToBasket = true
                }

                factoryAdapter.notifyItemChanged(viewIndex)
            }

            // The basket is updated on every decrement call, including when the quantity was
            // already zero.
            updateBasketProduct(basketProducts, productField.posTractionSaleItem())

        } else {
            productField.qty += 1

            factoryAdapter.notifyItemChanged(viewIndex)

            updateBasketProduct(basketProducts, productField.posTractionSaleItem())
        }
    }

    fun updateBasketProduct(
        basketProducts: MutableList<TractionSaleItem>,
        posProduct: TractionSaleItem) {
        // Replacing by id keeps at most one entry per product, but the updated entry moves to the
        // end of the list; the same mutable list instance is posted.
        val matchedItem = basketProducts.firstOrNull { it.id == posProduct.id }

        matchedItem?.let {
            basketProducts.removeAt(basketProducts.indexOf(it))
        }

        basketProducts.add(posProduct)

        updatedPOSProducts.postValue(basketProducts)
    }

    fun saleItemFromTractionProduct(
        posProducts: MutableList<TractionSaleItem>,
        products: TractionProducts,
        storeId: String?): TractionSaleItem {
        // An item already in the basket is mutated in place: with unitPrice 150 and quantity 2 it
        // becomes quantity 3 and price 450, and it is returned without being added to posProducts
        // again.
        val posSaleItem =
            posProducts.firstOrNull { it.id == products.id }

        posSaleItem?.let {
            it.quantity++
            it.price = it.unitPrice * it.quantity

            return it
        } ?: run {
            // Stock comes from the store_stock entry whose store_id equals storeId, or 0 when none
            // matches.
            val stockObj = products.store_stock.firstOrNull {
                it.store_id == storeId
            }

            return TractionSaleItem(
                id = products.id,
                name = products.name,
                qtyInStock = stockObj?.stock ?: 0,
                price = products.price,
                quantity = 1,
                unitPrice = products.price
            )
        }
    }

    fun updatePOSGridView(factoryAdapter: UIFactoryAdapter, posProducts: List<TractionSaleItem>) {
        // Basket items with no grid field on the current page, or whose field is not a
        // POSGridField, are skipped.
        posProducts.forEach { posProduct ->
            val field = factoryAdapter.fieldWithKey(posProduct.id)

            (field as? POSGridField)?.apply {
                this.qty = posProduct.quantity
                this.dataSource = posProduct
                this.isTicketSale = true
                this.showAddToBasket = false

                factoryAdapter.notifyItemChanged(
                    factoryAdapter.fieldIndexWithKey(posProduct.id))
            }
        }
    }

    override fun onCleared() {
        // Disposing also ends the latest category query, since it was added to this composite.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
