/*
 * Binds a business logo row with an optional caption, a toggle for showing that caption, and a
 * circular image or initial-letter placeholder filled by Utils.loadImage. Tapping anywhere on the
 * row reports this field to the listener. The field always counts as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

data class SettingsBusinessLogoField(
    var profileImage: String,
    var text: String = "",
    var name: String = "",
    val showUploadImageAction: Boolean = true,
) : UIField(layout = R.layout.item_setting_business_detail_logo) {
    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {

        // An empty text leaves the caption that the view already holds unchanged.
        if (this.text.isNotEmpty())
            itemView.findViewById<TextView>(R.id.tvText).text = text

        // Visibility of tvText follows showUploadImageAction alone, whether or not text was set
        // above.
        if (showUploadImageAction)
            itemView.findViewById<TextView>(R.id.tvText).show()
        else
            itemView.findViewById<TextView>(R.id.tvText).hide()

        // The non-empty check on name keeps first() from throwing. A name of "acme" gives "A" as the
        // placeholder letter; an empty name gives no letter.
        if (this.name.isNotEmpty() || this.profileImage.isNotEmpty())
            // When both name and profileImage are empty, loadImage is skipped and the image views
            // keep whatever state they already hold.
            Utils.loadImage(
                itemView.context,
                itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
                itemView.findViewById(R.id.placeholder_txt),
                itemView.findViewById<CircleImageView>(R.id.setting_profile_img),profileImage,
                if (name.isNotEmpty()) name.capitalize().first().toString() else "")

        // The click listener covers the whole row.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    /**
     * No input to check, so the field is always valid.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
