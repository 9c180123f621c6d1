/*
 * Page view model that reports reaching the last page through LiveData, with a separate plain
 * boolean flag alongside.
 */
package co.renmeto.traction.main.sharedScreens.vms

import androidx.lifecycle.MutableLiveData

open class PagesVM: BasePagesViewModel(){
    var lastPageLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * setIsLastPage never writes this flag; it only posts to lastPageLiveData.
     */
    var isLastPage = false
    fun setIsLastPage(isAtLastPage: Boolean) =
        lastPageLiveData.postValue(isAtLastPage)
}
