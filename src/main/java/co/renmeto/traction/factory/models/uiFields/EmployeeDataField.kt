/*
 * Fills a profile header with an employee's name and last login, plus an edit control. Clicks on
 * the control go to the listener with the control's view id. canManageEmployee decides whether the
 * control is hidden or shown. hasValidData always returns true, so this field never blocks form
 * validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.toSalesDetailFormat
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_profile_header.view.*

data class EmployeeDataField(
    var name: String,
    var lastLogin: String,
    var isActive: Boolean = false,
    var canManageEmployee: Boolean = true
) : UIField(R.layout.item_profile_header) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Each space-separated word is capitalized, so "jane doe" shows as "Jane Doe". Repeated
        // spaces produce empty words, which are kept.
        itemView.employee_name.text =
            name.split(" ").map { it.capitalize() }.joinToString(" ")
        itemView.last_login.text =
            String.format("%s %s", "Last Login: ", lastLogin.toSalesDetailFormat())
        itemView.tv_edit.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
        if (!canManageEmployee){
            // Hides the control when the employee cannot be managed; otherwise shows it.
            itemView.tv_edit.hide()
        } else {
            itemView.tv_edit.visibility = View.VISIBLE
        }
    }


}
