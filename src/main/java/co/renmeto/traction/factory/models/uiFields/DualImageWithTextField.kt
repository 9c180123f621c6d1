/*
 * Shows up to two side-by-side image-and-text groups, each with its own text colour. Taps on
 * either group are reported to the FactoryEventListener through onItemClicked, with a Bundle whose
 * isLeft flag tells which side was tapped.
 */
package co.renmeto.traction.factory.models.uiFields

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualImageWithTextField(
    val leftIcon:Int,
    val leftText: String = "",
    val rightIcon:Int,
    val rightText: String = "",
    @ColorRes val rightTextColor: Int,
    @ColorRes val leftTextColor: Int,
):UIField(R.layout.item_dual_image_with_text_field){

    override fun hasValidData(): Boolean {
        return true
    }
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A side is shown only when it has both a non-empty text and a non-zero icon id; for
        // example, an empty leftText hides the whole left group even when leftIcon is set.
        if (leftText.isNotEmpty() && leftIcon != 0){
            itemView.findViewById<ImageButton>(R.id.ivLeft).apply { setImageResource(leftIcon) }
            itemView.findViewById<TextView>(R.id.tvLeft).apply { text = leftText }
            itemView.findViewById<LinearLayoutCompat>(R.id.llLeft).show()
        }else{
            itemView.findViewById<LinearLayoutCompat>(R.id.llLeft).hide()
        }

        if (rightText.isNotEmpty() && rightIcon != 0){
            itemView.findViewById<ImageButton>(R.id.ivRight).apply { setImageResource(rightIcon) }
            itemView.findViewById<TextView>(R.id.tvRight).apply { text = rightText }
            itemView.findViewById<LinearLayoutCompat>(R.id.llRight).show()
        }else{
            itemView.findViewById<LinearLayoutCompat>(R.id.llRight).hide()
        }
        itemView.findViewById<LinearLayoutCompat>(R.id.llLeft).setOnClickListener {
            // Inside this lambda, this refers to the field itself, so the listener receives the
            // field object together with isLeft set to true.
            var bundle = Bundle()
            bundle.putBoolean("isLeft",true)
            factoryEventListener?.onItemClicked(this,bundle)
        }

        // rightTextColor and leftTextColor are colour resource ids, resolved to actual colours
        // through ContextCompat.getColor; they are applied whether or not the side is visible.
        itemView.findViewById<TextView>(R.id.tvRight).setTextColor(
            ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvRight).context, rightTextColor)
        )

        itemView.findViewById<TextView>(R.id.tvLeft).setTextColor(
            ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvLeft).context, leftTextColor)
        )

        // The right group posts isLeft false, and its click listener is attached even when the
        // group was hidden above.
        itemView.findViewById<LinearLayoutCompat>(R.id.llRight).setOnClickListener {
            var bundle = Bundle()
            bundle.putBoolean("isLeft",false)
            factoryEventListener?.onItemClicked(this,bundle)
        }
    }
}
