/*
 * Shows one onboarding slide. The layout is inflated, then the position stored in the arguments by
 * new picks the image, detail text and title at that index of three parallel resource arrays. Call
 * new before the fragment is added, because onViewCreated reads the position only from the
 * arguments and, without them, leaves the layout's own content.
 */
package co.renmeto.traction.onboarding.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.renmeto.traction.R

open class IntroFragment : Fragment() {

    /**
     * Sets the arguments on this instance and returns it, so it can be chained after the
     * constructor. Arguments persist when the system recreates the fragment, so the slide keeps
     * its index.
     */
    fun new(currentPosition: Int): IntroFragment {
        val bundle = Bundle()
        bundle.putInt(POSITION, currentPosition)
        arguments = bundle
        return this
    }

    companion object {
        const val POSITION = "Position"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // If the key is missing, getInt gives 0, which shows the first slide.
            val position = it.getInt(POSITION)

            // The typed array is recycled below only when a context is present.
            val array = resources.obtainTypedArray(R.array.intro_images)

            context?.let {
                // If the entry at this position is not a resource, getResourceId falls back to
                // intro_1.
                requireView().findViewById<AppCompatImageView>(R.id.intro_image)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            it, array.getResourceId(
                                position, R.drawable.intro_1
                            )
                        )
                    )

                array.recycle()
            }

            // The string arrays are indexed directly, so position must be below each array's
            // length.
            requireView().findViewById<TextView>(R.id.intro_details).text =
                resources.getStringArray(R.array.intro_details)[position]

            requireView().findViewById<TextView>(R.id.intro_header).text =
                resources.getStringArray(R.array.intro_title)[position]
        }
    }

}
