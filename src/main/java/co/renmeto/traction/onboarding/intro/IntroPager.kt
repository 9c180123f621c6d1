/*
 * Entry screen of onboarding. A signed-in user is sent straight to the main screen; anyone else
 * gets a swipeable pager of IntroFragment slides, with a page indicator and buttons to sign in or
 * sign up. The inner adapter makes one slide per entry of the intro_details array and passes each
 * slide its index. The handler field is cleared in onDestroyView so queued posts are dropped along
 * with the view.
 */
package co.renmeto.traction.onboarding.intro

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.ActionFragment
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import java.util.Timer
import java.util.TimerTask

class IntroPager : ActionFragment() {

    lateinit var mView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.activity_intro_pager_new, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkAndUpdateDeviceType()
        // This check runs before any pager setup, so an authenticated user never sees the slides.
        if (AppPref.isAuth()) {
            findNavController().navigate(R.id.action_introPager_to_activityMain)
        } else {
            // The child fragment manager keeps the slide fragments nested inside this fragment's
            // lifecycle.
            requireView().findViewById<ViewPager>(R.id.intro_pager).adapter =
                IntroPager(childFragmentManager)
            // The indicator is bound after the adapter is set, so it can read the page count and
            // follow swipes.
            requireView().findViewById<PageIndicatorView>(R.id.pager_indicator)
                .setViewPager(
                    requireView()
                        .findViewById<ViewPager>(R.id.intro_pager)
                )
            clickListeners()
        }
    }

    /**
     * With this behavior only the visible slide is resumed, and the others stop at started. Being
     * an inner class lets it reach activity for the count.
     */
    inner class IntroPager(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return IntroFragment().new(position)
        }

        override fun getCount(): Int {
            // While the fragment is detached, activity is null and the count is 0. Slides are
            // counted from intro_details alone, so intro_title and intro_images need at least as
            // many entries.
            return (activity?.resources?.getStringArray(R.array.intro_details))?.size ?: 0
        }

    }

    private var handler: Handler? = null

    private fun setupAutoScrollSlides() {
        handler = Handler()
        var currentPage = requireView().findViewById<ViewPager>(R.id.intro_pager).currentItem
        val pageCount = (activity?.resources?.getStringArray(R.array.intro_details))?.size ?: 0
        val update = Runnable {
            if (currentPage == pageCount) {
                currentPage = 0
            }

            view?.findViewById<ViewPager>(R.id.intro_pager)?.setCurrentItem(
                currentPage++,
                true
            )

        }

        Timer().schedule(object : TimerTask() {
            override fun run() {
                handler?.post(update)
            }
        }, 3500, 10000)
    }

    private fun clickListeners() {
        requireView().findViewById<TextView>(R.id.tv_sign_in).setOnClickListener { view ->
            Navigation.findNavController(view).navigate(R.id.action_introPager_to_signInFragment)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_get_started).setOnClickListener {
            moveToJoin(it)
        }
    }

    private fun moveToJoin(view: View) {
        Navigation.findNavController(view).navigate(R.id.action_introPager_to_signUpFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every pending callback from the handler so nothing queued runs against the
        // destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


}
