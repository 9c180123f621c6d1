/*
 * Binds a wide, tappable row to a layout with a title, an optional subtitle, optional extra text
 * and an optional icon loaded from a URL. bind reads the mutable properties at each call and sets
 * both the content and the visibility of each optional view. It also applies the text and
 * background colour resources, and reports clicks on the container to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

/**
 * The colour properties hold colour resource ids, not colour values; bind resolves them through
 * context.color.
 */
class WideButtonWithImageField(
    var title: String,
    var subtitle: String,
    var text: String = "",
    var iconUrl: String? = null,
    var txtColor: Int = R.color.black,
    var backgroundColor: Int = R.color.white,
) : UIField(R.layout.item_btn_action_wide_with_image) {
    /**
     * The row takes no user input, so there is nothing to check and it always counts as valid.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    /**
     * Each optional view is either shown or hidden on every call, so a view bound earlier with
     * other values never keeps a stale visibility.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            findViewById<TextView>(R.id.tv_title).text = title
            if (subtitle.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_subtitle).text = subtitle
                findViewById<TextView>(R.id.tv_subtitle).show()
            } else {
                findViewById<TextView>(R.id.tv_subtitle).hide()
            }

            if (text.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_text).text = text
                findViewById<TextView>(R.id.tv_text).show()
            } else {
                findViewById<TextView>(R.id.tv_text).hide()
            }
            // The text colour is applied even when tv_text is hidden, so it is already right if a
            // later bind shows the text.
            findViewById<TextView>(R.id.tv_text).setTextColor(context.color(txtColor))
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(context.color(backgroundColor))

            // The icon group is shown only when an icon URL is set; the placeholder shows the subtitle's initial
            iconUrl?.let {
                // An empty subtitle gives an empty placeholder initial.
                Utils.loadImage(context, findViewById<LinearLayoutCompat>(R.id.placeholder), findViewById<TextView>(R.id.placeholder_txt), findViewById<ImageView>(R.id.iv_bank_icon), it, subtitle.capitalize().take(1))
                findViewById<FrameLayout>(R.id.img_grp_placeholder).show()
            } ?: findViewById<FrameLayout>(R.id.img_grp_placeholder).hide()

            // A null listener makes the click a no-op; otherwise the listener receives this field,
            // so it can read the field's key and data source.
            findViewById<ConstraintLayout>(R.id.container).setOnClickListener { factoryEventListener?.onItemClicked(this@WideButtonWithImageField) }
        }
    }
}
