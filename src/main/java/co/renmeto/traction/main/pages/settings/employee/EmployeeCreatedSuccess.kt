/*
 * Confirms that an employee was added or updated. It reads the first name, last name and edit flag
 * that CreateEmployee puts into its arguments, and builds a "first last status" message from them.
 * Its buttons pop the navigation stack back relative to the createEmployee destination. System
 * back is swallowed by a do-nothing callback registered for the view's lifetime, so the user
 * leaves only through the buttons.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class EmployeeCreatedSuccess : PagesFragment() {

    private var firstName: String? = null
    private var lastName: String? = null
    private var isEdit: Boolean = false

    /**
     * Enabled from the start and empty, so pressing back does nothing on this screen.
     */
    private val callback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            //NOP
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstName = it.getString("FirstName")
            lastName = it.getString("LastName")
            isEdit = it.getBoolean("isEdit")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_employee_created_success,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For first "Ann" and last "Lee", the result is "Ann Lee " followed by the chosen status
        // string; a missing name prints as "null".
        val message = if (!isEdit) {
            String.format("%s %s %s",
                firstName,
                lastName,
                getString(R.string.has_been_added_as_a_new_user))
        } else {
            String.format("%s %s %s",
                firstName,
                lastName,
                getString(R.string.has_been_updated))
        }

        view.findViewById<TextView>(R.id.text_mesage_with_name).text = message

        view.findViewById<MaterialButton>(R.id.btn_action_field)
            .text = requireContext().getString(R.string.back_to_home_page)

        if (isEdit) {
            // In edit mode there is nothing to add again, so only the back-to-home button remains.
            hide(view.findViewById(R.id.btn_add_another_user))
        }

        navigationListener()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun navigationListener() {
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!
            .setOnClickListener {
            // Popping inclusively removes createEmployee as well, returning to the screen that
            // opened it; the add-another button pops with false and lands back on createEmployee.
            findNavController().popBackStack(
                R.id.createEmployee,
                true
            )
        }
        view?.findViewById<MaterialButton>(R.id.btn_add_another_user)!!
            .setOnClickListener {
            findNavController()
                .popBackStack(
                    R.id.createEmployee,
                    false
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back blocker together with the view, so back works again once this screen
        // is gone.
        callback.remove()
    }
}
