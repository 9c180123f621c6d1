/*
 * Publishes home-screen data for the "more services" area: a UI field list built by HomeFactory
 * from an access map, and a one-shot event pairing "local business products exist" with the user's
 * stores. observeBusinessProducts starts a live subscription that is kept in compositeDisposable
 * until onCleared disposes it.
 */
package co.renmeto.traction.main.pages.home.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.HomeFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import kotlin.Pair

class MoreServicesVM(private val storeUseCase: StoreUseCase, private val productUseCase: ProductUsecase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields = MediatorLiveData<List<UIField>>()
    val hasProductStoresPair = SingleLiveDataEvent<Pair<Boolean, List<TractionBusinessStore>>>()

    /**
     * postValue works from any thread, but quick repeated calls can merge so observers see only
     * the latest list.
     */
    fun moreServices(accessmap: Map<String, Boolean>) {
        uiFields.postValue(HomeFactory.buildMoreServices(accessmap))
    }

    /**
     * Each call adds another subscription, so calling it twice posts each result twice.
     */
    fun observeBusinessProducts() {
        // The single stores result is carried into every product emission, for example an empty
        // product list yields false paired with those stores.
        val productStorePairs = storeUseCase.myStores().flatMapPublisher { stores ->
            productUseCase.localBusinessProducts("", 1, 0).map { !it.isEmpty() to stores }
        }
        compositeDisposable.add(
            productStorePairs.standard().subscribe {
                (hasProduct, stores) -> hasProductStoresPair.postValue(hasProduct to stores)
            }
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
