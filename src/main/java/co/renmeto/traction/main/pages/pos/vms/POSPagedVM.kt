/*
 * Runs the sale flow behind the paged POS screen. It starts loading the current business as soon
 * as it is built and exposes it through businessLiveData. It creates new sales or updates existing
 * ones, and posts every result to the shared posOperations event. It also turns payment data from
 * Accelerex or CitiServe terminals into ExternalPOSPayment records. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MutableLiveData
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.formatToCitiServeNairaAmount
import co.renmeto.traction.exts.maskPan
import co.renmeto.traction.exts.standard
import co.renmeto.traction.main.pages.pos.enums.SalesTicketStatusEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.vms.BasePagesViewModel
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class POSPagedVM(
    private val posUseCase: POSUsecase, private val storeUseCase: StoreUseCase
) : BasePagesViewModel() {


    /**
     * Holds every subscription this model starts so onCleared can end them together; otherwise a
     * request still running could post into LiveData after the screen is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One outlet for all three paths in createSale; the same object is also handed to standard, so
     * observers see whatever that call posts as well as the subscriber's result.
     */
    val posOperations = SingleLiveDataEvent<DataStates>()
    /**
     * Written only through setIsLastPage; it is separate from the isLastPage field at the end of
     * the class.
     */
    var lastPageLiveData = MutableLiveData<Boolean>()
    // Kept for the next observer, so a screen recreated on rotation also gets the business.
    val businessLiveData = MutableLiveData<TractionBusiness>()

    init {
        // Subscribes during construction, so the business request starts as soon as the factory
        // creates the model, before any screen observes it.
        compositeDisposable.add(posUseCase.myBusiness().standard().subscribe {
            businessLiveData.postValue(it)
        })
    }

    fun setIsLastPage(isAtLastPage: Boolean) {
        // Uses postValue, so this can be called from a background thread; several posts before the
        // main thread runs deliver only the last value.
        lastPageLiveData.postValue(isAtLastPage)
    }

    /**
     * Picks between creating and updating by ticket status. For example, a sale whose ticketStatus
     * equals the NEW_SALE ordinal is created with the user's stores attached; any other status is
     * routed by payment method.
     */
    fun createSale(
        business: TractionBusiness, sale: TractionSales, saveOffline: Boolean = false
    ) {
        // Compares a stored Int with the enum's ordinal, so reordering the SalesTicketStatusEnum
        // constants changes which sales count as new.
        if (sale.ticketStatus == SalesTicketStatusEnum.NEW_SALE.ordinal) {
            compositeDisposable.addAll(
                storeUseCase.myStores().flatMapObservable {
                    posUseCase.createSale(
                        business.id,
                        description = "",
                        paymentMethod = sale.paymentMethod,
                        posReference = sale.posReference,
                        registerId = sale.registerId,
                        registerSessionId = sale.sessionId,
                        salesType = sale.salesType,
                        salesAgent = sale.salesAgent,
                        storeId = sale.storeId,
                        storeName = sale.storeName,
                        customer = sale.customerName,
                        customerId = sale.customerId,
                        discount = sale.discount,
                        amountTendered = sale.amountTendered,
                        totalPrice = sale.totalPrice,
                        balance = sale.balance,
                        items = sale.items.map { it.toSalesResponseItem() }.toMutableList(),
                        ticketName = sale.ticketName,
                        ticketStatus = sale.ticketStatus,
                        isSaveOffline = saveOffline,
                        paymentChannel = sale.paymentChannel,
                        tractionPosRef = sale.tractionPosRef,
                        userStores = it,
                        posPayment = sale.posPaymentDetail
                    )
                }.standard(posOperations).subscribe {
                    posOperations.postValue(it)
                })
        } else {
            Timber.e("else block ")
            // For an existing ticket, the bank-account, cash and POS keys send only the amount
            // tendered and the method; any other key sends the whole sale object.
            when (sale.paymentMethod) {
                PaymentOptionEnums.OWN_BANK_ACCOUNT.key -> {
                    compositeDisposable.add(
                        posUseCase.updateSalesPaymentMethod(
                            sale.amountTendered, business.id, sale.id, sale.paymentMethod
                        ).standard(posOperations).subscribe {
                            posOperations.postValue(it)
                        })
                }
                // Makes the same call as the bank-account branch; only the matching keys differ.
                PaymentOptionEnums.CASH.key, PaymentOptionEnums.POS.key -> {
                    compositeDisposable.add(
                        posUseCase.updateSalesPaymentMethod(
                            sale.amountTendered, business.id, sale.id, sale.paymentMethod
                        ).standard(posOperations).subscribe {
                            posOperations.postValue(it)
                        })
                }
                else -> {
                    // apply changes the caller's own sale instance, setting its businessId before
                    // it is sent.
                    compositeDisposable.add(posUseCase.updateBusinessSale(sale.apply {
                        businessId = business.id
                    }).standard(posOperations).subscribe {
                        posOperations.postValue(it)
                    })
                }
            }
        }
    }

    override fun onCleared() {
        // Disposes first, so no subscription outlives the model, then lets the base class clear.
        compositeDisposable.dispose()
        super.onCleared()
    }


    /**
     * Builds the record for an Accelerex result by copying each field as received, with no
     * formatting.
     */
    fun buildExternalPOSPayment(externalPOSData: ResponseData.ExternalPOSDevice.AccelerexPaymentData): ExternalPOSPayment {
        //generate payment item for pos device payment
        return ExternalPOSPayment().apply {
            aid = externalPOSData.aid
            amount = externalPOSData.amount
            appLabel = externalPOSData.appLabel
            authCode = externalPOSData.authcode
            cardExpireDate = externalPOSData.cardExpireDate
            cardHolderName = externalPOSData.cardHolderName
            dateTime = externalPOSData.datetime
            maskedPan = externalPOSData.maskedPan
            message = externalPOSData.message
            nuban = externalPOSData.nuban
            pinType = externalPOSData.pinType
            rrn = externalPOSData.rrn
            stan = externalPOSData.stan
            statusCode = externalPOSData.statuscode
            terminalId = externalPOSData.terminalID
        }
    }


    /**
     * Builds the record for a CitiServe result, whose data is nested under message; unlike the
     * Accelerex overload, it reformats the amount and passes the PAN through maskPan.
     */
    fun buildExternalPOSPayment(externalPOSData: ResponseData.ExternalPOSDevice.CitiServePaymentData): ExternalPOSPayment {
        //generate payment item for pos device payment
        return ExternalPOSPayment().apply {
            aid = externalPOSData.message.aid
            amount = externalPOSData.message.amount.formatToCitiServeNairaAmount()
            appLabel = externalPOSData.message.appLabel
            authCode = externalPOSData.message.authcode
            cardExpireDate = externalPOSData.message.cardExpireDate
            cardHolderName = externalPOSData.message.cardHolderName
            dateTime = externalPOSData.message.datetime
            maskedPan = externalPOSData.message.maskedPan.maskPan()
            message = externalPOSData.message.message
            nuban = externalPOSData.message.nuban
            pinType = externalPOSData.message.pinType
            rrn = externalPOSData.message.rrn
            stan = externalPOSData.message.stan
            statusCode = externalPOSData.message.statuscode
            terminalId = externalPOSData.message.terminalID
        }
    }

    /**
     * A plain field that is not observed; nothing in this class sets it.
     */
    var isLastPage = false
}
