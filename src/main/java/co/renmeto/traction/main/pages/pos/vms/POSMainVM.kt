/*
 * Prepares the POS landing screen from the constructor. It combines the user's stores with a
 * one-item local product query, so observers learn whether any products exist, and builds the
 * store spinner fields. Each emission also restarts a subscription to timestamped product updates
 * for the business, which only logs them. All streams live in one CompositeDisposable that is
 * disposed in onCleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlin.Pair

import timber.log.Timber

class POSMainVM(private val storeUseCase: StoreUseCase,
                private val productUsecase: ProductUsecase)
	: ViewModel() {

	private val compositeDisposable = CompositeDisposable()
	/**
	 * Holds the current product-update subscription so that the next call can replace it.
	 */
	private var productUpdatesDisposable: Disposable? = null

	val uiFields = MediatorLiveData<List<UIField>>()
	val hasProducts = SingleLiveDataEvent<Boolean>()
	val hasProductStoresPair = SingleLiveDataEvent<Pair<Boolean, List<TractionBusinessStore>>>()

	init {
		posMainView()
	}

	private fun posMainView() {
		// myStores emits its list once, but the product query can emit repeatedly. Each product
		// emission posts both events and passes the same store list downstream. With limit 1 and
		// an empty name, the query only shows whether any product exists.
		val myStoresFlowable = storeUseCase.myStores().flatMapPublisher { stores ->
			productUsecase.localBusinessProducts(productName = "", limit = 1, offset = 0).map { products ->
				hasProducts.postValue(products.isNotEmpty())
				hasProductStoresPair.postValue(Pair(products.isNotEmpty(), stores))
				stores
			}
		}

		compositeDisposable.add(myStoresFlowable.standard().subscribe { stores ->
			uiFields.postValue(POSFactory.buildPOSMain(stores))
			// This runs on every store emission, and each run replaces the previous update subscription.
			fetchProductUpdates()
		})
	}

	private fun fetchProductUpdates() {
		val updateStream = productUsecase.myBusiness().flatMapPublisher { business ->
			productUsecase.productsByTimeStamp(business.id)
		}

		// CompositeDisposable.remove also disposes the old subscription, so only one update stream
		// stays active.
		productUpdatesDisposable?.let { compositeDisposable.remove(it) }
		val disposable = updateStream.standard().subscribe { prodUpdates ->
			Timber.e("product updated == $prodUpdates")
		}
		productUpdatesDisposable = disposable
		compositeDisposable.add(disposable)
	}

	/**
	 * Every cast here is unchecked. If the storesKey field is missing or any layer holds another
	 * type, it throws ClassCastException, so the store spinner must be built and holding a
	 * selection.
	 */
	fun transactionStore(factoryAdapter: UIFactoryAdapter): TractionBusinessStore {
		return ((factoryAdapter.fieldWithKey("storesKey") as SpinnerField).value as SpinnerFieldData).data as TractionBusinessStore
	}

	override fun onCleared() {
		compositeDisposable.dispose()
		super.onCleared()
	}
}
