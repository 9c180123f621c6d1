/*
 * Binds a settings form section with an optional title row, an edit row shown only when isEdit is
 * true, and a vertical list of child UIFields rendered by a nested UIFactoryAdapter. Child clicks
 * and action toggles are passed on to the outer listener, while tapping the edit row reports the
 * form itself. Validation depends on bind having run first, because hasValidData asks the adapter
 * that bind creates. It also copies that adapter's warning into this field's error message.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class SettingBusinessInformationForm(
    var title: String,
    var isEdit: Boolean,
    var items: List<UIField>
) : UIField(layout = R.layout.item_layout_setting_profile) {

    var adapter: UIFactoryAdapter? = null

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.findViewById<TextView>(R.id.tv_title).text = this.title

        // An empty title hides the whole llTitlte row, not just the text view.
        if (this.title.isEmpty())
            itemView.findViewById<LinearLayout>(R.id.llTitlte).visibility = View.GONE
        else
            itemView.findViewById<LinearLayout>(R.id.llTitlte).visibility = View.VISIBLE

        if (isEdit)
            itemView.findViewById<LinearLayout>(R.id.llEdit).visibility = View.VISIBLE
        else
            itemView.findViewById<LinearLayout>(R.id.llEdit).visibility = View.GONE

        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)

        // The edit row reports this form rather than a child, so the listener receives the form
        // object for edit taps.
        itemView.findViewById<LinearLayout>(R.id.llEdit).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
        // Each bind replaces the adapter, so hasValidData always checks the adapter from the
        // latest bind.
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            override fun onItemClicked(
                uiField: UIField,
                params: Any
            ) {
                super.onItemClicked(uiField, params)
                // Both the child field and its params are passed through unchanged.
                factoryEventListener?.onItemClicked(uiField, params)
            }

            override fun onActionFieldClicked(
                uiFieldKey: String,
                checked: Boolean
            ) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Action toggles arrive by key and checked state and are relayed as is.
                factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
            }
        })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter

    }

    override fun hasValidData(): Boolean {
        // Without a bound adapter the form counts as valid
        val isValid = adapter?.isFormValid() ?: true
        if (isValid.not()) {
            // Reached only when the adapter exists and reports invalid, so its warning text
            // becomes this form's error message before false is returned.
            setErrorMessage(adapter?.formWarning() ?: "")
        }
        return isValid
    }

    /**
     * Adds nothing to UIField's default value.
     */
    override fun getValue(): Any? {
        return super.getValue()
    }
}
