/*
 * Shows a screen for choosing an online catalog type: a list with dividers, a fixed title and a
 * back button. It goes further only when the fragment arguments carry a "catalog_type" string.
 * Without that string it stops after the title and never creates a view model. With a type, it
 * observes OrdersVM's uiFields for the list and resets the confirm group. It then shows the group
 * again, labelled with the text of the matching CatalogTypeEnum. Observers are removed when the
 * view is destroyed.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.main.pages.orders.enums.CatalogTypeEnum
import co.renmeto.traction.main.pages.orders.vms.OrdersVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

open class OnlineCatalogType : PagesFragment() {

    private var orderVM: OrdersVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_invoice_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.online_catalog)

        // Returning here leaves orderVM null, so the observer removals in onDestroyView are
        // skipped.
        if (arguments == null || arguments?.getString("catalog_type") == null) {
            return
        }

        val vm = ViewModelProviders.of(this, OrdersVMFactory).get(OrdersVM::class.java).also {
            showProgress()
            this.observe(it.uiFields, ::update)
        }

        orderVM = vm
        setupView()
        // The catalog type asked for shows the confirm group with that type's button label.
        updateButtonState(CatalogTypeEnum.values().find { it.key == arguments?.getString("catalog_type") }?.let { true to it })
        navigationListener()
    }

    private fun navigationListener() {
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Puts the confirm group into its default state, hidden and labelled "select";
     * updateButtonState runs next and may override both.
     */
    private fun setupView() {
        requireView().findViewById<View>(R.id.save_invoice_grp).hide()
        requireView().findViewById<MaterialButton>(R.id.btn_confirm).text =
            getString(R.string.select)
    }

    /**
     * A null pair, meaning no enum key matched the argument, leaves the defaults from setupView in
     * place. With true, the group is shown and the button takes the enum's text. The button is
     * enabled only if the adapter form is valid at this moment, and this method does not check it
     * again as fields change.
     */
    private fun updateButtonState(buttonStateWithEnum: Pair<Boolean, CatalogTypeEnum>?) {
        if (buttonStateWithEnum != null) {
            if (buttonStateWithEnum.first) {
                requireView().findViewById<View>(R.id.save_invoice_grp).show()
                requireView().findViewById<MaterialButton>(R.id.btn_confirm).text =
                    getString(buttonStateWithEnum.second.buttonText)
                requireView().findViewById<MaterialButton>(R.id.btn_confirm).isEnabled =
                    factoryItemsAdapter.isFormValid()
            } else
                requireView().findViewById<View>(R.id.save_invoice_grp).hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the observers registered with this fragment as owner once its view is gone.
        orderVM?.orderOps?.removeObservers(this)
        orderVM?.uiFields?.removeObservers(this)
    }

}
