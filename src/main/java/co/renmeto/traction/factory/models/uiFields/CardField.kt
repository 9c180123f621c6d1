/*
 * Renders a nested list of UIFields inside a card by building a fresh UIFactoryAdapter on every
 * bind and forwarding its click events to the outer listener. Before attaching that adapter, bind
 * applies the optional bottom margin, the list orientation and, if enabled, swipe-to-delete. A
 * swipe opens a confirmation dialog that the user cannot cancel: Yes reports the swiped position
 * through onItemClicked, and No rebinds the rows to restore the item. Validation relies on the
 * adapter from the most recent bind, so the items are only checked after bind has run.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.SwipeToDeleteCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.item_card.view.*

/**
 *
 * Wrapper has the object UIField inside. Used to generate a Card View with a set of UIFields.
 * [items] - List of UIField.
 * [marginBottom] - Optional R.dimen value for the bottom margin of the card's list.
 * Also supports swipe to delete.
 */
data class CardField(
    var items: List<UIField>,
    var isSwipeTodelete: Boolean = false,
    var swipeTodeletetitle: String = "",
    var swipetodeleteMessage: String = "",
    var isHorizontalItem: Boolean = false,
    var marginBottom: Int? = null
) : UIField(R.layout.item_card) {

    // Replaced on each bind and read by hasValidData; stays null until the first bind.
    var adapter: UIFactoryAdapter? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        //keep a ref of your adapter so that you can add your own logc
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            // Calls the base handling first, then passes nested item clicks and their params up to
            // the outer listener.
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField, params)
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
            }
        })

        // marginBottom is a dimension resource id; getDimension turns it into pixels, and toInt
        // truncates any fraction.
        marginBottom?.let {
            itemView.factory_recycler.setMargin(
                bottom = itemView.context.resources.getDimension(it).toInt()
            )
        }
        // A LinearLayoutManager built without an orientation lays items out vertically.
        if (isHorizontalItem) {
            itemView.factory_recycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        } else
            itemView.factory_recycler.layoutManager = LinearLayoutManager(itemView.context)


        if (isSwipeTodelete) {
            swipeToDeleteItem(
                factory_recycler = itemView.factory_recycler,
                context = itemView.context,
                warningTitle = swipeTodeletetitle,
                warningMsg = swipetodeleteMessage
            ) {
                // Reports the card itself, with the swiped adapter position as params; removing
                // the item is up to the listener.
                factoryEventListener?.onItemClicked(this, it)
            }
        }
        itemView.factory_recycler.setHasFixedSize(false)
        // Attached last, after the layout manager and any touch helper are in place.
        itemView.factory_recycler.adapter = adapter
    }

    override fun hasValidData(): Boolean {
        // With no bind yet there is no adapter, so the card counts as valid.
        val hasValidData = adapter?.isFormValid() ?: true

        if (!hasValidData) {
            // On failure the adapter's warning becomes the card's error, or an empty string if the
            // adapter is gone.
            this.errorMessage = adapter?.formWarning() ?: ""
        }

        return hasValidData
    }

    // Attaches a swipe handler to the list that asks for confirmation before calling
    // positiveAction with the swiped row's position.
    fun swipeToDeleteItem(
        factory_recycler: RecyclerView,
        context: Context,
        warningTitle: String,
        warningMsg: String,
        positiveAction: (position: Int) -> Unit
    ) {
        val swipeHandler = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                val builder =
                    MaterialAlertDialogBuilder(
                        context,
                        R.style.TractionAlertDialogThemeOverlay
                    )
                builder.setTitle(warningTitle)
                builder.setMessage(warningMsg)

                builder.setPositiveButton("Yes") { dialog, which ->

                    positiveAction.invoke(viewHolder.adapterPosition)
                    dialog?.dismiss()

                }

                // No restores the swiped row; the cast assumes the list's adapter is a
                // UIFactoryAdapter.
                builder.setNegativeButton("No") { dialog, which ->
                    undoSwipe(factory_recycler.adapter as UIFactoryAdapter)
                    dialog?.dismiss()
                }

                // The user must pick Yes or No, so a swiped row is never left hidden without one
                // of the two actions running.
                builder.setCancelable(false)

                val dialog = builder.create()

                // Button colours are set once the dialog is shown, because AlertDialog only
                // returns its buttons after it has been created and shown.
                dialog.setOnShowListener {
                    val positiveButton =
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    positiveButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textcolorPrimary
                        )
                    )
                    val negativeButton =
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    negativeButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textTitleColor
                        )
                    )
                }

                dialog.show()
            }
        }
        ItemTouchHelper(swipeHandler).attachToRecyclerView(factory_recycler)
    }

    // Rebinding the rows puts the swiped row back in place.
    private fun undoSwipe(adapter: UIFactoryAdapter) = adapter.notifyDataSetChanged()
}
