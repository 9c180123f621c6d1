/*
 * Binds a card that holds a ViewPager of images and a page indicator. bind builds a fresh
 * CardPagerAdapter from an array resource, attaches it to the pager, links the indicator to that
 * pager, and routes page taps to the event listener. The adapter inflates one image layout per
 * page, loads that page's drawable with Glide, and reports taps as one-based page numbers.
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

data class ImagesCardWithPagerField(val imagesRes: Int) : UIField(R.layout.item_card_with_pager_indicator) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val adapter = CardPagerAdapter(imagesRes, itemView.context)
        itemView.findViewById<ViewPager>(R.id.card_pager).adapter = adapter
        itemView.findViewById<PageIndicatorView>(R.id.pager_indicator).apply {
            setViewPager(itemView.findViewById(R.id.card_pager))
        }

        // The listener is read at click time, so setting it after the adapter is attached still
        // takes effect for every page.
        adapter.pagerItemClickListener = { factoryEventListener?.onItemClicked(this, it) }
    }

    override fun hasValidData(): Boolean = true


    inner class CardPagerAdapter(
        private val imageArrayRes: Int,
        private val context: Context
    ) : PagerAdapter() {
        var pagerItemClickListener: ((Int) -> Unit)? = null
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(R.layout.item_image_only_layout, container, false)
            val imageView = view.findViewById<ImageView>(R.id.iv_image)

            // Drawable resources of the page images
            val imgs = context.resources.obtainTypedArray(imageArrayRes)
            // If the array has no resource at this position, the launcher background drawable is
            // loaded instead.
            Glide.with(context).load(imgs.getResourceId(position, R.drawable.ic_launcher_background))
                .into(imageView)
            container.addView(view)
            imageView.setOnClickListener {
                // Pages are reported one-based: tapping the first page (position 0) sends 1.
                pagerItemClickListener?.invoke(position + 1)
            }
            // The TypedArray is recycled once the id is read and must not be used after this.
            imgs.recycle()
            return view
        }

        override fun getCount(): Int {
            // The page count is the length of the same array resource, read as an int array.
            return context.resources.getIntArray(imageArrayRes)
                .size
        }

        override fun isViewFromObject(view: View, mObject: Any): Boolean {
            return view == mObject
        }

        override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
            container.removeView(mObject as View)
        }
    }
}
