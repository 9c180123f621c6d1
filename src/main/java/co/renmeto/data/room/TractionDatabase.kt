/*
 * Declares the app's Room database with one abstract accessor for each DAO, plus clearAll, which
 * calls deleteAll on every DAO. Callers get a DAO through its accessor and run their queries on
 * it. clearAll collects the deleteAll Completables of all 41 DAOs and merges them into a single
 * Completable that a caller subscribes to when signing out or resetting local data.
 */
package co.renmeto.data.room

import androidx.room.RoomDatabase
import co.renmeto.data.room.dao.TBankDao
import co.renmeto.data.room.dao.TBusinessAccountDao
import co.renmeto.data.room.dao.TBusinessDao
import co.renmeto.data.room.dao.TBusinessFeatureDao
import co.renmeto.data.room.dao.TBusinessRoleDao
import co.renmeto.data.room.dao.TBusinessStoreDao
import co.renmeto.data.room.dao.TCommerceDao
import co.renmeto.data.room.dao.TCustomerDao
import co.renmeto.data.room.dao.TDashboardCustomerDao
import co.renmeto.data.room.dao.TDashboardInventoryDao
import co.renmeto.data.room.dao.TDashboardSalesDao
import co.renmeto.data.room.dao.TEmployeeDao
import co.renmeto.data.room.dao.TInvoiceBalanceDao
import co.renmeto.data.room.dao.TInvoiceDao
import co.renmeto.data.room.dao.TInvoiceItemsDao
import co.renmeto.data.room.dao.TInvoiceMilestoneDao
import co.renmeto.data.room.dao.TInvoicePaymentDao
import co.renmeto.data.room.dao.TInvoiceTypeDao
import co.renmeto.data.room.dao.TKycBanksDao
import co.renmeto.data.room.dao.TKycStatusDao
import co.renmeto.data.room.dao.TLoanEligibilityDao
import co.renmeto.data.room.dao.TNotificationsDao
import co.renmeto.data.room.dao.TOfflineCustomerDao
import co.renmeto.data.room.dao.TPCategoryDao
import co.renmeto.data.room.dao.TPOSTerminalDao
import co.renmeto.data.room.dao.TPaymentDao
import co.renmeto.data.room.dao.TPaymentMethodDao
import co.renmeto.data.room.dao.TPayoutDao
import co.renmeto.data.room.dao.TProductComboItemsDao
import co.renmeto.data.room.dao.TProductDao
import co.renmeto.data.room.dao.TProductVariantsDao
import co.renmeto.data.room.dao.TRequestTerminalDao
import co.renmeto.data.room.dao.TSaleDao
import co.renmeto.data.room.dao.TSaleRegisterDao
import co.renmeto.data.room.dao.TSalesTicketDao
import co.renmeto.data.room.dao.TStockCountDao
import co.renmeto.data.room.dao.TStoreShippingDao
import co.renmeto.data.room.dao.TStoreStockDao
import co.renmeto.data.room.dao.TTransferOrderDao
import co.renmeto.data.room.dao.TUserDao
import co.renmeto.data.room.dao.TempTProductVariantsDao
import io.reactivex.Completable

/**
 * Because the class is abstract, Room creates the concrete database and supplies the bodies of
 * these accessors.
 */
abstract class TractionDatabase : RoomDatabase() {

    /**
     * Each accessor returns one DAO. Any accessor added here must also be added to clearAll, or
     * its table will keep its rows when the rest are cleared; all 41 are listed there now.
     */
    abstract fun bankDao(): TBankDao
    abstract fun businessAccountDao(): TBusinessAccountDao
    abstract fun businessDao(): TBusinessDao
    abstract fun customerDao(): TCustomerDao
    abstract fun employeeDao(): TEmployeeDao
    abstract fun invoiceDao(): TInvoiceDao
    abstract fun invoiceBalanceDao(): TInvoiceBalanceDao
    abstract fun invoiceItemsDao(): TInvoiceItemsDao
    abstract fun invoiceMilestoneDao(): TInvoiceMilestoneDao
    abstract fun invoicePaymentDao(): TInvoicePaymentDao
    abstract fun invoiceTypeDao(): TInvoiceTypeDao
    abstract fun productDao(): TProductDao
    abstract fun categoryDao(): TPCategoryDao
    abstract fun productComboItemsDao(): TProductComboItemsDao
    abstract fun productVariantsDao(): TProductVariantsDao
    abstract fun stockCountDao(): TStockCountDao
    abstract fun userDao(): TUserDao
    abstract fun featureDao(): TBusinessFeatureDao
    abstract fun storeDao(): TBusinessStoreDao
    abstract fun storeStockDao(): TStoreStockDao
    abstract fun tempProductVariant(): TempTProductVariantsDao
    abstract fun roleDao(): TBusinessRoleDao
    abstract fun transferOrderDao(): TTransferOrderDao
    abstract fun salesDao(): TSaleDao
    abstract fun registerDao(): TSaleRegisterDao
    abstract fun dashboardCustomerDao(): TDashboardCustomerDao
    abstract fun dashboardInventoryDao(): TDashboardInventoryDao
    abstract fun offlineCustomerDao(): TOfflineCustomerDao
    abstract fun dashboardSalesDao(): TDashboardSalesDao
    abstract fun commerceDao(): TCommerceDao
    abstract fun salesTicketDao(): TSalesTicketDao
    abstract fun onlineStoreShippingDao(): TStoreShippingDao
    abstract fun posTerminalDao(): TPOSTerminalDao
    abstract fun paymentDao(): TPaymentDao
    abstract fun payoutDao(): TPayoutDao
    abstract fun paymentMethodDao(): TPaymentMethodDao
    abstract fun notificationsDao(): TNotificationsDao
    abstract fun requestTerminalDao(): TRequestTerminalDao
    abstract fun kycBanksDao(): TKycBanksDao
    abstract fun kycStatusDao(): TKycStatusDao
    abstract fun loanEligibilityDao(): TLoanEligibilityDao

    /**
     * The deleteAll() calls run as soon as clearAll() is invoked, because they are arguments, but
     * the merge subscribes to their Completables only when the result is subscribed. mergeArray
     * then runs all 41 together, in no fixed order and not as one transaction. The result
     * completes only after every one completes. The first error ends it with that error and
     * disposes the others, which can leave some tables emptied and others untouched.
     */
    fun clearAll(): Completable = Completable.mergeArray(
        bankDao().deleteAll(),
        businessAccountDao().deleteAll(),
        businessDao().deleteAll(),
        customerDao().deleteAll(),
        employeeDao().deleteAll(),
        invoiceDao().deleteAll(),
        invoiceBalanceDao().deleteAll(),
        invoiceItemsDao().deleteAll(),
        invoiceMilestoneDao().deleteAll(),
        invoicePaymentDao().deleteAll(),
        invoiceTypeDao().deleteAll(),
        productDao().deleteAll(),
        categoryDao().deleteAll(),
        productComboItemsDao().deleteAll(),
        productVariantsDao().deleteAll(),
        stockCountDao().deleteAll(),
        userDao().deleteAll(),
        featureDao().deleteAll(),
        storeDao().deleteAll(),
        storeStockDao().deleteAll(),
        tempProductVariant().deleteAll(),
        roleDao().deleteAll(),
        transferOrderDao().deleteAll(),
        salesDao().deleteAll(),
        registerDao().deleteAll(),
        dashboardCustomerDao().deleteAll(),
        dashboardInventoryDao().deleteAll(),
        offlineCustomerDao().deleteAll(),
        dashboardSalesDao().deleteAll(),
        commerceDao().deleteAll(),
        salesTicketDao().deleteAll(),
        onlineStoreShippingDao().deleteAll(),
        posTerminalDao().deleteAll(),
        paymentDao().deleteAll(),
        payoutDao().deleteAll(),
        paymentMethodDao().deleteAll(),
        notificationsDao().deleteAll(),
        requestTerminalDao().deleteAll(),
        kycBanksDao().deleteAll(),
        kycStatusDao().deleteAll(),
        loanEligibilityDao().deleteAll()
    )
}
