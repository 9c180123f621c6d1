package co.renmeto.traction.main.sharedScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.renmeto.traction.R

/**
 * Start screen of nav_shared_main in ResultActivity. Callers put the action to open under the Int
 * extra "data" (a deep link puts it in the arguments); this screen takes that action and hands the
 * other extras of the intent and its arguments on to the screen it opens.
 */
class SharedFragment : Fragment() {

    private var actionOpened = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_nav_shared, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras = Bundle().apply {
            activity?.intent?.extras?.let { putAll(it) }
            arguments?.let { putAll(it) }
        }
        val actionId = extras.getInt("data", 0)
        extras.remove("data")
        // Without an action (a result-only start of ResultActivity) this screen stays empty.
        if (actionId != 0 && !actionOpened && savedInstanceState == null) {
            actionOpened = true
            findNavController().navigate(actionId, extras)
        }
    }
}
