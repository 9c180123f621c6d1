/*
 * Binds a contact-selection row. It sets raw pixel margins, the hint, and either the stored
 * contact name or a "select" placeholder, then sends taps on the name field to the listener.
 * Validity depends only on the optional validation lambda.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

data class ContactSelectField(
    var contactName: String,
    var hint: String,
    var validation: (() -> Boolean)? = null,
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) : UIField(
    layout = R.layout.item_contact_action
)
{

    /**
     * The cast requires itemView.layoutParams to already be MarginLayoutParams, or it throws; the
     * margins here are pixel values, not dimension resource ids.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Inside run, bare marginStart and marginEnd would resolve to the layout params' own
            // properties, so the outer fields are qualified explicitly.
            setMarginStart(this@ContactSelectField.marginStart)
            setMarginEnd(this@ContactSelectField.marginEnd)
            bottomMargin = marginBottom
            topMargin = marginTop
        }

        itemView.findViewById<TextInputLayout>(R.id.invoice_contact_hint).hint = hint

        itemView.findViewById<TextInputEditText>(R.id.contact_name).setText(
            if (contactName.isNotEmpty()) contactName else itemView.context.getString(R.string.select)
        )

        itemView.findViewById<TextInputEditText>(
            R.id.contact_name
        ).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    /**
     * With no validation lambda the field reports invalid data.
     */
    override fun hasValidData(): Boolean = validation?.invoke() ?: false

    override fun getValue(): Any? = getDataSource()
}
