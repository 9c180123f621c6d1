/*
 * Supplies CategoryVM to ViewModelProviders, handing it a new category use case and a new product
 * use case each time the provider has to build one.
 */
package co.renmeto.traction.main.pages.category.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.renmeto.domain.implementations.CategoryUsecaseImpl
import co.renmeto.domain.implementations.ProductUsecaseImpl

/**
 * Builds CategoryVM with fresh use case instances on each create call.
 */
object CategoryVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for CategoryVM's supertypes; any other class
        // ends in the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(CategoryVM::class.java)) {
            return CategoryVM(CategoryUsecaseImpl(), ProductUsecaseImpl()) as T
        }
        throw IllegalArgumentException("ViewModel - ${modelClass.simpleName} not found")
    }
}
