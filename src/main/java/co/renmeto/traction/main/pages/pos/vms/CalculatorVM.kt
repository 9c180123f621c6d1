/*
 * Drives the POS calculator screen on top of POSVM and turns typed amounts into quick-sale items.
 * The typed digits live in a StringBuilder owned by the caller; calculatorLabelData shows the
 * current entry and calculatorButtonData shows the amount or running total. When plus mode is off,
 * every edit replaces the items with a single item for the current entry. When plus mode is on,
 * each addition appends one item to the caller's list, and posProductFromCalculator wraps all the
 * items into one quick-sale product.
 */
package co.renmeto.traction.main.pages.pos.vms

import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.CategoryUsecase
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.RegisterUsecase
import co.renmeto.domain.useCases.SalesTicketUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.utils.Utils

class CalculatorVM(
    authUsecase: AuthUsecase,
    private val posUseCase: POSUsecase,
    registerUsecase: RegisterUsecase,
    paymentUseCase: PaymentUseCase,
    categoryUseCase: CategoryUsecase,
    ticketUseCase: SalesTicketUseCase,
    storeUseCase: StoreUseCase
): POSVM(authUsecase, posUseCase, registerUsecase, paymentUseCase, categoryUseCase, ticketUseCase, storeUseCase) {

    override fun onCleared() {
        super.onCleared()
    }

    fun buildCalculatorView() {
        compositeDisposable.add(posUseCase.myBusiness()
            .standard()
            .subscribe{ business ->
                businessLiveData.postValue(business)
                // The calculator buttons are posted only after the business has loaded and been
                // published.
                uiFields.postValue(POSFactory.buildCalculatorButtonList())
            }
        )
    }

    fun initCalculatorLabel() {
        calculatorLabelData.postValue("0")
    }

    /**
     * For example, "125" becomes "12". With one character or fewer, only the label resets to "0";
     * the builder itself is left unchanged.
     */
    fun performCalculatorDeletion(builder: StringBuilder, isPlusActivated: Boolean) {
        val builderLength = builder.toString().length
        if (builderLength > 1) {
            builder.deleteCharAt(builderLength - 1)
            val builderString = builder.toString()
            updateCalculatorLabelAndButtonData(builderString, isPlusActivated)
        } else {
            initCalculatorLabel()
        }
    }

    fun updateCalculatorLabelAndButtonData(builderString: String, isPlusActivated: Boolean) {
        calculatorLabelData.postValue(builderString)

        // Outside plus mode, each edit posts a fresh one-item list; "12" gives a single "Quick
        // sale item 1" priced 12.0.
        if (!isPlusActivated) {
            calculatorButtonData.postValue(builderString.toDouble())
            createQuickSaleItem(arrayListOf(), 1, builderString.toDouble())
        }
    }

    fun performCalculatorAddition(
        saleItems: MutableList<TractionSaleItem>,
        builder: StringBuilder,
        addVar: Double,
        isPlusActivated: Boolean
    ) {
        // For example, addVar 10.0 with builder "5" gives a total of 15.0. In plus mode, an item
        // numbered size+1 and priced 5.0 is appended when the amount is positive. The label resets
        // to "0" either way.
        val amount = builder.toString().toDouble()
        val total = addVar + amount

        if (isPlusActivated) {
            if (amount > 0.0)
                createQuickSaleItem(saleItems, saleItems.size + 1, amount)

            calculatorButtonData.postValue(total)
        }
        initCalculatorLabel()
    }

    private fun createQuickSaleItem(
        itemList: MutableList<TractionSaleItem>,
        i: Int,
        build: Double
    ) {
        val quickSalesItem = TractionSaleItem(
            name = "Quick sale item $i",
            price = build,
            unitPrice = build,
            quantity = 1,
            id = Utils.getFormattedUUID()
        )

        // This mutates the list passed in and posts that same instance, so the caller's list and
        // the LiveData value stay in step.
        itemList.add(quickSalesItem)
        quickSalesItemLiveData.postValue(itemList)
    }

    fun posProductFromCalculator(
        itemList: MutableList<TractionSaleItem>,
        totalPrice: Double
    ): TractionSaleItem {
        // The quantity is the item count and the unit price is the average; two items totalling
        // 30.0 give a quantity of 2 and a unit price of 15.0.
        return TractionSaleItem(
            id = Utils.getFormattedUUID(),
            name = "Quick Sale Item",
            quantity = itemList.size,
            isQuickSale = true,
            saleItems = itemList,
            price = totalPrice,
            unitPrice = totalPrice/itemList.size
        )
    }

}
