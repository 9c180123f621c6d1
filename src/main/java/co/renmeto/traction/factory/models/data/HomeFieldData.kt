/*
 * Holds today's and yesterday's sales and payments, each as a list with a stored total and count,
 * together with the user, business accounts, onboarding task, fixed accounts and a wallet flag.
 * Every property has a default, so an instance can be built with no arguments.
 */
package co.renmeto.traction.factory.models.data

import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.data.room.objects.TractionOnBoardingTask
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionUser

/**
 * Nothing here computes totals or counts from their lists, so they match only if they are set
 * together. copy() is shallow, so a copy shares the same mutable lists.
 */
data class HomeFieldData  (

    val todayDate: String = "",
    val yesterdayDate: String = "",
    var sales: MutableList<TractionSales> = mutableListOf(),
    var yesterdaySales: MutableList<TractionSales> = mutableListOf(),
    var todayTotalSales: Double = 0.0,
    var todaySalesCount : Int= 0,
    var yesterdayTotalSales: Double = 0.0,
    var yesterdaySalesCount: Int = 0,
    var transactions: MutableList<TractionPayment> = mutableListOf(),
    var yesterdayTransactions: MutableList<TractionPayment> = mutableListOf(),
    var todayTotalTransactions: Double = 0.0,
    var todayTransactionCount:Int = 0,
    var yesterdayTotalTransaction:Double = 0.0,
    var yesterdayTransactionCount:Int = 0,
    var tractionUser: TractionUser = TractionUser(),
    var bankAccount: MutableList<TractionBusinessAccount> = mutableListOf(),
    val onBoardingTask: TractionOnBoardingTask = TractionOnBoardingTask(),
    val fixedAccounts: List<TractionFixedAccount> = emptyList(),
    val isWalletEnabled: Boolean = false

)
