/*
 * Receives events from factory-built UI fields: toggles reported by field key with their checked
 * state, and item clicks with the field itself.
 */
package co.renmeto.traction.factory.interfaces

import co.renmeto.traction.factory.models.UIField

interface FactoryEventListener {
    fun onActionFieldClicked(uiFieldKey: String, checked: Boolean)

    /**
     * If a caller passes no params, each call gets a fresh placeholder object.
     */
    fun onItemClicked(uiField: UIField, params: Any = Any())
}
