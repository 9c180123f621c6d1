/*
 * Fills an invoice preview card from the field's values. It shows a greeting with title-cased
 * customer and business names, the invoice number, the amount, two renderings of the due date and
 * backgrounds tinted by the stored accent colour. Both action buttons report this field and the
 * clicked view's id to the listener. The business logo loads asynchronously, and a request
 * listener hides or shows its image view depending on the result.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.exts.toSimpleString
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.SimpleDateFormat
import java.util.Date

data class NewInvoicePreviewImgField(
    var businessName: String = "",
    var businessImage: String ="",
    var invoiceSN: String ="",
    var invoiceNote: String = "",
    var invoiceDueDate: Date = Date(),
    var amount: String  = "",
    var customerName: String = ""

) : UIField(R.layout.item_new_invoice_preview) {


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // Each space-separated word gets its first letter capitalised, so "jane doe" becomes "Jane
        // Doe"; repeated spaces give empty words, so the spacing is kept.
        val titleCaseUserName = customerName.split(" ").map {
            it.capitalize()
        }.joinToString(" ")
        val titleCaseBusinessName = businessName.split(" ").map {
            it.capitalize()
        }.joinToString(" ")

        val titleInvoiceInfo = "Hi, $titleCaseUserName, $titleCaseBusinessName has sent you an invoice of"
        itemView.findViewById<TextView>(R.id.invoice_info).text =  titleInvoiceInfo
        // The company name here is shown as given, not title-cased like the greeting.
        itemView.findViewById<TextView>(R.id.company_name).text = businessName
        itemView.findViewById<TextView>(R.id.invoice_number).text = "#${invoiceSN}"
        itemView.findViewById<AppCompatTextView>(R.id.invoice_amount).text =   amount
        // The stored accent may lack a leading '#', so one is added when needed: "FF0000" becomes
        // "#FF0000" before parsing.
        val accentColor = if (AppPref.invoice_accent.startsWith("#")){
            AppPref.invoice_accent
        }else
        "#"+AppPref.invoice_accent
        itemView.findViewById<TextView>(R.id.accent_bg).setBackgroundColor(Color.parseColor(accentColor))
        // The details background uses the same colour at a tenth of its alpha, so an opaque alpha
        // of 255 becomes round(25.5) = 26.
        itemView.findViewById<ConstraintLayout>(R.id.invoice_details_layout).setBackgroundColor(getColorWithAlpha(Color.parseColor(accentColor), 0.1f))
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        // invoice_date shows the due date as year/month/day, while invoice_due_date formats the
        // same date with toSimpleString.
        itemView.findViewById<TextView>(R.id.invoice_date).text = sdf.format(invoiceDueDate)
        itemView.findViewById<TextView>(R.id.invoice_due_date).text = "Payment Due: ${invoiceDueDate.toSimpleString()}"
        // Pay now and view invoice send identical calls, so the listener must tell them apart by
        // the view id.
        itemView.findViewById<TextView>(R.id.pay_now).setOnClickListener {
            factoryEventListener?.onItemClicked(this@NewInvoicePreviewImgField, it.id)
        }
        itemView.findViewById<TextView>(R.id.view_invoice).setOnClickListener {
            factoryEventListener?.onItemClicked(this@NewInvoicePreviewImgField, it.id)
        }

        // Returning false from both callbacks leaves Glide to update the target itself; the
        // callbacks only switch the logo's visibility.
        Glide.with(itemView.context).load(Uri.parse(businessImage)).listener(object : RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                itemView.findViewById<ImageView>(R.id.invoice_company_img).visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                itemView.findViewById<ImageView>(R.id.invoice_company_img).visibility = View.VISIBLE
                return false
            }
        }).into(itemView.findViewById<ImageView>(R.id.invoice_company_img))

    }

    private fun getColorWithAlpha(color:Int, ratio:Float):Int {
        // Only the alpha channel is scaled; the red, green and blue values are copied unchanged.
        return Color.argb(Math.round(Color.alpha(color) * ratio), Color.red(color), Color.green(color), Color.blue(color))
    }


    override fun hasValidData(): Boolean {
        // The preview takes no input, so there is nothing to reject.
        return true
    }
}
