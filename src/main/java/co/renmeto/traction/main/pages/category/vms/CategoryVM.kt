/*
 * Backs the category screens by loading categories and products through the two use cases, turning
 * them into UIField lists with CategoryFactory or ProductFactory, and posting them to uiFields.
 * Create, update, fetch and delete calls first resolve the business through myBusiness(), then
 * pass its id on and post each resulting DataStates to categoryOps. The remaining helpers read
 * checkbox states, the typed category name and the selected products back from a UIFactoryAdapter,
 * so they need the list built by the matching load call. Every subscription goes into one
 * CompositeDisposable that lives until the ViewModel is cleared.
 */
package co.renmeto.traction.main.pages.category.vms

import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingCategories
import co.renmeto.domain.useCases.CategoryUsecase
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryProductField
import co.renmeto.traction.factory.models.uiFields.CategoryProductMainField
import co.renmeto.traction.factory.models.uiFields.CategoryStockField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.pageFactory.CategoryFactory
import co.renmeto.traction.factory.pageFactory.ProductFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * Every Rx call below is added to compositeDisposable, so results stop being posted once onCleared
 * runs.
 */
class CategoryVM(private val categoryUsecase: CategoryUsecase, private val productUsecase: ProductUsecase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields = SingleLiveDataEvent<List<UIField>>()//single event livedata to show observe data
    val productNames = SingleLiveDataEvent<List<String>>()
    val categoryOps = SingleLiveDataEvent<DataStates>()
    /**
     * Set after the first automatic remote fetch, so later empty local results from categoryList
     * do not start another fetch.
     */
    var isFetchRequested = false

    override fun onCleared() {
        // Disposing here ends every stream still running, so no result is posted after the
        // screen's ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun categoryList(isMultiSelect: Boolean) {
        compositeDisposable.add(categoryUsecase
            .localCategories()
            .standard()
            .subscribe {
                // Runs on each emission of the local categories, so the list is rebuilt whenever
                // the local data changes.
                uiFields.postValue(
                    CategoryFactory.buildCategoryList(
                        it,
                        isMultiSelect
                    )
                )
                // An empty local list triggers a single remote fetch per ViewModel: the
                // FetchingCategories state is posted first, and then the fetch is started.
                if (it.isEmpty() && !isFetchRequested) {
                    categoryOps.postValue(FetchingCategories)
                    fetchCategoryUpdates()
                    isFetchRequested = true
                }
            })
    }

    /**
     * selectedCategories is passed to the factory so that the stock list can show which categories
     * are already chosen.
     */
    fun categoryStockList(isMultiSelect: Boolean, selectedCategories: List<String>) {
        compositeDisposable.add(categoryUsecase
            .localCategories()
            .standard()
            .subscribe {
                uiFields.postValue(
                    CategoryFactory.buildStockCategoryList(
                        it,
                        isMultiSelect,
                        selectedCategories
                    )
                )
            })
    }

    fun fetchCategoryUpdates() {
        compositeDisposable.add(categoryUsecase.myBusiness()
            .flatMapPublisher {
                // The business id from myBusiness() scopes the remote fetch, and every state that
                // fetchCategoryUpdates emits is forwarded to categoryOps.
                categoryUsecase.fetchCategories(it.id)
            }
            .standard()
            .subscribe {
                categoryOps.postValue(it)
            })
    }

    fun createCategoryForm(categoryProductNames: List<String?>?, currentPage: Int) {
        // Pages hold 25 products, so page 2 gives offset 50 and loads products 51 to 75.
        val offset = currentPage * 25
        compositeDisposable.add(categoryUsecase.myBusiness()
            .flatMapPublisher {
                productUsecase.localBusinessProducts("", 25, offset)
            }
            .standard()
            .subscribe {
                // Null entries are dropped from categoryProductNames before the form is built; a
                // null list is passed on as null.
                uiFields.postValue(CategoryFactory.buildCreateCategoryForm(it, categoryProductNames?.filterNotNull()))
            })
    }

    fun newCategory(categoryProducts: List<TractionProducts>?, categoryName: String) {
        // categoryProducts must not be null, because the !! throws a NullPointerException.
        uiFields.postValue(CategoryFactory.buildCategoryForm(categoryProducts!!, categoryName))
    }

    fun idsOfProductsInSelectedCategory(factorAdapter: UIFactoryAdapter): List<String> {
        val result = mutableListOf<String>()
        factorAdapter.items().forEach {
            // Each adapter item must hold a CategoryProductField under categoryProductKey;
            // otherwise the cast throws ClassCastException.
            val itField = it.withKey(
                CategoryFactory.Keys.categoryProductKey)
                    as CategoryProductField
            if(itField.isChecked) {
                // The field's value is read as the product id string, so ids are returned in the
                // adapter's order.
                result.add(itField.value as String)
            }
        }
        return result
    }

    fun productsInSelectedCategory(factorAdapter: UIFactoryAdapter)
            : List<TractionProducts> {

        val result = mutableListOf<TractionProducts>()
        factorAdapter.items().forEach {
            val itField = it.withKey(CategoryFactory.Keys.categoryProductKey)
                    as CategoryProductField
            if(itField.isChecked) {
                // dataSource is expected to be the TractionProducts the field was built from.
                result.add(itField.dataSource as TractionProducts)
            }
        }
        return result
    }

    fun categoryDetailList(categoryName: String, currentPage: Int) {
        // Uses the same 25-item paging as createCategoryForm; page 0 starts at offset 0.
        val offset = currentPage * 25
        compositeDisposable.add(productUsecase
            .productsByCategories(mutableListOf(categoryName), "", 25, offset)
            .standard()
            .subscribe {
                if(it.isNotEmpty()) {
                    productNames.postValue(getProductNames(it))
                    uiFields.postValue(it
                        .let { ProductFactory.buildProductsList(it) })
                } else {
                    // An empty page posts null rather than an empty list, so observers must handle
                    // a null value.
                    uiFields.postValue(null)
                }
            })
    }

    fun createCategory(factoryAdapter: UIFactoryAdapter, products: List<TractionProducts>) {
        val categoryName = categoryNameFromCard(factoryAdapter)
        compositeDisposable.add(categoryUsecase.myBusiness()
            .flatMapObservable {
                categoryUsecase.createCategory(
                    it.id,
                    categoryName.lowercase(Locale.ENGLISH),
                    getProductIds(products)
                )
            }
            .standard(categoryOps)
            .subscribe {
                categoryOps.postValue(it)
            })
    }

    private fun categoryNameFromCard(factorAdapter: UIFactoryAdapter): String {
        // The name lives in an input nested inside the CATEGORYNAME card. If that card's adapter
        // is null, the cast of the null lookup throws.
        val card = (factorAdapter
            .fieldWithKey(CategoryFactory.Keys.CATEGORYNAME)
                as CreateCustomerForm)
        return ((card
            .adapter
            ?.fieldWithKey(CategoryFactory.Keys
                .categoryNameKey)) as
                RoundedCornerInputField)
            .value.toString()
    }

    fun removeProduct(
        factoryAdapter: UIFactoryAdapter,
        field: UIField,
        categoryProducts: MutableList<TractionProducts>?
    ): MutableList<TractionProducts>? {
        // The index is read before the item is removed. The same index is then used for
        // categoryProducts, so that list must stay in the same order as the card's items.
        val position = (factoryAdapter
            .fieldWithKey(CategoryFactory.Keys.SELECTEDCARD) as CreateCustomerForm)
            .adapter?.fieldIndex(field)
        ((factoryAdapter
            .fieldWithKey(CategoryFactory.Keys.SELECTEDCARD) as CreateCustomerForm)
            .adapter?.items())?.removeAt(position!!)
        ((factoryAdapter
            .fieldWithKey(CategoryFactory.Keys.SELECTEDCARD) as CreateCustomerForm)
            .adapter)?.notifyItemRemoved(position!!)
        // The outer adapter is refreshed as well, so the card containing the nested list is
        // redrawn.
        factoryAdapter.notifyDataSetChanged()
        // If categoryProducts is null, only the card is updated and null is returned.
        categoryProducts?.removeAt(position!!)
        return categoryProducts
    }

    fun updateCategory(factorAdapter: UIFactoryAdapter, products: List<TractionProducts>) {
        val categoryName = categoryNameFromCard(factorAdapter)
        compositeDisposable.add(categoryUsecase
            .myBusiness()
            .flatMapObservable {
                // Follows the same path as createCategory: the business id, the lowercased name
                // and the product ids go to the use case, and each state is posted to categoryOps.
                categoryUsecase.updateCategory(it.id, categoryName.lowercase(Locale.ENGLISH), getProductIds(products))
            }
            .standard(categoryOps)
            .subscribe {
                categoryOps.postValue(it)
            })
    }

    /**
     * Keeps the order of products and any duplicate ids; an empty list gives an empty result.
     */
    fun getProductIds(products: List<TractionProducts>): MutableList<String> {
        val ids = mutableListOf<String>()
        products.forEach {
            ids.add(it.id)
        }
        return ids
    }

    private fun getProductNames(products: List<TractionProducts>): MutableList<String> {
        // Blank names are skipped, so ["Tea", " ", "Milk"] gives ["Tea", "Milk"].
        return products.filter {
            it.name.isNotBlank()
        }.map { it.name }.toMutableList()
    }

    fun setCountChecked(factorAdapter: UIFactoryAdapter, isAllChecked: Boolean) {
        // Every item must be a CategoryProductField, and each one is set to the same checked
        // value.
        factorAdapter.items().forEach {x ->
            (x as CategoryProductField).isChecked = isAllChecked
            factorAdapter.notifyDataSetChanged()
        }
    }

    fun setStockCountChecked(factorAdapter: UIFactoryAdapter, isAllChecked: Boolean) {
        // Same as setCountChecked, but for lists built from CategoryStockField items.
        factorAdapter.items().forEach {x ->
            (x as CategoryStockField).isChecked = isAllChecked
            factorAdapter.notifyDataSetChanged()
        }
    }

    fun getCheckedCategories(factorAdapter: UIFactoryAdapter): List<String?> {
        // A list, so duplicate names and null names of checked items are both kept.
        val selectedCategories = mutableListOf<String?>()
        factorAdapter.items().forEach {
            val item = it as CategoryProductField
            if (item.isChecked) {
                selectedCategories.add(item.name)
            }
        }
        return selectedCategories
    }

    fun getStockCheckedCategories(factorAdapter: UIFactoryAdapter): MutableSet<String?> {
        // A set, so a name checked twice appears only once, unlike getCheckedCategories.
        val selectedCategories = mutableSetOf<String?>()
        factorAdapter.items().forEach {
            val item = it as CategoryStockField
            if (item.isChecked) {
                selectedCategories.add(item.name)
            }
        }
        return selectedCategories
    }

    fun deleteCategory(factoryAdapter: UIFactoryAdapter, position: Int) {
        // position must be a valid index into the adapter, and the item there must hold its
        // TractionProductCategory as dataSource.
        val fieldCat = factoryAdapter.items()[position] as CategoryProductMainField
        val category = fieldCat.dataSource as TractionProductCategory
        compositeDisposable.add(productUsecase
            .myBusiness()
            .flatMapObservable {
                // The business id comes from productUsecase here, while the delete itself goes
                // through categoryUsecase; each state is posted to categoryOps.
                categoryUsecase.deleteCategory(it.id, category)
            }
            .standard()
            .subscribe {
                categoryOps.postValue(it)
            })
    }
}
