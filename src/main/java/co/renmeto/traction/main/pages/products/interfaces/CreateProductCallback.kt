/*
 * Callback through which screens report a saved product item or a completed stock change, each
 * with the factory adapter.
 */
package co.renmeto.traction.main.pages.products.interfaces

import co.renmeto.traction.factory.adapter.UIFactoryAdapter

interface CreateProductCallback {
    fun onSaveProductItem(factoryAdapter : UIFactoryAdapter)
    fun onStockChangeComplete(factoryAdapter: UIFactoryAdapter)
}
