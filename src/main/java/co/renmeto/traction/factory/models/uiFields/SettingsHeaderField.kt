/*
 * Fills the account header row. The name is shown with each space-separated word capitalized and
 * the role with its first letter capitalized. The profile image loads from profileImage through
 * Glide, with a placeholder shown until it arrives.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView

data class SettingsHeaderField(
    var profileImage: String,
    var name: String,
    var role: String
) : UIField(R.layout.item_settings_header) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // For example, "jane doe" becomes "Jane Doe". Only each word's first character changes, so
        // "mcDONALD" stays "McDONALD".
        itemView.findViewById<TextView>(R.id.setting_account_name).text =
            name.split(" ").map { it.capitalize() }.joinToString(" ")

        itemView.findViewById<TextView>(R.id.setting_acct_role).text = role.capitalize()

        // skipMemoryCache(true) stops Glide from serving this image out of its in-memory cache, so
        // each bind loads it again.
        Glide.with(itemView.context)
            .load(profileImage)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_launcher_traction_foreground)
                    .dontAnimate()
                    .skipMemoryCache(true)
            )
            .into(itemView.findViewById<CircleImageView>(R.id.setting_profile_img))
    }
}
