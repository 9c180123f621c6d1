/*
 * Serves as a base for bottom sheet dialogs that can list UI fields in a RecyclerView with id
 * factory_recycler and open fully expanded. onStart expands the sheet at each start. The behavior
 * and layout captured in onCreateDialog's show listener back expandBottomSheet, isSheetExpanded
 * and the registration of the callback. Subclasses push fields through update, which fills the
 * shared adapter and hides the list when it is empty. They move between destinations with
 * navigateTo.
 */
package co.renmeto.traction.main.sharedScreens

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in the show listener. It is null until the dialog is shown, or when the sheet layout is
     * missing, and expandBottomSheet then does nothing.
     */
    private var bottomSheetView: View? = null


    override fun onStart() {
        super.onStart()

        // The fragment's root view sits inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior.
        val view = requireView().parent as View
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // The sheet layout can only be found once the dialog is shown, so the behavior and the
        // view are captured here rather than at creation.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetLayout: View =
                sheetDialog.findViewById(R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            mBehavior = BottomSheetBehavior.from(bottomSheetLayout)
            bottomSheetView = bottomSheetLayout

            registerStateListener()
        }
        return bottomSheetDialog

    }

    /**
     * Behavior of the sheet layout. It stays null until the show listener finds the layout, and
     * every user checks for null.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying the style in onCreate, before onCreateDialog reads theme, makes the dialog use
        // DialogStyle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }


    /**
     * Null keeps the current items but still re-evaluates visibility. The view must already exist
     * and contain factory_recycler, or the !! throws.
     */
    open fun update(uiModels: List<UIField>?) {
        if (uiModels != null) {
            factoryItemsAdapter.updateList(uiModels)
        }
        view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.visibility =
            if (factoryItemsAdapter.items().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Starts empty with a no-op events adapter. onViewCreated attaches whichever instance is set
     * at that moment, so a replacement must come before it.
     */
    protected var factoryItemsAdapter: UIFactoryAdapter = UIFactoryAdapter(
        arrayListOf(),
        object : FactoryEventsAdapter() {})

    /**
     * Stretches the sheet to its parent's full height before expanding, so the expanded state
     * fills the parent.
     */
    protected fun expandBottomSheet() {
        if (bottomSheetView != null) {
            setupFullHeight(bottomSheetView!!)
            if (mBehavior != null) {
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    protected fun isSheetExpanded(): Boolean =
        mBehavior?.state == BottomSheetBehavior.STATE_EXPANDED


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is optional, and layouts without factory_recycler skip this setup.
        if (this.view?.findViewById<View>(R.id.factory_recycler) != null) {
            this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!
                .setHasFixedSize(false)
            this.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.adapter =
                factoryItemsAdapter
        }
    }


    /**
     * Both methods are empty. The callback is added when the dialog is shown and removed in
     * onDestroyView.
     */
    private val sheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    private fun registerStateListener() {
        if (mBehavior != null) {
            mBehavior!!.addBottomSheetCallback(sheetBehaviorCallback)
        }
    }

    /**
     * navId defaults to the main navigation host. The action must exist on whichever controller is
     * found, or navigate throws.
     */
    protected fun navigateTo(navId : Int = R.id.home_main_nav, actionId: Int) {
        activity?.run {
            // Without a host view of that id in this activity, the host of the screen that shows
            // the sheet navigates.
            (findViewById<View>(navId)?.let { Navigation.findNavController(it) } ?: findNavController())
                .navigate(actionId)
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    /**
     * Removing the callback before the view is destroyed stops the behavior from holding it past
     * this view's lifetime.
     */
    override fun onDestroyView() {
        if (mBehavior != null)
            mBehavior!!.removeBottomSheetCallback(sheetBehaviorCallback)
        super.onDestroyView()
    }

}
