/*
 * Draws a service provider logo tile with a selection marker. bind sets the logo only when a
 * drawable id is given, applies the four margins and shows the marker only if isChecked is true.
 * Tapping the logo shows the marker and notifies the listener. The tap does not change isChecked,
 * so a later bind shows the marker only if something else has set isChecked to true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toDips
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class ServiceProviderField(
    var marginStart: Float = 0f,
    var marginTop: Float = 0f,
    var marginEnd: Float = 0f,
    var marginBottom: Float = 0f,
    var validation: ((String) -> Boolean)? = null,
    var imageResource: Int? = null,
    var imageUrl: String? = null,
    var isChecked: Boolean = false

) :
    UIField(layout = R.layout.item_service_provider) {


    override fun hasValidData(): Boolean {

        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // When imageResource is null, the image view is left untouched.
        imageResource?.let {
            itemView.findViewById<ImageView>(R.id.iv_service_provider_logo)
                .setImageResource(it)
        }
        // Each margin goes through toDips with the view's context and is truncated to Int before
        // setMargin.
        itemView.findViewById<ImageView>(R.id.iv_service_provider_logo).setMargin(
            this.marginStart.toDips(itemView.context).toInt(),
            this.marginTop.toDips(itemView.context).toInt(),
            this.marginEnd.toDips(itemView.context).toInt(),
            this.marginBottom.toDips(itemView.context).toInt()
        )

        // Visibility is set on every bind so a recycled row matches this field's isChecked.
        val llSelectedVisibility = if (isChecked) View.VISIBLE else View.GONE
        itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ll_service_provider).visibility =
            llSelectedVisibility

        // Show the selection marker on tap
        itemView.findViewById<ImageView>(R.id.iv_service_provider_logo).setOnClickListener {
            // The marker becomes visible immediately on tap, before the listener runs.
            itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ll_service_provider).visibility =
                View.VISIBLE
            factoryEventListener?.onItemClicked(this)
        }
    }


}
