/*
 * Connects the payment API to local storage for a business's fixed accounts and payment methods.
 * Each network call comes back as an Observable whose doOnNext writes a successful payload to a
 * cache before subscribers receive it. Fixed accounts go into the Room database, and payment
 * method lists go into AppPref as JSON. Reads come from those same caches, so they only reflect
 * the last successful fetch or update.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.PaymentApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionFixedAccount

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Both dependencies default to app-wide instances; the class is open and they are protected, so a
 * subclass or test can supply its own database and API.
 */
open class PaymentMethodRepository( protected val tractionDb: TractionDatabase = DataPrefsApplication.db, protected val api: PaymentApi = ApiClient.retrofit.create(PaymentApi::class.java)) {

    fun myBusiness(): Maybe<TractionBusiness> = tractionDb.businessDao().myBusiness()
    /**
     * Flattens each fixed account's store_details into store id and name columns and saves all
     * rows in one DAO call; a null list writes nothing.
     */
    private fun saveFixedAccount(fixedAccounts: List<ResponseData.PaymentMethod.FixedAccount>?) {
        fixedAccounts?.map {
            TractionFixedAccount(
                it.id,
                it.business_id,
                it.created_at,
                it.updated_at,
                it.custom_account_name,
                it.custom_account_number,
                it.bank_name,
                it.bank_code,
                it.bank_logo,
                it.account_reference,
                it.store_details.store_id,
                it.store_details.store_name)
        }?.toMutableList()?.let {
            tractionDb.paymentMethodDao().createFixedAccounts(it)
        }
    }

    /**
     * Builds SELECT * FROM TractionFixedAccount WHERE customAccountName LIKE ? ORDER BY createdAt
     * DESC LIMIT n OFFSET m, for example LIMIT 20 OFFSET 40 for the third page of 20. A filter of
     * bank binds as %bank%, matching any name containing it, while an empty filter binds %% and
     * matches every non-null name.
     */
    fun pagedFixedAccounts(filterText: String, limit: Int, offset: Int): Flowable<List<TractionFixedAccount>> {
        val sortBy = "ORDER BY createdAt DESC"
        // the filter text is passed as a bound argument
        val where = "customAccountName LIKE ? "
        val query = StringBuilder()
        query.append("SELECT * FROM TractionFixedAccount ")
        if (where.isNotEmpty()) {
            query.append("WHERE ")
            query.append(where)
        }
        val paging = " LIMIT $limit OFFSET $offset"
        // The trailing space in where is what separates the ? placeholder from ORDER BY in the
        // concatenated SQL.
        return tractionDb.paymentMethodDao().pagedLocalFixedAccounts(SimpleSQLiteQuery(query
                .toString() + sortBy + paging, arrayOf<Any>("%$filterText%")))
    }

    fun createFixedAccount(businessId: String, fixedAccount: NetworkRequest.FixedAccount): Observable<NetworkResponses.CreateFixedAccountsResponse> {
        return api.createFixedAccount(businessId, fixedAccount)
            .doOnNext {
                // Only successful responses that carry data are cached; other responses still
                // reach the subscriber unchanged.
                if (it.status)
                    it.data?.let { fAccount ->
                        saveFixedAccount(mutableListOf(fAccount))
                    }
            }
    }

    fun businessFixedAccounts(businessId: String): Observable<NetworkResponses.FixedAccountsResponse> {
        return api.businessFixedAccounts(businessId).doOnNext {
            if (it.status)
                saveFixedAccount(it.data?.items)
        }
    }

    fun businessPaymentMethods(businessId: String): Observable<NetworkResponses.PaymentMethodsResponse> {
        return api.businessPaymentMethods(businessId)
            .doOnNext {
                if (it.status)
                    updateLocalPaymentMethods(it.data)
            }
    }

    /**
     * Turns the JSON list written by updateLocalPaymentMethods back into strings, reading AppPref
     * when this method is called rather than at subscription.
     */
    fun cachedPaymentMethods(): Observable<List<String>> {
        val listType = object : TypeToken<List<String>>() {

        }.type

        return Observable.just(Gson().fromJson<List<String>>(AppPref.paymentOptions, listType))
    }

    fun updatePaymentMethods(businessId: String, newPaymentMethods: String): Observable<NetworkResponses.PaymentMethodsResponse> {
        // newPaymentMethods must be a JSON object string; it is parsed immediately, so bad input
        // throws here instead of arriving as an Observable error.
        val paymentMethodObj = JsonParser().parse(newPaymentMethods).asJsonObject
        return api.updateBusinessPaymentMethods(businessId, paymentMethodObj)
            .doOnNext {
                if (it.status)
                    updateLocalPaymentMethods(it.data)
            }
    }

    /**
     * A null list leaves the stored options untouched, while an empty list overwrites them with
     * [].
     */
    fun updateLocalPaymentMethods(paymentMethods: List<String>?) {
        paymentMethods?.let {
            AppPref.paymentOptions = Gson().toJson(it)
        }
    }
}
