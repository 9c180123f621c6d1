package co.renmeto.traction.utils

import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionStoreStock

object TotalUtil {

    /**
     * This method calculates the total number of items based on the [TractionStoreStock] value.
     */
    fun getTotalStoreStocks(variantStoreStock: List<TractionStoreStock>): Int {
        var stock = 0
        for (i in variantStoreStock) {
            stock += i.stock
        }
        return stock
    }

    /**
     * This method calculates the total number of items based on the [TractionProductVariants] stock value.
     */
    fun getTotalVariantStockValue(variants: List<TractionProductVariants>) : Int{
        var stock = 0
        for (i in variants){
            stock += i.stock
        }
        return stock
    }

}
