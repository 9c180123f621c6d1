/*
 * Shows a pager of images taken from an array resource, with a page indicator bound to the pager.
 * bind builds a fresh CardPagerAdapter on every call and attaches both the adapter and the
 * indicator. It then sets the adapter's click callback, which passes a tapped page's 1-based
 * position to the listener along with this field.
 */
package co.renmeto.traction.factory.models.uiFields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.bumptech.glide.Glide
import com.rd.PageIndicatorView

data class TerminalViewPagerField(val imagesRes: Int) : UIField(
    layout = R.layout.item_pos_terminal_image_pager_indicator
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val cardPagerAdapter = CardPagerAdapter(imagesRes, itemView.context)
        itemView.findViewById<ViewPager>(R.id.card_pager).adapter = cardPagerAdapter
        itemView.findViewById<PageIndicatorView>(R.id.pager_indicator).setViewPager(itemView.findViewById<ViewPager>(R.id.card_pager))

        // The callback is set after the adapter is attached. This still works because the click
        // lambdas in instantiateItem read pagerItemClickListener at tap time, not when the page is
        // created.
        cardPagerAdapter.pagerItemClickListener = { position ->
            factoryEventListener?.onItemClicked(this, position)
        }
    }

    override fun hasValidData() = true

    inner class CardPagerAdapter(
        private val imageArrayRes: Int,
        private val context: Context
    ) : PagerAdapter() {

        var pagerItemClickListener: ((Int) -> Unit)? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_image_request_terminal, container, false)

            val imageView = view.findViewById(R.id.tv_image) as ImageView
            // The typed array gives a drawable id for each index. An entry that is missing or is
            // not a resource falls back to ic_launcher_background.
            val imgArray = context.resources.obtainTypedArray(imageArrayRes)

            Glide.with(context).load(imgArray.getResourceId(position, R.drawable.ic_launcher_background)).into(imageView)
            container.addView(view)

            // Positions are reported 1-based
            imageView.setOnClickListener {
                pagerItemClickListener?.invoke(position + 1)
            }

            // The array is recycled only after the id has been read, because a TypedArray must not
            // be used after recycle.
            imgArray.recycle()

            return view
        }

        override fun getCount(): Int {
            return context.resources.getIntArray(imageArrayRes).size
        }

        /**
         * instantiateItem returns the page view itself as the key, so a view matches its page only
         * when it equals that object.
         */
        override fun isViewFromObject(view: View, mObject: Any): Boolean {
            return view == mObject
        }

        override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
            container.removeView(mObject as View)
        }
    }
}
