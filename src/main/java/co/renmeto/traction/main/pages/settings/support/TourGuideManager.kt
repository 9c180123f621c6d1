/*
 * Builds the two kinds of tour hints used by screens: a tooltip anchored to a view and a
 * full-screen showcase overlay around a target view. The object keeps no state; each call builds a
 * new hint from its arguments.
 */
package co.renmeto.traction.main.pages.settings.support

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import co.renmeto.traction.app.RenmeTo
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

object TourGuideManager {

    fun createTourBuilder(
        targetView: View,
        activity: Activity,
        text: String,
        closePolicy: ClosePolicy = ClosePolicy.TOUCH_INSIDE_NO_CONSUME
    ): Tooltip {

        // Integer math caps tooltip width at three fifths of the screen, so a 1080-pixel-wide
        // display gives 1080 * 3 / 5 = 648.
        val maxWidth = RenmeTo.tApp.resources.displayMetrics.widthPixels * 3 / 5

        // The tooltip is built but not shown here; the caller decides when to display it.
        return Tooltip.Builder(activity)
            .anchor(targetView, 0, 0, true)
            .text(text)
            .maxWidth(maxWidth)
            .floatingAnimation(Tooltip.Animation.DEFAULT)
            .closePolicy(closePolicy)
            .arrow(true)
            .overlay(true)
            .create()
    }

    fun showCaseView(
        targetView: View,
        description: String,
        activity: Activity,
        dismissAction: (() -> Unit)? = null
    ) {

        // The font is loaded from assets on every call, and a missing asset makes createFromAsset
        // throw.
        val typeface = Typeface.createFromAsset(activity.assets, "font/montserrat_semibold.ttf")

        GuideView.Builder(activity)
            .setContentText(description)
            .setGravity(Gravity.center)
            .setTargetView(targetView)
            .setContentTextSize(16)
            .setContentTypeFace(typeface)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                // Dismissing the guide by touching anywhere runs dismissAction, and a null action
                // does nothing.
                dismissAction?.invoke()
            }
            .build()
            .show()
    }
}
