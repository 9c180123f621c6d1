package co.valnovia.iso8583nibsslib.utils

/**
 * Two-character transaction type codes. Several hold letters (4A, 9G), so they must stay strings.
 * Values are not unique: REVERSAL and PURCHASE are both "00", so a code cannot be mapped back to a
 * single name, and a when over these constants cannot tell those two apart.
 */
object IsoTransactionTypeCode {
    // Purchase Transaction
    const val PURCHASE = "00"

    // Cash Advance
    const val CASH_ADVANCE = "01"

    // Purchase with Cash back
    const val PURCHASE_WITH_CASH_BACK = "09"

    // Refund
    const val REFUND = "20"

    // Balance Inquiry
    const val BALANCE_INQUIRY = "31"

    // Deposit
    const val DEPOSIT = "21"

    // Reversals
    const val REVERSAL = "00"

    // Pre-Authorization
    const val PRE_AUTHORIZATION = "60"

    // Pre-Auth Completion
    const val PRE_AUTHORIZATION_COMPLETION = "61"

    // Link Account Transaction
    const val LINK_ACCOUNT_INQUIRY = "30"
    // For PIN change
    const val PIN_CHANGE = "90"

    // Bill Payments
    const val BILL_PAYMENTS = "48"

    // Prepaid Vending
    const val PREPAID = "4A"
    // Payment Validation and Purchase with Additional Data
    const val PURCHASE_WITH_ADDITIONAL_DATA = "4F"
    /**
     * Covered by the comment above PURCHASE_WITH_ADDITIONAL_DATA. The two codes differ only in the
     * last character, "4E" versus "4F".
     */
    const val PAYMENT_VALIDATION = "4E"

    // Fund Transfer
    const val FUND_TRANSFER = "40"


// Management Transactions//
    // Product List Download //
    const val PRODUCT_LIST_DOWNLOAD = "4C"
     // Biller List Download
    const val BILLER_LIST_DOWNLOAD = "4B"
    // Biller Subscription Information Download Request
    const val BILLER_SUBSCRIPTION_INFORMATION_DOWNLOAD = "4D"

    // Terminal Keys

    // Terminal Master Key Download //
    const val TERMINAL_MASTER_KEY = "9A"
    // Terminal Session Key //
    const val TERMINAL_SESSION_KEY = "9B"
    // Terminal PIN Key Download //
    const val TERMINAL_PIN_KEY = "9G"
    // Terminal Parameter Download //
    const val TERMINAL_PARAMETER_DOWNLOAD = "9C"
    // CA Public Key Download //
    const val CA_PUBLIC_KEY_DOWNLOAD = "9E"
    // EMV Application AID Download //
    const val EMV_APPLICATION_AID_DOWNLOAD = "9F"
    // Daily Transaction Report Download
    const val DAILY_TRANSACTION_REPORT_DOWNLOAD = "9H"

    //****************PIN********************//
    // Initial PIN Encryption Key Download Request 1 - With EMV data//
    const val INITIAL_PIN_ENCRYPTION_KEY_DOWNLOAD_EMV = "9J"
    // Initial PIN Encryption Key Download Request 2 - With Track- 2 Data//
    const val INITIAL_PIN_ENCRYPTION_KEY_DOWNLOAD_TRACK2_DATA = "9I"

    // Call Home Message
    const val CALL_HOME = "9D"


    // Dynamic Currency Conversion
    const val DYNAMIC_CURRENCY_CONVERSION = "9K"


    // Network Management Transactions //

    // System Networking Transactions

    // New Working Key for Traffic Encryption (Inquiry)
    const val NEW_WORKING_KEY_FOR_TRAFFIC_ENCRYPTION_INQUIRY = "95"
    // New Working Key Inquiry From Host//
    const val NEW_WORKING_KEY_INQUIRY_FROM_HOST = "92"

    // Mini Statement
    const val MINI_STATEMENT = "38"

    // Echo Test Transaction
    const val ECHO_TEST = "99"


}
