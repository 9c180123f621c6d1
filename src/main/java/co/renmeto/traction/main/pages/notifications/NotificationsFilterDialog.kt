package co.renmeto.traction.main.pages.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.main.pages.settings.vm.NotificationsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

/**
 * <h1>NotificationsFilterDialog</h1>
 * Dialog to filter notifications by status.
 **/

open class NotificationsFilterDialog(private val checkedStatus: MutableList<Boolean> = mutableListOf()): BaseBottomSheetDialog() {

    /**
     * Kept so onDestroyView can detach the status observer.
     */
    var notificationsVM: NotificationsVM? = null
    /**
     * Receives the chosen statuses when a button is tapped. An empty list means the filter was
     * cleared.
     */
    var onNotificationsFiltersListener: ((MutableList<Boolean>) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sale_history_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        notificationsVM = ViewModelProviders.of(this, SettingsVMFactory)[NotificationsVM::class.java].apply {
            // The status options are seeded from the caller's last selection, so the dialog
            // reopens with the same checks.
            buildNotificationFilter(checkedStatus)

            observe(uiFieldsNotificationStatus, ::update)
        }

        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if(uiField is DualSolidButtonField) {
                    // The dual button passes the id of the tapped half as params. Reset (btn_left)
                    // reports an empty selection, and the other half reads the checked options back
                    // from the adapter.
                    if((params as Int) == R.id.btn_left) {
                        onNotificationsFiltersListener?.invoke(ArrayList())
                        dismiss()
                    } else {
                        val checkedStatusList = notificationsVM?.obtainSelectedNotificationFilter(factoryItemsAdapter)
                        // A null result leaves the dialog open and the listener uncalled.
                        checkedStatusList?.also {
                            onNotificationsFiltersListener?.invoke(it.toMutableList())
                            dismiss()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationsVM?.uiFieldsNotificationStatus?.removeObservers(this)
        // Dropped with the view so the host fragment is no longer referenced from here.
        onNotificationsFiltersListener = null
    }
}
