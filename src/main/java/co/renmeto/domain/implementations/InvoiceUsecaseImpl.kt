/*
 * Implements the invoice use case on top of the auth, invoice, customer and product repositories,
 * turning their results into streams the UI can observe. Read methods hand back repository Maybe
 * or Flowable streams with little or no change. Write methods build a NetworkRequest body, run the
 * repository Observable through retryAuth (except requestPayment), and map the response to a
 * DataStates value. A status of exactly true gives the success state; false or null gives a
 * failure state, usually carrying the server message. businessInvoice pairs a remote fetch with a
 * local query through NetworkBoundResource.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.AuthRepository
import co.renmeto.data.repository.CustomerRepository
import co.renmeto.data.repository.InvoiceRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedInvoiceOperation
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FulfilmentUpdated
import co.renmeto.domain.states.InvoiceCreated
import co.renmeto.domain.states.InvoiceDeleted
import co.renmeto.domain.states.InvoiceLink
import co.renmeto.domain.states.InvoiceLoaded
import co.renmeto.domain.states.InvoiceSent
import co.renmeto.domain.states.InvoiceUpdated
import co.renmeto.domain.states.InvoicesFetched
import co.renmeto.domain.states.PaymentFailed
import co.renmeto.domain.states.PaymentLogged
import co.renmeto.domain.states.PaymentRequestCompleted
import co.renmeto.domain.useCases.InvoiceUsecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Each repository defaults to a fresh instance, so callers can omit them or pass their own, for
 * example in tests.
 */
class InvoiceUsecaseImpl(
    private val authRepository: AuthRepository = AuthRepository(),
    private val invoiceRepository: InvoiceRepository = InvoiceRepository(),
    private val customerRepository: CustomerRepository = CustomerRepository(),
    private val productRepository: ProductRepository = ProductRepository(),

    ) : InvoiceUsecase {
    override fun products(): Maybe<List<TractionProducts>> {
        // firstElement keeps only the first list emitted by allProducts, so later product changes
        // are not delivered; if the source completes without emitting, the Maybe completes empty.
        return productRepository.allProducts().firstElement()
    }

    override fun me(): Maybe<TractionUser> {
        return authRepository.me()
    }

    override fun justInvoiceById(invoiceId: String): Maybe<TractionInvoice> {
        return invoiceRepository.invoicesDataById(invoiceId)
    }

    override fun customerByInvoiceId(client: String): Maybe<TractionCustomer> {
        return customerRepository.customerById(client)
    }

    override fun productById(id: String): Maybe<TractionProducts> {
        return productRepository.product(id)
    }

    override fun myBusiness(): Maybe<TractionBusiness> {
        return invoiceRepository.myBusiness()
    }

    override suspend fun deleteInvoice(invoiceId: String): Observable<DataStates> {
        // status is compared with true rather than used directly, so a null status counts as a
        // failure and yields FailedInvoiceOperation with the response message.
        return invoiceRepository.deleteInvoice(invoiceId).retryAuth().map {
            if (it.status == true) InvoiceDeleted
            else FailedInvoiceOperation(it.message)
        }
    }

    override fun shareableLink(invoiceId: String): Observable<DataStates> {
        return invoiceRepository.shareableInvoiceLink(invoiceId).retryAuth().map { response ->
            if (response.status == true) {

                // A link state is built only when status is true and data is present; a successful
                // response with null data still becomes a failure with the server message.
                response.data?.let {
                    // The invoice and business slots hold empty default-constructed objects; only
                    // the PDF link and payment link come from the response.
                    InvoiceLink(
                        TractionInvoice(),
                        TractionBusiness(),
                        it.pdf_link,
                        it.payment_link
                    )
                } ?: FailedInvoiceOperation(response.message)

            } else FailedInvoiceOperation(response.message)
        }
    }

    override fun sendInvoice(
        invoiceId: String,
        email: String,
        subject: String,
        note: String,
        sendToSelf: Boolean,
        paymentOption: String,
        paymentMethods: List<String>
    ): Observable<DataStates> {
        // Arguments are positional and must follow the SendInvoice constructor order;
        // invoice_accent is read from AppPref at call time, so a later change to it affects only
        // invoices sent afterwards.
        val body = NetworkRequest.SendInvoice(
            email,
            subject,
            note,
            invoiceId,
            AppPref.invoice_accent,
            sendToSelf,
            paymentOption,
            paymentMethods
        )
        return invoiceRepository.sendInvoice(body).retryAuth().map {
            if (it.status == true) InvoiceSent
            else FailedInvoiceOperation(it.message)
        }
    }

    override fun requestPayment(
        businessId: String,
        invoiceId: String,
        paymentMethod: String
    ): Observable<DataStates> {
        // This request is not wrapped in retryAuth, unlike the other write calls here, so an auth
        // failure reaches the mapping as a normal error.
        return invoiceRepository.requestInvoicePayment(businessId, invoiceId, paymentMethod)
            .map {
                if (it.status == true) PaymentRequestCompleted
                else FailedInvoiceOperation(it.message)
            }
    }

    override fun updateMilestone(
        invoiceId: String,
        milestoneId: String,
        status: String
    ): Observable<DataStates> {
        // The raw status string is wrapped in NetworkRequest.Status as the body; the result maps
        // to PaymentLogged or PaymentFailed and carries no server message.
        return invoiceRepository.updateMilestone(invoiceId, milestoneId, NetworkRequest.Status(status))
            .retryAuth().map {
                if (it.status == true) PaymentLogged
                else PaymentFailed
            }
    }

    override fun updateStatus(
        invoiceId: String,
        status: String,
        note: String,
        percent: Int
    ): Observable<DataStates> {
        // status, note and percent go positionally into OrderStatus; percent is passed unchanged
        // with no range check.
        val body = NetworkRequest.OrderStatus(status, note, percent)
        return invoiceRepository.updateInvoiceStatus(invoiceId, body).retryAuth().map {
            if (it.status == true) FulfilmentUpdated
            else FailedInvoiceOperation(it.message)
        }
    }

    override fun logInvoicePayment(
        invoiceId: String,
        paymentType: String,
        amount: Double,
        date: String,
        paymentId: String?
    ): Observable<DataStates> {
        // A null paymentId becomes an empty string and the currency is always NGN; for example,
        // null, "cash", 5000.0 gives Payment("", "cash", 5000.0, "NGN", date).
        val payment = NetworkRequest.Payment(paymentId ?: "", paymentType, amount, "NGN", date)
        return invoiceRepository.logPayment(invoiceId, payment).retryAuth().map {
            if (it.status == true) PaymentLogged
            else PaymentFailed
        }
    }

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    override fun invoiceById(invoiceId: String): Flowable<TractionInvoice> {
        return invoiceRepository.invoicesLiveDataById(invoiceId)
    }

    override fun createOrUpdateInvoice(
        tractionInvoice: TractionInvoice?,
        businessId: String,
        justSave: Boolean,
        client: String,
        invoiceDate: String,
        dueDate: String,
        invoiceType: SharedResponse.Type,
        balance: SharedResponse.Balance,
        note: SharedResponse.Notes,
        milestone: List<SharedResponse.MileStones>,
        items: List<SharedResponse.Items>,
        storeId: String,
        storeName: String,
        title: String,
        paymentMethods: List<String>
    ): Observable<DataStates> {

        // The invoice status is always sent as "open" and the seventh field as an empty string;
        // the three lists are copied with toMutableList, so later changes to the caller's lists do
        // not reach the body.
        val body = NetworkRequest.CreateInvoice(
            client,
            businessId,
            invoiceType,
            "open",
            invoiceDate,
            dueDate,
            "",
            storeId,
            storeName,
            title,
            paymentMethods.toMutableList(),
            balance,
            note,
            milestone.toMutableList(),
            items.toMutableList()
        )
        // The original tractionInvoice is passed to the repository as well as the body, and the
        // same nullability decides below which success state is reported.
        return invoiceRepository.createOrUpdateInvoice(tractionInvoice, body).retryAuth().map {
            if (it.status == true) {
                // A successful response with no data or no invoice falls through to
                // FailedInvoiceOperation with the server message.
                it.data?.invoice?.let { invoice ->

                    val createInvoice = invoice._id

                    (tractionInvoice?.let {
                        // A non-null tractionInvoice means an existing invoice, so InvoiceUpdated
                        // is returned; otherwise InvoiceCreated. Both carry the server _id,
                        // payment_option and the justSave flag unchanged.
                        InvoiceUpdated(createInvoice, invoice.payment_option, justSave)
                    }) ?: InvoiceCreated(createInvoice, invoice.payment_option, justSave)

                } ?: FailedInvoiceOperation(it.message)
            } else {
                FailedInvoiceOperation(it.message)
            }
        }
    }

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    override fun businessInvoice(
        filter: InvoiceFilter,
        businessId: String
    ): Flowable<DataStates> {
        // The anonymous NetworkBoundResource supplies both sides: fetchRemote for the network call
        // and fetchLocal for the database read that produces the states.
        return object : NetworkBoundResource<DataStates, NetworkResponses.InvoiceResponse>() {
            override fun fetchRemote(): Flowable<NetworkResponses.InvoiceResponse> {
                // BackpressureStrategy.LATEST keeps only the newest response when the downstream
                // falls behind.
                return invoiceRepository.businessInvoices(businessId).retryAuth().toFlowable(
                    BackpressureStrategy.LATEST
                )
            }

            /**
             * remoteResponse is ignored; the local query with the same filter and businessId is
             * always returned.
             */
            override fun fetchLocal(remoteResponse: NetworkResponses.InvoiceResponse?): Flowable<DataStates> {
                return localBusinessInvoice(filter, businessId)
            }
        }.asFlowable()
    }

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    override fun fetchBusinessInvoice(businessId: String): Flowable<DataStates> {
        // Only success or failure is reported here, with InvoicesFetched or FailedOperation
        // carrying the message; the fetched invoices themselves are not emitted.
        return invoiceRepository.businessInvoices(businessId)
            .retryAuth()
            .toFlowable(BackpressureStrategy.LATEST).map {
                if (it.status == true) InvoicesFetched else FailedOperation(it.message)
            }
    }

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    override fun localBusinessInvoice(
        filter: InvoiceFilter,
        businessId: String
    ): Flowable<DataStates> {
        // Each list emitted by the local query is wrapped in InvoiceLoaded, so the stream re-emits
        // whenever the repository's Flowable does.
        return invoiceRepository.localInvoices(businessId, filter).map { InvoiceLoaded(it) }
    }

    override fun localBusinessInvoice(
        filter: InvoiceFilter,
        limit: Int?
    ): Flowable<List<TractionInvoice>> {
        // Unlike the overload above, an empty string is passed as the business id, and the
        // nullable limit is forwarded unchanged.
        return invoiceRepository.localInvoices("", filter, limit)
    }

    override fun pagedLocalInvoices(
        filter: InvoiceFilter,
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<List<InvoiceAndCustomer>> {
        // limit and offset are forwarded for paging, together with the search text, and each
        // result pairs an invoice with its customer.
        return invoiceRepository.mapInvoiceToCustomer(
            filter,
            searchQuery,
            limit, offset
        )
    }

    override fun invoicesByCustomer(customerId: String): Flowable<List<InvoiceAndCustomer>> {
        // Pass-through to the repository; the result is a Flowable, so it can emit more than once.
        return invoiceRepository.invoiceByCustomer(customerId)
    }

    override fun outstandingBalanceWithCount(
        searchQuery: String,
        filter: InvoiceFilter
    ): Flowable<DoubleIntPair> {
        // Pass-through; the same searchQuery and filter used for paging can be given here so the
        // totals match the listed invoices.
        return invoiceRepository.outstandingBalanceWithCount(searchQuery, filter)
    }


}
