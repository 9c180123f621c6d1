/*
 * Supplies the product-page view models from one shared singleton factory. The requested class is
 * tested against each view model in a fixed order, and the match is built with newly created
 * use-case implementations, so no two instances share a use-case object. An unknown class raises
 * IllegalArgumentException. The unchecked cast to T holds because a branch runs only when the
 * requested class accepts the type it builds.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.ProductUsecaseImpl
import co.renmeto.domain.implementations.StockCountUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.implementations.TransferOrderUsecaseImpl
import co.renmeto.traction.app.RenmeTo

object ProductVMFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first branch whose view model is the requested class or a subclass of it wins, so a
        // request for ViewModel itself gets a ProductsVM.
        return when {
            modelClass.isAssignableFrom(ProductsVM::class.java) ->
                ProductsVM(ProductUsecaseImpl(), StoreUseCaseImpl())

            modelClass.isAssignableFrom(StockCountVM::class.java) ->
                StockCountVM(ProductUsecaseImpl(), StockCountUseCaseImpl(), StoreUseCaseImpl())

            modelClass.isAssignableFrom(StockCountListVM::class.java) ->
                StockCountListVM(StockCountUseCaseImpl())

            modelClass.isAssignableFrom(InventoryTransferVM::class.java) ->
                InventoryTransferVM(StoreUseCaseImpl(), TransferOrderUsecaseImpl())

            modelClass.isAssignableFrom(InventoryControlVM::class.java) ->
                InventoryControlVM(RenmeTo.tApp)

            modelClass.isAssignableFrom(AllItemsVM::class.java) ->
                AllItemsVM(ProductUsecaseImpl())

            else -> throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
        } as T
    }

}
