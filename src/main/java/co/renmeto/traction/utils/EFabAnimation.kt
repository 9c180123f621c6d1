/*
 * Animates a view in or out by sliding it one view height along Y while fading its alpha over a
 * shared 200 ms duration. init places a view in the hidden, shifted state that showIn starts from,
 * and showOut returns it there. Each call works on the view's own ViewPropertyAnimator, so a later
 * call replaces the listener set by an earlier one.
 */
package co.renmeto.traction.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * This class will handle animations for rotation effect, and visibility
 * This simply gives the animation, cleanup, need to be done by the caller.
 *
 */
object EFabAnimation {
    private const val DURATION: Long = 200
    fun rotateFab(v: View, rotate: Boolean): Boolean {
        v.animate().setDuration(DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
        // Result is the rotate argument unchanged.
        return rotate
    }

    fun showIn(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 0f
        // If the view has not been laid out yet, height is 0, so it only fades in without sliding.
        v.translationY = v.height.toFloat()
        v.animate()
            .setDuration(DURATION)
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            .alpha(1f)
            .start()
    }

    fun showOut(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 1f
        v.translationY = 0f
        v.animate()
            .setDuration(DURATION)
            .translationY(v.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set to GONE only at the end, so the view stays drawn while it fades and then
                    // stops taking layout space.
                    v.visibility = View.GONE
                    super.onAnimationEnd(animation)
                }
            }).alpha(0f)
            .start()
    }

    fun init(v: View) {
        v.visibility = View.GONE
        v.translationY = v.height.toFloat()
        v.alpha = 0f
    }
}
