/*
 * Shows a feature-tour dialog that takes 90% of the screen height and 95% of its width. A
 * ViewPager2 holds one page for each IntroFeatureEnum value. Swiping is turned off, so the pages
 * change through the Previous and Next buttons. A page-change callback hides or relabels those
 * buttons for the selected position. A click reported by any page goes through the adapter to
 * welcomeTourClick, and then the dialog dismisses itself. The size is worked out in onCreateView
 * and applied to the window later, in onStart.
 */
package co.renmeto.traction.main.pages.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.ViewPagerEventAdapter
import co.renmeto.traction.main.pages.home.enums.IntroFeatureEnum
import com.google.android.material.button.MaterialButton

class IntroDialogFragment : DialogFragment() {
    /**
     * These stay null until onCreateView runs. configureDialogHeight then falls back to
     * MATCH_PARENT for the width and WRAP_CONTENT for the height.
     */
    private var height: Int? = null
    private var width: Int? = null

    private var viewPagerCallback: ViewPager2.OnPageChangeCallback? = null

    var welcomeTourClick: ((IntroFeatureEnum) -> Unit)? = null

    override fun onStart() {
        super.onStart()

        // Runs after onCreateView, so height and width are already computed when the window is
        // sized.
        configureDialogHeight()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // For example, a 2000 by 1080 pixel screen gives a height of 1800 and a width of 1026.
        height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.dialog_tour_app_features, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val introPagerAdapter = IntroDialogPagerAdapter(childFragmentManager, lifecycle)
        requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).adapter = introPagerAdapter

        requireView().findViewById<MaterialButton>(R.id.btnPrevious).setOnClickListener {
            // gotoItem ignores targets outside the page range, so pressing Previous on page 0
            // (target -1) does nothing.
            gotoItem(
                requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).currentItem - 1
            )
        }

        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            gotoItem(
                requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).currentItem + 1
            )
        }

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Turns off swiping, so a page change needs a button press or an assignment in gotoItem.
        requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).isUserInputEnabled = false

        viewPagerCallback = object : ViewPagerEventAdapter(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // The WELCOME page has no earlier page, so Previous is hidden and Next reads
                    // continue.
                    IntroFeatureEnum.WELCOME.ordinal -> {
                        requireView().findViewById<View>(R.id.btnPrevious).hide()
                        requireView().findViewById<MaterialButton>(R.id.btnNext).text = getString(R.string._continue)
                    }
                    // Only Next is hidden here; the Previous button keeps its state from the page
                    // before.
                    IntroFeatureEnum.APP_TOUR.ordinal -> {
                        requireView().findViewById<View>(R.id.btnNext).hide()
                    }
                    else -> {
                        // Any other position restores both labels and shows both buttons, which
                        // undoes the changes made for WELCOME and APP_TOUR.
                        requireView().findViewById<MaterialButton>(R.id.btnPrevious).text = getString(R.string.previous)
                        requireView().findViewById<MaterialButton>(R.id.btnNext).text = getString(R.string.next)
                        requireView().findViewById<View>(R.id.btnNext).show()
                        requireView().findViewById<View>(R.id.btnPrevious).show()
                    }
                }
            }
        }

        requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).registerOnPageChangeCallback(viewPagerCallback!!)

        // Each page relays its click to this handler, which passes the feature on and then closes
        // the dialog.
        introPagerAdapter.eventClick =  {
            welcomeTourClick?.invoke(it)
            dismiss()
        }
    }

    private fun configureDialogHeight() {
        dialog?.window?.apply {
            // Clears the default window background so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(),android.R.color.transparent)))
            // The window attributes are changed only when the host activity and its window manager
            // are present; attributes here refers to the dialog window.
            activity?.windowManager?.apply {
                val params = attributes
                params.gravity = Gravity.CENTER
                params.width = width ?: WindowManager.LayoutParams.MATCH_PARENT
                params.height = height ?: WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
        }

    }

    private fun gotoItem(position: Int) {
        // Valid positions run from 0 to the enum count minus one, which matches getItemCount.
        if (position > -1 && position < IntroFeatureEnum.values().size) {
            requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).currentItem = position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPagerCallback?.let {
            // Removes the callback that was registered in onViewCreated.
            requireView().findViewById<ViewPager2>(R.id.pagerTourDialog).unregisterOnPageChangeCallback(it)
        }
    }

    inner class IntroDialogPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        var eventClick: ((IntroFeatureEnum) -> Unit)? = null

        /**
         * One page per enum value, so a page position equals the ordinal of its IntroFeatureEnum
         * value.
         */
        override fun getItemCount(): Int = IntroFeatureEnum.values().size

        override fun createFragment(position: Int): Fragment {

            // Every position uses a WelcomeFragment and hands its position to new. The page's
            // handler reads the adapter's eventClick when a click happens, so setting that handler
            // after the adapter is built still takes effect.
            return WelcomeFragment().apply {
                eventClick = {
                    this@IntroDialogPagerAdapter.eventClick?.invoke(it)
                }
            }.new(position)
        }
    }
}
