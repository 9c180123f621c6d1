/*
 * Fetches a business's payouts from the remote API, stores them as TractionPayout rows, and
 * answers filtered queries against that local copy. A fetch sends the last-update marker kept in
 * PrefUtil under the Payout key. A successful response is converted field by field into rows
 * holding nested fee, charge, bank and payment objects. The paged list and the pending total build
 * raw SQL at run time, adding each clause and its bound values together so placeholders and
 * arguments stay in the same order.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TBankAccountInfo
import co.renmeto.data.room.objects.TTransactionFees
import co.renmeto.data.room.objects.TractionPaymentCharges
import co.renmeto.data.room.objects.TractionPayout

import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * api and tractionDb are not declared here and come from PaymentRepository.
 */
class PayoutRepository : PaymentRepository() {

    fun businessPayouts(businessId: String): Flowable<NetworkResponses.BusinessPayoutResponse> {
        // The marker is read when this method is called, not when the response arrives, so a
        // marker saved from one response only affects later calls.
        val lastUpdateFilter = PrefUtil.lastUpdateFromMap(LastUpdateFilter.Payout.key)
        return api
                .businessPayouts(businessId, lastUpdateFilter)
                .doOnNext {
                    // Responses with status false reach subscribers untouched and write nothing
                    // locally.
                    if (it.status) {
                        saveBusinessPayouts(it.data)
                        savePayoutWithMetaData(it.data, it.data?.metaData)
                    }
                }
    }

    /**
     * Builds an anonymous SaveDBEntity whose hooks save the payouts, store metaData.lastUpdate as
     * the Payout marker and delete the ids in recordsRemoved; a null metaData makes the last two
     * hooks do nothing.
     */
    private fun savePayoutWithMetaData(
        payoutData: ResponseData.BusinessPayments.BusinessPayoutData?,
        metaData: SharedResponse.ResponseMetaData?
    ) {
        object : SaveDBEntity() {
            override fun saveToDB() = saveBusinessPayouts(payoutData)
            override fun updateLastEntityUpdate() {
                metaData?.let { saveLastUpdatePayoutTimestamp(it.lastUpdate) }
            }

            override fun removeDeleted() {
                metaData?.recordsRemoved?.let { deletePayoutsById(it) }
            }
        }
    }

    fun saveLastUpdatePayoutTimestamp(lastUpdate: Long) {
        PrefUtil.saveLastUpdateToMap(LastUpdateFilter.Payout.key, lastUpdate)
    }

    /**
     * Nothing is written when payoutData or its batch_payments is null, while an empty batch still
     * reaches createTractionPayouts as an empty list. Each row takes payout_id as its id, and
     * list_of_payments goes through tractionPaymentFromData to become listOfPayment.
     */
    fun saveBusinessPayouts(payoutData: ResponseData.BusinessPayments.BusinessPayoutData?) {
        payoutData?.let { data ->
            data.batch_payments?.map { payout ->
                TractionPayout(id = payout.payout_id,
                               createdAt = payout.created_at,
                               dateOfPayment = payout.date_of_payments,
                               paymentStatus = payout.payment_status,
                               noOfPayment = payout.number_of_payments,
                               totalValueOfPayment = payout.total_value_payments,
                               transactionAmount = payout.transaction_amount,
                               netPayout = payout.net_payout,
                               transactionFees = TTransactionFees(payout.transaction_fees.total_fees,
                                                                 payout.transaction_fees.processing_fee,
                                                                 payout.transaction_fees.terminal_lease_fee),
                               paymentCharges = TractionPaymentCharges(payout.payment_charges.totalFee,
                                                                       payout.payment_charges.transactionFee,
                                                                       payout.payment_charges.vatFee,
                                                                       payout.payment_charges.stampDuty,
                                                                       payout.payment_charges.loanFee),
                               payoutBankDetails = TBankAccountInfo(payout.payout_bank_details.bank_name,
                                                                         payout.payout_bank_details.account_name,
                                                                         payout.payout_bank_details.account_number),
                               listOfPayment = tractionPaymentFromData(payout.list_of_payments).toMutableList()
                )
            }?.toMutableList()
        }?.also {
            tractionDb.payoutDao().createTractionPayouts(it)
        }
    }

    /**
     * Returns one page of local payouts, newest createdAt first, narrowed by date range, amount
     * text and status; each filter is added only for non-empty input, the first opening with WHERE
     * and later ones joining with AND. For example dates a and b, amountPaid "50", status
     * ["Paid"], limit 20, offset 40 give "WHERE dateOfPayment BETWEEN ? AND ? AND
     * totalValueOfPayment LIKE '%' || ? || '%' AND paymentStatus IN (?) ORDER BY createdAt DESC
     * LIMIT 20 OFFSET 40" with arguments [a, b, 50, Paid].
     */
    fun pagedBusinessPayouts(
        amountPaid: String,
        filterStatus: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionPayout>> {
        // Matches the amount as a substring of the stored value, so "50" also matches 150 or 2500.
        val amountFilter = "totalValueOfPayment LIKE '%' || ? || '%' "
        val filterValue = StringBuilder()
        // Values bound to the '?' placeholders, in the order they appear in the query
        val queryArgs = mutableListOf<Any>()

        val queryBuilder = StringBuilder("SELECT * FROM TractionPayout ")

        // When Pending is the only status asked for, the date range is dropped, so pending payouts
        // show whatever their dateOfPayment.
        val isFilterPendingStatus = filterStatus.size == 1 && filterStatus[0] == "Pending"

        var startDateFilter = if (isFilterPendingStatus) {
            ""
        } else {
            startDate
        }
        var endDateFilter = if (isFilterPendingStatus) {
            ""
        } else {
            endDate
        }

        // Both dates must be non-empty; one bound alone adds no date filter.
        if (startDateFilter.isNotEmpty() && endDateFilter.isNotEmpty()) {
            filterValue.append("WHERE dateOfPayment BETWEEN ? AND ? ")
            queryArgs.add(startDate)
            queryArgs.add(endDate)
        }

        if (amountPaid.isNotEmpty()) {
            val conditionValue = if (filterValue.isNotEmpty()) {
                " AND "
            } else {
                "WHERE "
            }
            filterValue.append("$conditionValue$amountFilter")
            queryArgs.add(amountPaid)
        }

        if (filterStatus.isNotEmpty()) {
            val conditionValue = if (filterValue.isNotEmpty()) " AND " else "WHERE "
            // One placeholder per status keeps every status bound as a value; ["Paid","Failed"]
            // gives IN (?,?).
            filterValue.append("${conditionValue}paymentStatus IN (${filterStatus.joinToString(
                separator = ","
            ) { "?" }}) ")
            queryArgs.addAll(filterStatus)
        }

        // limit and offset are Ints, so they are written into the SQL text rather than bound.
        val pagingQuery = " LIMIT $limit OFFSET $offset"
        return tractionDb
            .payoutDao()
            .pagedLocalPayouts(
                SimpleSQLiteQuery(
                    queryBuilder
                        .append(filterValue)
                        .append("ORDER BY createdAt DESC").append(
                            pagingQuery
                        ).toString(),
                    queryArgs.toTypedArray()
                )
            )
    }

    /**
     * Sums totalValueOfPayment and counts rows among Pending payouts, with the same date and
     * amount narrowing as pagedBusinessPayouts. filterStatus only decides whether the date range
     * applies and never enters the query. COALESCE turns an empty match into 0.0 with a count of
     * 0.
     */
    fun totalPendingPayoutsWithCount(
        amountPaid: String,
        filterStatus: List<String>,
        startDate: String,
        endDate: String
    ): Flowable<DoubleIntPair> {
        val amountFilter = "totalValueOfPayment LIKE '%' || ? || '%' "
        val filterString = StringBuilder()
        // Values bound to the '?' placeholders, in the order they appear in the query
        val queryArgs = mutableListOf<Any>()
        val queryBuilder =
            StringBuilder("SELECT COALESCE(SUM(totalValueOfPayment), 0.0) AS 'totalAmount', COUNT(*) AS 'totalItems' FROM TractionPayout ")

        // Starts with AND because it is only ever appended after the fixed Pending WHERE clause.
        val dateFilterQuery = StringBuilder("AND dateOfPayment BETWEEN ? AND ? ")
        val paymentPendingQuery = StringBuilder("WHERE paymentStatus = 'Pending' ")

        val isFilterPendingStatus = filterStatus.size == 1 && filterStatus[0] == "Pending"
        val startDateFilter = if (isFilterPendingStatus) {""} else {startDate}
        val endDateFilter = if (isFilterPendingStatus) {""} else {endDate}

        if (startDateFilter.isNotEmpty() && endDateFilter.isNotEmpty()) {
            paymentPendingQuery.append(dateFilterQuery)
            queryArgs.add(startDate)
            queryArgs.add(endDate)
        }

        if (amountPaid.isNotEmpty()) {
            filterString.append(" AND ").append(amountFilter)
            queryArgs.add(amountPaid)
        }
        return tractionDb.paymentDao().paymentAmountAndCountByDate(
            SimpleSQLiteQuery(
                queryBuilder
                    .append(paymentPendingQuery)
                    .append(filterString).toString(),
                queryArgs.toTypedArray()
            )
        )
    }


    fun businessPayoutById(payoutId: String): Maybe<TractionPayout> =
        tractionDb.payoutDao().payoutById(payoutId)

    fun deletePayoutsById(payoutIds: List<String>) {
        tractionDb.payoutDao().deletePayoutsById(payoutIds)
    }
}
