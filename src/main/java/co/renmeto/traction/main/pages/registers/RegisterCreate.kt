/*
 * Shows a page for creating a new register or editing an existing one. When the arguments carry a
 * serialized register, that register is edited and its name becomes the title. Otherwise the page
 * creates a new register for the store given by the location arguments. A view model supplies the
 * form fields and reports save results. Save checks the adapter's form first, then asks the view
 * model to create or update and shows progress until a result state arrives.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.registerCreated
import co.renmeto.domain.states.registerUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import timber.log.Timber

class RegisterCreate: PagesFragment() {
    private lateinit var registerVM: RegisterVM
    /**
     * Null means a new register. It is also converted and passed to createRegister, so that call
     * tells a create apart from an update.
     */
    private var registerData: TractionSaleRegister? = null
    private var storeId: String? = null
    private var storeName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.page_register_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region navigation
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        storeId = arguments?.getString("location_id")
        storeName = arguments?.getString("location_name")

        // The cast requires any "data" argument to be a TractionSaleRegister. When the key is
        // absent, the new-register title is used instead.
        arguments?.getSerializable("data")?.let {
            registerData = it as TractionSaleRegister
            requireView().findViewById<TextView>(R.id.tv_toolbar_title).text = registerData?.name
        } ?: run {
            requireView().findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.new_register)
        }
        requireView().findViewById<TextView>(R.id.confirm).text = getString(R.string.save)
        //endregion

        //region initializations
        val registerVM = ViewModelProviders
            .of(this, RegisterVMFactory)
            .get(RegisterVM::class.java)
            .also {
                // Gives the view model the edited register, or null, and the store id before the
                // observers are attached below.
                it.registerCreate(registerData, storeId)
            }
        observe(registerVM.uiFields, ::update)
        observe(registerVM.registerStates, ::registerCreationUpdate)
        // The field is assigned only here, so onDestroyView relies on onViewCreated having run.
        this.registerVM = registerVM
        //endregion

        //region user interactions
        requireView().findViewById<ImageView>(R.id.action_back)
            .setOnClickListener {
                activity?.onBackPressed()
            }

        requireView().findViewById<TextView>(R.id.confirm).setOnClickListener {
            Timber.e("confirm/save is clicked")
            // An invalid form shows the adapter's warning and sends nothing, so no progress
            // indicator is left running.
            if (factoryItemsAdapter.isFormValid()) {
                this@RegisterCreate.showProgress()
                registerVM.createRegister(
                    registerData = registerData?.toRegisterData(),
                    factoryAdapter = factoryItemsAdapter
                )
            } else context?.message(factoryItemsAdapter.formWarning())
        }
        //endregion
    }

    fun registerCreationUpdate(state: DataStates?) {
        state?.also {
            // Any non-null state hides the progress indicator, even one this method does not
            // otherwise handle. A null state is ignored.
            dismissProgress()

            when (state) {
                is registerCreated -> {
                    // Creating and updating both close the page. A failure keeps it open and shows
                    // the message so the user can retry.
                    activity?.onBackPressed()
                }
                is registerUpdated -> {
                    activity?.onBackPressed()
                }
                is FailedOperation -> {
                    context?.message(state.message)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        // Removes this fragment's observers from both streams before the view is torn down.
        registerVM.uiFields.removeObservers(this)
        registerVM.registerStates.removeObservers(this)
        super.onDestroyView()
    }
}
