/*
 * Lists notifications page by page with a search box, refreshes them from the API on swipe, and
 * narrows them by status through a bottom-sheet dialog. The view model drives the screen: its
 * uiFields feed the paged list, and its notificationOps report fetch results that end the
 * spinners. The chosen filter lives in checkStatus, which is handed to the dialog each time it
 * opens and replaced by whatever the dialog returns. Tapping a row marks it read, then opens the
 * detail screen with the row's id.
 */
package co.renmeto.traction.main.pages.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.NotificationsFetched
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.vm.NotificationsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.NotificationUtil
import timber.log.Timber

/**
 * <h1>NotificationsFragment</h1>
 * Fragment for showing notifications.
 **/
open class NotificationsFragment : PagesFragment() {

    private var notificationVM: NotificationsVM? = null

    /**
     * Holds the status checkboxes last applied. It starts empty, like the dialog's reset result,
     * and is passed to the dialog so it opens with the same boxes ticked.
     */
    private var checkStatus: MutableList<Boolean> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_notifications_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.notification)
        recordScreenView("Notifications", javaClass.simpleName)

        // displayNotifications is the loader handed to the paged search. It reads searchBoxQuery
        // and activePage at the moment it is called.
        setupPagedSearch(::displayNotifications, R.string.search_notifications_by_caption)

        updateSwipeRefreshEmptyState(
            R.string.your_notifications_will_appear_here_once_you_receive_them,
            R.string.your_notifications_will_appear_here_once_you_receive_them,
            R.drawable.ic_notification_background
        )

        notificationVM = ViewModelProviders.of(this, SettingsVMFactory)[NotificationsVM::class.java].apply {
            observe(uiFields, ::updatePaged)
            observe(notificationOps, ::notificationsDownloadedResponse)
        }

        view.findViewById<ImageButton>(R.id.ibFilters).setOnClickListener {
            notificationsFiltersDialog()
        }

        navigationListener()
        swipeToRefreshView { fetchNotificationsFromApi() }
        removeNotificationFromStatusBar()
    }

    private fun removeNotificationFromStatusBar() {
        NotificationUtil.cancelNotification()

    }

    internal fun displayNotifications() {
        notificationVM?.notificationsWithSearchQuery(searchBoxQuery, activePage)
        nextPage
    }

    private fun notificationsFiltersDialog() {
        val dialog = NotificationsFilterDialog(checkStatus)

        dialog.show(childFragmentManager, "notificationsFilterDialog")
        // Reset sends an empty list, so the page restarts and reloads without calling
        // filterByStatus. Otherwise only the first flag is passed on: for example, [true, false]
        // gives filterByStatus(true).
        dialog.onNotificationsFiltersListener = {
            checkStatus = it.toMutableList()
            resetActivePage()
            displayNotifications()

            if(it.size > 0) {
                notificationVM?.filterByStatus(it[0])
            }
        }
    }

    private fun navigationListener() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            // The row is marked read before navigating. Its id goes under "data", the key the
            // detail screen reads with getString.
            override fun onItemClicked(uiField: UIField, params: Any) {
                (uiField.dataSource as? TractionNotifications)?.also { notification ->
                    updateReadStatus(notification.id)

                    Bundle().apply {
                        putSerializable("data", notification.id)
                        navigateWithArgsTo(
                            actionId = R.id.action_notificationsFragment_to_notificationsDetailFragment,
                            args = this
                        )
                    }
                }
            }
        })
    }

    private fun updateReadStatus(notificationId: String) {
        notificationVM?.updateNotificationStatus(notificationId)
    }

    private fun fetchNotificationsFromApi() {
        notificationVM?.fetchAllNotificationsFromApi()
    }

    /**
     * Null emissions are skipped, and any other state ends both spinners. States other than
     * NotificationsFetched and FailedOperation are cast to DataResponseError, and that error's
     * cause message is shown only when one is present.
     */
    internal fun notificationsDownloadedResponse(response: DataStates?) {
        response?.also {
            dismissSwipeRefresh()
            dismissProgress()

            when(it) {
                is NotificationsFetched -> Timber.e("Notifications fetched successfully")
                is FailedOperation -> context?.message(it.message)
                else -> (it as DataResponseError).cause?.message?.also { msg ->
                    context?.message(msg)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers are detached with the view, so a rebuilt view registers fresh ones
        // instead of adding duplicates.
        notificationVM?.uiFields?.removeObservers(this)
        notificationVM?.notificationOps?.removeObservers(this)
    }
}
