/*
 * Binds a refund-status row with a left title, two left subtitles and a right title. The second
 * subtitle is styled with a configurable text colour and background. bind copies each string into
 * its TextView and resolves both style values as resource ids through the view's context. It then
 * forwards row clicks to the listener. Validation always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class AmountRefundStatusField(
    val leftTitle: String,
    val leftSubtitleOne: String,
    val leftSubtitleTwo: String = "Successful",
    val rightTitle: String = "Refund",
    val leftSubTwoTextColor: Int = R.color.paid_green,
    val leftSubTwoBackground: Int = R.drawable.pill_shape_background_light_green,
) : UIField(
    layout = R.layout.item_amount_refund_status,
) {
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_left_title).text = leftTitle
        itemView.findViewById<TextView>(R.id.tv_left_subtitle_one).text = leftSubtitleOne
        itemView.findViewById<TextView>(R.id.tv_left_subtitle_two).text = leftSubtitleTwo
        itemView.findViewById<TextView>(R.id.tv_right_title).text = rightTitle
        // The colour is looked up from the id on every bind, so a changed id shows on the next
        // bind.
        itemView.findViewById<TextView>(R.id.tv_left_subtitle_two).setTextColor(
            itemView.context.color(leftSubTwoTextColor)
        )
        itemView.findViewById<TextView>(R.id.tv_left_subtitle_two)
            .background = ContextCompat.getDrawable(itemView.context, leftSubTwoBackground)

        // With a null listener a click does nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
    }
}
