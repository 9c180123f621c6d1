/*
 * Drives a RecyclerView of form fields, where each UIField supplies its own layout resource and
 * binds itself through UIFactoryViewHolder. Two lists are kept: uiModels is what is displayed and
 * what the form methods read, while uiModelsData holds the unfiltered set that FilterFields
 * searches. updateList, addToList and clearData reset both lists together, but filtering only
 * rewrites uiModels from uiModelsData. Callers choose a search mode with customFilter before
 * filtering, and can read or replace the FactoryEventListener passed to every bind.
 */
package co.renmeto.traction.factory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField
import co.renmeto.traction.factory.models.uiFields.StockAdjustmentLogField

open class UIFactoryAdapter(
    uiModels: List<UIField>,
    private var factoryEventListener: FactoryEventListener? = null
) :
    RecyclerView.Adapter<UIFactoryViewHolder>(), Filterable {
    // A list the caller built with mutableListOf is shared; any other is copied, so that items()
    // can always grow and shrink.
    private val uiModels: MutableList<UIField> = uiModels as? ArrayList<UIField> ?: ArrayList(uiModels)
    /**
     * True only while holder.bind runs, so listeners can tell callbacks fired during binding from
     * later ones.
     */
    private var onBind: Boolean = false
    /**
     * Unfiltered copy that searches read from, so a blank query can bring back every row.
     */
    private val uiModelsData: MutableList<UIField> = ArrayList(uiModels)
    private var searchType = StockMovtSearch
    private val fieldViewMap = hashMapOf<String, View>()
    override fun getFilter(): Filter {
        return FilterFields()
    }

    /**
     * The mode is read inside performFiltering, so it must be set before filter() is called on the
     * returned Filter.
     */
    fun customFilter(searchType: Int): Filter {
        this.searchType = searchType
        return filter
    }

    /**
     * The view type is the field's layout resource id, which onCreateViewHolder inflates directly;
     * fields sharing a layout share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return uiModels[position].layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UIFactoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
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

    // The property forms of isOnBind() and setEventAdapter() that callers also use.
    val isOnBind: Boolean
        @JvmName("onBindNow") get() = onBind

    var eventAdapter: FactoryEventListener?
        @JvmName("eventAdapterValue") get() = factoryEventListener
        @JvmName("assignEventAdapter") set(value) {
            factoryEventListener = value
        }

    fun setEventAdapter(factoryEventListener: FactoryEventListener) {
        this.factoryEventListener = factoryEventListener
    }

    fun updateList(uiModels: List<UIField>) {
        uiModelsData.clear()
        this.uiModels.clear()
        uiModelsData.addAll(uiModels)
        this.uiModels.addAll(uiModels)
        notifyDataSetChanged()
    }

    /**
     * Pages above 1 append to the current rows; page 1 or lower replaces everything, as updateList
     * does.
     */
    fun addToList(newUiModels: List<UIField>, currentPage: Int) {
        if (currentPage > 1) {
            // Start of the inserted range: with 20 rows and 10 new ones on page 2, rows 20 to 29
            // are reported.
            val img = this.uiModels.size
            this.uiModels.addAll(newUiModels)
            uiModelsData.clear()
            notifyDataSetChanged()
            // The backup is rebuilt from every loaded page so later searches cover all of them.
            uiModelsData.addAll(this.uiModels)
            notifyItemRangeInserted(img, newUiModels.size)
        } else {
            uiModelsData.clear()
            this.uiModels.clear()
            uiModelsData.addAll(newUiModels)
            this.uiModels.addAll(newUiModels)
            notifyDataSetChanged()
        }
    }

    fun items(): MutableList<UIField> {
        return this.uiModels
    }

    /**
     * return UI Field with key named as the param
     */
    fun fieldWithKey(key: String): UIField? {
        return this.uiModels.firstOrNull { it.key == key }
    }
    /**
     * Matches by key rather than identity and returns -1 when no field has that key.
     */
    fun fieldIndex(field: UIField): Int {
        return this.uiModels.indexOfFirst {
            field.key == it.key
        }
    }

    fun fieldIndexWithKey(key: String): Int {
        val field = this.uiModels.firstOrNull { it.key == key }
        return if (field != null) this.uiModels.indexOf(field) else -1
    }

    /**
     * An empty list counts as valid.
     */
    fun isFormValid(): Boolean {
        return uiModels.all { it.hasValidData() }
    }

    /**
     * Reports the first invalid field in display order, and an empty message when isFormValid
     * would be true.
     */
    fun formWarning(): String {
        for (field in uiModels) {
            if (!field.hasValidData()) {
                return field.errorMessage
            }
        }
        return ""
    }

    /**
     * If two fields share a myKey() value, the later field's value wins; only fields currently in
     * uiModels are included, so rows hidden by a filter are left out.
     */
    fun factoryFormData(): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = hashMapOf()
        for (field in uiModels) {
            params[field.myKey()] = field.value
        }
        return params
    }

    fun clearData() {
        this.uiModels.clear()
        uiModelsData.clear()
        notifyDataSetChanged()
    }

    inner class FilterFields : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Any unknown mode falls back to the stock adjustment search.
            return when(searchType){
                StockMovtSearch -> {
                    stockAdjustmentFieldSearch(constraint)
                }
                WalletBankSearch -> {
                    walletBankFieldSearch(constraint)
                }
                else -> {
                    stockAdjustmentFieldSearch(constraint)
                }
            }
        }

        private fun stockAdjustmentFieldSearch(constraint: CharSequence?): FilterResults{
            val results = FilterResults()
            // A blank query returns the backup list itself; otherwise names are matched by
            // case-insensitive prefix, so "ri" matches "Rice" but not "Brick", and fields of other
            // types never match.
            val filteredList: MutableList<UIField>? = if (constraint.isNullOrBlank()) uiModelsData else {
                uiModelsData.filter {
                    (it as? StockAdjustmentLogField)?.name?.lowercase()?.startsWith(constraint.toString().lowercase()) ?: false
                }.toMutableList()
            }
            results.count = filteredList?.size ?: uiModelsData.size
            results.values = filteredList ?: uiModelsData
            return results
        }

        private fun walletBankFieldSearch(constraint: CharSequence?): FilterResults{
            val results = FilterResults()
            // Same prefix rule, applied to the label of IconTextOnlyHorizontalField rows.
            val filteredList: MutableList<UIField>? = if (constraint.isNullOrBlank()) uiModelsData else {
                uiModelsData.filter {
                    (it as? IconTextOnlyHorizontalField)?.label?.lowercase()?.startsWith(constraint.toString().lowercase()) ?: false
                }.toMutableList()
            }
            results.count = filteredList?.size ?: uiModelsData.size
            results.values = filteredList ?: uiModelsData
            return results
        }

        override fun publishResults(
            constraint: CharSequence?, results: FilterResults?,
        ) {
            uiModels.clear()
            // Null results, or values that are not a list, leave the adapter empty.
            uiModels.addAll((results?.values as? MutableList<UIField>) ?: arrayListOf())
            notifyDataSetChanged()
        }

    }

    companion object{
        /**
         * Values accepted by customFilter to pick which field type and text are searched.
         */
        const val StockMovtSearch = 1
        const val WalletBankSearch = 2
    }
}
