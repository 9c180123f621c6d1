/*
 * Shows an icon, a capitalized title read from a string resource, a subtitle, and an optional
 * action text on the right. The action is shown and made clickable only when its label is
 * non-empty. Its clicks go to the listener with this field and the clicked view's id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_left_image_with_label.view.*

data class LeftImageWithLabelField(
    var title: Int = R.string.most,
    var subtitle: String,
    var iconRes: Int,
    var rightActionLabel: String = ""
) : UIField(R.layout.item_left_image_with_label) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // title is a string resource id that defaults to R.string.most, so the text comes from
        // resources on each bind, not from the field itself.
        val itemTitle = itemView.context.getString(title).capitalize()
        if (rightActionLabel.isNotEmpty()) {
            itemView.tvRightAction.text = rightActionLabel
            itemView.tvRightAction.show()
            // The listener is captured at bind time; when it is null, a tap does nothing.
            itemView.tvRightAction.setOnClickListener {
                factoryEventListener?.onItemClicked(
                    this,
                    it.id
                )
            }
        } else {
            // An empty label, the default, hides the action view, and no click listener is set in
            // this branch.
            itemView.tvRightAction.hide()
        }
        itemView.tv_label.text = itemTitle
        itemView.tv_sub_label.text = subtitle

        // iconRes must be a drawable resource id; AppCompatResources also loads vector drawables
        // on older platform versions.
        val drawable = AppCompatResources.getDrawable(itemView.context, iconRes)
        itemView.iv_icon.setImageDrawable(drawable)
    }

    override fun hasValidData() = true

}
