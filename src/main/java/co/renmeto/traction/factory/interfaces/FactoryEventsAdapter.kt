/*
 * Implements both FactoryEventListener callbacks as no-ops, so subclasses override only the one
 * they use.
 */
package co.renmeto.traction.factory.interfaces

import co.renmeto.traction.factory.models.UIField

open class FactoryEventsAdapter : FactoryEventListener {
    override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {}

    /**
     * The override inherits the interface default for params, so calls through either type may
     * omit it.
     */
    override fun onItemClicked(uiField: UIField, params: Any) {}
}
