/*
 * Fills an employee row from this field's constructor values each time bind runs: the name is
 * title-cased and set in the chosen typeface, the status text is set, and the photo group and
 * status are shown or hidden by the two flags. The photo URL goes to Utils.loadImage together with
 * the name's first character, so header must not be empty or first() throws. Taps on the row are
 * passed to the listener with this field as the argument.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * This class builds a view that holds an employee's name,
 * status and photo.
 */
data class EmployeeInfoField(
    var header: String,
    var info: String,
    var photo: String = "",
    var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    var isProfilePic: Boolean = false,
    var isActiveInavtive: Boolean = true
) : UIField(R.layout.item_info) {
    /**
     * Returns true whatever the fields hold, so no value here makes the field count as invalid.
     */
    override fun hasValidData() = true

        override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

            itemView.apply {
                // Each space-separated word gets an upper-case first letter, so "jane doe" becomes
                // "Jane Doe". Repeated spaces leave empty parts that are joined back unchanged.
                findViewById<TextView>(R.id.employee_info_name).text =
                    header.split(" ").map { it.capitalize() }.joinToString(" ")
                findViewById<TextView>(R.id.employee_info_status).text = info

                // Only the name uses typefaceEnum; the status keeps the layout's font.
                findViewById<TextView>(R.id.employee_info_name).typeface = applyTypeFace(context, typefaceEnum.fontPath)

                // The photo group is laid out only for profile pictures; GONE also frees its
                // space.
                findViewById<FrameLayout>(R.id.product_img_grp)
                    .visibility = if (isProfilePic) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // When the flag is false the status line is removed, not just made blank.
                findViewById<TextView>(R.id.employee_info_status)
                    .visibility = if (isActiveInavtive) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The first letter of the name is shown while no photo is available
                Utils.loadImage(
                    context,
                    findViewById<LinearLayoutCompat>(R.id.placeholder),
                    findViewById<TextView>(R.id.placeholder_txt),
                    findViewById<CircleImageView>(R.id.employee_image),
                    photo,
                    header.capitalize().first().toString()
                )

                // A null listener means taps do nothing.
                setOnClickListener { factoryEventListener?.onItemClicked(this@EmployeeInfoField) }
            }
        }
}
