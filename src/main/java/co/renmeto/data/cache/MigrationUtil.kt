/*
 * Defines the chain of Room schema migrations that moves the app's local SQLite cache from version
 * 1 up to version 30 while keeping stored rows. Each value is a Migration bound to one start and
 * one end version, and its migrate method sends raw SQL through SupportSQLiteDatabase.execSQL to
 * add columns or create tables. When an installed database is older than the current version, Room
 * runs the registered steps in ascending order, so an upgrade from 12 to 15 runs 12 to 13, then 13
 * to 14, then 14 to 15. Each step assumes the tables and columns made by every earlier step
 * already exist.
 */
package co.renmeto.data.cache

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holding the migrations in an object gives each one a single shared instance. Room uses only the
 * migrations handed to its database builder, and a gap in the registered version chain leaves Room
 * with no path for that upgrade.
 */
object MigrationUtil {

    /**
     * The start and end numbers must be consecutive schema versions. Room matches them against the
     * version stored in the file and the version the database class declares, so renumbering one
     * of these breaks the chain for every later step.
     */
    val MIGRATION_1_2 = object: Migration(1, 2){
        // Room calls migrate while it opens the database, before any query runs against the
        // upgraded schema. Afterwards it compares the resulting tables with the schema its
        // entities expect.
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which
            // is why DEFAULT 0 is needed here; every existing category row reads count 0 after
            // this step.
            database.execSQL("ALTER TABLE TractionProductCategory ADD COLUMN count INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Version 2 to 3 touches only the product variants table.
     */
    val MIGRATION_2_3 = object: Migration(2, 3){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing variants get isNewVariants = 1, which is true in Room's integer encoding of
            // booleans, so every variant present before the upgrade reads as new.
            database.execSQL("ALTER TABLE TractionProductVariants ADD COLUMN isNewVariants INTEGER NOT NULL DEFAULT 1")
        }
    }
    /**
     * Version 3 to 4 creates two tables in a single step and alters nothing that already exists.
     */
    val MIGRATION_3_4 = object: Migration(3, 4){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every text column has an empty-string default and isPaused defaults to 1, so rows
            // inserted without those columns still satisfy NOT NULL. IF NOT EXISTS keeps the
            // statement from failing when the table is already present, but in that case it leaves
            // that table's columns as they were.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionStockCount` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`date` TEXT NOT NULL DEFAULT '', " +
                        "`name` TEXT NOT NULL DEFAULT '', " +
                        "`location` TEXT NOT NULL DEFAULT '', " +
                        "`products` TEXT NOT NULL  DEFAULT '', " +
                        "`business_id` TEXT NOT NULL DEFAULT '', " +
                        "`isPaused` INTEGER NOT NULL DEFAULT 1, " +
                        "PRIMARY KEY(`id`))"
            )

            // Unlike the stock-count table above, these columns have no defaults, so every insert
            // must supply id, feature, method and route or SQLite rejects it with a NOT NULL
            // error.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessFeatures` (`id` TEXT NOT NULL, `feature` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 4 to 5 adds a single table.
     */
    val MIGRATION_4_5 = object : Migration(4, 5){
        // Because of IF NOT EXISTS, running this on a database that already has
        // TractionBusinessRole leaves that table unchanged, and Room's schema check afterwards
        // decides whether its columns match the entity.
        override fun migrate(database: SupportSQLiteDatabase) {
           //create Traction business role table
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessRole` (`id` TEXT NOT NULL, `businessid` TEXT NOT NULL, `feature` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }

    }

    /**
     * Version 5 to 6 extends the variants table a second time, after the change made in 2 to 3.
     */
    val MIGRATION_5_6 = object : Migration(5, 6){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing variants get an empty description rather than NULL, which keeps the NOT
            // NULL constraint satisfied for every old row.
            database.execSQL("ALTER TABLE TractionProductVariants ADD COLUMN description TEXT NOT NULL DEFAULT ''")
        }

    }

    /**
     * Version 6 to 7 depends on TractionInvoice existing before this step runs.
     */
    val MIGRATION_6_7 = object : Migration(6, 7){
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column name is snake_case. Room compares column names exactly, so the entity
            // field that maps here must use the same name.
            database.execSQL("ALTER TABLE TractionInvoice ADD COLUMN payment_option TEXT NOT NULL DEFAULT ''")
        }

    }

    /**
     * Version 7 to 8 creates the store table. A later step, 8 to 9, extends it.
     */
    val MIGRATION_7_8 = object : Migration(7, 8){
        // No column in this table has a default, so every insert must provide all ten values. Only
        // id is the primary key, which means different stores may share a name or phone.
        override fun migrate(database: SupportSQLiteDatabase) {
            //create Traction business store table
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionBusinessStore` (`id` TEXT NOT NULL, `business_id` TEXT NOT NULL, `business_name` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `city` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `street` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }

    }

    /**
     * Version 8 to 9 assumes TractionBusinessStore from 7 to 8 is already present.
     */
    val MIGRATION_8_9 = object : Migration(8, 9){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing stores get has_register 0, which is false in Room's boolean encoding, until
            // a row is written again with another value.
            database.execSQL("ALTER TABLE TractionBusinessStore ADD COLUMN has_register INTEGER NOT NULL DEFAULT 0")
        }

    }

    /**
     * Version 9 to 10 is the largest creation step. Later steps 10 to 11, 11 to 12, 12 to 13, 13
     * to 14, 20 to 21 and 21 to 22 add columns to TractionSales, so all of them depend on this one
     * running first.
     */
    val MIGRATION_9_10 = object : Migration(9, 10){
        // Creates five tables in order: sales, then three per-store dashboard tables keyed by
        // storeId, then the sale register table. Each statement uses IF NOT EXISTS, so a table
        // that is already present is kept with its existing columns.
        override fun migrate(database: SupportSQLiteDatabase) {
            //Traction sales
            database.execSQL("CREATE TABLE IF NOT EXISTS TractionSales (" +
                    "id TEXT NOT NULL DEFAULT '', " +
                    "storeId TEXT NOT NULL DEFAULT '', " +
                    "storeName TEXT NOT NULL DEFAULT '', " +
                    "businessId TEXT NOT NULL DEFAULT '', " +
                    "createdAt TEXT NOT NULL DEFAULT '', "+
                    "offlineDate TEXT NOT NULL DEFAULT '', "+
                    "discount INTEGER NOT NULL DEFAULT '', "+
                    "syncStatus INTEGER NOT NULL DEFAULT 1, "+
                    "salesMode TEXT NOT NULL DEFAULT '', "+
                    "offlineSaleId TEXT NOT NULL DEFAULT '', "+
                    "registerId TEXT NOT NULL DEFAULT '', "+
                    "customerName TEXT NOT NULL DEFAULT '', "+
                    "customerEmail TEXT NOT NULL DEFAULT '', "+
                    "sessionId TEXT NOT NULL DEFAULT '', "+
                    "paymentMethod TEXT NOT NULL DEFAULT '', "+
                    "salesType TEXT NOT NULL DEFAULT '', "+
                    "salesAgent TEXT NOT NULL DEFAULT '', "+
                    "receiptNumber TEXT NOT NULL DEFAULT '', "+
                    "balance REAL NOT NULL DEFAULT 0.0, "+
                    "amountTendered REAL NOT NULL DEFAULT 0.0, "+
                    "totalPrice REAL NOT NULL DEFAULT 0.0, "+
                    "link TEXT NOT NULL DEFAULT '', "+
                    "items TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))")

            //create dashbaoard analytics table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TDashboardInventory` (" +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`totalInventoryValue` INTEGER NOT NULL DEFAULT 0, " +
                        "`topInventoryItems` TEXT NOT NULL DEFAULT '', " +
                        "`lowInventoryItems` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`storeId`))"
            )

            // Keyed by storeId like the inventory table above, so each store holds at most one
            // customer-dashboard row. A second insert for the same store conflicts on the primary
            // key.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TDashboardCustomer` (" +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`topSellingCustomers` TEXT NOT NULL DEFAULT '', " +
                        "`newCustomer` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`storeId`))"
            )

            // salesVol is the only column here without a default, so inserts must always provide
            // it. The REAL columns averageBasketSize and discountPercentage default to 0.0 when a
            // row omits them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TDashboardSales` (" +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`salesRev` TEXT NOT NULL DEFAULT '', " +
                        "`salesItems` TEXT NOT NULL DEFAULT '', " +
                        "`salesVol` TEXT NOT NULL, " +
                        "`topSellingItems` TEXT NOT NULL DEFAULT '', " +
                        "`averageBasketSize` REAL NOT NULL  DEFAULT 0.0, " +
                        "`discountPercentage` REAL NOT NULL DEFAULT 0.0, "+
                        "`discountDetails` TEXT NOT NULL DEFAULT '', "+
                        "`paymentStats` TEXT NOT NULL DEFAULT '', "+
                        "PRIMARY KEY(`storeId`))"
            )


            //create traction sale registers tables
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionSaleRegister` (" +
                    "`id` TEXT NOT NULL DEFAULT '', " +
                    "`date` TEXT NOT NULL DEFAULT '', " +
                    "`isOpened` INTEGER NOT NULL DEFAULT 0, " +
                    "`sessionId` TEXT NOT NULL DEFAULT '', " +
                    "`storeId` TEXT NOT NULL DEFAULT '', " +
                    "`name` TEXT NOT NULL DEFAULT '', " +
                    "`note` TEXT NOT NULL DEFAULT '', " +
                    "`businessId` TEXT NOT NULL DEFAULT '', " +
                    "`assigned` TEXT NOT NULL DEFAULT '', " +
                    "`reportOnClose` INTEGER NOT NULL DEFAULT 0, " +
                    "`printOnClose` INTEGER NOT NULL DEFAULT 0, " +
                    "`showCashMovement` INTEGER NOT NULL DEFAULT 0, " +
                    "`location` TEXT NOT NULL DEFAULT '', " +
                    "`amount` INTEGER NOT NULL DEFAULT 0, " +
                    "`openingFloat` INTEGER NOT NULL DEFAULT 0, " +
                    "`history` TEXT NOT NULL DEFAULT '', " +
                    "`cashMovement` TEXT NOT NULL DEFAULT '', "+
                    "PRIMARY KEY(`id`))")
        }

    }

    /**
     * Version 10 to 11 creates one table and alters two existing ones, TractionCustomer and
     * TractionSales.
     */
    val MIGRATION_10_11 = object : Migration(10, 11){
        // Offline customers are keyed by offlineId rather than a server id, and syncStatus
        // defaults to 1 on every new row. The same step then adds sync_status and offlineId
        // columns to TractionCustomer, so online and offline customer rows both carry sync
        // information.
        override fun migrate(database: SupportSQLiteDatabase) {
            // offline customers
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OfflineTractionCustomer` (" +
                        "`offlineId` TEXT NOT NULL DEFAULT '', " +
                        "`businessId` TEXT NOT NULL DEFAULT '', " +
                        "`lastName` TEXT NOT NULL DEFAULT '', " +
                        "`firstName` TEXT NOT NULL DEFAULT '', " +
                        "`companyName` TEXT NOT NULL DEFAULT '', " +
                        "`syncStatus` INTEGER NOT NULL DEFAULT 1, " +
                        "`email` TEXT NOT NULL DEFAULT '', " +
                        "`phone` TEXT NOT NULL DEFAULT '', " +
                        "`city` TEXT NOT NULL DEFAULT '', " +
                        "`street` TEXT NOT NULL DEFAULT '', " +
                        "`state` TEXT NOT NULL DEFAULT '', " +
                        "`country` TEXT NOT NULL DEFAULT '', " +
                        "`createdAt` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`offlineId`))"
            )

            //update customer table
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `sync_status` INTEGER NOT NULL DEFAULT 1")
            // Each ADD COLUMN is a separate statement because SQLite's ALTER TABLE adds only one
            // column at a time. Existing customers get sync_status 1 and an empty offlineId.
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `offlineId` TEXT NOT NULL DEFAULT ''")

            //update sales table
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `posReference` TEXT NOT NULL DEFAULT ''")

        }
    }

    /**
     * Version 11 to 12 creates the online order and sales ticket tables, then extends
     * TractionSales, TractionInvoice and TractionBusinessAccount.
     */
    val MIGRATION_11_12 = object : Migration(11, 12){
        // In TractionCommerce, dateCompleted is the only nullable column, so orders that are not
        // completed can hold NULL there. orderId is an INTEGER, while the id primary key is TEXT.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create online ecommerce order table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionCommerce` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`businessId` TEXT NOT NULL DEFAULT '', " +
                        "`orderId` INTEGER NOT NULL DEFAULT 0, " +
                        "`number` TEXT NOT NULL DEFAULT '', " +
                        "`isPendingUpdate` INTEGER NOT NULL DEFAULT 0, " +
                        "`updateType` TEXT NOT NULL DEFAULT '', " +
                        "`status` TEXT NOT NULL DEFAULT '', " +
                        "`dateCreated` TEXT NOT NULL DEFAULT '', " +
                        "`total` TEXT NOT NULL DEFAULT '', " +
                        "`email` TEXT NOT NULL DEFAULT '', " +
                        "`phone` TEXT NOT NULL DEFAULT '', " +
                        "`shippingInfo` TEXT NOT NULL DEFAULT '', " +
                        "`paymentMethod` TEXT NOT NULL DEFAULT '', " +
                        "`paymentMethodTitle` TEXT NOT NULL DEFAULT '', " +
                        "`transactionId` TEXT NOT NULL DEFAULT '', " +
                        "`shippingFee` REAL NOT NULL DEFAULT 0.0, " +
                        "`amountReceived` REAL NOT NULL DEFAULT 0.0, " +
                        "`dateCompleted` TEXT, " +
                        "`lineItems` TEXT NOT NULL DEFAULT '', " +
                        "`paymentLog` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

            // create pos sales ticket table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionSalesTicket` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`title` TEXT NOT NULL DEFAULT '', " +
                        "`createdAt` TEXT NOT NULL DEFAULT '', " +
                        "`registerId` TEXT NOT NULL DEFAULT '', " +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`sale` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

            //update pos sales table
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `ticketStatus` INTEGER NOT NULL DEFAULT 3")
            // The ticketStatus column added just above gives every existing sale the value 3. The
            // text columns from here on start empty on old rows.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `paymentLink` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `bankAccountInfo` TEXT NOT NULL DEFAULT ''")
            // ticketId and ticketName are empty on sales created before this version, so those
            // sales point to no TractionSalesTicket row.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `ticketId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `ticketName` TEXT NOT NULL DEFAULT ''")

            // Update Invoice table
            database.execSQL("ALTER TABLE TractionInvoice ADD COLUMN `note` TEXT NOT NULL DEFAULT ''")
            // Each invoice column defaults to an empty string, so existing invoices read with a
            // blank note, pdfLink, title and paymentMethods.
            database.execSQL("ALTER TABLE TractionInvoice ADD COLUMN `pdfLink` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionInvoice ADD COLUMN `title` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionInvoice ADD COLUMN `paymentMethods` TEXT NOT NULL DEFAULT ''")

            // update business account table
            database.execSQL("ALTER TABLE TractionBusinessAccount ADD COLUMN `createdAt` TEXT NOT NULL DEFAULT ''")
            // Existing bank accounts get empty createdAt, code and bankLogo values. None of these
            // columns can be NULL.
            database.execSQL("ALTER TABLE TractionBusinessAccount ADD COLUMN `code` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionBusinessAccount ADD COLUMN `bankLogo` TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Version 12 to 13 alters TractionSales, TractionCustomer, TractionInvoiceItems,
     * TractionProducts, TractionProductVariants, TractionStockCount and TractionCommerce, and it
     * creates TractionOnlineCatalog. Each altered table must already exist, or its ALTER fails
     * with a no such table error.
     */
    val MIGRATION_12_13 = object : Migration(12, 13){
        // The statements are independent of each other, so their order within this method does not
        // matter as long as each target table exists.
        override fun migrate(database: SupportSQLiteDatabase) {
            // payments is stored as plain TEXT with an empty default on old sales.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `payments` TEXT NOT NULL DEFAULT ''")

            // All four customer columns are NOT NULL with empty defaults, so every pre-existing
            // customer reads blank values for them.
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `note` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `mainPhone` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `dayMonth` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionCustomer ADD COLUMN `lastActiveDate` TEXT NOT NULL DEFAULT ''")

            // qtyInStock has neither NOT NULL nor a default, so existing invoice items hold NULL.
            // The mapped field must be nullable for Room's schema check to pass.
            database.execSQL("ALTER TABLE TractionInvoiceItems ADD COLUMN `qtyInStock` INTEGER")
            database.execSQL("ALTER TABLE TractionInvoiceItems ADD COLUMN `productImage` TEXT NOT NULL DEFAULT ''")

            // Products and variants both get costPrice 0.0, so rows from before this version read
            // a zero cost.
            database.execSQL("ALTER TABLE TractionProducts ADD COLUMN `costPrice` REAL NOT NULL DEFAULT 0.0")
            database.execSQL("ALTER TABLE TractionProductVariants ADD COLUMN `costPrice` REAL NOT NULL DEFAULT 0.0")


            // Keyed by businessId, so the table holds one catalog row per business. shippingCosts
            // is the only nullable column here and defaults to NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionOnlineCatalog` (`businessId` TEXT NOT NULL DEFAULT '', " +
                    "`catalogUrl` TEXT NOT NULL DEFAULT '', " +
                    "`isCatalogEnabled` INTEGER NOT NULL DEFAULT 0, " +
                    "`isShippingEnabled` INTEGER NOT NULL DEFAULT 0, " +
                    "`shippingCosts` TEXT DEFAULT NULL, PRIMARY KEY(`businessId`))")

            // Relies on TractionStockCount from 3 to 4. Existing counts get an empty locationId.
            database.execSQL("ALTER TABLE TractionStockCount ADD COLUMN `locationId` TEXT NOT NULL DEFAULT ''")

            // TractionCommerce comes from 11 to 12, so the database must pass through that step
            // before this one.
            database.execSQL("ALTER TABLE TractionCommerce ADD COLUMN `customerFirstName` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionCommerce ADD COLUMN `customerLastName` TEXT NOT NULL DEFAULT ''")

            // transactionType starts empty on every sale recorded before this version.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `transactionType` TEXT NOT NULL DEFAULT ''")

        }
    }

    /**
     * Version 13 to 14 only extends TractionSales.
     */
    val MIGRATION_13_14 = object : Migration(13, 14){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each of the three columns is text with an empty default, so old sales carry no
            // channel or reference values.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `paymentChannel` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `tractionPosRef` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `tractionTrxnId` TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Version 14 to 15 creates the terminal, payment and payout tables, then adds one column each
     * to TractionInvoiceBalance and TractionStockCount, which must already exist.
     */
    val MIGRATION_14_15 = object : Migration(14, 15){
        // isAssigned defaults to 0, which is false, and assignment is stored as plain text.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create pos terminal table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionPOSTerminal` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`createdAt` TEXT NOT NULL DEFAULT '', " +
                        "`updatedAt` TEXT NOT NULL DEFAULT '', " +
                        "`serialNo` TEXT NOT NULL DEFAULT '', " +
                        "`terminalProviderName` TEXT NOT NULL DEFAULT '', " +
                        "`terminalProviderId` TEXT NOT NULL DEFAULT '', " +
                        "`isAssigned` INTEGER NOT NULL DEFAULT 0, " +
                        "`assignment` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

            // amountPaid and netFeeDueMerchant are REAL with 0.0 defaults. The charge and log
            // columns are plain TEXT with empty defaults.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionPayment` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`payoutId` TEXT NOT NULL DEFAULT '', " +
                        "`businessId` TEXT NOT NULL DEFAULT '', " +
                        "`businessEmail` TEXT NOT NULL DEFAULT '', " +
                        "`businessName` TEXT NOT NULL DEFAULT '', " +
                        "`businessPhone` TEXT NOT NULL DEFAULT '', " +
                        "`customerName` TEXT NOT NULL DEFAULT '', " +
                        "`dateOfPaymentByCustomer` TEXT NOT NULL DEFAULT '', " +
                        "`paymentStatus` TEXT NOT NULL DEFAULT '', " +
                        "`paymentMethod` TEXT NOT NULL DEFAULT '', " +
                        "`paymentChannel` TEXT NOT NULL DEFAULT '', " +
                        "`createdAt` TEXT NOT NULL DEFAULT '', " +
                        "`updatedAt` TEXT NOT NULL DEFAULT '', " +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`storeName` TEXT NOT NULL DEFAULT '', " +
                        "`dateOfPaymentByTraction` TEXT NOT NULL DEFAULT '', " +
                        "`paymentReference` TEXT NOT NULL DEFAULT '', " +
                        "`amountPaid` REAL NOT NULL DEFAULT 0.0, " +
                        "`netFeeDueMerchant` REAL NOT NULL DEFAULT 0.0, " +
                        "`paymentCharges` TEXT NOT NULL DEFAULT '', " +
                        "`paymentLogDetails` TEXT NOT NULL DEFAULT '', " +
                        "`paymentAccountName` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

            // noOfPayment defaults to 0 and the money totals to 0.0. The bank details and payment
            // list are stored as text.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionPayout` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`dateOfPayment` TEXT NOT NULL DEFAULT '', " +
                        "`paymentStatus` TEXT NOT NULL DEFAULT '', " +
                        "`noOfPayment` INTEGER NOT NULL DEFAULT 0, " +
                        "`totalValueOfPayment` REAL NOT NULL DEFAULT 0.0, " +
                        "`netPayout` REAL NOT NULL DEFAULT 0.0, " +
                        "`transactionFees` TEXT NOT NULL DEFAULT '', " +
                        "`paymentCharges` TEXT NOT NULL DEFAULT '', " +
                        "`payoutBankDetails` TEXT NOT NULL DEFAULT '', " +
                        "`listOfPayment` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

            //update invoice balance table
            database.execSQL("ALTER TABLE TractionInvoiceBalance ADD COLUMN `invoiceId` TEXT NOT NULL DEFAULT ''")

            // update traction stock count
            database.execSQL("ALTER TABLE TractionStockCount ADD COLUMN `link` TEXT NOT NULL DEFAULT ''")

        }
    }

    /**
     * Version 15 to 16 creates a single table and changes nothing else.
     */
    val MIGRATION_15_16 = object : Migration(15, 16){
        // Every column is NOT NULL with an empty default, and id is the only key, so several fixed
        // accounts can share a storeId.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create fixed account table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `TractionFixedAccount` (" +
                        "`id` TEXT NOT NULL DEFAULT '', " +
                        "`businessId` TEXT NOT NULL DEFAULT '', " +
                        "`createdAt` TEXT NOT NULL DEFAULT '', " +
                        "`updatedAt` TEXT NOT NULL DEFAULT '', " +
                        "`customAccountName` TEXT NOT NULL DEFAULT '', " +
                        "`customAccountNumber` TEXT NOT NULL DEFAULT '', " +
                        "`bankName` TEXT NOT NULL DEFAULT '', " +
                        "`bankCode` TEXT NOT NULL DEFAULT '', " +
                        "`accountReference` TEXT NOT NULL DEFAULT '', " +
                        "`storeId` TEXT NOT NULL DEFAULT '', " +
                        "`storeName` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )

        }
    }

    /**
     * Version 16 to 17 relies on TractionPayout from 14 to 15.
     */
    val MIGRATION_16_17 = object : Migration(16, 17){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing payouts get an empty createdAt, and a transactionAmount of 0.0 from the
            // line below.
            database.execSQL("ALTER TABLE TractionPayout ADD COLUMN `createdAt` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionPayout ADD COLUMN `transactionAmount` REAL NOT NULL DEFAULT 0.0")
        }
    }

    /**
     * Version 17 to 18 adds six columns to TractionBusiness.
     */
    val MIGRATION_17_18 = object : Migration(17, 18){
        override fun migrate(database: SupportSQLiteDatabase) {

            // description and pricingGroup start empty. The four INTEGER flags below default to 0,
            // which is false, so an existing business reads as unable to sell by POS, by invoice
            // or online, with loyalty off.
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `description` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `pricingGroup` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `canSellByPOS` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `canSellByInvoice` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `canSellOnline` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TractionBusiness ADD COLUMN `loyaltyActive` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Version 18 to 19 alters tables created in two different earlier steps: TractionSalesTicket
     * in 11 to 12 and TDashboardInventory in 9 to 10.
     */
    val MIGRATION_18_19 = object : Migration(18, 19){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing tickets get totalPrice 0.0, and existing inventory dashboards get
            // totalInventoryAmt 0.0.
            database.execSQL("ALTER TABLE TractionSalesTicket ADD COLUMN `totalPrice` REAL NOT NULL DEFAULT 0.0")
            database.execSQL("ALTER TABLE TDashboardInventory ADD COLUMN `totalInventoryAmt` REAL NOT NULL DEFAULT 0.0")
        }
    }

    /**
     * Version 19 to 20 alters two unrelated tables.
     */
    val MIGRATION_19_20 = object : Migration(19, 20){
        override fun migrate(database: SupportSQLiteDatabase) {
            // stores is nullable with a NULL default, so existing employees hold NULL and the
            // matching field must allow null.
            database.execSQL("ALTER TABLE TractionEmployee ADD COLUMN `stores` TEXT DEFAULT NULL")
            // TractionPayment is created in 14 to 15, and its existing rows get an empty
            // offlineDate.
            database.execSQL("ALTER TABLE TractionPayment ADD COLUMN `offlineDate` TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Version 20 to 21 adds one nullable column.
     */
    val MIGRATION_20_21 = object : Migration(20, 21){
        override fun migrate(database: SupportSQLiteDatabase) {
            // posPaymentDetail is nullable with a NULL default, unlike most sales columns, so old
            // sales hold NULL rather than an empty string.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `posPaymentDetail` TEXT DEFAULT NULL")
        }
    }

    /**
     * Version 21 to 22 adds a single sales column.
     */
    val MIGRATION_21_22 = object : Migration(21, 22){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing sales get an empty customerId.
            database.execSQL("ALTER TABLE TractionSales ADD COLUMN `customerId` TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Version 22 to 23 creates the notifications table. The next step, 23 to 24, replaces its
     * layout.
     */
    val MIGRATION_22_23 = object : Migration(22, 23){
        // This layout has an INTEGER id and a nullable INTEGER createdAt. A database upgrading
        // from 22 runs both this step and 23 to 24, so it ends with the version-24 shape.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create notifications table
            database.execSQL("CREATE TABLE IF NOT EXISTS `TractionNotifications` (`id` INTEGER NOT NULL DEFAULT '', "
                    +"`title` TEXT NOT NULL DEFAULT '', "
                    +"`body` TEXT NOT NULL DEFAULT '',  "
                    +"`imageUrl` TEXT NOT NULL DEFAULT '', "
                    +"`read` INTEGER NOT NULL DEFAULT 0, "
                    +"`createdAt` INTEGER , "
                    +"PRIMARY KEY(`id`))")

        }
    }

    /**
     * Version 23 to 24 rebuilds the notifications table because column types change.
     */
    val MIGRATION_23_24 = object : Migration(23, 24){
        // SQLite cannot change a column's type with ALTER TABLE, so the table is rebuilt. A new
        // table under a temporary name gets TEXT id and createdAt, the old one is dropped, and the
        // new one takes the old name. This plain CREATE TABLE fails if new_tractionNotifications
        // already exists.
        override fun migrate(database: SupportSQLiteDatabase) {
            // recreate notifications table with text id and createdAt
            database.execSQL("CREATE TABLE  `new_tractionNotifications` (`id` TEXT NOT NULL DEFAULT '', "
                    +"`title` TEXT NOT NULL DEFAULT '', "
                    +"`body` TEXT NOT NULL DEFAULT '',  "
                    +"`imageUrl` TEXT NOT NULL DEFAULT '', "
                    +"`read` INTEGER NOT NULL DEFAULT 0, "
                    +"`createdAt` TEXT NOT NULL DEFAULT '', "
                    +"PRIMARY KEY(`id`))")

            // No INSERT ... SELECT runs before this drop, so rows from the old table are not
            // carried into the new one, and notifications start empty after this step.
            database.execSQL("DROP TABLE TractionNotifications")

            // The rename must come after the drop, because SQLite will not rename onto a table
            // name that is still in use. Room then checks the result under the
            // TractionNotifications name.
            database.execSQL("ALTER TABLE new_tractionNotifications RENAME TO TractionNotifications")

        }
    }
    /**
     * Version 24 to 25 relies on TractionPOSTerminal from 14 to 15.
     */
    val MIGRATION_24_25 = object : Migration(24, 25){
        // Both terminal columns are NOT NULL with empty defaults, so existing terminals read a
        // blank terminalType and macAddress.
        override fun migrate(database: SupportSQLiteDatabase) {

            // Migration for TerminalType
            database.execSQL("ALTER TABLE TractionPOSTerminal ADD COLUMN `terminalType` TEXT NOT NULL DEFAULT ''")

            // Migration for Mac Address
            database.execSQL("ALTER TABLE TractionPOSTerminal ADD COLUMN `macAddress` TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Version 25 to 26 creates a terminal request table.
     */
    val MIGRATION_25_26 = object : Migration(25, 26){
        // This step uses a plain CREATE TABLE, so it throws if RequestTerminal already exists.
        // sync_status defaults to 1 on new rows, and quantity is stored as text rather than a
        // number.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create terminal request table
            database.execSQL("CREATE TABLE  `RequestTerminal` (`id` TEXT NOT NULL DEFAULT '', "
                    +"`terminal_type` TEXT NOT NULL DEFAULT '', "
                    +"`outright_purchase` TEXT NOT NULL DEFAULT '',  "
                    +"`lease_to_own` TEXT NOT NULL DEFAULT '', "
                    +"`subscription` TEXT NOT NULL DEFAULT '', "
                    +"`phone` TEXT NOT NULL DEFAULT '',"
                    +"`quantity` TEXT NOT NULL DEFAULT '',"
                    +"`address` TEXT NOT NULL DEFAULT '', "
                    +"`accessories` TEXT NOT NULL DEFAULT '', "
                    +"`sync_status` INTEGER NOT NULL DEFAULT 1, "
                    +"PRIMARY KEY(`id`))")

        }
    }

    /**
     * Version 26 to 27 creates two KYC tables.
     */
    val MIGRATION_26_27 = object : Migration(26, 27){
        // Neither create uses IF NOT EXISTS, so the step fails if either table is already present.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by bankCode, so each bank code appears at most once.
            database.execSQL("CREATE TABLE  `KycBanks` (`bankCode` TEXT NOT NULL DEFAULT '',  "
                    +"`bankName` TEXT NOT NULL DEFAULT '',  "
                    +"PRIMARY KEY(`bankCode`))")

            // id is the only key, and every other column is text with an empty default.
            database.execSQL("CREATE TABLE  `KycStatus` (`id` TEXT NOT NULL DEFAULT '', "
                    +"`phone` TEXT NOT NULL DEFAULT '',  "
                    +"`email` TEXT NOT NULL DEFAULT '', "
                    +"`account` TEXT NOT NULL DEFAULT '', "
                    +"`document` TEXT NOT NULL DEFAULT '',  "
                    +"PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 27 to 28 alters TractionBanks, which must already exist when this step runs.
     */
    val MIGRATION_27_28 = object : Migration(27, 28){
        override fun migrate(database: SupportSQLiteDatabase) {
            // This column is snake_case bank_logo, while 28 to 29 adds camelCase bankLogo to
            // TractionFixedAccount. Each name must match its own entity's column exactly.
            database.execSQL("ALTER TABLE TractionBanks ADD COLUMN `bank_logo` TEXT NOT NULL DEFAULT ''")

        }
    }

    /**
     * Version 28 to 29 relies on TractionFixedAccount from 15 to 16.
     */
    val MIGRATION_28_29 = object : Migration(28, 29){
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing fixed accounts get an empty bankLogo.
            database.execSQL("ALTER TABLE TractionFixedAccount ADD COLUMN `bankLogo` TEXT NOT NULL DEFAULT ''")

        }
    }

    /**
     * Version 29 to 30 is the last step here and creates one table.
     */
    val MIGRATION_29_30 = object : Migration(29, 30){
        // Uses IF NOT EXISTS. eligible defaults to 0, which is false, and the transaction count
        // and total value are stored as TEXT, so reading them as numbers requires parsing.
        override fun migrate(database: SupportSQLiteDatabase) {
            // create loan eligibility table
            database.execSQL("CREATE TABLE IF NOT EXISTS TractionLoanEligibility (`id` TEXT NOT NULL DEFAULT '', "
                    +"`membership_info` TEXT NOT NULL DEFAULT '', "
                    +"`kyc` TEXT NOT NULL DEFAULT '', "
                    +"`transactions_count` TEXT NOT NULL DEFAULT '', "
                    +"`transactions_total_value` TEXT NOT NULL DEFAULT '', "
                    +"`wallet` TEXT NOT NULL DEFAULT '', "
                    +"`eligible` INTEGER NOT NULL DEFAULT 0, "
                    +"PRIMARY KEY(`id`))")

        }
    }
}
