/*
 * Binds a row made of an icon, a label and optional right-hand action text. The label string
 * passes through capitalize before display, and the action is shown and clickable only when
 * rightText is non-empty.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * label is a string resource id and iconRes a drawable resource id; both are resolved against the
 * row's context at bind time.
 */
data class ImageLabelTextField(var label: Int, var iconRes: Int, var rightText: String = "") : UIField(
    R.layout.item_image_label_text
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?){

        val ctx = itemView.context
        val labelText = capitalize(ctx.getString(label))

        if(rightText.isNotEmpty()){
            itemView.findViewById<TextView>(R.id.tvRightAction).text = rightText
            itemView.findViewById<TextView>(R.id.tvRightAction).show()
            itemView.findViewById<TextView>(R.id.tvRightAction).setOnClickListener {
                // The click reports this field together with the clicked view's id, which is
                // R.id.tvRightAction.
                factoryEventListener?.onItemClicked(this, it.id)
            }
        }else{
            itemView.findViewById<TextView>(R.id.tvRightAction).hide()
        }


        itemView.findViewById<TextView>(R.id.tvLabel).text = labelText
        itemView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(AppCompatResources.getDrawable(ctx, iconRes))


    }

    /**
     * The row holds no user input, so validation always passes.
     */
    override fun hasValidData(): Boolean = true

}
