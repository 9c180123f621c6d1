/*
 * Fills an item_loading list row with a label and an animated drawable or GIF, with margins from
 * dimension resources; bind applies the margins, sets the label, then has Glide load the
 * animation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * Loading item field used when you need to load additional data on the same list.
 *
 * @property text The loading text label
 */
data class LoadingItemField(
    val text:String,
    @DrawableRes val animationDrawable: Int = R.drawable.diamond_loader_2, // NOTE: Can be a .gif or drawable !
    @DimenRes var marginHorizontal: Int = R.dimen.margin_0,
    @DimenRes var marginVertical: Int = R.dimen.margin_0
) :UIField(R.layout.item_loading){
    var adapter: UIFactoryAdapter? = null

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // getDimension returns density-scaled pixels as a Float and toInt truncates, so 12.75px
        // becomes 12.
        val horizontalMargin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val verticalMargin = itemView.context.resources.getDimension(marginVertical).toInt()
        // The horizontal margin fills the first and third arguments and the vertical margin the
        // second and fourth.
        itemView.setMargin(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin
        )
        itemView.findViewById<TextView>(R.id.tvProgress).text = text
        // A DrawableImageViewTarget lets Glide place any Drawable, animated GIFs included, into
        // the ImageView.
        val imageViewTarget = DrawableImageViewTarget(itemView.findViewById<ImageView>(R.id.ivProgress))
        Glide.with(itemView.context).load(animationDrawable).into(imageViewTarget)
    }
}
