/*
 * Hosts the add or edit bank-account flow inside a nested navigation host. The back icon becomes a
 * close icon, and the title is chosen by whether arguments were passed. The nav_bank_acct graph is
 * then installed in bank_details_nav with those same arguments.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.PagesFragment

open class CreateBankAcctBaseFragment : PagesFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_add_account_main,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.action_back).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_close_black_24dp))
        // Any non-null arguments bundle, even an empty one, selects the edit title.
        arguments?.let {
            setFragmentToolbarTitle(R.string.edit_account)
        } ?: kotlin.run {
            setFragmentToolbarTitle(R.string.add_new_account)
        }
        activity?.let {
            // Passing arguments to setGraph hands the graph's start destination the same bundle,
            // such as an id under "data".
            Navigation.findNavController(
               it,R.id.bank_details_nav
            ).setGraph(R.xml.nav_bank_acct,arguments)
        }
    }
}
