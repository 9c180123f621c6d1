/*
 * Loads home-screen data through RxJava chains and hands each kind of result to the UI through its
 * own SingleLiveDataEvent field. Each public load method subscribes a new chain and adds it to one
 * CompositeDisposable, which onCleared clears, so no chain outlives the ViewModel. Calling a
 * method twice runs two chains side by side. downloadAndSetUpStore needs the business and then the
 * store list before fetchAllData can begin.
 */
package co.renmeto.traction.main.pages.home.vms

import androidx.lifecycle.ViewModel
import co.renmeto.data.exts.standard
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.AllDataUseCase
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.domain.useCases.TNotificationsUsecase
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable

class BaseHomeVM(
    private val settingUseCase: SettingUseCase,
    private val allDataUseCase: AllDataUseCase,
    private val storeUseCase: StoreUseCase,
    private val productUseCase: ProductUsecase,
    private val notificationUsecase: TNotificationsUsecase,
) : ViewModel() {
    val homeOps = SingleLiveDataEvent<DataStates>()
    val compositeDisposable = CompositeDisposable()

    val hasProductStoresPair = SingleLiveDataEvent<Pair<Boolean, List<TractionBusinessStore>>>()
    val businessName = SingleLiveDataEvent<String>()
    val businessNotificationCount = SingleLiveDataEvent<Int>()
    fun downloadAndSetUpStore() {
        compositeDisposable.addAll(
            settingUseCase.myBusiness().flatMapObservable { business ->
                storeUseCase.myStores().flatMapObservable {
                    // business.id and the store list both come from the outer singles, so this
                    // fetch starts only after both have emitted.
                    allDataUseCase.fetchAllData(business.id, it)
                }
            }
                .standard(homeOps)
                .subscribe {
                    homeOps.postValue(it)
                }
        )
    }

    fun loadBusinessName() {
        compositeDisposable.addAll(
            settingUseCase.myBusiness()
                .standard()
                .subscribe {
                    businessName.postValue(it.name)
                }
        )
    }
    fun businessNotificationCount() {
        compositeDisposable.addAll(
            notificationUsecase.unreadNotificationCount()
                .standard()
                .subscribe {
                    businessNotificationCount.postValue(it)
                }
        )
    }
    fun observeBusinessProducts() {
        compositeDisposable.add(
            storeUseCase.myStores().flatMapPublisher { myStores ->
                productUseCase.localBusinessProducts("", 1, 0).map {
                    // The flag is true when the product query emits a non-empty list; each later
                    // emission posts a new pair that carries the same store list.
                    Pair(it.isNotEmpty(), myStores)
                }
            }
                .standard()
                .subscribe {
                    hasProductStoresPair.postValue(it)
                }
        )
    }

    override fun onCleared() {
        // Disposes every chain added by the load methods, so none posts after the ViewModel is
        // gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
