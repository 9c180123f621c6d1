package co.renmeto.traction.exts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the image at [url] as a bitmap of at most [size] pixels a side (its own size when 0) and
 * hands it to [onLoaded] on the main thread; a failed or empty load hands on null, so a receipt
 * still prints without its logo.
 */
fun Context.loadBitmapWithGlide(url: String?, size: Int = 0, onLoaded: (Bitmap?) -> Unit) {
    if (url.isNullOrEmpty()) {
        onLoaded(null)
        return
    }
    val request = Glide.with(this).asBitmap().load(url)
    val target = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)
        override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded(null)
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
    if (size > 0) request.override(size).into(target) else request.into(target)
}
@JvmName("loadBitmapWithGlideOf")
fun loadBitmapWithGlide(context: Context, url: String?, size: Int = 0, onLoaded: (Bitmap?) -> Unit) =
    context.loadBitmapWithGlide(url, size, onLoaded)

/** Shows the image at [url] in [imageView], with [placeholderRes] while loading and on failure. */
fun Context.loadImageIntoView(imageView: ImageView, url: String?, placeholderRes: Int) {
    Glide.with(this).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView)
}
@JvmName("loadImageIntoViewOf")
fun loadImageIntoView(context: Context, imageView: ImageView, url: String?, placeholderRes: Int) =
    context.loadImageIntoView(imageView, url, placeholderRes)

/** A grey copy of the bitmap, for the receipt printers. */
fun Bitmap.toGrayscale(): Bitmap {
    val grey = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
    Canvas(grey).drawBitmap(this, 0f, 0f, paint)
    return grey
}

/** Draws the view, at its laid-out size, into a bitmap. */
fun View.convertViewToDrawable(): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
