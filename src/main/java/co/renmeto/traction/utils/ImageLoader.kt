package co.renmeto.traction.utils

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageLoader {
    /** Loads the image at [url] and hands it on, or null when it cannot be loaded. */
    fun loadImageWithResult(context: Context, url: String, onResult: (Drawable?) -> Unit) {
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onResult(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = onResult(null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
