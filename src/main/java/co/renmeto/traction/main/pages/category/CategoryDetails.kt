/*
 * Shows one category's products in a paged recycler list, with an edit action that opens category
 * creation and passes along the category name and product names. The category name comes from the
 * "data" argument. When that argument is present, the view model is created and its UI fields and
 * product names are observed. Each load asks for the next page, and the scroll listener asks for
 * more as the list nears its end. Arriving UI fields are handed to updatePaged together with the
 * page counter, and product names are kept for the edit navigation.
 */
package co.renmeto.traction.main.pages.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.category.vms.CategoryVM
import co.renmeto.traction.main.pages.category.vms.CategoryVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.InfiniteRecyclerViewScrollListener
import java.io.Serializable

class CategoryDetails : PagesFragment() {

    private lateinit var categoryProducts: List<String>
    private lateinit var categoryVM: CategoryVM
    /**
     * Index of the next page to request; it is advanced right after each request is issued.
     */
    private var currentPage = 0
    private lateinit var mRecyclerScrollListener: InfiniteRecyclerViewScrollListener
    private var categoryName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_card_recycler_toolbar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.action_save).text = getString(R.string.edit)
        requireView().findViewById<View>(R.id.action_save).show()
        arguments?.getString("data")?.let {
            categoryName = it
            // Starts as an empty list so the edit action has something to pass before productNames
            // first emits.
            categoryProducts = arrayListOf()
            setFragmentToolbarTitle(categoryName.capitalize())
            emptyStateUI(R.string.no_product_in_category, R.string.edit_category_to_add_product)
            categoryVM = ViewModelProviders.of(this, CategoryVMFactory)[CategoryVM::class.java]
            categoryVM.apply {
                this@CategoryDetails.observe(uiFields, this@CategoryDetails::categoryFields)
                this@CategoryDetails.observe(productNames, this@CategoryDetails::updateCategoryProductNames)
            }
        }
        clickListeners()
        // Resets paging so a recreated view starts again from page 0, since fragment fields
        // outlive the view.
        currentPage = 0
        loadProductsInCategory()
        val layout = requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager
        mRecyclerScrollListener = object : InfiniteRecyclerViewScrollListener(layout) {
            // The listener's page argument is not used; paging follows this fragment's own
            // counter.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                loadProductsInCategory()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addOnScrollListener(mRecyclerScrollListener)
    }

    /**
     * Because the counter is advanced when a request is made, the first result arrives while
     * currentPage is already 1.
     */
    internal fun categoryFields(list: List<UIField>?) = updatePaged(list, currentPage)

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
            }
        })
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<TextView>(R.id.action_save).setOnClickListener {
            val args = Bundle()
            args.putString("category_name", categoryName)
            args.putSerializable("data", categoryProducts as Serializable)
            navigateWithArgsTo(action = R.id.action_categoryDetails_to_categoryCreate, args = args)
        }
    }
    /*call categoryVM.categoryDetailList()*/
    internal fun loadProductsInCategory() {
        // The first call requests page 0 and leaves currentPage at 1.
        categoryVM.categoryDetailList(categoryName, currentPage)
        currentPage++
    }

    internal fun updateCategoryProductNames(categoryProductNames: List<String>?) {
        // A null emission is stored as an empty list, so the edit action always has a list to
        // serialize.
        categoryProducts = categoryProductNames ?: arrayListOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops UI-field updates from reaching this fragment once its view is destroyed.
        categoryVM.uiFields.removeObservers(this)
    }
}
