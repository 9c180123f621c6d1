/*
 * Backs the notification pages: it loads the business's notifications as soon as it is
 * constructed, runs search and status-filter queries whose results become field lists in uiFields,
 * and builds the status filter and detail views. Search and filter share the notificationsDispose
 * slot, so starting one cancels whichever list query is still running. Fetched notifications are
 * posted to notificationOps, and onCleared clears all subscriptions.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.TNotificationsUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.NotificationStatusItemField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.pageFactory.NotificationFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

open class NotificationsVM(
        private val tNotificationsUsecase: TNotificationsUsecase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()
    val uiFieldsNotificationStatus: MediatorLiveData<List<UIField>> = MediatorLiveData()
    val notificationOps = SingleLiveDataEvent<DataStates>()

    /**
     * Tracks only the latest search or filter subscription so that the next query can cancel it.
     */
    var notificationsDispose: Disposable? = null

    /**
     * The load starts when the VM is created, before any observer attaches; its results arrive
     * through notificationOps.
     */
    init {
        fetchAllNotificationsFromApi()
    }

    fun notificationsWithSearchQuery(searchQuery: String, currentPage: Int) {
        // CompositeDisposable.remove also disposes the removed subscription, so a slower previous
        // query cannot overwrite uiFields after this one starts.
        notificationsDispose?.let(compositeDisposable::remove)
        // Page size 25 with offset currentPage * 25, so pages are zero-based: page 0 covers items
        // 0 to 24, and page 2 starts at 50.
        notificationsDispose = tNotificationsUsecase.searchNotifications(
            searchQuery, 25, (currentPage * 25))
            .standard()
            .subscribe {
                uiFields.postValue(NotificationFactory.buildNotificationsList(it))
            }
        notificationsDispose?.let(compositeDisposable::add)
    }

    fun filterByStatus(status: Boolean) {
        // Same cancellation as in the search: a pending search or earlier filter is disposed
        // before the status query replaces it.
        notificationsDispose?.let(compositeDisposable::remove)
        notificationsDispose = tNotificationsUsecase.findNotificationByStatus(status)
            .standard()
            .subscribe {
                uiFields.postValue(NotificationFactory.buildNotificationsList(it))
            }
        notificationsDispose?.let(compositeDisposable::add)
    }

    fun buildNotificationFilter(checkStatus: List<Boolean>) {
        uiFieldsNotificationStatus.postValue(NotificationFactory.buildNotificationStatus(checkStatus))
    }

    /**
     * Returns the keys of the checked StoreTypeField items inside the NotificationFilterKey field,
     * each parsed with String.toBoolean, so only a key equal to true, ignoring case, becomes true.
     * The list is empty when the field is missing or nothing is checked, and it holds both values
     * when both items are checked.
     */
    fun obtainSelectedNotificationFilter(factoryAdapter: UIFactoryAdapter): List<Boolean> {
        val status:MutableList<Boolean> = mutableListOf()

        val notificationRecyclerAdapter = factoryAdapter.fieldWithKey("NotificationFilterKey") as? NotificationStatusItemField
        notificationRecyclerAdapter?.let { outerRecycler ->
            status.addAll(outerRecycler.items.filterIsInstance<StoreTypeField>().filter { innerRecycler -> innerRecycler.isChecked }.map { it.key.toBoolean() })
        }
        return status
    }

    fun buildNotificationDetails(id: String) {
        compositeDisposable.add(
            tNotificationsUsecase.notificationById(id)
                .standard()
                .subscribe {
                    uiFields.postValue(NotificationFactory.buildNotificationDetails(it))
                }
        )
    }

    /**
     * Resolves the current business first, then switches to the notification stream for its id;
     * each emitted value is posted to notificationOps, and errors are only logged.
     */
    fun fetchAllNotificationsFromApi() {
        compositeDisposable.add(
            tNotificationsUsecase.myBusiness()
                .flatMapObservable {
                    tNotificationsUsecase.notificationsByBusinessId(it.id)
                }.standard(notificationOps).subscribe({
                    notificationOps.postValue(it)
                },{ it ->
                    Timber.e(it.cause.toString())
                })
        )
    }

    fun updateNotificationStatus(notificationId: String) {
        compositeDisposable.add(
             tNotificationsUsecase.updateNotificationStatus(notificationId)
                .standard(notificationOps)
                .subscribe()
        )
    }

    override fun onCleared() {
        // clear disposes every running query but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
