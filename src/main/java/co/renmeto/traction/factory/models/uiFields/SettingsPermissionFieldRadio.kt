/*
 * A permission row in settings that shows a title beside a checkbox and keeps its tick in checked.
 * bind fills a recycled row and reports every toggle to the listener. getValue turns the attached
 * business feature into a role-feature entry for a network request.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.checkbox.MaterialCheckBox

data class SettingsPermissionFieldRadio(var text: String, var checked: Boolean = false) : UIField(R.layout.item_permission_radio) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The previous listener is cleared first, so setting isChecked below on a reused view does
        // not report a change for whichever field was bound to it before.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).setOnCheckedChangeListener(null)
        itemView.findViewById<TextView>(R.id.tvTitle).text = text
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked = checked
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).setOnCheckedChangeListener { buttonView, isChecked ->
            checked = isChecked
            factoryEventListener?.onActionFieldClicked(key, isChecked)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun getValue(): Any {
        // The cast throws if dataSource holds anything other than TractionBusinessFeatures.
        val businessFeatures = dataSource as TractionBusinessFeatures
        return NetworkRequest.RoleFeature(businessFeatures.feature, businessFeatures.route, businessFeatures.method)
    }
}
