/*
 * Runs terminal operations through TMSRepository and reduces each reply to a DataStates value. A
 * key exchange downloads all keys for a terminal id, then feeds the downloaded result into
 * pushEncryptedKeys. It succeeds only when the push reply has status 0. A payment posts the card
 * to the given url. On a successful response code, it builds a TMSPayment from the reply fields
 * plus the request card's expiry date and masked PAN.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.exts.success
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.repository.TMSRepository
import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.utils.TMSKeyUtil
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KeyExchanged
import co.renmeto.domain.states.PaymentCompleted
import co.renmeto.domain.useCases.TMSUseCase

import io.reactivex.Maybe
import io.reactivex.Observable

import timber.log.Timber

class TMSUseCaseImpl(
    private val tmsRepository: TMSRepository = TMSRepository()
) : TMSUseCase {
    override fun myBusiness(): Maybe<TractionBusiness> = tmsRepository.myBusiness()
    /**
     * This reply has a numeric status where 0 means success, unlike the Boolean status flags used
     * elsewhere in these use cases. Any other value yields a FailedOperation with the reply's
     * message.
     */
    override fun doKeyExchange(terminalId: String): Observable<DataStates> {
        return tmsRepository.downloadAllKeys(NetworkRequest.TMSTerminal(terminalId))
            .flatMap { tmsRepository.pushEncryptedKeys(it) }.map {
                if (it.status == 0) {
                    KeyExchanged
                } else {
                    FailedOperation(it.message)
                }
            }
    }

    override fun makePayment(url: String, card: NetworkRequest.TMSCard): Observable<DataStates> {
        return tmsRepository.tmsTransaction(url, card)
            .map {
                // Logs every response code at error level, whether or not the payment succeeds.
                Timber.e("passed data response code == ${it.responseCode}")
                if (it.responseCode.success()) {
                    // Expiry and PAN come from the request card, and the PAN is stored only in
                    // masked form.
                    return@map PaymentCompleted(
                        TMSPayment(
                            aid = it.AID,
                            amount = it.responseAmount.toString(),
                            statuscode = it.responseCode,
                            message = it.message,
                            pinType = it.PinType,
                            cardType = it.cardtype,
                            appLabel = it.brand.capitalize(),
                            bank = it.bank,
                            rrn = it.rrn.toString(),
                            stan = it.stan.toString(),
                            datetime = it.transmissionDateTime,
                            cardExpireDate = card.expiryDate,
                            maskedPan = TMSKeyUtil.maskPan(card.pan),
                            cardHolderName = it.CardHolderName,
                            terminalID = it.terminalId
                        )
                    )
                } else {
                    // The reply's own message is dropped, and a fixed text is returned instead.
                    return@map FailedOperation("Unable to make payment, try again")
                }
            }
    }

}
