/*
 * Turns payment-method and fixed-account calls on PaymentMethodRepository into DataStates for
 * callers. The write and refresh calls read each network response's status flag: true gives a
 * success state, and any other value gives FailedOperation with the server message. The
 * payment-method list goes through a NetworkBoundResource that pairs a remote fetch with the
 * cached list. Business and paged fixed-account reads come straight from the repository.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.repository.PaymentMethodRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FixedAccountCreated
import co.renmeto.domain.states.FixedAccountsUpdated
import co.renmeto.domain.states.PaymentMethodsFetched
import co.renmeto.domain.states.PaymentMethodsUpdated
import co.renmeto.domain.useCases.PaymentMethodUseCase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The repository defaults to a new PaymentMethodRepository, so callers may omit it while tests can
 * pass their own instance.
 */
class PaymentMethodUseCaseImpl(
  private val paymentMethodRepository: PaymentMethodRepository = PaymentMethodRepository()
) : PaymentMethodUseCase {

  override fun myBusiness(): Maybe<TractionBusiness> {
    return paymentMethodRepository.myBusiness()
  }

  /**
   * Only a status of true yields PaymentMethodsUpdated, with the response data and message; every
   * other status becomes FailedOperation with the message.
   */
  override fun updateBusinessPaymentMethods(businessId: String, paymentOptions: String): Observable<DataStates> {
    return paymentMethodRepository
        .updatePaymentMethods(businessId, paymentOptions)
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
        return paymentMethodRepository
            .businessPaymentMethods(businessId)
            .toFlowable(BackpressureStrategy.LATEST)
      }

      /**
       * The list is read from the repository cache, not from remoteResponse, and each cache
       * emission is wrapped in PaymentMethodsFetched.
       */
      override fun fetchLocal(remoteResponse: NetworkResponses.PaymentMethodsResponse?): Flowable<DataStates> {
        return paymentMethodRepository
            .cachedPaymentMethods()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { PaymentMethodsFetched(it) }
      }
    }.asFlowable().toObservable()
  }

  override fun fetchBusinessFixedAccounts(businessId: String): Observable<DataStates> {
    return paymentMethodRepository
        .businessFixedAccounts(businessId)
        .map { response ->
          when (response.status) {
            // FixedAccountsUpdated carries no payload, so the response data goes no further than
            // this map.
            true -> FixedAccountsUpdated
            else -> FailedOperation(response.message)
          }
        }
  }

  override fun createFixedAccount(businessId: String, acctName: String, storeId: String): Observable<DataStates> {
    // The request body holds only the account name and store id; the business id is passed to the
    // repository separately.
    val account: NetworkRequest.FixedAccount = NetworkRequest.FixedAccount(
        account_name = acctName,
        store_id = storeId
    )
    return paymentMethodRepository
        .createFixedAccount(businessId, account)
        .map { response ->
          when (response.status) {
            true -> FixedAccountCreated
            else -> FailedOperation(response.message)
          }
        }
  }

  override fun pagedLocalFixedAccounts(
    filterText: String?,
    limit: Int,
    offset: Int
  ): Flowable<List<TractionFixedAccount>> {
    // orEmpty turns a null filter into an empty string, so the repository always receives a
    // non-null filter.
    return paymentMethodRepository.pagedFixedAccounts(filterText.orEmpty(), limit, offset)
  }
}
