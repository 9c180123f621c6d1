/*
 * Drives the payment collection screen. buildPaymentCollectionView loads the business, publishes
 * it on businessLiveData and posts the field list built for the amount. addCustomerToPayment
 * writes a chosen customer's name into the nested customer card. createSale either creates a new
 * sale or updates an existing one's payment, and sends each resulting DataStates to posOperations.
 * The two buildExternalPOSPayment overloads turn card-terminal responses into one
 * ExternalPOSPayment shape, and every subscription goes into compositeDisposable until onCleared.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.R
import co.renmeto.traction.exts.formatToCitiServeNairaAmount
import co.renmeto.traction.exts.maskPan
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.main.pages.pos.enums.SalesTicketStatusEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class PaymentCollectVM(private val posUseCase: POSUsecase, private val storeUseCase: StoreUseCase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields = MediatorLiveData<List<UIField>>()
    val posOperations = SingleLiveDataEvent<DataStates>()
    val businessLiveData = SingleLiveDataEvent<TractionBusiness>()

    fun buildPaymentCollectionView(amount: Double) {
        // Each call adds a new subscription and does not replace earlier ones, so calling it
        // repeatedly posts the business and fields again each time.
        compositeDisposable.add(posUseCase.myBusiness().standard().subscribe {
            // The emission from myBusiness is cast without a check, so any other type throws
            // ClassCastException inside the subscriber.
            val business = it as TractionBusiness
            businessLiveData.postValue(business)
            // The raw amount is turned into a currency string here, so the factory only receives
            // display text.
            uiFields.postValue(POSFactory.buildPosPaymentCollectionList(amount.toCurrencyAmount()))
        })
    }

    fun addCustomerToPayment(factoryAdapter: UIFactoryAdapter, customer: TractionCustomer) {
        // Precondition: the adapter must hold a RecyclerCardField under "CustomerCardKey", and its
        // inner adapter an OutlineInputField under "AddCustomerKey". Either cast throws otherwise,
        // and a null inner adapter makes the call do nothing.
        val customerCard = factoryAdapter.fieldWithKey("CustomerCardKey") as RecyclerCardField
        val customerCardAdapter = customerCard.adapter
        if (customerCardAdapter != null) {
            val customerNameAdd = customerCardAdapter.fieldWithKey("AddCustomerKey") as OutlineInputField
            customerNameAdd.text = customer.simpleName()
            customerNameAdd.textColor = R.color.black_333
            // The inner row is refreshed first, then the outer card row, so the nested list
            // redraws inside the main list.
            customerCardAdapter.notifyItemChanged(customerCardAdapter.fieldIndex(customerNameAdd))
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(customerCard))
        }
    }

    /**
     * The ticket status decides the path: NEW_SALE creates the sale, and any other status updates
     * the existing sale by its id. saveOffline is only passed on in the create path.
     */
    fun createSale(business: TractionBusiness, sale: TractionSales, saveOffline: Boolean = false) {
        if (sale.ticketStatus == SalesTicketStatusEnum.NEW_SALE.ordinal) {
            // The store list is fetched first and chained through flatMapObservable, so createSale
            // receives the stores together with every sale field and the items mapped to response
            // items.
            compositeDisposable.addAll(
                    storeUseCase.myStores().flatMapObservable { stores ->
                        posUseCase.createSale(business.id, "", sale.paymentMethod, sale.posReference, sale.registerId, sale.sessionId, sale.salesType,
                                sale.salesAgent, sale.storeId, sale.storeName, sale.customerName, sale.customerId, sale.discount,
                                sale.amountTendered, sale.totalPrice, sale.balance, sale.items.map { it.toSalesResponseItem() }.toMutableList(),
                                sale.ticketName, sale.ticketStatus, saveOffline, sale.paymentChannel, sale.tractionPosRef, stores, sale.posPaymentDetail)
                    }.standard(posOperations).subscribe {
                        posOperations.postValue(it)
                    }
            )
        } else {
            // Every non-new sale logs at error level before it is dispatched.
            Timber.e("else block ")
            when {
                // The own-bank-account branch and the cash/POS branch make the same call, sending
                // only the amount tendered, the ids and the method. Any other method sends the
                // whole sale.
                sale.paymentMethod == PaymentOptionEnums.OWN_BANK_ACCOUNT.key -> {
                    compositeDisposable.add(
                            posUseCase.updateSalesPaymentMethod(sale.amountTendered, business.id, sale.id, sale.paymentMethod)
                                    .standard(posOperations)
                                    .subscribe {
                                        posOperations.postValue(it as DataStates)
                                    })
                }
                sale.paymentMethod == PaymentOptionEnums.CASH.key || sale.paymentMethod == PaymentOptionEnums.POS.key -> {
                    compositeDisposable.add(
                            posUseCase.updateSalesPaymentMethod(sale.amountTendered, business.id, sale.id, sale.paymentMethod)
                                    .standard(posOperations)
                                    .subscribe {
                                        posOperations.postValue(it as DataStates)
                                    })
                }
                else -> {
                    compositeDisposable.add(
                            posUseCase.updateBusinessSale(sale.apply {
                                businessId = business.id
                            })
                                    .standard(posOperations)
                                    .subscribe {
                                        posOperations.postValue(it as DataStates)
                                    })
                }
            }
        }
    }

    /**
     * The Accelerex data is copied field by field with no reformatting.
     */
    fun buildExternalPOSPayment(externalPOSData: ResponseData.ExternalPOSDevice.AccelerexPaymentData): ExternalPOSPayment {
        return ExternalPOSPayment().apply {
            this.aid = externalPOSData.aid
            this.amount = externalPOSData.amount
            this.appLabel = externalPOSData.appLabel
            this.authCode = externalPOSData.authcode
            this.cardExpireDate = externalPOSData.cardExpireDate
            this.cardHolderName = externalPOSData.cardHolderName
            this.dateTime = externalPOSData.datetime
            this.maskedPan = externalPOSData.maskedPan
            this.message = externalPOSData.message
            this.nuban = externalPOSData.nuban
            this.pinType = externalPOSData.pinType
            this.rrn = externalPOSData.rrn
            this.stan = externalPOSData.stan
            this.statusCode = externalPOSData.statuscode
            this.terminalId = externalPOSData.terminalID
        }
    }

    /**
     * The CitiServe fields sit under message. Unlike the Accelerex overload, the amount goes
     * through formatToCitiServeNairaAmount and the PAN through maskPan.
     */
    fun buildExternalPOSPayment(externalPOSData: ResponseData.ExternalPOSDevice.CitiServePaymentData): ExternalPOSPayment {
        return ExternalPOSPayment().apply {
            this.aid = externalPOSData.message.aid
            this.amount = externalPOSData.message.amount.formatToCitiServeNairaAmount()
            this.appLabel = externalPOSData.message.appLabel
            this.authCode = externalPOSData.message.authcode
            this.cardExpireDate = externalPOSData.message.cardExpireDate
            this.cardHolderName = externalPOSData.message.cardHolderName
            this.dateTime = externalPOSData.message.datetime
            this.maskedPan = externalPOSData.message.maskedPan.maskPan()
            this.message = externalPOSData.message.message
            this.nuban = externalPOSData.message.nuban
            this.pinType = externalPOSData.message.pinType
            this.rrn = externalPOSData.message.rrn
            this.stan = externalPOSData.message.stan
            this.statusCode = externalPOSData.message.statuscode
            this.terminalId = externalPOSData.message.terminalID
        }
    }

    /**
     * Disposing cancels any sale or business requests still pending, so they cannot post to the
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
