/*
 * Opens, creates, checks and clears the app's local SQLite database through the Room library, and
 * hands out one lazily built DAO object per data area. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks create forty-one tables at schema version 30, drop them during a
 * destructive migration, compare each table's live layout with the expected one when
 * RoomOpenHelper asks for validation, and pass lifecycle events on to the callbacks in mCallbacks.
 * The same forty-one table names appear in five places (createAllTables, dropAllTables,
 * onValidateSchema, the invalidation tracker and clearAllTables), so adding, renaming or removing
 * a table means changing all five together. Each DAO getter caches its instance in a volatile
 * field, guarded by a lock on this database.
 */
package co.renmeto.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.renmeto.data.room.dao.TBankDao;
import co.renmeto.data.room.dao.TBankDao_Impl;
import co.renmeto.data.room.dao.TBusinessAccountDao;
import co.renmeto.data.room.dao.TBusinessAccountDao_Impl;
import co.renmeto.data.room.dao.TBusinessDao;
import co.renmeto.data.room.dao.TBusinessDao_Impl;
import co.renmeto.data.room.dao.TBusinessFeatureDao;
import co.renmeto.data.room.dao.TBusinessFeatureDao_Impl;
import co.renmeto.data.room.dao.TBusinessRoleDao;
import co.renmeto.data.room.dao.TBusinessRoleDao_Impl;
import co.renmeto.data.room.dao.TBusinessStoreDao;
import co.renmeto.data.room.dao.TBusinessStoreDao_Impl;
import co.renmeto.data.room.dao.TCommerceDao;
import co.renmeto.data.room.dao.TCommerceDao_Impl;
import co.renmeto.data.room.dao.TCustomerDao;
import co.renmeto.data.room.dao.TCustomerDao_Impl;
import co.renmeto.data.room.dao.TDashboardCustomerDao;
import co.renmeto.data.room.dao.TDashboardCustomerDao_Impl;
import co.renmeto.data.room.dao.TDashboardInventoryDao;
import co.renmeto.data.room.dao.TDashboardInventoryDao_Impl;
import co.renmeto.data.room.dao.TDashboardSalesDao;
import co.renmeto.data.room.dao.TDashboardSalesDao_Impl;
import co.renmeto.data.room.dao.TEmployeeDao;
import co.renmeto.data.room.dao.TEmployeeDao_Impl;
import co.renmeto.data.room.dao.TInvoiceBalanceDao;
import co.renmeto.data.room.dao.TInvoiceBalanceDao_Impl;
import co.renmeto.data.room.dao.TInvoiceDao;
import co.renmeto.data.room.dao.TInvoiceDao_Impl;
import co.renmeto.data.room.dao.TInvoiceItemsDao;
import co.renmeto.data.room.dao.TInvoiceItemsDao_Impl;
import co.renmeto.data.room.dao.TInvoiceMilestoneDao;
import co.renmeto.data.room.dao.TInvoiceMilestoneDao_Impl;
import co.renmeto.data.room.dao.TInvoicePaymentDao;
import co.renmeto.data.room.dao.TInvoicePaymentDao_Impl;
import co.renmeto.data.room.dao.TInvoiceTypeDao;
import co.renmeto.data.room.dao.TInvoiceTypeDao_Impl;
import co.renmeto.data.room.dao.TKycBanksDao;
import co.renmeto.data.room.dao.TKycBanksDao_Impl;
import co.renmeto.data.room.dao.TKycStatusDao;
import co.renmeto.data.room.dao.TKycStatusDao_Impl;
import co.renmeto.data.room.dao.TLoanEligibilityDao;
import co.renmeto.data.room.dao.TLoanEligibilityDao_Impl;
import co.renmeto.data.room.dao.TNotificationsDao;
import co.renmeto.data.room.dao.TNotificationsDao_Impl;
import co.renmeto.data.room.dao.TOfflineCustomerDao;
import co.renmeto.data.room.dao.TOfflineCustomerDao_Impl;
import co.renmeto.data.room.dao.TPCategoryDao;
import co.renmeto.data.room.dao.TPCategoryDao_Impl;
import co.renmeto.data.room.dao.TPOSTerminalDao;
import co.renmeto.data.room.dao.TPOSTerminalDao_Impl;
import co.renmeto.data.room.dao.TPaymentDao;
import co.renmeto.data.room.dao.TPaymentDao_Impl;
import co.renmeto.data.room.dao.TPaymentMethodDao;
import co.renmeto.data.room.dao.TPaymentMethodDao_Impl;
import co.renmeto.data.room.dao.TPayoutDao;
import co.renmeto.data.room.dao.TPayoutDao_Impl;
import co.renmeto.data.room.dao.TProductComboItemsDao;
import co.renmeto.data.room.dao.TProductComboItemsDao_Impl;
import co.renmeto.data.room.dao.TProductDao;
import co.renmeto.data.room.dao.TProductDao_Impl;
import co.renmeto.data.room.dao.TProductVariantsDao;
import co.renmeto.data.room.dao.TProductVariantsDao_Impl;
import co.renmeto.data.room.dao.TRequestTerminalDao;
import co.renmeto.data.room.dao.TRequestTerminalDao_Impl;
import co.renmeto.data.room.dao.TSaleDao;
import co.renmeto.data.room.dao.TSaleDao_Impl;
import co.renmeto.data.room.dao.TSaleRegisterDao;
import co.renmeto.data.room.dao.TSaleRegisterDao_Impl;
import co.renmeto.data.room.dao.TSalesTicketDao;
import co.renmeto.data.room.dao.TSalesTicketDao_Impl;
import co.renmeto.data.room.dao.TStockCountDao;
import co.renmeto.data.room.dao.TStockCountDao_Impl;
import co.renmeto.data.room.dao.TStoreShippingDao;
import co.renmeto.data.room.dao.TStoreShippingDao_Impl;
import co.renmeto.data.room.dao.TStoreStockDao;
import co.renmeto.data.room.dao.TStoreStockDao_Impl;
import co.renmeto.data.room.dao.TTransferOrderDao;
import co.renmeto.data.room.dao.TTransferOrderDao_Impl;
import co.renmeto.data.room.dao.TUserDao;
import co.renmeto.data.room.dao.TUserDao_Impl;
import co.renmeto.data.room.dao.TempTProductVariantsDao;
import co.renmeto.data.room.dao.TempTProductVariantsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotation only silences unchecked and deprecation compiler warnings for the whole class; it
 * has no effect at run time, so removing it changes build warnings and nothing else.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TractionDatabase_Impl extends TractionDatabase {
  // Cached TBankDao, null until bankDao() first runs. It is volatile so that a thread reading it
  // outside the lock in bankDao() sees a fully built TBankDao_Impl rather than a partly published
  // object.
  private volatile TBankDao _tBankDao;

  // Filled once by businessAccountDao(); volatile for the lock-free read at the top of that
  // getter.
  private volatile TBusinessAccountDao _tBusinessAccountDao;

  // Holds the single TBusinessDao built by businessDao(); it stays null until that getter is first
  // called.
  private volatile TBusinessDao _tBusinessDao;

  // Set once by customerDao() under the database lock and read without the lock afterwards, which
  // is why it is volatile.
  private volatile TCustomerDao _tCustomerDao;

  // Cache for employeeDao(); one instance per database object, created on first demand.
  private volatile TEmployeeDao _tEmployeeDao;

  // Cache for invoiceDao(); null means no caller has asked for the invoice DAO yet.
  private volatile TInvoiceDao _tInvoiceDao;

  // Written once inside invoiceBalanceDao()'s synchronized block; the volatile read lets later
  // calls skip the lock.
  private volatile TInvoiceBalanceDao _tInvoiceBalanceDao;

  // Cache behind invoiceItemsDao(); the field is never reset, so the first instance is returned
  // for the life of the database object.
  private volatile TInvoiceItemsDao _tInvoiceItemsDao;

  // Lazily filled by invoiceMilestoneDao(); volatile for safe publication across threads.
  private volatile TInvoiceMilestoneDao _tInvoiceMilestoneDao;

  // Cache behind invoicePaymentDao(), built on first use and never cleared.
  private volatile TInvoicePaymentDao _tInvoicePaymentDao;

  // Cache behind invoiceTypeDao(); null until first requested.
  private volatile TInvoiceTypeDao _tInvoiceTypeDao;

  // Single TProductDao instance, created by productDao() the first time it is needed.
  private volatile TProductDao _tProductDao;

  // Cache for the TPCategoryDao returned by categoryDao(); the getter name differs from the type
  // name, so search by type when tracing uses.
  private volatile TPCategoryDao _tPCategoryDao;

  // Cache behind productComboItemsDao(); volatile for the unsynchronized fast path.
  private volatile TProductComboItemsDao _tProductComboItemsDao;

  // Cache behind productVariantsDao(); written once under the lock.
  private volatile TProductVariantsDao _tProductVariantsDao;

  // Cache behind userDao(); null until the first call.
  private volatile TUserDao _tUserDao;

  // Cache behind stockCountDao(), created lazily and kept for the database object's lifetime.
  private volatile TStockCountDao _tStockCountDao;

  // Holds the TBusinessFeatureDao returned by featureDao(); built on first call only.
  private volatile TBusinessFeatureDao _tBusinessFeatureDao;

  // Holds the TBusinessStoreDao returned by storeDao(), which is a different getter from
  // storeStockDao().
  private volatile TBusinessStoreDao _tBusinessStoreDao;

  // Holds the TStoreStockDao returned by storeStockDao(); volatile for the lock-free read.
  private volatile TStoreStockDao _tStoreStockDao;

  // Cache for tempProductVariant(); the field name starts with _temp rather than _t because the
  // type name itself starts with Temp.
  private volatile TempTProductVariantsDao _tempTProductVariantsDao;

  // Holds the TBusinessRoleDao returned by roleDao(); written once under the lock.
  private volatile TBusinessRoleDao _tBusinessRoleDao;

  // Cache behind transferOrderDao(); null until first use.
  private volatile TTransferOrderDao _tTransferOrderDao;

  // Holds the TSaleDao returned by salesDao(); built on first demand.
  private volatile TSaleDao _tSaleDao;

  // Holds the TSaleRegisterDao returned by registerDao(); volatile for the unsynchronized check.
  private volatile TSaleRegisterDao _tSaleRegisterDao;

  // Cache behind dashboardSalesDao(); created lazily.
  private volatile TDashboardSalesDao _tDashboardSalesDao;

  // Cache behind dashboardCustomerDao(); created lazily.
  private volatile TDashboardCustomerDao _tDashboardCustomerDao;

  // Cache behind dashboardInventoryDao(); created lazily.
  private volatile TDashboardInventoryDao _tDashboardInventoryDao;

  // Cache behind offlineCustomerDao(); one instance per database object.
  private volatile TOfflineCustomerDao _tOfflineCustomerDao;

  // Cache behind commerceDao(); null until the first call.
  private volatile TCommerceDao _tCommerceDao;

  // Cache behind salesTicketDao(); volatile so the published instance is seen whole by other
  // threads.
  private volatile TSalesTicketDao _tSalesTicketDao;

  // Holds the TStoreShippingDao returned by onlineStoreShippingDao(); built on first call.
  private volatile TStoreShippingDao _tStoreShippingDao;

  // Holds the TPOSTerminalDao returned by posTerminalDao(); never reset once set.
  private volatile TPOSTerminalDao _tPOSTerminalDao;

  // Cache behind paymentDao(); written once under the database lock.
  private volatile TPaymentDao _tPaymentDao;

  // Cache behind payoutDao(); lazily created.
  private volatile TPayoutDao _tPayoutDao;

  // Cache behind paymentMethodDao(); lazily created.
  private volatile TPaymentMethodDao _tPaymentMethodDao;

  // Cache behind notificationsDao(); lazily created.
  private volatile TNotificationsDao _tNotificationsDao;

  // Cache behind requestTerminalDao(); lazily created.
  private volatile TRequestTerminalDao _tRequestTerminalDao;

  // Cache behind kycBanksDao(); lazily created.
  private volatile TKycBanksDao _tKycBanksDao;

  // Cache behind kycStatusDao(); lazily created.
  private volatile TKycStatusDao _tKycStatusDao;

  // Cache behind loanEligibilityDao(), the last of the forty-one DAO fields, each paired with one
  // getter and one converter-map entry.
  private volatile TLoanEligibilityDao _tLoanEligibilityDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection: a RoomOpenHelper
  // callback carrying the schema version, the delegate below and two hash strings, wrapped in a
  // helper made by the builder's factory. Nothing touches the disk here; the delegate methods run
  // only when the helper first opens, creates or upgrades the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 30 is compared with the version stored in the file to choose between creating,
    // migrating or simply opening. The two strings after the delegate are the identity hash, which
    // must equal the value createAllTables writes into room_master_table, and a legacy hash that
    // is also accepted; a stored hash matching neither makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Runs on an empty file, and again after dropAllTables during a destructive migration,
      // issuing one CREATE TABLE per entity. IF NOT EXISTS makes a repeat run skip tables already
      // present instead of failing. No statement declares a foreign key or index, matching the
      // empty sets in onValidateSchema, so the creation order has no effect.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Four columns keyed by an INTEGER id, the only table here whose key is not TEXT; every
        // column is NOT NULL, so inserting a row without a bank logo fails with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBanks` (`id` INTEGER NOT NULL, `bank_name` TEXT NOT NULL, `bank_code` TEXT NOT NULL, `bank_logo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seven columns keyed by account_number, so a second row with the same account number
        // conflicts with the first; names mix snake_case and camelCase and must match the
        // validation block character for character.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessAccount` (`account_number` TEXT NOT NULL, `serverId` TEXT NOT NULL, `business_name` TEXT NOT NULL, `bank_name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `code` TEXT NOT NULL, `bankLogo` TEXT NOT NULL, PRIMARY KEY(`account_number`))");
        // Eighteen columns, all NOT NULL, keyed by id; the four INTEGER columns canSellByPOS,
        // canSellByInvoice, canSellOnline and loyaltyActive sit between TEXT columns and must keep
        // INTEGER in both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusiness` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `website` TEXT NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `canSellByPOS` INTEGER NOT NULL, `canSellByInvoice` INTEGER NOT NULL, `canSellOnline` INTEGER NOT NULL, `loyaltyActive` INTEGER NOT NULL, `pricingGroup` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `image` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Eighteen NOT NULL columns keyed by id; it carries offlineId and sync_status as ordinary
        // columns, while OfflineTractionCustomer further down uses offlineId as its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionCustomer` (`id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `last_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `offlineId` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `note` TEXT NOT NULL, `mainPhone` TEXT NOT NULL, `dayMonth` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `created_at` TEXT NOT NULL, `lastActiveDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Ten columns keyed by id even though business_id is declared first, because the
        // table-level PRIMARY KEY clause names the key; stores is the only column without NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionEmployee` (`business_id` TEXT NOT NULL, `id` TEXT NOT NULL, `f_name` TEXT NOT NULL, `l_name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `role` TEXT NOT NULL, `active` INTEGER NOT NULL, `stores` TEXT, PRIMARY KEY(`id`))");
        // Twenty-six columns keyed by id; balance and type are the only nullable columns, and
        // milestone, items and payment are NOT NULL TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoice` (`id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `client_id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `due_date` TEXT NOT NULL, `invoice_status` TEXT NOT NULL, `order_status` TEXT NOT NULL, `order_note` TEXT NOT NULL, `payment_option` TEXT NOT NULL, `pdfLink` TEXT NOT NULL, `note` TEXT NOT NULL, `title` TEXT NOT NULL, `paymentMethods` TEXT NOT NULL, `sn` INTEGER NOT NULL, `order_percent` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `opened` INTEGER NOT NULL, `overdue` INTEGER NOT NULL, `owing` INTEGER NOT NULL, `balance` TEXT, `type` TEXT, `milestone` TEXT NOT NULL, `items` TEXT NOT NULL, `payment` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Five columns with REAL amounts; invoiceId is a plain TEXT column without a foreign key,
        // so deleting an invoice row leaves its balance rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoiceBalance` (`id` TEXT NOT NULL, `outstanding_amount` REAL NOT NULL, `total_amount` REAL NOT NULL, `currency` TEXT NOT NULL, `invoiceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Six columns; qtyInStock is the nullable INTEGER, while quantity is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoiceItems` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `productImage` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit_price` REAL NOT NULL, `qtyInStock` INTEGER, PRIMARY KEY(`id`))");
        // Five NOT NULL columns keyed by id, with a REAL amount.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoiceMilestone` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `due_date` TEXT NOT NULL, `amount` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Five NOT NULL columns keyed by id, with a REAL amount and TEXT currency.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoicePayment` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `name` TEXT NOT NULL, `currency` TEXT NOT NULL, `amount` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Two columns keyed by name; the backticks around desc are required, because DESC is an
        // SQL keyword and the unquoted statement would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionInvoiceType` (`name` TEXT NOT NULL, `desc` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Twenty-six columns keyed by id; sku, stock and varieties are the nullable ones, and
        // price, costPrice and discount are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionProducts` (`id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `sku` TEXT, `price` REAL NOT NULL, `costPrice` REAL NOT NULL, `discount` REAL NOT NULL, `current_quantity` INTEGER NOT NULL, `initial_quantity` INTEGER NOT NULL, `inventory_check` INTEGER NOT NULL, `description` TEXT NOT NULL, `custom_fields` TEXT NOT NULL, `image` TEXT NOT NULL, `in_stock` INTEGER NOT NULL, `sales` INTEGER NOT NULL, `manage_stock` INTEGER NOT NULL, `stock` INTEGER, `re_order` INTEGER NOT NULL, `purchase_order` INTEGER NOT NULL, `preferred_vendor` TEXT NOT NULL, `combo` INTEGER NOT NULL, `variations` INTEGER NOT NULL, `varieties` TEXT, `store_stock` TEXT NOT NULL, `combos` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Four NOT NULL columns keyed by id, including an INTEGER count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionProductCategory` (`id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Three NOT NULL columns keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionProductComboItems` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Thirteen NOT NULL columns keyed by id; price is INTEGER here while costPrice is REAL,
        // and the validation block expects exactly those types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionProductVariants` (`id` TEXT NOT NULL, `manageStock` INTEGER NOT NULL, `price` INTEGER NOT NULL, `costPrice` REAL NOT NULL, `stock` INTEGER NOT NULL, `description` TEXT NOT NULL, `re_order` INTEGER NOT NULL, `combo` INTEGER NOT NULL, `title` TEXT NOT NULL, `barcode` TEXT NOT NULL, `combo_items` TEXT NOT NULL, `store_stock` TEXT NOT NULL, `isNewVariants` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Nine columns keyed by id; products is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionStockCount` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `name` TEXT NOT NULL, `location` TEXT NOT NULL, `products` TEXT, `business_id` TEXT NOT NULL, `isPaused` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Four NOT NULL TEXT columns keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessFeatures` (`id` TEXT NOT NULL, `feature` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Five NOT NULL columns keyed by id; the business column is spelled businessid in
        // lowercase, and stores is NOT NULL here, unlike the stores column of TractionEmployee.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessRole` (`id` TEXT NOT NULL, `businessid` TEXT NOT NULL, `feature` TEXT NOT NULL, `role` TEXT NOT NULL, `stores` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Eleven columns keyed by _id rather than id; has_register is the only INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessStore` (`_id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `business_name` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `city` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `street` TEXT NOT NULL, `has_register` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Two NOT NULL TEXT columns keyed by temp_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempTProductVariants` (`temp_id` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`temp_id`))");
        // Six NOT NULL columns keyed by id; store_id and product_id are plain TEXT with no index,
        // so lookups by them scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionStoreStock` (`id` TEXT NOT NULL, `store_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `store_name` TEXT NOT NULL, `stock` INTEGER NOT NULL, `re_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Thirty-six columns keyed by id, the widest table; posPaymentDetail is the only nullable
        // column, discount is INTEGER, and balance, amountTendered and totalPrice are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionSales` (`id` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeName` TEXT NOT NULL, `businessId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `offlineDate` TEXT NOT NULL, `discount` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `ticketStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `salesMode` TEXT NOT NULL, `offlineSaleId` TEXT NOT NULL, `registerId` TEXT NOT NULL, `customerName` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `salesType` TEXT NOT NULL, `salesAgent` TEXT NOT NULL, `receiptNumber` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `posReference` TEXT NOT NULL, `paymentChannel` TEXT NOT NULL, `tractionPosRef` TEXT NOT NULL, `tractionTrxnId` TEXT NOT NULL, `balance` REAL NOT NULL, `amountTendered` REAL NOT NULL, `totalPrice` REAL NOT NULL, `link` TEXT NOT NULL, `items` TEXT NOT NULL, `payments` TEXT NOT NULL, `paymentLink` TEXT NOT NULL, `bankAccountInfo` TEXT NOT NULL, `posPaymentDetail` TEXT, `customerId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seventeen NOT NULL columns keyed by id; amount and openingFloat are INTEGER, not REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionSaleRegister` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `isOpened` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `name` TEXT NOT NULL, `note` TEXT NOT NULL, `businessId` TEXT NOT NULL, `assigned` TEXT NOT NULL, `reportOnClose` INTEGER NOT NULL, `printOnClose` INTEGER NOT NULL, `showCashMovement` INTEGER NOT NULL, `location` TEXT NOT NULL, `amount` INTEGER NOT NULL, `openingFloat` INTEGER NOT NULL, `history` TEXT NOT NULL, `cashMovement` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twelve NOT NULL columns keyed by _id, with INTEGER sn, sendReceive and incoming.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionTransferOrder` (`_id` TEXT NOT NULL, `sn` INTEGER NOT NULL, `business_id` TEXT NOT NULL, `orderedBy` TEXT NOT NULL, `sendReceive` INTEGER NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `destination` TEXT NOT NULL, `incoming` INTEGER NOT NULL, `transfer_date` TEXT NOT NULL, `received_date` TEXT NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by storeId, so the table holds at most one row per store id; totalInventoryValue
        // is INTEGER and totalInventoryAmt is REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TDashboardInventory` (`storeId` TEXT NOT NULL, `totalInventoryValue` INTEGER NOT NULL, `totalInventoryAmt` REAL NOT NULL, `topInventoryItems` TEXT NOT NULL, `lowInventoryItems` TEXT NOT NULL, PRIMARY KEY(`storeId`))");
        // Three NOT NULL TEXT columns keyed by storeId, one row per store id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TDashboardCustomer` (`storeId` TEXT NOT NULL, `topSellingCustomers` TEXT NOT NULL, `newCustomer` TEXT NOT NULL, PRIMARY KEY(`storeId`))");
        // Nine columns keyed by storeId; averageBasketSize and discountPercentage are REAL and the
        // rest TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TDashboardSales` (`storeId` TEXT NOT NULL, `salesRev` TEXT NOT NULL, `salesItems` TEXT NOT NULL, `salesVol` TEXT NOT NULL, `topSellingItems` TEXT NOT NULL, `averageBasketSize` REAL NOT NULL, `discountPercentage` REAL NOT NULL, `discountDetails` TEXT NOT NULL, `paymentStats` TEXT NOT NULL, PRIMARY KEY(`storeId`))");
        // Twenty-two columns keyed by a TEXT id, with a separate INTEGER orderId; dateCompleted is
        // the only nullable column, and total is stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionCommerce` (`id` TEXT NOT NULL, `businessId` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `number` TEXT NOT NULL, `isPendingUpdate` INTEGER NOT NULL, `updateType` TEXT NOT NULL, `status` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `total` TEXT NOT NULL, `email` TEXT NOT NULL, `customerFirstName` TEXT NOT NULL, `customerLastName` TEXT NOT NULL, `phone` TEXT NOT NULL, `shippingInfo` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `paymentMethodTitle` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `shippingFee` REAL NOT NULL, `amountReceived` REAL NOT NULL, `dateCompleted` TEXT, `lineItems` TEXT NOT NULL, `paymentLog` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Thirteen NOT NULL columns keyed by offlineId instead of an id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTractionCustomer` (`offlineId` TEXT NOT NULL, `businessId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `companyName` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`offlineId`))");
        // Seven NOT NULL columns keyed by id, with a REAL totalPrice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionSalesTicket` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `registerId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `totalPrice` REAL NOT NULL, `sale` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Five columns keyed by businessId, so there is one row per business id; shippingCosts is
        // the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionOnlineCatalog` (`businessId` TEXT NOT NULL, `catalogUrl` TEXT NOT NULL, `isCatalogEnabled` INTEGER NOT NULL, `isShippingEnabled` INTEGER NOT NULL, `shippingCosts` TEXT, PRIMARY KEY(`businessId`))");
        // Six NOT NULL columns keyed by id, with an INTEGER validated column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionUser` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `validated` INTEGER NOT NULL, `stores` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Ten NOT NULL columns keyed by _id, with an INTEGER isAssigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionPOSTerminal` (`_id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `terminalProviderName` TEXT NOT NULL, `terminalProviderId` TEXT NOT NULL, `terminalType` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `isAssigned` INTEGER NOT NULL, `assignment` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Twenty-three NOT NULL columns keyed by id, with REAL amountPaid and netFeeDueMerchant.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionPayment` (`id` TEXT NOT NULL, `payoutId` TEXT NOT NULL, `businessId` TEXT NOT NULL, `businessEmail` TEXT NOT NULL, `businessName` TEXT NOT NULL, `businessPhone` TEXT NOT NULL, `customerName` TEXT NOT NULL, `dateOfPaymentByCustomer` TEXT NOT NULL, `offlineDate` TEXT NOT NULL, `paymentStatus` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `paymentChannel` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeName` TEXT NOT NULL, `dateOfPaymentByTraction` TEXT NOT NULL, `paymentReference` TEXT NOT NULL, `amountPaid` REAL NOT NULL, `netFeeDueMerchant` REAL NOT NULL, `paymentCharges` TEXT NOT NULL, `paymentLogDetails` TEXT NOT NULL, `paymentAccountName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twelve NOT NULL columns keyed by id; noOfPayment is INTEGER and the three amount columns
        // are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionPayout` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `dateOfPayment` TEXT NOT NULL, `paymentStatus` TEXT NOT NULL, `noOfPayment` INTEGER NOT NULL, `totalValueOfPayment` REAL NOT NULL, `transactionAmount` REAL NOT NULL, `netPayout` REAL NOT NULL, `transactionFees` TEXT NOT NULL, `paymentCharges` TEXT NOT NULL, `payoutBankDetails` TEXT NOT NULL, `listOfPayment` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twelve NOT NULL TEXT columns keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionFixedAccount` (`id` TEXT NOT NULL, `businessId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `customAccountName` TEXT NOT NULL, `customAccountNumber` TEXT NOT NULL, `bankName` TEXT NOT NULL, `bankCode` TEXT NOT NULL, `bankLogo` TEXT NOT NULL, `accountReference` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Six NOT NULL columns keyed by id, with an INTEGER read column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionNotifications` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `read` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Ten NOT NULL columns keyed by id; quantity is TEXT, and sync_status is the only INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RequestTerminal` (`id` TEXT NOT NULL, `terminal_type` TEXT NOT NULL, `outright_purchase` TEXT NOT NULL, `lease_to_own` TEXT NOT NULL, `subscription` TEXT NOT NULL, `phone` TEXT NOT NULL, `quantity` TEXT NOT NULL, `address` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, `accessories` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Two NOT NULL TEXT columns keyed by bankCode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KycBanks` (`bankCode` TEXT NOT NULL, `bankName` TEXT NOT NULL, PRIMARY KEY(`bankCode`))");
        // Five NOT NULL TEXT columns keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KycStatus` (`id` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `account` TEXT NOT NULL, `document` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seven NOT NULL columns keyed by id; eligible is the only INTEGER, and the transaction
        // count and total are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractionLoanEligibility` (`id` TEXT NOT NULL, `membership_info` TEXT NOT NULL, `kyc` TEXT NOT NULL, `transactions_count` TEXT NOT NULL, `transactions_total_value` TEXT NOT NULL, `wallet` TEXT NOT NULL, `eligible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table read by RoomOpenHelper, not an entity; it is left out of
        // dropAllTables, clearAllTables and the invalidation tracker list, so its row survives all
        // three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning createAllTables
        // overwrites the stored hash instead of adding a second row. The literal must stay equal
        // to the first hash passed to RoomOpenHelper, or the next open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77e23ae17a8bdb16056b33c486ac2340')");
      }

      // Used when RoomOpenHelper falls back to destructive migration: it removes each entity
      // table, then tells every callback. A table missing from this list would survive with its
      // old layout, createAllTables would skip it because of IF NOT EXISTS, and onValidateSchema
      // would then reject it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each DROP a no-op for a table the old file never had, so a very old
        // schema is dropped without errors.
        _db.execSQL("DROP TABLE IF EXISTS `TractionBanks`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionBusinessAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionBusiness`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionCustomer`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionEmployee`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoiceBalance`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoiceItems`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoiceMilestone`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoicePayment`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionInvoiceType`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionProductCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionProductComboItems`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionProductVariants`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionStockCount`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionBusinessFeatures`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionBusinessRole`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionBusinessStore`");
        _db.execSQL("DROP TABLE IF EXISTS `TempTProductVariants`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionStoreStock`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionSales`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionSaleRegister`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionTransferOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `TDashboardInventory`");
        _db.execSQL("DROP TABLE IF EXISTS `TDashboardCustomer`");
        _db.execSQL("DROP TABLE IF EXISTS `TDashboardSales`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionCommerce`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTractionCustomer`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionSalesTicket`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionOnlineCatalog`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionUser`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionPOSTerminal`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionPayment`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionPayout`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionFixedAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionNotifications`");
        _db.execSQL("DROP TABLE IF EXISTS `RequestTerminal`");
        _db.execSQL("DROP TABLE IF EXISTS `KycBanks`");
        _db.execSQL("DROP TABLE IF EXISTS `KycStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `TractionLoanEligibility`");
        // mCallbacks comes from the RoomDatabase base class and is null when the builder had no
        // callbacks, hence the guard. Callbacks run only after every DROP has succeeded; an
        // exception from execSQL ends the method before any callback fires.
        if (mCallbacks != null) {
          // Index loop with the size read once; callbacks are called in list order, each with the
          // same connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Rows are already gone at this point, so a callback sees empty tables or none;
            // createAllTables is called afterwards by the open helper.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh file; it only forwards the event, so callbacks
      // that insert seed rows can rely on every table already existing.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables; no callbacks means the new file is left with empty
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. It stores the connection in mDatabase
      // and sets up invalidation tracking before callbacks run, so a callback that uses a DAO here
      // already has a live connection and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the base-class field the rest of RoomDatabase reads; it must be set before
        // internalInitInvalidationTracker, which works on this connection.
        mDatabase = _db;
        // Prepares the tracking table and statements the invalidation tracker uses to learn which
        // tables changed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes Room's FTS sync
      // triggers from the file. No FTS table is declared in createAllTables, and onPostMigrate
      // below restores nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each entity from literal column lists and compares it
      // with TableInfo.read of the live table, in the same order as createAllTables. The first
      // mismatch returns a failed result naming the entity with both layouts printed, and later
      // tables go unchecked; only when all forty-one match does it report success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block below follows this pattern: a column map sized to the column count (four
        // here), empty foreign-key and index sets, then equals against the live table. A
        // TableInfo.Column gives the name, declared type, NOT NULL flag, position in the primary
        // key (1 for the key, 0 otherwise), default value (none) and CREATED_FROM_ENTITY.
        final HashMap<String, TableInfo.Column> _columnsTractionBanks = new HashMap<String, TableInfo.Column>(4);
        // INTEGER id at key position 1: the live table must have id as its only key column, or the
        // equality check below fails.
        _columnsTractionBanks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBanks.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBanks.put("bank_code", new TableInfo.Column("bank_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBanks.put("bank_logo", new TableInfo.Column("bank_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because createAllTables declares no foreign keys; adding one to the CREATE
        // statement without adding it here, or the reverse, fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBanks = new HashSet<TableInfo.ForeignKey>(0);
        // Empty because no CREATE INDEX is issued for this table; the same holds for every table
        // in this method.
        final HashSet<TableInfo.Index> _indicesTractionBanks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBanks = new TableInfo("TractionBanks", _columnsTractionBanks, _foreignKeysTractionBanks, _indicesTractionBanks);
        // TableInfo.read inspects the live file; for a table that does not exist it yields no
        // columns, which never equals four expected columns, so a missing table fails here as
        // well.
        final TableInfo _existingTractionBanks = TableInfo.read(_db, "TractionBanks");
        // equals compares the table name, the column maps, the foreign keys and the indices; for
        // each column it checks name, type affinity, nullability and primary-key position.
        if (! _infoTractionBanks.equals(_existingTractionBanks)) {
          // The entity class name in the message is a fixed string; it only labels the error and
          // plays no part in the comparison.
          return new RoomOpenHelper.ValidationResult(false, "TractionBanks(co.renmeto.data.room.objects.TractionBanks).\n"
                  + " Expected:\n" + _infoTractionBanks + "\n"
                  + " Found:\n" + _existingTractionBanks);
        }
        // Seven columns; the key is account_number at position 1, and every other entry has
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsTractionBusinessAccount = new HashMap<String, TableInfo.Column>(7);
        _columnsTractionBusinessAccount.put("account_number", new TableInfo.Column("account_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("business_name", new TableInfo.Column("business_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessAccount.put("bankLogo", new TableInfo.Column("bankLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBusinessAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionBusinessAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBusinessAccount = new TableInfo("TractionBusinessAccount", _columnsTractionBusinessAccount, _foreignKeysTractionBusinessAccount, _indicesTractionBusinessAccount);
        final TableInfo _existingTractionBusinessAccount = TableInfo.read(_db, "TractionBusinessAccount");
        if (! _infoTractionBusinessAccount.equals(_existingTractionBusinessAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionBusinessAccount(co.renmeto.data.room.objects.TractionBusinessAccount).\n"
                  + " Expected:\n" + _infoTractionBusinessAccount + "\n"
                  + " Found:\n" + _existingTractionBusinessAccount);
        }
        // Eighteen columns, all with the NOT NULL flag true; capacity 18 matches the eighteen put
        // calls.
        final HashMap<String, TableInfo.Column> _columnsTractionBusiness = new HashMap<String, TableInfo.Column>(18);
        _columnsTractionBusiness.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First of the four INTEGER columns in this table; a change to REAL in createAllTables
        // would change the affinity and fail this block.
        _columnsTractionBusiness.put("canSellByPOS", new TableInfo.Column("canSellByPOS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("canSellByInvoice", new TableInfo.Column("canSellByInvoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("canSellOnline", new TableInfo.Column("canSellOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("loyaltyActive", new TableInfo.Column("loyaltyActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("pricingGroup", new TableInfo.Column("pricingGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusiness.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBusiness = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionBusiness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBusiness = new TableInfo("TractionBusiness", _columnsTractionBusiness, _foreignKeysTractionBusiness, _indicesTractionBusiness);
        final TableInfo _existingTractionBusiness = TableInfo.read(_db, "TractionBusiness");
        if (! _infoTractionBusiness.equals(_existingTractionBusiness)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionBusiness(co.renmeto.data.room.objects.TractionBusiness).\n"
                  + " Expected:\n" + _infoTractionBusiness + "\n"
                  + " Found:\n" + _existingTractionBusiness);
        }
        // Eighteen columns keyed by id; the entries mirror the CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsTractionCustomer = new HashMap<String, TableInfo.Column>(18);
        _columnsTractionCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("offlineId", new TableInfo.Column("offlineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("mainPhone", new TableInfo.Column("mainPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("dayMonth", new TableInfo.Column("dayMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCustomer.put("lastActiveDate", new TableInfo.Column("lastActiveDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionCustomer = new TableInfo("TractionCustomer", _columnsTractionCustomer, _foreignKeysTractionCustomer, _indicesTractionCustomer);
        final TableInfo _existingTractionCustomer = TableInfo.read(_db, "TractionCustomer");
        if (! _infoTractionCustomer.equals(_existingTractionCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionCustomer(co.renmeto.data.room.objects.TractionCustomer).\n"
                  + " Expected:\n" + _infoTractionCustomer + "\n"
                  + " Found:\n" + _existingTractionCustomer);
        }
        // Ten columns; business_id is put first, but the map is keyed by name, so insertion order
        // has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsTractionEmployee = new HashMap<String, TableInfo.Column>(10);
        _columnsTractionEmployee.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key at position 1 even though it is not the first entry, matching PRIMARY
        // KEY(`id`) in createAllTables.
        _columnsTractionEmployee.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("f_name", new TableInfo.Column("f_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("l_name", new TableInfo.Column("l_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionEmployee.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag marks stores as nullable, the only such column in this table, matching
        // its missing NOT NULL in the CREATE statement.
        _columnsTractionEmployee.put("stores", new TableInfo.Column("stores", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionEmployee = new TableInfo("TractionEmployee", _columnsTractionEmployee, _foreignKeysTractionEmployee, _indicesTractionEmployee);
        final TableInfo _existingTractionEmployee = TableInfo.read(_db, "TractionEmployee");
        if (! _infoTractionEmployee.equals(_existingTractionEmployee)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionEmployee(co.renmeto.data.room.objects.TractionEmployee).\n"
                  + " Expected:\n" + _infoTractionEmployee + "\n"
                  + " Found:\n" + _existingTractionEmployee);
        }
        // Twenty-six columns; capacity 26 equals the number of put calls, the same as the products
        // block.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoice = new HashMap<String, TableInfo.Column>(26);
        _columnsTractionInvoice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("due_date", new TableInfo.Column("due_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("invoice_status", new TableInfo.Column("invoice_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("order_status", new TableInfo.Column("order_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("order_note", new TableInfo.Column("order_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("payment_option", new TableInfo.Column("payment_option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("pdfLink", new TableInfo.Column("pdfLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("paymentMethods", new TableInfo.Column("paymentMethods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("sn", new TableInfo.Column("sn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("order_percent", new TableInfo.Column("order_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("overdue", new TableInfo.Column("overdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("owing", new TableInfo.Column("owing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // balance and type, on the next line, are the two entries with a false NOT NULL flag in
        // this table.
        _columnsTractionInvoice.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("milestone", new TableInfo.Column("milestone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("payment", new TableInfo.Column("payment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoice.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoice = new TableInfo("TractionInvoice", _columnsTractionInvoice, _foreignKeysTractionInvoice, _indicesTractionInvoice);
        final TableInfo _existingTractionInvoice = TableInfo.read(_db, "TractionInvoice");
        if (! _infoTractionInvoice.equals(_existingTractionInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoice(co.renmeto.data.room.objects.TractionInvoice).\n"
                  + " Expected:\n" + _infoTractionInvoice + "\n"
                  + " Found:\n" + _existingTractionInvoice);
        }
        // Five columns with REAL amounts; the empty foreign-key set below matches the plain TEXT
        // invoiceId column.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoiceBalance = new HashMap<String, TableInfo.Column>(5);
        _columnsTractionInvoiceBalance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceBalance.put("outstanding_amount", new TableInfo.Column("outstanding_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceBalance.put("total_amount", new TableInfo.Column("total_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceBalance.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceBalance.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoiceBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoiceBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoiceBalance = new TableInfo("TractionInvoiceBalance", _columnsTractionInvoiceBalance, _foreignKeysTractionInvoiceBalance, _indicesTractionInvoiceBalance);
        final TableInfo _existingTractionInvoiceBalance = TableInfo.read(_db, "TractionInvoiceBalance");
        if (! _infoTractionInvoiceBalance.equals(_existingTractionInvoiceBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoiceBalance(co.renmeto.data.room.objects.TractionInvoiceBalance).\n"
                  + " Expected:\n" + _infoTractionInvoiceBalance + "\n"
                  + " Found:\n" + _existingTractionInvoiceBalance);
        }
        // Six columns; qtyInStock is the single nullable entry.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoiceItems = new HashMap<String, TableInfo.Column>(6);
        _columnsTractionInvoiceItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceItems.put("productImage", new TableInfo.Column("productImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceItems.put("unit_price", new TableInfo.Column("unit_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An INTEGER column with NOT NULL false: its stored value may be NULL, unlike quantity
        // above.
        _columnsTractionInvoiceItems.put("qtyInStock", new TableInfo.Column("qtyInStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoiceItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoiceItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoiceItems = new TableInfo("TractionInvoiceItems", _columnsTractionInvoiceItems, _foreignKeysTractionInvoiceItems, _indicesTractionInvoiceItems);
        final TableInfo _existingTractionInvoiceItems = TableInfo.read(_db, "TractionInvoiceItems");
        if (! _infoTractionInvoiceItems.equals(_existingTractionInvoiceItems)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoiceItems(co.renmeto.data.room.objects.TractionInvoiceItems).\n"
                  + " Expected:\n" + _infoTractionInvoiceItems + "\n"
                  + " Found:\n" + _existingTractionInvoiceItems);
        }
        // Five columns, all NOT NULL, amount REAL.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoiceMilestone = new HashMap<String, TableInfo.Column>(5);
        _columnsTractionInvoiceMilestone.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceMilestone.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceMilestone.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceMilestone.put("due_date", new TableInfo.Column("due_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceMilestone.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoiceMilestone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoiceMilestone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoiceMilestone = new TableInfo("TractionInvoiceMilestone", _columnsTractionInvoiceMilestone, _foreignKeysTractionInvoiceMilestone, _indicesTractionInvoiceMilestone);
        final TableInfo _existingTractionInvoiceMilestone = TableInfo.read(_db, "TractionInvoiceMilestone");
        if (! _infoTractionInvoiceMilestone.equals(_existingTractionInvoiceMilestone)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoiceMilestone(co.renmeto.data.room.objects.TractionInvoiceMilestone).\n"
                  + " Expected:\n" + _infoTractionInvoiceMilestone + "\n"
                  + " Found:\n" + _existingTractionInvoiceMilestone);
        }
        // Five columns, all NOT NULL, amount REAL.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoicePayment = new HashMap<String, TableInfo.Column>(5);
        _columnsTractionInvoicePayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoicePayment.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoicePayment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoicePayment.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoicePayment.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoicePayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoicePayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoicePayment = new TableInfo("TractionInvoicePayment", _columnsTractionInvoicePayment, _foreignKeysTractionInvoicePayment, _indicesTractionInvoicePayment);
        final TableInfo _existingTractionInvoicePayment = TableInfo.read(_db, "TractionInvoicePayment");
        if (! _infoTractionInvoicePayment.equals(_existingTractionInvoicePayment)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoicePayment(co.renmeto.data.room.objects.TractionInvoicePayment).\n"
                  + " Expected:\n" + _infoTractionInvoicePayment + "\n"
                  + " Found:\n" + _existingTractionInvoicePayment);
        }
        // Two columns keyed by name; here desc needs no quoting because it is only a map key and a
        // string passed to TableInfo.
        final HashMap<String, TableInfo.Column> _columnsTractionInvoiceType = new HashMap<String, TableInfo.Column>(2);
        _columnsTractionInvoiceType.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionInvoiceType.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionInvoiceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionInvoiceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionInvoiceType = new TableInfo("TractionInvoiceType", _columnsTractionInvoiceType, _foreignKeysTractionInvoiceType, _indicesTractionInvoiceType);
        final TableInfo _existingTractionInvoiceType = TableInfo.read(_db, "TractionInvoiceType");
        if (! _infoTractionInvoiceType.equals(_existingTractionInvoiceType)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionInvoiceType(co.renmeto.data.room.objects.TractionInvoiceType).\n"
                  + " Expected:\n" + _infoTractionInvoiceType + "\n"
                  + " Found:\n" + _existingTractionInvoiceType);
        }
        // Twenty-six columns; sku, stock and varieties are the entries flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsTractionProducts = new HashMap<String, TableInfo.Column>(26);
        _columnsTractionProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("costPrice", new TableInfo.Column("costPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("current_quantity", new TableInfo.Column("current_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("initial_quantity", new TableInfo.Column("initial_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("inventory_check", new TableInfo.Column("inventory_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("custom_fields", new TableInfo.Column("custom_fields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("in_stock", new TableInfo.Column("in_stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("sales", new TableInfo.Column("sales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("manage_stock", new TableInfo.Column("manage_stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stock is INTEGER and nullable in TractionProducts, while the stock column of
        // TractionProductVariants and TractionStoreStock is NOT NULL.
        _columnsTractionProducts.put("stock", new TableInfo.Column("stock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("re_order", new TableInfo.Column("re_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("purchase_order", new TableInfo.Column("purchase_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("preferred_vendor", new TableInfo.Column("preferred_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("combo", new TableInfo.Column("combo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("variations", new TableInfo.Column("variations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("varieties", new TableInfo.Column("varieties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("store_stock", new TableInfo.Column("store_stock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProducts.put("combos", new TableInfo.Column("combos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionProducts = new TableInfo("TractionProducts", _columnsTractionProducts, _foreignKeysTractionProducts, _indicesTractionProducts);
        final TableInfo _existingTractionProducts = TableInfo.read(_db, "TractionProducts");
        if (! _infoTractionProducts.equals(_existingTractionProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionProducts(co.renmeto.data.room.objects.TractionProducts).\n"
                  + " Expected:\n" + _infoTractionProducts + "\n"
                  + " Found:\n" + _existingTractionProducts);
        }
        // Four columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionProductCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTractionProductCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductCategory.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductCategory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionProductCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionProductCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionProductCategory = new TableInfo("TractionProductCategory", _columnsTractionProductCategory, _foreignKeysTractionProductCategory, _indicesTractionProductCategory);
        final TableInfo _existingTractionProductCategory = TableInfo.read(_db, "TractionProductCategory");
        if (! _infoTractionProductCategory.equals(_existingTractionProductCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionProductCategory(co.renmeto.data.room.objects.TractionProductCategory).\n"
                  + " Expected:\n" + _infoTractionProductCategory + "\n"
                  + " Found:\n" + _existingTractionProductCategory);
        }
        // Three columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionProductComboItems = new HashMap<String, TableInfo.Column>(3);
        _columnsTractionProductComboItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductComboItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductComboItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionProductComboItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionProductComboItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionProductComboItems = new TableInfo("TractionProductComboItems", _columnsTractionProductComboItems, _foreignKeysTractionProductComboItems, _indicesTractionProductComboItems);
        final TableInfo _existingTractionProductComboItems = TableInfo.read(_db, "TractionProductComboItems");
        if (! _infoTractionProductComboItems.equals(_existingTractionProductComboItems)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionProductComboItems(co.renmeto.data.room.objects.TractionProductComboItems).\n"
                  + " Expected:\n" + _infoTractionProductComboItems + "\n"
                  + " Found:\n" + _existingTractionProductComboItems);
        }
        // Thirteen columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionProductVariants = new HashMap<String, TableInfo.Column>(13);
        _columnsTractionProductVariants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("manageStock", new TableInfo.Column("manageStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is INTEGER in this table but REAL in TractionProducts; each block must keep its
        // own table's type.
        _columnsTractionProductVariants.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("costPrice", new TableInfo.Column("costPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("re_order", new TableInfo.Column("re_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("combo", new TableInfo.Column("combo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("combo_items", new TableInfo.Column("combo_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("store_stock", new TableInfo.Column("store_stock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionProductVariants.put("isNewVariants", new TableInfo.Column("isNewVariants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionProductVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionProductVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionProductVariants = new TableInfo("TractionProductVariants", _columnsTractionProductVariants, _foreignKeysTractionProductVariants, _indicesTractionProductVariants);
        final TableInfo _existingTractionProductVariants = TableInfo.read(_db, "TractionProductVariants");
        if (! _infoTractionProductVariants.equals(_existingTractionProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionProductVariants(co.renmeto.data.room.objects.TractionProductVariants).\n"
                  + " Expected:\n" + _infoTractionProductVariants + "\n"
                  + " Found:\n" + _existingTractionProductVariants);
        }
        // Nine columns; products is the single nullable entry.
        final HashMap<String, TableInfo.Column> _columnsTractionStockCount = new HashMap<String, TableInfo.Column>(9);
        _columnsTractionStockCount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStockCount.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionStockCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionStockCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionStockCount = new TableInfo("TractionStockCount", _columnsTractionStockCount, _foreignKeysTractionStockCount, _indicesTractionStockCount);
        final TableInfo _existingTractionStockCount = TableInfo.read(_db, "TractionStockCount");
        if (! _infoTractionStockCount.equals(_existingTractionStockCount)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionStockCount(co.renmeto.data.room.objects.TractionStockCount).\n"
                  + " Expected:\n" + _infoTractionStockCount + "\n"
                  + " Found:\n" + _existingTractionStockCount);
        }
        // Four TEXT columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionBusinessFeatures = new HashMap<String, TableInfo.Column>(4);
        _columnsTractionBusinessFeatures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessFeatures.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessFeatures.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessFeatures.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBusinessFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionBusinessFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBusinessFeatures = new TableInfo("TractionBusinessFeatures", _columnsTractionBusinessFeatures, _foreignKeysTractionBusinessFeatures, _indicesTractionBusinessFeatures);
        final TableInfo _existingTractionBusinessFeatures = TableInfo.read(_db, "TractionBusinessFeatures");
        if (! _infoTractionBusinessFeatures.equals(_existingTractionBusinessFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionBusinessFeatures(co.renmeto.data.room.objects.TractionBusinessFeatures).\n"
                  + " Expected:\n" + _infoTractionBusinessFeatures + "\n"
                  + " Found:\n" + _existingTractionBusinessFeatures);
        }
        // Five columns; the name businessid is all lowercase and must be spelled the same way as
        // in createAllTables, because map keys are case-sensitive.
        final HashMap<String, TableInfo.Column> _columnsTractionBusinessRole = new HashMap<String, TableInfo.Column>(5);
        _columnsTractionBusinessRole.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessRole.put("businessid", new TableInfo.Column("businessid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessRole.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessRole.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessRole.put("stores", new TableInfo.Column("stores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBusinessRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionBusinessRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBusinessRole = new TableInfo("TractionBusinessRole", _columnsTractionBusinessRole, _foreignKeysTractionBusinessRole, _indicesTractionBusinessRole);
        final TableInfo _existingTractionBusinessRole = TableInfo.read(_db, "TractionBusinessRole");
        if (! _infoTractionBusinessRole.equals(_existingTractionBusinessRole)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionBusinessRole(co.renmeto.data.room.objects.TractionBusinessRole).\n"
                  + " Expected:\n" + _infoTractionBusinessRole + "\n"
                  + " Found:\n" + _existingTractionBusinessRole);
        }
        // Eleven columns keyed by _id, the same key name used by TractionTransferOrder and
        // TractionPOSTerminal.
        final HashMap<String, TableInfo.Column> _columnsTractionBusinessStore = new HashMap<String, TableInfo.Column>(11);
        _columnsTractionBusinessStore.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("business_name", new TableInfo.Column("business_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionBusinessStore.put("has_register", new TableInfo.Column("has_register", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionBusinessStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionBusinessStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionBusinessStore = new TableInfo("TractionBusinessStore", _columnsTractionBusinessStore, _foreignKeysTractionBusinessStore, _indicesTractionBusinessStore);
        final TableInfo _existingTractionBusinessStore = TableInfo.read(_db, "TractionBusinessStore");
        if (! _infoTractionBusinessStore.equals(_existingTractionBusinessStore)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionBusinessStore(co.renmeto.data.room.objects.TractionBusinessStore).\n"
                  + " Expected:\n" + _infoTractionBusinessStore + "\n"
                  + " Found:\n" + _existingTractionBusinessStore);
        }
        // Two columns keyed by temp_id.
        final HashMap<String, TableInfo.Column> _columnsTempTProductVariants = new HashMap<String, TableInfo.Column>(2);
        _columnsTempTProductVariants.put("temp_id", new TableInfo.Column("temp_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempTProductVariants.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempTProductVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempTProductVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempTProductVariants = new TableInfo("TempTProductVariants", _columnsTempTProductVariants, _foreignKeysTempTProductVariants, _indicesTempTProductVariants);
        final TableInfo _existingTempTProductVariants = TableInfo.read(_db, "TempTProductVariants");
        if (! _infoTempTProductVariants.equals(_existingTempTProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "TempTProductVariants(co.renmeto.data.room.objects.TempTProductVariants).\n"
                  + " Expected:\n" + _infoTempTProductVariants + "\n"
                  + " Found:\n" + _existingTempTProductVariants);
        }
        // Six columns; store_id and product_id have no index, so the empty index set below
        // matches.
        final HashMap<String, TableInfo.Column> _columnsTractionStoreStock = new HashMap<String, TableInfo.Column>(6);
        _columnsTractionStoreStock.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStoreStock.put("store_id", new TableInfo.Column("store_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStoreStock.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStoreStock.put("store_name", new TableInfo.Column("store_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStoreStock.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionStoreStock.put("re_order", new TableInfo.Column("re_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionStoreStock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionStoreStock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionStoreStock = new TableInfo("TractionStoreStock", _columnsTractionStoreStock, _foreignKeysTractionStoreStock, _indicesTractionStoreStock);
        final TableInfo _existingTractionStoreStock = TableInfo.read(_db, "TractionStoreStock");
        if (! _infoTractionStoreStock.equals(_existingTractionStoreStock)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionStoreStock(co.renmeto.data.room.objects.TractionStoreStock).\n"
                  + " Expected:\n" + _infoTractionStoreStock + "\n"
                  + " Found:\n" + _existingTractionStoreStock);
        }
        // Thirty-six columns, the largest map here; capacity 36 equals the number of put calls,
        // and only posPaymentDetail is flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsTractionSales = new HashMap<String, TableInfo.Column>(36);
        _columnsTractionSales.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("offlineDate", new TableInfo.Column("offlineDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // discount is INTEGER in this table, while TractionProducts stores its discount as REAL.
        _columnsTractionSales.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("ticketStatus", new TableInfo.Column("ticketStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("salesMode", new TableInfo.Column("salesMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("offlineSaleId", new TableInfo.Column("offlineSaleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("registerId", new TableInfo.Column("registerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("salesType", new TableInfo.Column("salesType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("salesAgent", new TableInfo.Column("salesAgent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("receiptNumber", new TableInfo.Column("receiptNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("posReference", new TableInfo.Column("posReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("paymentChannel", new TableInfo.Column("paymentChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("tractionPosRef", new TableInfo.Column("tractionPosRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("tractionTrxnId", new TableInfo.Column("tractionTrxnId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("amountTendered", new TableInfo.Column("amountTendered", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("payments", new TableInfo.Column("payments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("paymentLink", new TableInfo.Column("paymentLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("bankAccountInfo", new TableInfo.Column("bankAccountInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single entry in this table with a false NOT NULL flag.
        _columnsTractionSales.put("posPaymentDetail", new TableInfo.Column("posPaymentDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSales.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionSales = new TableInfo("TractionSales", _columnsTractionSales, _foreignKeysTractionSales, _indicesTractionSales);
        final TableInfo _existingTractionSales = TableInfo.read(_db, "TractionSales");
        if (! _infoTractionSales.equals(_existingTractionSales)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionSales(co.renmeto.data.room.objects.TractionSales).\n"
                  + " Expected:\n" + _infoTractionSales + "\n"
                  + " Found:\n" + _existingTractionSales);
        }
        // Seventeen columns, all NOT NULL; amount and openingFloat are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTractionSaleRegister = new HashMap<String, TableInfo.Column>(17);
        _columnsTractionSaleRegister.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("assigned", new TableInfo.Column("assigned", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("reportOnClose", new TableInfo.Column("reportOnClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("printOnClose", new TableInfo.Column("printOnClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("showCashMovement", new TableInfo.Column("showCashMovement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("openingFloat", new TableInfo.Column("openingFloat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("history", new TableInfo.Column("history", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSaleRegister.put("cashMovement", new TableInfo.Column("cashMovement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionSaleRegister = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionSaleRegister = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionSaleRegister = new TableInfo("TractionSaleRegister", _columnsTractionSaleRegister, _foreignKeysTractionSaleRegister, _indicesTractionSaleRegister);
        final TableInfo _existingTractionSaleRegister = TableInfo.read(_db, "TractionSaleRegister");
        if (! _infoTractionSaleRegister.equals(_existingTractionSaleRegister)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionSaleRegister(co.renmeto.data.room.objects.TractionSaleRegister).\n"
                  + " Expected:\n" + _infoTractionSaleRegister + "\n"
                  + " Found:\n" + _existingTractionSaleRegister);
        }
        // Twelve columns keyed by _id, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionTransferOrder = new HashMap<String, TableInfo.Column>(12);
        _columnsTractionTransferOrder.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("sn", new TableInfo.Column("sn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("business_id", new TableInfo.Column("business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("orderedBy", new TableInfo.Column("orderedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("sendReceive", new TableInfo.Column("sendReceive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("incoming", new TableInfo.Column("incoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("transfer_date", new TableInfo.Column("transfer_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("received_date", new TableInfo.Column("received_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionTransferOrder.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionTransferOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionTransferOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionTransferOrder = new TableInfo("TractionTransferOrder", _columnsTractionTransferOrder, _foreignKeysTractionTransferOrder, _indicesTractionTransferOrder);
        final TableInfo _existingTractionTransferOrder = TableInfo.read(_db, "TractionTransferOrder");
        if (! _infoTractionTransferOrder.equals(_existingTractionTransferOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionTransferOrder(co.renmeto.data.room.objects.TractionTransferOrder).\n"
                  + " Expected:\n" + _infoTractionTransferOrder + "\n"
                  + " Found:\n" + _existingTractionTransferOrder);
        }
        // Five columns keyed by storeId; the mix of an INTEGER value column and a REAL amount
        // column must match createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTDashboardInventory = new HashMap<String, TableInfo.Column>(5);
        _columnsTDashboardInventory.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardInventory.put("totalInventoryValue", new TableInfo.Column("totalInventoryValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardInventory.put("totalInventoryAmt", new TableInfo.Column("totalInventoryAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardInventory.put("topInventoryItems", new TableInfo.Column("topInventoryItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardInventory.put("lowInventoryItems", new TableInfo.Column("lowInventoryItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDashboardInventory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDashboardInventory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDashboardInventory = new TableInfo("TDashboardInventory", _columnsTDashboardInventory, _foreignKeysTDashboardInventory, _indicesTDashboardInventory);
        final TableInfo _existingTDashboardInventory = TableInfo.read(_db, "TDashboardInventory");
        if (! _infoTDashboardInventory.equals(_existingTDashboardInventory)) {
          return new RoomOpenHelper.ValidationResult(false, "TDashboardInventory(co.renmeto.data.room.objects.TDashboardInventory).\n"
                  + " Expected:\n" + _infoTDashboardInventory + "\n"
                  + " Found:\n" + _existingTDashboardInventory);
        }
        // Three columns keyed by storeId.
        final HashMap<String, TableInfo.Column> _columnsTDashboardCustomer = new HashMap<String, TableInfo.Column>(3);
        _columnsTDashboardCustomer.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardCustomer.put("topSellingCustomers", new TableInfo.Column("topSellingCustomers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardCustomer.put("newCustomer", new TableInfo.Column("newCustomer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDashboardCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDashboardCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDashboardCustomer = new TableInfo("TDashboardCustomer", _columnsTDashboardCustomer, _foreignKeysTDashboardCustomer, _indicesTDashboardCustomer);
        final TableInfo _existingTDashboardCustomer = TableInfo.read(_db, "TDashboardCustomer");
        if (! _infoTDashboardCustomer.equals(_existingTDashboardCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "TDashboardCustomer(co.renmeto.data.room.objects.TDashboardCustomer).\n"
                  + " Expected:\n" + _infoTDashboardCustomer + "\n"
                  + " Found:\n" + _existingTDashboardCustomer);
        }
        // Nine columns keyed by storeId; two are REAL and the rest TEXT.
        final HashMap<String, TableInfo.Column> _columnsTDashboardSales = new HashMap<String, TableInfo.Column>(9);
        _columnsTDashboardSales.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("salesRev", new TableInfo.Column("salesRev", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("salesItems", new TableInfo.Column("salesItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("salesVol", new TableInfo.Column("salesVol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("topSellingItems", new TableInfo.Column("topSellingItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("averageBasketSize", new TableInfo.Column("averageBasketSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("discountPercentage", new TableInfo.Column("discountPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("discountDetails", new TableInfo.Column("discountDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDashboardSales.put("paymentStats", new TableInfo.Column("paymentStats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDashboardSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDashboardSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDashboardSales = new TableInfo("TDashboardSales", _columnsTDashboardSales, _foreignKeysTDashboardSales, _indicesTDashboardSales);
        final TableInfo _existingTDashboardSales = TableInfo.read(_db, "TDashboardSales");
        if (! _infoTDashboardSales.equals(_existingTDashboardSales)) {
          return new RoomOpenHelper.ValidationResult(false, "TDashboardSales(co.renmeto.data.room.objects.TDashboardSales).\n"
                  + " Expected:\n" + _infoTDashboardSales + "\n"
                  + " Found:\n" + _existingTDashboardSales);
        }
        // Twenty-two columns; the key is the TEXT id, not the INTEGER orderId.
        final HashMap<String, TableInfo.Column> _columnsTractionCommerce = new HashMap<String, TableInfo.Column>(22);
        _columnsTractionCommerce.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("isPendingUpdate", new TableInfo.Column("isPendingUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("updateType", new TableInfo.Column("updateType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("customerFirstName", new TableInfo.Column("customerFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("customerLastName", new TableInfo.Column("customerLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("shippingInfo", new TableInfo.Column("shippingInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("paymentMethodTitle", new TableInfo.Column("paymentMethodTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("shippingFee", new TableInfo.Column("shippingFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("amountReceived", new TableInfo.Column("amountReceived", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dateCompleted is the only nullable entry in this table.
        _columnsTractionCommerce.put("dateCompleted", new TableInfo.Column("dateCompleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("lineItems", new TableInfo.Column("lineItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionCommerce.put("paymentLog", new TableInfo.Column("paymentLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionCommerce = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionCommerce = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionCommerce = new TableInfo("TractionCommerce", _columnsTractionCommerce, _foreignKeysTractionCommerce, _indicesTractionCommerce);
        final TableInfo _existingTractionCommerce = TableInfo.read(_db, "TractionCommerce");
        if (! _infoTractionCommerce.equals(_existingTractionCommerce)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionCommerce(co.renmeto.data.room.objects.TractionCommerce).\n"
                  + " Expected:\n" + _infoTractionCommerce + "\n"
                  + " Found:\n" + _existingTractionCommerce);
        }
        // Thirteen columns keyed by offlineId at position 1.
        final HashMap<String, TableInfo.Column> _columnsOfflineTractionCustomer = new HashMap<String, TableInfo.Column>(13);
        _columnsOfflineTractionCustomer.put("offlineId", new TableInfo.Column("offlineId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTractionCustomer.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTractionCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTractionCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTractionCustomer = new TableInfo("OfflineTractionCustomer", _columnsOfflineTractionCustomer, _foreignKeysOfflineTractionCustomer, _indicesOfflineTractionCustomer);
        final TableInfo _existingOfflineTractionCustomer = TableInfo.read(_db, "OfflineTractionCustomer");
        if (! _infoOfflineTractionCustomer.equals(_existingOfflineTractionCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineTractionCustomer(co.renmeto.data.room.objects.OfflineTractionCustomer).\n"
                  + " Expected:\n" + _infoOfflineTractionCustomer + "\n"
                  + " Found:\n" + _existingOfflineTractionCustomer);
        }
        // Seven columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionSalesTicket = new HashMap<String, TableInfo.Column>(7);
        _columnsTractionSalesTicket.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("registerId", new TableInfo.Column("registerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionSalesTicket.put("sale", new TableInfo.Column("sale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionSalesTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionSalesTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionSalesTicket = new TableInfo("TractionSalesTicket", _columnsTractionSalesTicket, _foreignKeysTractionSalesTicket, _indicesTractionSalesTicket);
        final TableInfo _existingTractionSalesTicket = TableInfo.read(_db, "TractionSalesTicket");
        if (! _infoTractionSalesTicket.equals(_existingTractionSalesTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionSalesTicket(co.renmeto.data.room.objects.TractionSalesTicket).\n"
                  + " Expected:\n" + _infoTractionSalesTicket + "\n"
                  + " Found:\n" + _existingTractionSalesTicket);
        }
        // Five columns keyed by businessId; shippingCosts is flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsTractionOnlineCatalog = new HashMap<String, TableInfo.Column>(5);
        _columnsTractionOnlineCatalog.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionOnlineCatalog.put("catalogUrl", new TableInfo.Column("catalogUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionOnlineCatalog.put("isCatalogEnabled", new TableInfo.Column("isCatalogEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionOnlineCatalog.put("isShippingEnabled", new TableInfo.Column("isShippingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionOnlineCatalog.put("shippingCosts", new TableInfo.Column("shippingCosts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionOnlineCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionOnlineCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionOnlineCatalog = new TableInfo("TractionOnlineCatalog", _columnsTractionOnlineCatalog, _foreignKeysTractionOnlineCatalog, _indicesTractionOnlineCatalog);
        final TableInfo _existingTractionOnlineCatalog = TableInfo.read(_db, "TractionOnlineCatalog");
        if (! _infoTractionOnlineCatalog.equals(_existingTractionOnlineCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionOnlineCatalog(co.renmeto.data.room.objects.TractionOnlineCatalog).\n"
                  + " Expected:\n" + _infoTractionOnlineCatalog + "\n"
                  + " Found:\n" + _existingTractionOnlineCatalog);
        }
        // Six columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionUser = new HashMap<String, TableInfo.Column>(6);
        _columnsTractionUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionUser.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionUser.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionUser.put("stores", new TableInfo.Column("stores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionUser = new TableInfo("TractionUser", _columnsTractionUser, _foreignKeysTractionUser, _indicesTractionUser);
        final TableInfo _existingTractionUser = TableInfo.read(_db, "TractionUser");
        if (! _infoTractionUser.equals(_existingTractionUser)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionUser(co.renmeto.data.room.objects.TractionUser).\n"
                  + " Expected:\n" + _infoTractionUser + "\n"
                  + " Found:\n" + _existingTractionUser);
        }
        // Ten columns keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsTractionPOSTerminal = new HashMap<String, TableInfo.Column>(10);
        _columnsTractionPOSTerminal.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("terminalProviderName", new TableInfo.Column("terminalProviderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("terminalProviderId", new TableInfo.Column("terminalProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("terminalType", new TableInfo.Column("terminalType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("isAssigned", new TableInfo.Column("isAssigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPOSTerminal.put("assignment", new TableInfo.Column("assignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionPOSTerminal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionPOSTerminal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionPOSTerminal = new TableInfo("TractionPOSTerminal", _columnsTractionPOSTerminal, _foreignKeysTractionPOSTerminal, _indicesTractionPOSTerminal);
        final TableInfo _existingTractionPOSTerminal = TableInfo.read(_db, "TractionPOSTerminal");
        if (! _infoTractionPOSTerminal.equals(_existingTractionPOSTerminal)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionPOSTerminal(co.renmeto.data.room.objects.TractionPOSTerminal).\n"
                  + " Expected:\n" + _infoTractionPOSTerminal + "\n"
                  + " Found:\n" + _existingTractionPOSTerminal);
        }
        // Twenty-three columns, all NOT NULL; capacity 23 matches the puts.
        final HashMap<String, TableInfo.Column> _columnsTractionPayment = new HashMap<String, TableInfo.Column>(23);
        _columnsTractionPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("payoutId", new TableInfo.Column("payoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("businessEmail", new TableInfo.Column("businessEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("businessName", new TableInfo.Column("businessName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("businessPhone", new TableInfo.Column("businessPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("dateOfPaymentByCustomer", new TableInfo.Column("dateOfPaymentByCustomer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("offlineDate", new TableInfo.Column("offlineDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentChannel", new TableInfo.Column("paymentChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("dateOfPaymentByTraction", new TableInfo.Column("dateOfPaymentByTraction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentReference", new TableInfo.Column("paymentReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("amountPaid", new TableInfo.Column("amountPaid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("netFeeDueMerchant", new TableInfo.Column("netFeeDueMerchant", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentCharges", new TableInfo.Column("paymentCharges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentLogDetails", new TableInfo.Column("paymentLogDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayment.put("paymentAccountName", new TableInfo.Column("paymentAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionPayment = new TableInfo("TractionPayment", _columnsTractionPayment, _foreignKeysTractionPayment, _indicesTractionPayment);
        final TableInfo _existingTractionPayment = TableInfo.read(_db, "TractionPayment");
        if (! _infoTractionPayment.equals(_existingTractionPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionPayment(co.renmeto.data.room.objects.TractionPayment).\n"
                  + " Expected:\n" + _infoTractionPayment + "\n"
                  + " Found:\n" + _existingTractionPayment);
        }
        // Twelve columns, all NOT NULL; noOfPayment INTEGER, three REAL amounts.
        final HashMap<String, TableInfo.Column> _columnsTractionPayout = new HashMap<String, TableInfo.Column>(12);
        _columnsTractionPayout.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("dateOfPayment", new TableInfo.Column("dateOfPayment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("noOfPayment", new TableInfo.Column("noOfPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("totalValueOfPayment", new TableInfo.Column("totalValueOfPayment", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("transactionAmount", new TableInfo.Column("transactionAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("netPayout", new TableInfo.Column("netPayout", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("transactionFees", new TableInfo.Column("transactionFees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("paymentCharges", new TableInfo.Column("paymentCharges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("payoutBankDetails", new TableInfo.Column("payoutBankDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionPayout.put("listOfPayment", new TableInfo.Column("listOfPayment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionPayout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionPayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionPayout = new TableInfo("TractionPayout", _columnsTractionPayout, _foreignKeysTractionPayout, _indicesTractionPayout);
        final TableInfo _existingTractionPayout = TableInfo.read(_db, "TractionPayout");
        if (! _infoTractionPayout.equals(_existingTractionPayout)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionPayout(co.renmeto.data.room.objects.TractionPayout).\n"
                  + " Expected:\n" + _infoTractionPayout + "\n"
                  + " Found:\n" + _existingTractionPayout);
        }
        // Twelve TEXT columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTractionFixedAccount = new HashMap<String, TableInfo.Column>(12);
        _columnsTractionFixedAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("customAccountName", new TableInfo.Column("customAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("customAccountNumber", new TableInfo.Column("customAccountNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("bankCode", new TableInfo.Column("bankCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("bankLogo", new TableInfo.Column("bankLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("accountReference", new TableInfo.Column("accountReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionFixedAccount.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionFixedAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionFixedAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionFixedAccount = new TableInfo("TractionFixedAccount", _columnsTractionFixedAccount, _foreignKeysTractionFixedAccount, _indicesTractionFixedAccount);
        final TableInfo _existingTractionFixedAccount = TableInfo.read(_db, "TractionFixedAccount");
        if (! _infoTractionFixedAccount.equals(_existingTractionFixedAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionFixedAccount(co.renmeto.data.room.objects.TractionFixedAccount).\n"
                  + " Expected:\n" + _infoTractionFixedAccount + "\n"
                  + " Found:\n" + _existingTractionFixedAccount);
        }
        // Six columns; read is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTractionNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsTractionNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionNotifications.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionNotifications.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionNotifications = new TableInfo("TractionNotifications", _columnsTractionNotifications, _foreignKeysTractionNotifications, _indicesTractionNotifications);
        final TableInfo _existingTractionNotifications = TableInfo.read(_db, "TractionNotifications");
        if (! _infoTractionNotifications.equals(_existingTractionNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionNotifications(co.renmeto.data.room.objects.TractionNotifications).\n"
                  + " Expected:\n" + _infoTractionNotifications + "\n"
                  + " Found:\n" + _existingTractionNotifications);
        }
        // Ten columns; quantity is declared TEXT here, so it must stay TEXT in createAllTables
        // too.
        final HashMap<String, TableInfo.Column> _columnsRequestTerminal = new HashMap<String, TableInfo.Column>(10);
        _columnsRequestTerminal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("terminal_type", new TableInfo.Column("terminal_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("outright_purchase", new TableInfo.Column("outright_purchase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("lease_to_own", new TableInfo.Column("lease_to_own", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("subscription", new TableInfo.Column("subscription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTerminal.put("accessories", new TableInfo.Column("accessories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTerminal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTerminal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTerminal = new TableInfo("RequestTerminal", _columnsRequestTerminal, _foreignKeysRequestTerminal, _indicesRequestTerminal);
        final TableInfo _existingRequestTerminal = TableInfo.read(_db, "RequestTerminal");
        if (! _infoRequestTerminal.equals(_existingRequestTerminal)) {
          return new RoomOpenHelper.ValidationResult(false, "RequestTerminal(co.renmeto.data.room.objects.RequestTerminal).\n"
                  + " Expected:\n" + _infoRequestTerminal + "\n"
                  + " Found:\n" + _existingRequestTerminal);
        }
        // Two columns keyed by bankCode.
        final HashMap<String, TableInfo.Column> _columnsKycBanks = new HashMap<String, TableInfo.Column>(2);
        _columnsKycBanks.put("bankCode", new TableInfo.Column("bankCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKycBanks.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKycBanks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKycBanks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKycBanks = new TableInfo("KycBanks", _columnsKycBanks, _foreignKeysKycBanks, _indicesKycBanks);
        final TableInfo _existingKycBanks = TableInfo.read(_db, "KycBanks");
        if (! _infoKycBanks.equals(_existingKycBanks)) {
          return new RoomOpenHelper.ValidationResult(false, "KycBanks(co.renmeto.data.room.objects.KycBanks).\n"
                  + " Expected:\n" + _infoKycBanks + "\n"
                  + " Found:\n" + _existingKycBanks);
        }
        // Five TEXT columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsKycStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsKycStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKycStatus.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKycStatus.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKycStatus.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKycStatus.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKycStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKycStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKycStatus = new TableInfo("KycStatus", _columnsKycStatus, _foreignKeysKycStatus, _indicesKycStatus);
        final TableInfo _existingKycStatus = TableInfo.read(_db, "KycStatus");
        if (! _infoKycStatus.equals(_existingKycStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "KycStatus(co.renmeto.data.room.objects.KycStatus).\n"
                  + " Expected:\n" + _infoKycStatus + "\n"
                  + " Found:\n" + _existingKycStatus);
        }
        // Seven columns; eligible is the only INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTractionLoanEligibility = new HashMap<String, TableInfo.Column>(7);
        _columnsTractionLoanEligibility.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("membership_info", new TableInfo.Column("membership_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("kyc", new TableInfo.Column("kyc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("transactions_count", new TableInfo.Column("transactions_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("transactions_total_value", new TableInfo.Column("transactions_total_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("wallet", new TableInfo.Column("wallet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractionLoanEligibility.put("eligible", new TableInfo.Column("eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractionLoanEligibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractionLoanEligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractionLoanEligibility = new TableInfo("TractionLoanEligibility", _columnsTractionLoanEligibility, _foreignKeysTractionLoanEligibility, _indicesTractionLoanEligibility);
        final TableInfo _existingTractionLoanEligibility = TableInfo.read(_db, "TractionLoanEligibility");
        if (! _infoTractionLoanEligibility.equals(_existingTractionLoanEligibility)) {
          return new RoomOpenHelper.ValidationResult(false, "TractionLoanEligibility(co.renmeto.data.room.objects.TractionLoanEligibility).\n"
                  + " Expected:\n" + _infoTractionLoanEligibility + "\n"
                  + " Found:\n" + _existingTractionLoanEligibility);
        }
        // Reached only when all forty-one tables match; the message is null because the open
        // helper reads it only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: no FTS triggers are recreated after migration, consistent with the empty shadow
      // table map in createInvalidationTracker.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "77e23ae17a8bdb16056b33c486ac2340", "289cb0ad7106976cecbbfadf82d67b5e");
    // configuration.name is the file name from the builder; a null name gives an in-memory
    // database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory creates the helper; the file is not opened until the first
    // getWritableDatabase or getReadableDatabase call, which is when the delegate above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the tables whose writes Room watches, so observable queries run again after a
  // change. Both maps are empty because no FTS shadow tables and no database views are declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match createAllTables exactly; a table left out here cannot be observed for
    // changes. room_master_table is not in the list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TractionBanks","TractionBusinessAccount","TractionBusiness","TractionCustomer","TractionEmployee","TractionInvoice","TractionInvoiceBalance","TractionInvoiceItems","TractionInvoiceMilestone","TractionInvoicePayment","TractionInvoiceType","TractionProducts","TractionProductCategory","TractionProductComboItems","TractionProductVariants","TractionStockCount","TractionBusinessFeatures","TractionBusinessRole","TractionBusinessStore","TempTProductVariants","TractionStoreStock","TractionSales","TractionSaleRegister","TractionTransferOrder","TDashboardInventory","TDashboardCustomer","TDashboardSales","TractionCommerce","OfflineTractionCustomer","TractionSalesTicket","TractionOnlineCatalog","TractionUser","TractionPOSTerminal","TractionPayment","TractionPayout","TractionFixedAccount","TractionNotifications","RequestTerminal","KycBanks","KycStatus","TractionLoanEligibility");
  }

  // Empties every entity table in one transaction while keeping the tables themselves and
  // room_master_table, then compacts the file. It must not run on the main thread:
  // assertNotMainThread throws there unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, which can run the create, migrate and validate
    // callbacks above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class, which also keeps the invalidation
      // tracker in step; all forty-one DELETEs then commit or roll back together.
      super.beginTransaction();
      // DELETE without WHERE removes every row; since no table declares foreign keys, the order of
      // these statements makes no difference.
      _db.execSQL("DELETE FROM `TractionBanks`");
      _db.execSQL("DELETE FROM `TractionBusinessAccount`");
      _db.execSQL("DELETE FROM `TractionBusiness`");
      _db.execSQL("DELETE FROM `TractionCustomer`");
      _db.execSQL("DELETE FROM `TractionEmployee`");
      _db.execSQL("DELETE FROM `TractionInvoice`");
      _db.execSQL("DELETE FROM `TractionInvoiceBalance`");
      _db.execSQL("DELETE FROM `TractionInvoiceItems`");
      _db.execSQL("DELETE FROM `TractionInvoiceMilestone`");
      _db.execSQL("DELETE FROM `TractionInvoicePayment`");
      _db.execSQL("DELETE FROM `TractionInvoiceType`");
      _db.execSQL("DELETE FROM `TractionProducts`");
      _db.execSQL("DELETE FROM `TractionProductCategory`");
      _db.execSQL("DELETE FROM `TractionProductComboItems`");
      _db.execSQL("DELETE FROM `TractionProductVariants`");
      _db.execSQL("DELETE FROM `TractionStockCount`");
      _db.execSQL("DELETE FROM `TractionBusinessFeatures`");
      _db.execSQL("DELETE FROM `TractionBusinessRole`");
      _db.execSQL("DELETE FROM `TractionBusinessStore`");
      _db.execSQL("DELETE FROM `TempTProductVariants`");
      _db.execSQL("DELETE FROM `TractionStoreStock`");
      // Sales, register and ticket rows are cleared as well, including any rows whose sync columns
      // mark them as not yet sent elsewhere, so callers must not use this as a soft reset.
      _db.execSQL("DELETE FROM `TractionSales`");
      _db.execSQL("DELETE FROM `TractionSaleRegister`");
      _db.execSQL("DELETE FROM `TractionTransferOrder`");
      _db.execSQL("DELETE FROM `TDashboardInventory`");
      _db.execSQL("DELETE FROM `TDashboardCustomer`");
      _db.execSQL("DELETE FROM `TDashboardSales`");
      _db.execSQL("DELETE FROM `TractionCommerce`");
      _db.execSQL("DELETE FROM `OfflineTractionCustomer`");
      _db.execSQL("DELETE FROM `TractionSalesTicket`");
      _db.execSQL("DELETE FROM `TractionOnlineCatalog`");
      _db.execSQL("DELETE FROM `TractionUser`");
      _db.execSQL("DELETE FROM `TractionPOSTerminal`");
      _db.execSQL("DELETE FROM `TractionPayment`");
      _db.execSQL("DELETE FROM `TractionPayout`");
      _db.execSQL("DELETE FROM `TractionFixedAccount`");
      _db.execSQL("DELETE FROM `TractionNotifications`");
      _db.execSQL("DELETE FROM `RequestTerminal`");
      _db.execSQL("DELETE FROM `KycBanks`");
      _db.execSQL("DELETE FROM `KycStatus`");
      _db.execSQL("DELETE FROM `TractionLoanEligibility`");
      // Marks success only after the last DELETE; if any statement throws, this is skipped and
      // endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether or not the deletions
      // succeeded.
      super.endTransaction();
      // A FULL WAL checkpoint copies the write-ahead log back into the main file; the returned
      // cursor is closed at once because only the side effect matters. This step also runs after a
      // failed deletion.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller already had an outer transaction
      // open, it is still open after the inner endTransaction, so the vacuum is skipped instead of
      // throwing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletions are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation lists through its static
  // getRequiredConverters; Room uses this map when the database is initialised, to match those
  // classes with converter instances given to the builder. There is one entry per DAO getter,
  // forty-one in all.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A plain HashMap, so the entries below keep no order; writing them in field order only helps
    // reading.
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each put pairs an interface with its own Impl; pairing a DAO with a different Impl's list
    // would check the wrong converters for it.
    _typeConvertersMap.put(TBankDao.class, TBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBusinessAccountDao.class, TBusinessAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBusinessDao.class, TBusinessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TCustomerDao.class, TCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TEmployeeDao.class, TEmployeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoiceDao.class, TInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoiceBalanceDao.class, TInvoiceBalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoiceItemsDao.class, TInvoiceItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoiceMilestoneDao.class, TInvoiceMilestoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoicePaymentDao.class, TInvoicePaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TInvoiceTypeDao.class, TInvoiceTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TProductDao.class, TProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPCategoryDao.class, TPCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TProductComboItemsDao.class, TProductComboItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TProductVariantsDao.class, TProductVariantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TUserDao.class, TUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TStockCountDao.class, TStockCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBusinessFeatureDao.class, TBusinessFeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBusinessStoreDao.class, TBusinessStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TStoreStockDao.class, TStoreStockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempTProductVariantsDao.class, TempTProductVariantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TBusinessRoleDao.class, TBusinessRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TTransferOrderDao.class, TTransferOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TSaleDao.class, TSaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TSaleRegisterDao.class, TSaleRegisterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TDashboardSalesDao.class, TDashboardSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TDashboardCustomerDao.class, TDashboardCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TDashboardInventoryDao.class, TDashboardInventoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TOfflineCustomerDao.class, TOfflineCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TCommerceDao.class, TCommerceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TSalesTicketDao.class, TSalesTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TStoreShippingDao.class, TStoreShippingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPOSTerminalDao.class, TPOSTerminalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPaymentDao.class, TPaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPayoutDao.class, TPayoutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPaymentMethodDao.class, TPaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TNotificationsDao.class, TNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TRequestTerminalDao.class, TRequestTerminalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TKycBanksDao.class, TKycBanksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TKycStatusDao.class, TKycStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TLoanEligibilityDao.class, TLoanEligibilityDao_Impl.getRequiredConverters());
    // Returns the mutable map itself rather than a copy.
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared; a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared for this schema.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so a caller that tries to
    // add to it gets an exception.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy initialisation: the unsynchronized read serves every call after the first;
  // when the field is null, the lock on this database is taken and the field is checked again. The
  // result is at most one TBankDao_Impl per database instance, shared by all threads.
  @Override
  public TBankDao bankDao() {
    if (_tBankDao != null) {
      return _tBankDao;
    } else {
      // Locks on the database object itself, the same lock every other DAO getter uses, so
      // first-time construction of different DAOs never runs in parallel.
      synchronized(this) {
        // Second check inside the lock: two threads that both saw null above would otherwise each
        // build an Impl, and one of them would keep an instance different from the one cached.
        if(_tBankDao == null) {
          // The Impl receives this database instance, so each DAO is tied to the database object
          // that built it.
          _tBankDao = new TBankDao_Impl(this);
        }
        // Returned inside the lock so the thread that built the instance and any waiting thread
        // both return the value now in the field.
        return _tBankDao;
      }
    }
  }

  // Same pattern as bankDao; on first use TBusinessAccountDao_Impl is built with this database and
  // cached in _tBusinessAccountDao.
  @Override
  public TBusinessAccountDao businessAccountDao() {
    if (_tBusinessAccountDao != null) {
      return _tBusinessAccountDao;
    } else {
      synchronized(this) {
        if(_tBusinessAccountDao == null) {
          _tBusinessAccountDao = new TBusinessAccountDao_Impl(this);
        }
        return _tBusinessAccountDao;
      }
    }
  }

  // Returns the cached TBusinessDao once built; the constructor runs at most once per database
  // object, on whichever thread first finds the field null while holding the lock.
  @Override
  public TBusinessDao businessDao() {
    if (_tBusinessDao != null) {
      return _tBusinessDao;
    } else {
      synchronized(this) {
        if(_tBusinessDao == null) {
          _tBusinessDao = new TBusinessDao_Impl(this);
        }
        return _tBusinessDao;
      }
    }
  }

  // Builds TCustomerDao_Impl on first use; clearAllTables removes rows but never resets these
  // fields, so the same object keeps being returned afterwards.
  @Override
  public TCustomerDao customerDao() {
    if (_tCustomerDao != null) {
      return _tCustomerDao;
    } else {
      synchronized(this) {
        if(_tCustomerDao == null) {
          _tCustomerDao = new TCustomerDao_Impl(this);
        }
        return _tCustomerDao;
      }
    }
  }

  // First call constructs TEmployeeDao_Impl under the database lock; the volatile write to
  // _tEmployeeDao publishes it, so the lock-free branch on other threads never sees a partly built
  // object.
  @Override
  public TEmployeeDao employeeDao() {
    if (_tEmployeeDao != null) {
      return _tEmployeeDao;
    } else {
      synchronized(this) {
        if(_tEmployeeDao == null) {
          _tEmployeeDao = new TEmployeeDao_Impl(this);
        }
        return _tEmployeeDao;
      }
    }
  }

  // Lazily creates and caches TInvoiceDao_Impl; after the first call no locking happens on this
  // path.
  @Override
  public TInvoiceDao invoiceDao() {
    if (_tInvoiceDao != null) {
      return _tInvoiceDao;
    } else {
      synchronized(this) {
        if(_tInvoiceDao == null) {
          _tInvoiceDao = new TInvoiceDao_Impl(this);
        }
        return _tInvoiceDao;
      }
    }
  }

  // Returns the single TInvoiceBalanceDao for this database object, creating it under the shared
  // lock if needed.
  @Override
  public TInvoiceBalanceDao invoiceBalanceDao() {
    if (_tInvoiceBalanceDao != null) {
      return _tInvoiceBalanceDao;
    } else {
      synchronized(this) {
        if(_tInvoiceBalanceDao == null) {
          _tInvoiceBalanceDao = new TInvoiceBalanceDao_Impl(this);
        }
        return _tInvoiceBalanceDao;
      }
    }
  }

  // On a null field, enters the shared lock, rechecks, builds TInvoiceItemsDao_Impl and returns
  // it; otherwise returns the cached instance directly.
  @Override
  public TInvoiceItemsDao invoiceItemsDao() {
    if (_tInvoiceItemsDao != null) {
      return _tInvoiceItemsDao;
    } else {
      synchronized(this) {
        if(_tInvoiceItemsDao == null) {
          _tInvoiceItemsDao = new TInvoiceItemsDao_Impl(this);
        }
        return _tInvoiceItemsDao;
      }
    }
  }

  // Lazily creates TInvoiceMilestoneDao_Impl; concurrent first callers block on the database lock
  // and then all receive the same object.
  @Override
  public TInvoiceMilestoneDao invoiceMilestoneDao() {
    if (_tInvoiceMilestoneDao != null) {
      return _tInvoiceMilestoneDao;
    } else {
      synchronized(this) {
        if(_tInvoiceMilestoneDao == null) {
          _tInvoiceMilestoneDao = new TInvoiceMilestoneDao_Impl(this);
        }
        return _tInvoiceMilestoneDao;
      }
    }
  }

  // Returns the cached TInvoicePaymentDao, creating TInvoicePaymentDao_Impl once under the lock.
  @Override
  public TInvoicePaymentDao invoicePaymentDao() {
    if (_tInvoicePaymentDao != null) {
      return _tInvoicePaymentDao;
    } else {
      synchronized(this) {
        if(_tInvoicePaymentDao == null) {
          _tInvoicePaymentDao = new TInvoicePaymentDao_Impl(this);
        }
        return _tInvoicePaymentDao;
      }
    }
  }

  // Lazily creates TInvoiceTypeDao_Impl; its converter requirements are the entry keyed by
  // TInvoiceTypeDao in getRequiredTypeConverters.
  @Override
  public TInvoiceTypeDao invoiceTypeDao() {
    if (_tInvoiceTypeDao != null) {
      return _tInvoiceTypeDao;
    } else {
      synchronized(this) {
        if(_tInvoiceTypeDao == null) {
          _tInvoiceTypeDao = new TInvoiceTypeDao_Impl(this);
        }
        return _tInvoiceTypeDao;
      }
    }
  }

  // Returns the one TProductDao for this database object; the field write happens only inside the
  // synchronized block.
  @Override
  public TProductDao productDao() {
    if (_tProductDao != null) {
      return _tProductDao;
    } else {
      synchronized(this) {
        if(_tProductDao == null) {
          _tProductDao = new TProductDao_Impl(this);
        }
        return _tProductDao;
      }
    }
  }

  // Getter named categoryDao, but it builds and caches a TPCategoryDao_Impl in _tPCategoryDao.
  @Override
  public TPCategoryDao categoryDao() {
    if (_tPCategoryDao != null) {
      return _tPCategoryDao;
    } else {
      synchronized(this) {
        if(_tPCategoryDao == null) {
          _tPCategoryDao = new TPCategoryDao_Impl(this);
        }
        return _tPCategoryDao;
      }
    }
  }

  // Lazily creates TProductComboItemsDao_Impl with the usual two null checks around the shared
  // lock.
  @Override
  public TProductComboItemsDao productComboItemsDao() {
    if (_tProductComboItemsDao != null) {
      return _tProductComboItemsDao;
    } else {
      synchronized(this) {
        if(_tProductComboItemsDao == null) {
          _tProductComboItemsDao = new TProductComboItemsDao_Impl(this);
        }
        return _tProductComboItemsDao;
      }
    }
  }

  // Returns the cached TProductVariantsDao, building TProductVariantsDao_Impl the first time.
  @Override
  public TProductVariantsDao productVariantsDao() {
    if (_tProductVariantsDao != null) {
      return _tProductVariantsDao;
    } else {
      synchronized(this) {
        if(_tProductVariantsDao == null) {
          _tProductVariantsDao = new TProductVariantsDao_Impl(this);
        }
        return _tProductVariantsDao;
      }
    }
  }

  // Lazily creates TUserDao_Impl; once the field is set, calls never touch the lock again.
  @Override
  public TUserDao userDao() {
    if (_tUserDao != null) {
      return _tUserDao;
    } else {
      synchronized(this) {
        if(_tUserDao == null) {
          _tUserDao = new TUserDao_Impl(this);
        }
        return _tUserDao;
      }
    }
  }

  // Returns the single TStockCountDao, built on first call under the database lock.
  @Override
  public TStockCountDao stockCountDao() {
    if (_tStockCountDao != null) {
      return _tStockCountDao;
    } else {
      synchronized(this) {
        if(_tStockCountDao == null) {
          _tStockCountDao = new TStockCountDao_Impl(this);
        }
        return _tStockCountDao;
      }
    }
  }

  // Getter named featureDao that builds and caches a TBusinessFeatureDao_Impl.
  @Override
  public TBusinessFeatureDao featureDao() {
    if (_tBusinessFeatureDao != null) {
      return _tBusinessFeatureDao;
    } else {
      synchronized(this) {
        if(_tBusinessFeatureDao == null) {
          _tBusinessFeatureDao = new TBusinessFeatureDao_Impl(this);
        }
        return _tBusinessFeatureDao;
      }
    }
  }

  // Getter named storeDao that builds and caches a TBusinessStoreDao_Impl; storeStockDao below
  // returns a different DAO type.
  @Override
  public TBusinessStoreDao storeDao() {
    if (_tBusinessStoreDao != null) {
      return _tBusinessStoreDao;
    } else {
      synchronized(this) {
        if(_tBusinessStoreDao == null) {
          _tBusinessStoreDao = new TBusinessStoreDao_Impl(this);
        }
        return _tBusinessStoreDao;
      }
    }
  }

  // Lazily creates TStoreStockDao_Impl and caches it in _tStoreStockDao.
  @Override
  public TStoreStockDao storeStockDao() {
    if (_tStoreStockDao != null) {
      return _tStoreStockDao;
    } else {
      synchronized(this) {
        if(_tStoreStockDao == null) {
          _tStoreStockDao = new TStoreStockDao_Impl(this);
        }
        return _tStoreStockDao;
      }
    }
  }

  // Getter named tempProductVariant that builds and caches a TempTProductVariantsDao_Impl in
  // _tempTProductVariantsDao.
  @Override
  public TempTProductVariantsDao tempProductVariant() {
    if (_tempTProductVariantsDao != null) {
      return _tempTProductVariantsDao;
    } else {
      synchronized(this) {
        if(_tempTProductVariantsDao == null) {
          _tempTProductVariantsDao = new TempTProductVariantsDao_Impl(this);
        }
        return _tempTProductVariantsDao;
      }
    }
  }

  // Getter named roleDao that builds and caches a TBusinessRoleDao_Impl.
  @Override
  public TBusinessRoleDao roleDao() {
    if (_tBusinessRoleDao != null) {
      return _tBusinessRoleDao;
    } else {
      synchronized(this) {
        if(_tBusinessRoleDao == null) {
          _tBusinessRoleDao = new TBusinessRoleDao_Impl(this);
        }
        return _tBusinessRoleDao;
      }
    }
  }

  // Lazily creates TTransferOrderDao_Impl; the null check is repeated inside the lock for the same
  // race reason as in bankDao.
  @Override
  public TTransferOrderDao transferOrderDao() {
    if (_tTransferOrderDao != null) {
      return _tTransferOrderDao;
    } else {
      synchronized(this) {
        if(_tTransferOrderDao == null) {
          _tTransferOrderDao = new TTransferOrderDao_Impl(this);
        }
        return _tTransferOrderDao;
      }
    }
  }

  // Getter named salesDao that builds and caches a TSaleDao_Impl.
  @Override
  public TSaleDao salesDao() {
    if (_tSaleDao != null) {
      return _tSaleDao;
    } else {
      synchronized(this) {
        if(_tSaleDao == null) {
          _tSaleDao = new TSaleDao_Impl(this);
        }
        return _tSaleDao;
      }
    }
  }

  // Getter named registerDao that builds and caches a TSaleRegisterDao_Impl.
  @Override
  public TSaleRegisterDao registerDao() {
    if (_tSaleRegisterDao != null) {
      return _tSaleRegisterDao;
    } else {
      synchronized(this) {
        if(_tSaleRegisterDao == null) {
          _tSaleRegisterDao = new TSaleRegisterDao_Impl(this);
        }
        return _tSaleRegisterDao;
      }
    }
  }

  // Lazily creates TDashboardSalesDao_Impl and keeps it for the life of this database object.
  @Override
  public TDashboardSalesDao dashboardSalesDao() {
    if (_tDashboardSalesDao != null) {
      return _tDashboardSalesDao;
    } else {
      synchronized(this) {
        if(_tDashboardSalesDao == null) {
          _tDashboardSalesDao = new TDashboardSalesDao_Impl(this);
        }
        return _tDashboardSalesDao;
      }
    }
  }

  // Lazily creates TDashboardCustomerDao_Impl with the shared double-checked pattern.
  @Override
  public TDashboardCustomerDao dashboardCustomerDao() {
    if (_tDashboardCustomerDao != null) {
      return _tDashboardCustomerDao;
    } else {
      synchronized(this) {
        if(_tDashboardCustomerDao == null) {
          _tDashboardCustomerDao = new TDashboardCustomerDao_Impl(this);
        }
        return _tDashboardCustomerDao;
      }
    }
  }

  // Lazily creates TDashboardInventoryDao_Impl with the shared double-checked pattern.
  @Override
  public TDashboardInventoryDao dashboardInventoryDao() {
    if (_tDashboardInventoryDao != null) {
      return _tDashboardInventoryDao;
    } else {
      synchronized(this) {
        if(_tDashboardInventoryDao == null) {
          _tDashboardInventoryDao = new TDashboardInventoryDao_Impl(this);
        }
        return _tDashboardInventoryDao;
      }
    }
  }

  // Returns the single TOfflineCustomerDao, constructed under the database lock on first demand.
  @Override
  public TOfflineCustomerDao offlineCustomerDao() {
    if (_tOfflineCustomerDao != null) {
      return _tOfflineCustomerDao;
    } else {
      synchronized(this) {
        if(_tOfflineCustomerDao == null) {
          _tOfflineCustomerDao = new TOfflineCustomerDao_Impl(this);
        }
        return _tOfflineCustomerDao;
      }
    }
  }

  // Lazily creates TCommerceDao_Impl; after that the unsynchronized branch returns it.
  @Override
  public TCommerceDao commerceDao() {
    if (_tCommerceDao != null) {
      return _tCommerceDao;
    } else {
      synchronized(this) {
        if(_tCommerceDao == null) {
          _tCommerceDao = new TCommerceDao_Impl(this);
        }
        return _tCommerceDao;
      }
    }
  }

  // Returns the cached TSalesTicketDao, building TSalesTicketDao_Impl once.
  @Override
  public TSalesTicketDao salesTicketDao() {
    if (_tSalesTicketDao != null) {
      return _tSalesTicketDao;
    } else {
      synchronized(this) {
        if(_tSalesTicketDao == null) {
          _tSalesTicketDao = new TSalesTicketDao_Impl(this);
        }
        return _tSalesTicketDao;
      }
    }
  }

  // Getter named onlineStoreShippingDao that builds and caches a TStoreShippingDao_Impl in
  // _tStoreShippingDao.
  @Override
  public TStoreShippingDao onlineStoreShippingDao() {
    if (_tStoreShippingDao != null) {
      return _tStoreShippingDao;
    } else {
      synchronized(this) {
        if(_tStoreShippingDao == null) {
          _tStoreShippingDao = new TStoreShippingDao_Impl(this);
        }
        return _tStoreShippingDao;
      }
    }
  }

  // Lazily creates TPOSTerminalDao_Impl; one instance per database object.
  @Override
  public TPOSTerminalDao posTerminalDao() {
    if (_tPOSTerminalDao != null) {
      return _tPOSTerminalDao;
    } else {
      synchronized(this) {
        if(_tPOSTerminalDao == null) {
          _tPOSTerminalDao = new TPOSTerminalDao_Impl(this);
        }
        return _tPOSTerminalDao;
      }
    }
  }

  // Returns the single TPaymentDao, created on first use under the shared lock.
  @Override
  public TPaymentDao paymentDao() {
    if (_tPaymentDao != null) {
      return _tPaymentDao;
    } else {
      synchronized(this) {
        if(_tPaymentDao == null) {
          _tPaymentDao = new TPaymentDao_Impl(this);
        }
        return _tPaymentDao;
      }
    }
  }

  // Lazily creates TPayoutDao_Impl and caches it in _tPayoutDao.
  @Override
  public TPayoutDao payoutDao() {
    if (_tPayoutDao != null) {
      return _tPayoutDao;
    } else {
      synchronized(this) {
        if(_tPayoutDao == null) {
          _tPayoutDao = new TPayoutDao_Impl(this);
        }
        return _tPayoutDao;
      }
    }
  }

  // Lazily creates TPaymentMethodDao_Impl; its converter requirements are registered under
  // TPaymentMethodDao in getRequiredTypeConverters.
  @Override
  public TPaymentMethodDao paymentMethodDao() {
    if (_tPaymentMethodDao != null) {
      return _tPaymentMethodDao;
    } else {
      synchronized(this) {
        if(_tPaymentMethodDao == null) {
          _tPaymentMethodDao = new TPaymentMethodDao_Impl(this);
        }
        return _tPaymentMethodDao;
      }
    }
  }

  // Returns the cached TNotificationsDao, constructing TNotificationsDao_Impl on the first call.
  @Override
  public TNotificationsDao notificationsDao() {
    if (_tNotificationsDao != null) {
      return _tNotificationsDao;
    } else {
      synchronized(this) {
        if(_tNotificationsDao == null) {
          _tNotificationsDao = new TNotificationsDao_Impl(this);
        }
        return _tNotificationsDao;
      }
    }
  }

  // Lazily creates TRequestTerminalDao_Impl with the shared double-checked pattern.
  @Override
  public TRequestTerminalDao requestTerminalDao() {
    if (_tRequestTerminalDao != null) {
      return _tRequestTerminalDao;
    } else {
      synchronized(this) {
        if(_tRequestTerminalDao == null) {
          _tRequestTerminalDao = new TRequestTerminalDao_Impl(this);
        }
        return _tRequestTerminalDao;
      }
    }
  }

  // Lazily creates TKycBanksDao_Impl; concurrent first calls serialise on this database's monitor.
  @Override
  public TKycBanksDao kycBanksDao() {
    if (_tKycBanksDao != null) {
      return _tKycBanksDao;
    } else {
      synchronized(this) {
        if(_tKycBanksDao == null) {
          _tKycBanksDao = new TKycBanksDao_Impl(this);
        }
        return _tKycBanksDao;
      }
    }
  }

  // Lazily creates TKycStatusDao_Impl and returns the cached instance on every later call.
  @Override
  public TKycStatusDao kycStatusDao() {
    if (_tKycStatusDao != null) {
      return _tKycStatusDao;
    } else {
      synchronized(this) {
        if(_tKycStatusDao == null) {
          _tKycStatusDao = new TKycStatusDao_Impl(this);
        }
        return _tKycStatusDao;
      }
    }
  }

  // Last DAO getter: lazily creates TLoanEligibilityDao_Impl under the database lock; a new DAO
  // added later needs a matching volatile field, a getter like this one and an entry in
  // getRequiredTypeConverters.
  @Override
  public TLoanEligibilityDao loanEligibilityDao() {
    if (_tLoanEligibilityDao != null) {
      return _tLoanEligibilityDao;
    } else {
      synchronized(this) {
        if(_tLoanEligibilityDao == null) {
          _tLoanEligibilityDao = new TLoanEligibilityDao_Impl(this);
        }
        return _tLoanEligibilityDao;
      }
    }
  }
}
