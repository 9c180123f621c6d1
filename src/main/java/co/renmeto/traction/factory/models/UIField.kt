package co.renmeto.traction.factory.models

import android.view.View

import co.renmeto.traction.factory.interfaces.FactoryEventListener

import java.util.UUID

/**
 * Base of every row the page factories build and UIFactoryAdapter shows. [layout] is both the
 * row's view type and the layout the adapter inflates; subclasses bind their data into that view,
 * say whether it holds valid input and what value it carries.
 *
 * Callers read dataSource and errorMessage both as properties and through get/set functions, and
 * value both as a property and through getValue(), so the properties' own accessors carry other
 * JVM names.
 */
abstract class UIField(val layout: Int) {
    // Rows the factories leave unkeyed still get a key of their own, so lookups by key find them.
    var key: String = UUID.randomUUID().toString()

    var dataSource: Any? = null
        @JvmName("fieldDataSource") get
        @JvmName("fieldDataSource") set

    var errorMessage: String = ""
        @JvmName("fieldErrorMessage") get
        @JvmName("fieldErrorMessage") set

    /** What the row holds for the adapters' factoryFormData; see [getValue]. */
    val value: Any?
        @JvmName("fieldValue") get() = getValue()

    // The view this row was last bound to; transient so that Gson (the paged diff log) skips it.
    @Transient
    var itemView: View? = null
        private set

    abstract fun bind(itemView: View, factoryEventListener: FactoryEventListener?)

    open fun hasValidData(): Boolean = true

    /** Null unless the row overrides it. */
    open fun getValue(): Any? = null

    fun myKey(): String = key

    fun withKey(key: String): UIField {
        this.key = key
        return this
    }

    fun getDataSource(): Any? = dataSource

    fun setDataSource(data: Any?) {
        dataSource = data
    }

    fun withDataSource(data: Any?): UIField {
        dataSource = data
        return this
    }

    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    /** Sets the message the adapter's formWarning shows while this row is invalid. */
    fun errorMessage(message: String): UIField {
        errorMessage = message
        return this
    }

    /** Called by the view holder before bind, so pages can reach the row's view later. */
    fun updateItemView(itemView: View) {
        this.itemView = itemView
    }

    /** The view this row was last bound to, or null before its first bind. */
    fun fieldItemView(): View? = itemView
}
