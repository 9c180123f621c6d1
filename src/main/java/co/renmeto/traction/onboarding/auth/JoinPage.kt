/*
 * Entry screen of onboarding that inflates page_login and sends the user to sign-in or sign-up
 * through navigation graph actions.
 */
package co.renmeto.traction.onboarding.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import co.renmeto.traction.R

class JoinPage: Fragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.page_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action ids must exist on the joinPage destination in the nav graph; navigating with
        // an action unknown there throws at runtime.
        requireView().findViewById<Button>(R.id.sign_in).setOnClickListener {
            Navigation.findNavController(it)
                .navigate(R.id.action_joinPage_to_signInFragment)
        }

        requireView().findViewById<Button>(R.id.sign_up).setOnClickListener {

            // The controller is found from the clicked view, which resolves to the NavHost
            // containing this fragment.
            Navigation.findNavController(it)
                .navigate(R.id.action_joinPage_to_signUpFragment)
        }
    }

}
