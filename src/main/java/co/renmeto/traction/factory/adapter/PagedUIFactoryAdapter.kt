/*
 * Shows a list of UIField items in a RecyclerView, inflating each row from the item's own layout
 * id and binding it through UIFactoryViewHolder with an optional event listener. updateProduct
 * loads a PagedList into the displayed list and into an unfiltered backup, and also hands it to
 * the paging differ. Searches run through a Filter whose mode is set by customFilter; each mode
 * keeps rows of one field type whose text starts with the query. The search reads the backup under
 * a lock and publishes its result into the displayed list. The remaining methods look up, validate
 * and collect values from the rows currently displayed.
 */
package co.renmeto.traction.factory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CustomerField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.InvoiceRecordField
import co.renmeto.traction.factory.models.uiFields.POSGridField
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.factory.models.uiFields.RegisterField
import co.renmeto.traction.factory.models.uiFields.SalesField
import co.renmeto.traction.factory.models.uiFields.SalesHeaderField
import co.renmeto.traction.factory.models.uiFields.StockAdjustmentLogField

import com.google.gson.Gson

import timber.log.Timber

/**
 * Though it extends PagedListAdapter, getItem and getItemCount read uiModels, so the rows shown
 * follow that list and the filter results rather than the differ's current list.
 */
class PagedUIFactoryAdapter(uiModels: List<UIField>, private var factoryEventListener: FactoryEventListener? = null)
    : PagedListAdapter<UIField, UIFactoryViewHolder>(diffCallback), Filterable {

    // A list the caller built with mutableListOf is shared; any other is copied, so that items()
    // can always grow and shrink.
    private val uiModels: MutableList<UIField> = uiModels as? ArrayList<UIField> ?: ArrayList(uiModels)

    // Unfiltered copy of the items, used as the source for every search
    private val uiModelsData: MutableList<UIField> = arrayListOf()
    /**
     * Set by customFilter and read when filtering runs; values outside the constants below fall
     * back to invoice search.
     */
    private var searchType = PagedUIFactoryAdapter.CustomerSearch
    /**
     * True only while holder.bind runs, so code reached from inside binding can tell through
     * isOnBind that the call came from binding.
     */
    private var onBind = false

    companion object {
        /**
         * Search modes are numbered 0 to 6 in order, from customer up to POS.
         */
        const val CustomerSearch = 0
        const val InvoiceSearch = CustomerSearch+1
        const val ProductSearch = InvoiceSearch+1
        const val SalesSearch = ProductSearch + 1
        const val StockMovtSearch = SalesSearch + 1
        const val RegisterSearch = StockMovtSearch+1
        const val POSSearch = RegisterSearch+1

        /**
         * Used by the paging differ when submitList runs: rows are the same item when their keys
         * match, and unchanged when equals holds. Both checks log, and the second serializes both
         * items with Gson on every comparison.
         */
        private val diffCallback: DiffUtil.ItemCallback<UIField> = object : DiffUtil.ItemCallback<UIField>() {
            override fun areItemsTheSame(oldItem: UIField, newItem: UIField): Boolean {
                Timber.e("oldITEMKREY == ${oldItem.key} NewItemKEY == ${newItem.key}")
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: UIField, newItem: UIField): Boolean {
                Timber.e("oldITEM == ${Gson().toJson(oldItem)} \n\n\nNewITEM == ${Gson().toJson(newItem)}")
                return oldItem.equals(newItem)
            }
        }
    }

    override fun getFilter(): Filter {
        return FilterFields()
    }

    /**
     * Stores the mode before returning the filter, so the next filtering pass searches with it;
     * getFilter builds a fresh FilterFields each time.
     */
    fun customFilter(searchType: Int) : Filter {
        this.searchType = searchType
        return filter
    }

    /**
     * The layout value doubles as the view type, which onCreateViewHolder inflates directly, so it
     * must be a layout resource id.
     */
    override fun getItemViewType(position: Int): Int {
        return uiModels[position].layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UIFactoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return UIFactoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return uiModels.size
    }

    override fun onBindViewHolder(holder: UIFactoryViewHolder, position: Int) {
        onBind = true
        holder.bind(uiModels[position], factoryEventListener)
        onBind = false
    }

    fun isOnBind(): Boolean {
        return onBind
    }

    override fun getItem(position: Int): UIField {
        return uiModels[position]
    }

    fun setEventAdapter(factoryEventListener: FactoryEventListener){
        this.factoryEventListener = factoryEventListener
    }

    /**
     * Replaces the backup under the same lock that performFiltering holds, so a search never reads
     * it half-filled, then replaces the displayed rows. Until this runs the backup is empty, and
     * any search publishes an empty list.
     */
    fun updateProduct(uiModels: PagedList<UIField>){
        synchronized(uiModelsData) {
            this.uiModelsData.clear()
            this.uiModelsData.addAll(uiModels)
        }
        this.uiModels.clear()
        this.uiModels.addAll(uiModels)
        Timber.e("size of list == ${uiModels.size}")
        submitList(uiModels)
    }

    inner class FilterFields : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults? {

            // Filter runs performFiltering on a worker thread; holding the lock keeps
            // updateProduct from changing the backup in the middle of a search.
            return synchronized(uiModelsData) { when (searchType) {
                CustomerSearch -> {
                    customerSearch(constraint)
                }
                InvoiceSearch -> {
                    invoiceFieldSearch(constraint)
                }
                ProductSearch -> {
                    productFieldSearch(constraint)
                }
                SalesSearch -> {
                    salesFieldSearch(constraint)
                }
                StockMovtSearch -> {
                    stockAdjustmentFieldSearch(constraint)
                }
                RegisterSearch -> {
                    registerFieldSearch(constraint)
                }
                POSSearch -> {
                    posFieldSearch(constraint)
                }
                else -> {invoiceFieldSearch(constraint)}
            } }
        }

        /**
         * A null or blank query returns the whole backup; otherwise only ProductField rows whose
         * name starts with the query, ignoring case, survive. With the query "ab", "Abacus" stays,
         * while "Cab" and every row that is not a product are dropped.
         */
        private fun productFieldSearch(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    (item as? ProductField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Same prefix rule as productFieldSearch, applied to POSGridField names.
         */
        private fun posFieldSearch(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    (item as? POSGridField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Same prefix rule, applied to StockAdjustmentLogField names.
         */
        private fun stockAdjustmentFieldSearch(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    (item as? StockAdjustmentLogField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Prefix match on InvoiceRecordField names; other rows that are not headers are dropped.
         */
        private fun invoiceFieldSearch(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    // Header rows always stay visible
                    if (item is HeaderField) true
                    else
                        (item as? InvoiceRecordField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Matches on SalesField customerName rather than name, and keeps SalesHeaderField rows in
         * place of HeaderField.
         */
        private fun salesFieldSearch(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    if (item is SalesHeaderField) true
                    else
                        (item as? SalesField)?.customerName?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Same prefix rule on CustomerField names; this is the mode in use before customFilter is
         * first called.
         */
        private fun customerSearch(constraint: CharSequence?) : FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    (item as? CustomerField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Keeps HeaderField rows and RegisterField rows whose name starts with the query.
         */
        private fun registerFieldSearch(constraint: CharSequence?) :FilterResults {
            val results = FilterResults()
            val filteredList = constraint?.toString()?.let { search ->
                if (search.isBlank())
                    uiModelsData
                else uiModelsData.filter { item ->
                    if (item is HeaderField) true
                    else
                        (item as? RegisterField)?.name?.toLowerCase()?.startsWith(search.toLowerCase()) ?: false
                }
            } ?: uiModelsData

            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        /**
         * Runs on the main thread and copies the results into the displayed list; null results, or
         * values that are not a list, leave it empty. notifyDataSetChanged redraws every row
         * because no diff is computed here.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            uiModels.clear()
            uiModels.addAll(results?.values as? MutableList<UIField> ?: arrayListOf())
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live displayed list, not a copy; edits made through it change the rows but need
     * a notify call before they show.
     */
    fun items(): MutableList<UIField>{
        return uiModels
    }

    fun fieldWithKey(key: String) : UIField? {
        return uiModels.firstOrNull { it.key == key }
    }

    /**
     * Matches by key; returns -1 when no row has that key.
     */
    fun fieldIndex(field: UIField): Int {
        return uiModels.indexOfFirst { field.key == it.key }
    }

    /**
     * indexOf compares with equals, so the result is the first row equal to the found field;
     * returns -1 when no key matches.
     */
    fun fieldIndexWithKey(key: String): Int {
        val field = uiModels.firstOrNull { it.key == key }
        return field?.let { uiModels.indexOf(field) } ?: -1
    }

    /**
     * Checks only the rows currently displayed, so a filter can hide invalid ones; an empty list
     * counts as valid.
     */
    fun isFormValid(): Boolean {
        return uiModels.all { it.hasValidData() }
    }

    /**
     * Returns the message of the first invalid row, or an empty string exactly when isFormValid
     * would return true.
     */
    fun formWarning() : String {
        uiModels.forEach {
            if (!it.hasValidData()) {
                return it.errorMessage
            }
        }
        return ""
    }

    /**
     * Keys each displayed row by myKey; when two rows share a myKey, the later row's value wins.
     */
    fun factoryFormData() : HashMap<String, Any?> {
        val hashMap = hashMapOf<String, Any?>()
        uiModels.forEach {
            hashMap[it.myKey()] = it.getValue()
        }
        return hashMap
    }


}
