/*
 * Binds a section header with a title, a subtitle and a right-hand link label. Each is held as a
 * resource id and turned into text from the item view's context only when bind runs. The
 * background, horizontal padding and link text size are applied from the fields, and the link can
 * be hidden. Only taps on the link reach the listener, and the field always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class MostRecentSalesField(
  var title: Int = R.string.most,
  var subtitle: Int = R.string.recent_sales,
  var rightLabel: Int = R.string.view_all,
  var backgroundColor: Int = R.drawable.solid_rectangle_grey_f7f7f7,
  var padding: Int = 0,
  var rightTextSize: Int = R.dimen._10ssp,
  var hideRightText: Boolean = false
) : UIField(R.layout.item_most_recent_sales_field) {
  override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
    val context = itemView.context
    itemView.background = ContextCompat.getDrawable(context, backgroundColor)
    // padding is a pixel value used only for left and right. Top and bottom are always set to 0.
    itemView.setPadding(padding, 0, padding, 0)

    val titleText = context.getString(title)
    val subtitleText = context.getString(subtitle)
    val rightLabelText = context.getString(rightLabel)

    itemView.findViewById<TextView>(ViewIds.tv_label_title).text = titleText
    itemView.findViewById<TextView>(ViewIds.tv_subtitle).text = subtitleText
    itemView.findViewById<TextView>(ViewIds.tv_right_text).text = rightLabelText
    itemView.findViewById<TextView>(ViewIds.tv_right_text)
      .setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(rightTextSize))

    if (hideRightText) {
      itemView.findViewById<TextView>(ViewIds.tv_right_text).hide()
    } else {
      itemView.findViewById<TextView>(ViewIds.tv_right_text).show()
    }

    itemView.findViewById<TextView>(ViewIds.tv_right_text).setOnClickListener {
      factoryEventListener?.onItemClicked(this)
    }
  }

  override fun hasValidData(): Boolean = true
}
