/*
 * Binds one permission checkbox. Ticking or unticking it writes the new state back into checked
 * and reports it, with key, through onActionFieldClicked. getValue ignores the checkbox entirely.
 * It turns dataSource into a RoleFeature for network requests, so dataSource must hold a
 * TractionBusinessFeatures before getValue is called.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Permission field which is served as a [MaterialCheckBox].
 *
 * Its value is a [NetworkRequest.RoleFeature] built from the [TractionBusinessFeatures] data source.
 */
data class SettingsPermissionField(var text: String, var checked: Boolean = false) :
    UIField(R.layout.item_permission) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Removing the listener first keeps the isChecked assignment below from firing a listener
        // left over from an earlier bind.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener(null)

        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).text =
            text

        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked =
            checked

        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                // Reports the new state only; checked is updated just above so a later bind shows
                // it.
                factoryEventListener?.onActionFieldClicked(key, isChecked)
            }
    }

    override fun getValue(): Any? {
        // This cast throws if dataSource is null or holds any other type.
        val source = dataSource as TractionBusinessFeatures
        // Only the feature, route and method of the source go into the request; text and checked
        // are not part of it.
        return NetworkRequest.RoleFeature(source.feature, source.route, source.method)
    }

}
