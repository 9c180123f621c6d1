/*
 * Lists the available tours, built by SupportVM from the permission map, and reports the user's
 * pick back to whichever screen reads the activity intent. A chosen tour's type name and menu key
 * go into a bundle stored under "bundle_key" on a new activity intent, and the fragment then pops
 * itself off the back stack. SupportFragment reads that bundle when its view is created. Tour
 * flags in TourGuideMap are cleared whenever this view is created, so no earlier tour stays active
 * while the user is choosing.
 */
package co.renmeto.traction.main.pages.settings.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.SupportVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

class TourGuideFragment : PagesFragment() {

    private var supportVM: SupportVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_card_recycler_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.tour_guide)

        // The divider is added to the newly inflated recycler, so it is added once per view rather
        // than stacking.
        this.view!!.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireContext(), 1, false)
        )

        supportVM = ViewModelProviders.of(this, SettingsVMFactory).get(SupportVM::class.java)
        supportVM?.tourGuide(getPermissionMap())
        supportVM?.let { observe(it.uiFields, ::update) }

        //anytime we get to this screen, we reset the tour key map
        TourGuideMap.resetTourMapValues()

        navListeners()
    }

    private fun navListeners() {

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // The cast runs before the key check, so every clicked field must carry a
                // TourGuideEnum as its dataSource, even ones that end in the else branch.
                val tourType = uiField.dataSource as TourGuideEnum

                when (uiField.key) {
                    // Only these five tour types are handed back; others such as INVOICE_TOUR fall
                    // through to the "coming soon" message.
                    TourGuideEnum.PRODUCT_TOUR.name,
                    TourGuideEnum.CATEGORY_TOUR.name,
                    TourGuideEnum.POS_TOUR.name,
                    TourGuideEnum.FIXED_ACCT_TOUR.name,
                    TourGuideEnum.ALL_FEATURES_TOUR.name -> {
                        val bundle = Bundle();
                        bundle.putString("tour_type_key", uiField.key)
                        bundle.putString("tour_menu_key", tourType.menuKey)

                        //set data and pass back to activity
                        val resultIntent = Intent()
                        resultIntent.putExtra("bundle_key", bundle)
                        // setIntent replaces the activity's whole intent, so any extras on the
                        // previous intent are no longer reachable through activity.intent.
                        activity?.setIntent(resultIntent)

                        findNavController().popBackStack()
                    }

                    else -> {
                        context?.message("coming soon..")
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Observers registered with this fragment as owner are removed when its view is destroyed.
        supportVM?.uiFields?.removeObservers(this)
    }
}
