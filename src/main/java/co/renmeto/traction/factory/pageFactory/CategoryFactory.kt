/*
 * Turns Room entities into lists of UIField rows for category screens: category lists, a stock
 * category list with selection, a category form, and a product picker for creating a category.
 * Strings, plurals and the context all come from the application singleton
 * DataPrefsApplication.renmeTo. Each builder returns a new list. Entities are attached as the data
 * source of the rows built from them, so listeners can get them back.
 */
package co.renmeto.traction.factory.pageFactory

import android.content.Context
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryProductField
import co.renmeto.traction.factory.models.uiFields.CategoryProductMainField
import co.renmeto.traction.factory.models.uiFields.CategoryStockField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.ProductWithoutAmountRemoveItemField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField

object CategoryFactory {
    /**
     * A null result from getString becomes an empty string, so callers always get a non-null
     * label.
     */
    private fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id) ?: ""
    }

    private fun getAppContext(): Context = DataPrefsApplication.renmeTo.applicationContext

    /**
     * Categories with blank names are dropped. The count is passed both as the plural quantity and
     * as the format argument; for example, a count of 1 selects the singular plural form. Every
     * row shares categoryProductKey, so rows are told apart by their data source.
     */
    fun buildCategoryList(categories: List<TractionProductCategory>, isMultiSelect: Boolean): List<UIField>{
        val fields = mutableListOf<UIField>()
        categories.filter { it.name.isNotBlank() }.forEach {
            val itemsCounts = getAppContext().resources.getQuantityString(R.plurals.numberOfProducts, it.count, it.count)
            fields.add(CategoryProductMainField(it.name,itemsCounts,isMultiSelect).withKey(Keys.categoryProductKey).withDataSource(it))
        }
        return fields.toMutableList()
    }

    fun buildStockCategoryList(categories: List<TractionProductCategory>, isMultiSelect: Boolean, selectedCategories: List<String>): List<UIField>{
        val fields = mutableListOf<UIField>()
        categories.filter { it.name.isNotBlank() }.forEach {
            // A category is selected when its name is in selectedCategories; for example,
            // ["Drinks"] marks only the category named Drinks.
            fields.add(CategoryStockField(it.name,it.count,isMultiSelect, selectedCategories.contains(it.name)).withKey(Keys.categoryProductKey).withDataSource(it))
        }
        return fields.toMutableList()
    }

    /**
     * Section order is fixed: the selected-items card comes first and is added only when products
     * exist, then the category-name card. The name input is required, and its error message is a
     * literal string, not a string resource.
     */
    fun buildCategoryForm(tractionProducts: List<TractionProducts>, categoryName: String): List<UIField>{
        val formFields = mutableListOf<UIField>()

        if(tractionProducts.isNotEmpty()){
            val selectedItem = buildSelectedProductList(tractionProducts)
            formFields.add(CreateCustomerForm(getAppString(R.string.selected_items),selectedItem).withKey(Keys.SELECTEDCARD))
        }

        val categoryNameFormFields = mutableListOf<UIField>(
            SpaceItemField(10),
            RoundedCornerInputField(getAppString(R.string.enter_category_name),
                text = categoryName,
                required = true).errorMessage("Category name is required").withKey(Keys.categoryNameKey),
            SpaceItemField(20)
        )
        formFields.add(CreateCustomerForm(getAppString(R.string.category_name),categoryNameFormFields).withKey(Keys.CATEGORYNAME))

        return formFields
    }

    private fun buildSelectedProductList(tractionProducts: List<TractionProducts>):List<UIField> {
        val fields = mutableListOf<UIField>()
        tractionProducts.forEach { product->
            fields.add(ProductWithoutAmountRemoveItemField(product.name,product.image,false,"").withKey(product.id).withDataSource(product))
        }
        return fields
    }

    /**
     * A null categoryProducts leaves CategoryProductField's default selection. A list selects the
     * products whose names it contains, so an empty list leaves every product unselected.
     */
    fun buildCreateCategoryForm(tractionProducts: List<TractionProducts>, categoryProducts: List<String>? = null): List<UIField>{
        val fields = mutableListOf<UIField>()
        val mFilteredList = tractionProducts.filter { it.name.isNotBlank() }
        categoryProducts?.let {
            mFilteredList.forEach {
                val selected = categoryProducts.contains(it.name)
                fields.add(CategoryProductField(it.name,it.image,it.category,selected).withKey(Keys.categoryProductKey).withDataSource(it))
            }
        } ?: run {
            mFilteredList.forEach {
                fields.add(CategoryProductField(it.name,it.image,it.category).withKey(Keys.categoryProductKey).withDataSource(it))
            }
        }

        return fields.toMutableList()
    }

    /**
     * These key strings identify rows and form sections; callers match them to find fields again.
     */
    object Keys{
        val categoryNameKey = "CategoryNameKey"
        val categoryProductKey = "CategoryProductKey"
        val SELECTEDCARD = "SELECTEDCARD"
        val CATEGORYNAME = "CATEGORYNAME"
    }
}
