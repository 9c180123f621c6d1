/*
 * Shows one page of an intro sequence. The "Position" argument picks an IntroFeatureEnum entry,
 * and that entry's header image, optional title and optional action button fill the layout. A
 * RecyclerView with a fast scroller lists the items that WelcomeDialogFactory builds for that
 * entry. The host sets eventClick to learn which feature's button was tapped. Both the adapter and
 * the callback are set to null in onDestroyView, so a reused fragment instance needs eventClick
 * set again.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.pageFactory.WelcomeDialogFactory
import co.renmeto.traction.main.pages.home.enums.IntroFeatureEnum
import co.renmeto.traction.onboarding.intro.IntroFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller

class WelcomeFragment : IntroFragment() {
    /**
     * Holds the adapter only while the view exists; it is replaced on each onViewCreated and
     * nulled in onDestroyView.
     */
    var adapter: UIFactoryAdapter? = null
    /**
     * Set by the host and called with this page's feature when the action button is tapped; while
     * null, taps do nothing.
     */
    var eventClick: ((clickedFeature: IntroFeatureEnum) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_welcome_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments nothing is bound, and the inflated layout stays as declared.
        arguments?.let { args ->
            val position = args.getInt("Position")
            // The position indexes declaration order, so 2 selects the third entry; a missing key
            // reads as 0, and a value at or past the entry count throws
            // ArrayIndexOutOfBoundsException.
            val introFeature = IntroFeatureEnum.values()[position]

            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), introFeature.imageRes))
                .into(requireView().findViewById<ImageView>(R.id.ivHeader))

            // A null titleRes means the page has no title, so the title view is hidden instead of
            // filled.
            if (introFeature.titleRes != null) {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(introFeature.titleRes)
                requireView().findViewById<View>(R.id.tvTitle).show()
            } else {
                requireView().findViewById<View>(R.id.tvTitle).hide()
            }

            // The label and listener go on btn_action_field, but visibility is switched on
            // btnAction, so the layout must contain both ids.
            if (introFeature.buttonLabelRes != null) {
                requireView().findViewById<MaterialButton>(R.id.btn_action_field).text =
                    getString(introFeature.buttonLabelRes)
                requireView().findViewById<View>(R.id.btnAction).show()
                requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                    .setOnClickListener {
                        // Calling through setUpButtonClicks reads eventClick at tap time, so a
                        // callback assigned after onViewCreated still receives the tap.
                        setUpButtonClicks(introFeature)
                    }
            } else {
                requireView().findViewById<View>(R.id.btnAction).hide()
            }


            adapter = UIFactoryAdapter(WelcomeDialogFactory.buildWelcomeFeatures(introFeature))

            requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
                LinearLayoutManager(context)

            requireView().findViewById<RecyclerView>(R.id.factory_recycler).adapter =
                adapter

            val scroller =
                requireView().findViewById<VerticalRecyclerViewFastScroller>(R.id.fast_scroller)
            // The scroller must be bound to the same RecyclerView that holds the adapter in order
            // to follow its scroll position.
            scroller.setRecyclerView(requireView().findViewById(R.id.factory_recycler))
        }
    }

    private fun setUpButtonClicks(clickedFeature: IntroFeatureEnum) {
        eventClick?.invoke(clickedFeature)
    }

    override fun onDestroyView() {
        adapter = null
        eventClick = null
        super.onDestroyView()
    }

}
