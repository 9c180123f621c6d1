/*
 * Shows three text labels, each with an icon drawn above it, inside a margined row, and reports
 * taps on any of them to the listener. The field holds no input, so hasValidData always returns
 * true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_pos_three_column_image_text.view.*

data class POSThreeColumnImageTextField(
    var textOne: String = "",
    var textTwo: String = "",
    var textThree: String = "",
    var imageOne: Int = R.drawable.ic_mail,
    var imageTwo: Int = R.drawable.ic_share,
    var imageThree: Int = R.drawable.ic_printer,
    var marginHorizontal: Int = 0,
    var marginVertical: Int = 0
) : UIField(R.layout.item_pos_three_column_image_text) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tvImage1.text = textOne
        itemView.tvImage2.text = textTwo
        itemView.tvImage3.text = textThree

        // Arguments are the start, top, end and bottom drawable resource ids; 0 leaves that side
        // empty, so only the top icon is set.
        itemView.tvImage1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            imageOne,
            0,
            0
        )
        itemView.tvImage2.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            imageTwo,
            0,
            0
        )
        itemView.tvImage3.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            imageThree,
            0,
            0
        )

        itemView.setMargin(marginHorizontal, marginVertical, marginHorizontal, marginVertical)

        // All three labels make the same call, so the listener tells them apart only by the view
        // id passed as the second argument.
        itemView.tvImage1.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        itemView.tvImage2.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

        itemView.tvImage3.setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
