/*
 * Builds only ProductCreateItemVM, giving it a new ProductUsecaseImpl and the nullable
 * TractionProducts passed to the factory; any other class raises IllegalArgumentException.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.implementations.ProductUsecaseImpl

class ProductCreateVMFactory(private val tractionProducts: TractionProducts?) :
        ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is a supertype, so asking for
        // ViewModel itself still yields a ProductCreateItemVM.
        if (modelClass.isAssignableFrom(ProductCreateItemVM::class.java))
            return ProductCreateItemVM(ProductUsecaseImpl(), tractionProducts) as T
        throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
    }
}
