/*
 * Shows one employee's access page as a recycler list with vertical dividers. It is set up only
 * when the arguments carry a TractionEmployee under "data". In that case the toolbar shows the
 * employee's name in capitalized words, and the SettingsVM field list is sent to update. Without
 * that argument, nothing observes the view model, so the list gets no fields. The back arrow uses
 * the activity's back handling.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AccessMagement : PagesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.page_manage_employee, container, false)

    @ExperimentalStdlibApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(
                DividerItemDecoration(
                    activity, DividerItemDecoration.VERTICAL
                )
            )

        (arguments?.getSerializable("data") as? TractionEmployee)?.let { employee ->
            requireView().findViewById<TextView>(R.id.toolbar_create_title).apply {
                // Splits on single spaces and uppercases only each word's first letter, so "mary
                // ann" becomes "Mary Ann" and "mary  ann" keeps its empty middle word.
                text = employee.f_name.split(" ").joinToString(" ") { it.capitalize() }
            }
            // This screen calls no build method on the view model; it only observes uiFields.
            ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java).run {
                // Inside run the receiver is the view model, so the label ties update to the
                // fragment.
                observe(uiFields) { this@AccessMagement.update(it) }
            }
        }

        requireView().apply {
            findViewById<ImageView>(R.id.action_back).setOnClickListener {
                activity?.onBackPressed()
            }

            // The shared layout's create button is hidden on this page.
            findViewById<FloatingActionButton>(R.id.fab_create).hide()
        }
    }

}
