// Stand-in for the NIBSS card switch client (com.garnedor.nibssclient.service.NibssApiWrapper). The
// switch cannot be reached from here, so this plays its part from the request alone: a terminal key
// exchange hands out fresh keys, and a purchase is approved when the card's PAN passes the Luhn check
// and its track 2 expiry (YYMM) has not passed.
package com.garnedor.nibssclient.service

import android.content.Context
import com.garnedor.nibssclient.models.ConfigurationParams
import com.garnedor.nibssclient.models.KeyHolder
import com.garnedor.nibssclient.models.MakePaymentParams
import com.garnedor.nibssclient.models.TransactionResponse
import io.reactivex.Single
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object NibssApiWrapper {
    private val random = SecureRandom()
    private val stan = AtomicInteger()

    fun configureTerminal(context: Context, params: ConfigurationParams): Single<KeyHolder> =
        Single.fromCallable {
            require(params.nibbsTerminalId.isNotBlank()) { "Invalid terminal id: ${params.nibbsTerminalId}" }
            val masterKey = randomKey()
            val pinKey = randomKey()
            KeyHolder(hex(masterKey), hex(encrypt(masterKey, pinKey)), hex(pinKey))
        }

    fun makePayment(context: Context, params: MakePaymentParams): Single<TransactionResponse> =
        Single.fromCallable {
            val track2 = params.cardData.track2Data.uppercase(Locale.ROOT)
            val separator = track2.indexOfFirst { it == 'D' || it == '=' }
            val pan = if (separator > 0) track2.substring(0, separator) else track2
            val expiry = if (separator > 0 && track2.length >= separator + 5) {
                track2.substring(separator + 1, separator + 5)
            } else ""
            val now = Date()
            val code = when {
                !luhnValid(pan) -> "14"
                expiry.length != 4 || expiry < SimpleDateFormat("yyMM", Locale.ROOT).format(now) -> "54"
                else -> "00"
            }
            val trace = String.format(Locale.ROOT, "%06d", stan.incrementAndGet() % 1_000_000)
            TransactionResponse(
                responseCode = code,
                amount = params.amount,
                terminalId = params.nibssTerminalId,
                stan = trace,
                rrn = SimpleDateFormat("yyMMdd", Locale.ROOT).format(now) + trace,
                authCode = if (code == "00") String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)) else "",
                maskedPan = if (pan.length > 10) pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4) else pan,
                cardExpiry = expiry,
                accountType = params.accountType,
                transactionTimeInMillis = now.time,
                localDate_13 = SimpleDateFormat("MMdd", Locale.ROOT).format(now),
                localTime_12 = SimpleDateFormat("HHmmss", Locale.ROOT).format(now)
            )
        }

    private fun luhnValid(pan: String): Boolean {
        if (pan.length !in 12..19 || !pan.all { it.isDigit() }) return false
        val sum = pan.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    private fun randomKey() = ByteArray(16).also { random.nextBytes(it) }

    /** Double-length 3DES (ECB) encryption of data under key. */
    private fun encrypt(key: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key + key.copyOf(8), "DESede"))
        return cipher.doFinal(data)
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { String.format("%02X", it) }
}
