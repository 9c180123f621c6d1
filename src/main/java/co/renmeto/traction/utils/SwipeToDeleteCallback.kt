/*
 * Allows only left swipes and no dragging. onChildDraw paints a red strip in the space the row
 * uncovers and a delete icon at its right end, then lets the default drawing move the row.
 */
package co.renmeto.traction.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.R

/**
 * A left swipe on a row, showing a red strip with a delete icon under it; the subclass decides
 * in onSwiped what the swipe does.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete)
    private val background = ColorDrawable(Color.parseColor("#F44336"))

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative on a left swipe, so the strip widens as the row moves; for example, dX
        // -120 on a row ending at 1080 fills 960 to 1080.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)
        deleteIcon?.let { icon ->
            val margin = (itemView.height - icon.intrinsicHeight) / 2
            val top = itemView.top + margin
            // margin centres the icon vertically and is reused as its gap from the right edge; the
            // icon is drawn only while the row is moved left.
            icon.setBounds(itemView.right - margin - icon.intrinsicWidth, top, itemView.right - margin, top + icon.intrinsicHeight)
            if (dX < 0) icon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
