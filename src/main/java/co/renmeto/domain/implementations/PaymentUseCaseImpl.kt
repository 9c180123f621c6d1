/*
 * Turns payment, payment-method, account and support-ticket calls on PaymentRepository into
 * DataStates or plain data streams. The network calls for payment methods and payments first go
 * through retryAuth. Their responses are then mapped by status: true gives a success state, and
 * any other value gives FailedOperation with the server message. The payment-method list pairs a
 * remote fetch with the cached list through NetworkBoundResource. Totals, pages, date ranges and
 * single-payment lookups read local data directly from the repository.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.repository.PaymentRepository
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.BusinessPaymentUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PaymentMethodsFetched
import co.renmeto.domain.states.PaymentMethodsUpdated
import co.renmeto.domain.states.SupportTicketCreated
import co.renmeto.domain.useCases.PaymentUseCase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The repository defaults to a new PaymentRepository, so callers may omit it while tests can pass
 * their own instance.
 */
class PaymentUseCaseImpl(
    private val paymentRepository: PaymentRepository = PaymentRepository()
) : PaymentUseCase {

    override fun myBusiness(): Maybe<TractionBusiness> {
        return paymentRepository.myBusiness()
    }

    override fun updateBusinessPaymentMethods(businessId: String, paymentOptions: String): Observable<DataStates> {
        return paymentRepository
            .updatePaymentMethods(businessId, paymentOptions)
            .retryAuth()
            .map { response ->
                when (response.status) {
                    true -> PaymentMethodsUpdated(response.data, response.message)
                    else -> FailedOperation(response.message)
                }
            }
    }

    override fun businessPaymentMethods(businessId: String): Observable<DataStates> {
        // An anonymous NetworkBoundResource supplies the remote and local sources. Its Flowable is
        // turned back into an Observable to match the interface's return type.
        return object : NetworkBoundResource<DataStates, NetworkResponses.PaymentMethodsResponse>() {
            override fun fetchRemote(): Flowable<NetworkResponses.PaymentMethodsResponse> {
                return paymentRepository
                    .businessPaymentMethods(businessId)
                    .retryAuth()
                    .toFlowable(BackpressureStrategy.LATEST)
            }

            /**
             * The list is read from the repository cache, not from remoteResponse, and each cache
             * emission is wrapped in PaymentMethodsFetched.
             */
            override fun fetchLocal(remoteResponse: NetworkResponses.PaymentMethodsResponse?): Flowable<DataStates> {
                return paymentRepository
                    .cachedPaymentMethods()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .map { PaymentMethodsFetched(it) }
            }
        }.asFlowable().toObservable()
    }

    /**
     * Reads the settlement account as a Maybe. businessAccount below instead streams the payment
     * account as a Flowable from a different repository query.
     */
    override fun businessAccountMaybe(): Maybe<List<TractionBusinessAccount>> {
        return paymentRepository.businessSettlementAccount()
    }

    override fun businessAccount(): Flowable<List<TractionBusinessAccount>> {
        return paymentRepository.businessPaymentAccount()
    }

    override fun fetchBusinessPayments(businessId: String): Flowable<DataStates> {
        return paymentRepository
            .businessPayments(businessId)
            .retryAuth()
            .map { response ->
                when (response.status) {
                    // BusinessPaymentUpdated carries no payload, so the fetched payments go no
                    // further than this map.
                    true -> BusinessPaymentUpdated
                    else -> FailedOperation(response.message)
                }
            }
    }

    override fun totalPayments(
        paymentChannel: String, filterStatus: List<String>,
        filterStores: List<String>, startDate: String, endDate: String, limit: Int, offset: Int
    ): Flowable<DoubleIntPair> {
        // The total and count come from the channel, status, store and date filters alone, so they
        // describe every matching payment and not one page.
        return paymentRepository.totalPaymentWithCount(
            paymentChannel, filterStatus, filterStores,
            startDate, endDate
        )
    }

    override fun pagedLocalPayments(
        paymentMethod: String, filterStatus: List<String>,
        filterStores: List<String>, startDate: String, endDate: String, limit: Int, offset: Int
    ): Flowable<List<TractionPayment>> {
        // Arguments are forwarded in order; limit and offset pick the page. For example, limit 20
        // with offset 40 asks for the third page of twenty.
        return paymentRepository.pagedBusinessPayments(
            paymentMethod, filterStatus, filterStores,
            startDate, endDate, limit, offset
        )
    }

    override fun localPaymentsByDate(startDate: String, endDate: String): Flowable<List<TractionPayment>> {
        return paymentRepository.localPaymentsByDate(startDate, endDate)
    }

    /**
     * Unlike localPaymentsByDate, which returns a Flowable, this returns the date range's payments
     * as a Single.
     */
    override fun eodPaymentsByDate(startDate: String, endDate: String): Single<List<TractionPayment>> {
        return paymentRepository.eodPaymentsByDate(startDate, endDate)
    }

    override fun paymentById(paymentId: String): Maybe<TractionPayment> {
        return paymentRepository.businessPaymentById(paymentId)
    }

    override fun createSupportTicket(
        lastName: String,
        email: String,
        subject: String,
        channel: String,
        description: String,
        priority: String,
        status: String
    ): Single<DataStates> {
        // This call is not wrapped in retryAuth. A status of true gives SupportTicketCreated, and
        // anything else gives FailedOperation with the message.
        return paymentRepository
            .createSupportTicket(lastName, email, subject, channel, description, priority, status)
            .map { response ->
                when (response.status) {
                    true -> SupportTicketCreated
                    else -> FailedOperation(response.message)
                }
            }
    }
}
