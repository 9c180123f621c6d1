/*
 * Feeds the products screen through two LiveData outputs: productsData holds the UI rows for one
 * page, and productOps carries state events. On creation it posts a refreshing state and calls
 * fetchProduct, which looks up the current business and forwards each state from
 * productsByTimeStamp to productOps. productList replaces its previous paged query, posts any
 * non-loaded state and passes an empty list on in its place. deleteProduct deletes one adapter
 * row's product and removes that row once a non-failure state arrives. Every subscription is held
 * in one CompositeDisposable that is disposed in onCleared.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductLoaded
import co.renmeto.domain.states.RefreshingState
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.factory.pageFactory.ProductFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AllItemsVM(productUsecase: ProductUsecase) : ViewModel() {

    /**
     * Holds the current paged query so that the next productList call can drop it before starting
     * a new one.
     */
    private var productDisposable: Disposable? = null

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val productUsecase = productUsecase

    val productsData = MediatorLiveData<List<UIField>>()

    val productOps = SingleLiveDataEvent<DataStates>()

    init {
        // Posted before fetchProduct subscribes, so observers see the refreshing state before any
        // result.
        productOps.postValue(RefreshingState())
        fetchProduct()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun productList(
        searchQuery: String,
        isInventoryTransfer: Boolean = false,
        currentPage: Int,
        sourceStoreId: String?,
        destinationStoreId: String?
    ) {
        // Pages hold 25 rows, so page 2 starts at offset 50; the same 25 is passed as the limit
        // below, and the two values must change together.
        val offset = currentPage * 25

        // In RxJava 2, remove also disposes the old query, so its results cannot overwrite a newer
        // page.
        productDisposable?.let {
            compositeDisposable.remove(it)
        }

        productDisposable =
            productUsecase.pagedLocalProducts(searchQuery, 25, offset)
                .map {
                    // A loaded state is unwrapped to its list; any other state is posted to
                    // productOps and replaced by an empty list, so the subscriber still builds
                    // rows.
                    when (it) {
                        is ProductLoaded -> it.data
                        else -> {
                            productOps.postValue(it)
                            return@map arrayListOf<TractionProducts>()
                        }
                    }
                }
                .standard(productOps)
                .subscribe {
                    // The search query only picks the rows; the transfer flag and the store ids
                    // decide how ProductFactory builds them.
                    productsData.postValue(
                        ProductFactory.buildProductsList(
                            it,
                            isInventoryTransfer,
                            sourceStoreId,
                            destinationStoreId
                        )
                    )
                }

        productDisposable?.let {
            compositeDisposable.addAll(it)
        }
    }

    fun fetchProduct() {
        // The business id is read first, and then every state emitted by the timestamp stream for
        // that business is posted to productOps.
        compositeDisposable.add(productUsecase.myBusiness()
            .flatMapPublisher {
                productUsecase.productsByTimeStamp(it.id)
            }
            .standard(productOps)
            .subscribe {
                productOps.postValue(it)
            })
    }

    /**
     * The row at position must be a ProductField whose dataSource is a TractionProducts, or these
     * casts throw.
     */
    fun deleteProduct(factoryAdapter: UIFactoryAdapter, position: Int) {
        val products = factoryAdapter.items().get(position) as ProductField
        val product = products.dataSource as TractionProducts
        compositeDisposable.add(productUsecase.myBusiness()
            .flatMapObservable {
                productUsecase.deleteProduct(
                    it.id,
                    product
                )
            }
            .standard()
            .subscribe {
                // Every state is posted, failures included, before the row is checked.
                productOps.postValue(it)
                // The row is removed only on a non-failure state, and only if the list still holds
                // it: a reload from the products table may already have dropped it.
                val index = factoryAdapter.items().indexOfFirst { row -> row === products }
                if (it !is FailedOperation && index != -1) {
                    factoryAdapter.items().removeAt(index)
                    factoryAdapter.notifyItemRemoved(index)
                }
            })
    }

}
