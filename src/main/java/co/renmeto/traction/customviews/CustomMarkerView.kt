package co.renmeto.traction.customviews

import android.content.Context
import android.widget.TextView
import co.renmeto.traction.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class CustomMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent) as TextView

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        super.refreshContent(e, highlight)
        // A null entry shows the text "null".
        tvContent.text = "" + e?.y // set data score text
    }

    /**
     * An overload, not an override, so the chart never calls it; callers must invoke it directly.
     */
    fun refreshContent(e: Map.Entry<*, *>, highlight: Highlight?) {
        tvContent.text = "" + e.value
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally and places it above the point. A 100×40 marker gives an
        // offset of (-50, -40).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat());
    }
}
