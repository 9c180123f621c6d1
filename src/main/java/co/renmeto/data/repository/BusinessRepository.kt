/*
 * Keeps the local business record in step with the remote business API. Each network call is
 * returned to the caller as an Observable, and any business in a successful payload is written to
 * the database through saveBusiness inside doOnNext. Nothing is cached until the caller
 * subscribes, and myBusiness reads only the local copy.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.BusinessApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBusiness
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Both dependencies default to the application database and a Retrofit-built API, and either can
 * be passed in instead.
 */
open class BusinessRepository(private val tractionDb: TractionDatabase = DataPrefsApplication.db,
                         private val api: BusinessApi = ApiClient.retrofit.create(BusinessApi::class.java)) {

    fun myBusiness(): Maybe<TractionBusiness> {
        return tractionDb.businessDao().myBusiness()
    }

    /**
     * Flattens the nested use-case and address objects into one row and hands it to
     * createOrUpdateBusiness, so saving again with the same _id goes through the DAO's
     * create-or-update path.
     */
    private fun saveBusiness(business: ResponseData.Business.BusinessData) {
        val traction = business.run {
            TractionBusiness(_id, user_id, name, web_link, category,
                business_description, business_use_case.sell_by_pos,
                business_use_case.sell_by_invoice, business_use_case.sell_by_online,
                loyalty_active, pricing_group, phone, email,
                logo, address.country, address.state,
                address.street, address.city
            )
        }
        tractionDb.businessDao().createOrUpdateBusiness(traction)
    }

    fun createBusiness(createBusiness: NetworkRequest.CreateBusiness): Observable<NetworkResponses.CreateBusinessResponse> {
        return api.createBusiness(createBusiness)
            .doOnNext {
                    // A response with no data or no business is passed on unchanged and nothing is
                    // written.
                    it.data?.business?.let { business ->
                        saveBusiness(business)
                }
            }
    }

    fun updateBusiness(businessId: String,
                       createBusiness: NetworkRequest.CreateBusiness): Observable<NetworkResponses.BusinessResponse> {
        return api.updateBusiness(businessId, createBusiness)
            .flatMap {
                api.businessById(businessId)
                    .doOnNext {res->
                        res.data?.let { business ->
                            saveBusiness(business)
                        }
                    }
            }
    }

    fun businessByUser(): Observable<NetworkResponses.BusinessResponse> {
        return api.businessByUser()
            .doOnNext {
                it.data?.let {business ->
                    saveBusiness(business)
                }
            }
    }
}
