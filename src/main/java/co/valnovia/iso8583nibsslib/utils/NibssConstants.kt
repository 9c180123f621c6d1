/*
 * Maps ISO 8583 response codes to readable text and holds the fixed strings used to build and read
 * NIBSS messages: channel and packager names, processing codes and MTIs. A received or locally
 * raised response code is passed to getResponseMessageFromCode, which matches it against the
 * private server codes and the public negative local codes and returns a message. There is no
 * mutable state. Every value is a compile-time constant, so there is no call order to keep.
 */
package co.valnovia.iso8583nibsslib.utils

object NibssConstants {

    //Nibss channel and packager name
    const val CHANNEL_NAME = "NIBSS-CHANNEL"
    const val PACKAGER_NAME = "NIBSS-PACKAGER"

    //message reason code
    const val MESSAGE_REASON_CODE_56 = 56

    //transport echo data
    const val TRANSPORT_ECHO_DATA_59 = 59

    //response codes
    private const val CODE_APPROVED = "00"
    private const val CODE_REFER_TO_CARD_ISSUER = "01"
    private const val CODE_REFER_TO_CARD_ISSUER_SPECIAL_CONDITION = "02"
    private const val CODE_INVALID_MERCHANT = "03"
    private const val CODE_PICK_UP_CARD = "04"
    private const val CODE_DO_NOT_HONOR = "05"
    private const val CODE_ERROR = "06"
    private const val CODE_PICK_UP_CARD_SPECIAL_CONDITION = "07"
    private const val CODE_HONOR_WITH_IDENTIFICATION = "08"
    private const val CODE_REQUEST_IN_PROGRESS = "09"
    private const val CODE_APPROVED_PARTIAL = "10"
    private const val CODE_APPROVED_VIP = "11"
    private const val CODE_INVALID_TRANSACTION = "12"
    private const val CODE_INVALID_AMOUNT = "13"
    private const val CODE_INVALID_CARD_NUMBER = "14"
    private const val CODE_NO_SUCH_ISSUER = "15"
    private const val CODE_APPROVED_UPDATE_TRACK3 = "16"
    private const val CODE_CUSTOMER_CANCELLATION = "17"
    private const val CODE_CUSTOMER_DISPUTE = "18"
    private const val CODE_RE_ENTER_TRANSACTION = "19"
    private const val CODE_INVALID_RESPONSE = "20"
    private const val CODE_NO_ACTION_TAKEN = "21"
    private const val CODE_SUSPECTED_MALFUNCTION = "22"
    private const val CODE_UNACCEPTABLE_TRANSACTION_FEE = "23"
    private const val CODE_FILE_UPDATE_NOT_SUPPORTED = "24"
    private const val CODE_UNABLE_TO_LOCATE_RECORD = "25"
    private const val CODE_DUPLICATE_RECORD = "26"
    private const val CODE_FILE_UPDATE_EDIT_ERROR = "27"
    private const val CODE_FILE_UPDATE_FILE_LOCKED = "28"
    private const val CODE_FILE_UPDATE_FAILED = "29"
    private const val CODE_FORMAT_ERROR = "30"
    private const val CODE_BANK_NOT_SUPPORTED = "31"
    private const val CODE_COMPLETED_PARTIALLY = "32"
    private const val CODE_EXPIRED_CARD_PICK_UP = "33"
    private const val CODE_SUSPECTED_FRAUD_PICK_UP = "34"
    private const val CODE_CONTACT_ACQUIRER_PICK_UP = "35"
    private const val CODE_RESTRICTED_CARD_PICK_UP = "36"
    private const val CODE_CALL_ACQUIRER_SECURITY_PICK_UP = "37"
    private const val CODE_PIN_TRIES_EXCEEDED_PICK_UP = "38"
    private const val CODE_NO_CREDIT_ACCOUNT = "39"
    private const val CODE_FUNCTION_NOT_SUPPORTED = "40"
    private const val CODE_LOST_CARD = "41"
    private const val CODE_NO_UNIVERSAL_ACCOUNT = "42"
    private const val CODE_STOLEN_CARD = "43"
    private const val CODE_NO_INVESTMENT_ACCOUNT = "44"
    /**
     * Values 45 to 50 have no constant, so a received "47" returns "Unknown response code: 47".
     */
    private const val CODE_NOT_SUFFICENT_FUNDS = "51"
    private const val CODE_NO_CHECK_ACCOUNT = "52"
    private const val CODE_NO_SAVINGS_ACCOUNT = "53"
    private const val CODE_EXPIRED_CARD = "54"
    private const val CODE_INCORRECT_PIN = "55"
    private const val CODE_NO_CARD_RECORD = "56"
    private const val CODE_TRANSACTION_NOT_PERMITTED_TO_CARDHOLDER = "57"
    private const val CODE_TRANSACTION_NOT_PERMITTED_ON_TERMINAL = "58"
    private const val CODE_SUSPECTED_FRAUD = "59"
    private const val CODE_CONTACT_ACQUIRER = "60"
    private const val CODE_EXCEEDS_WITHDRAWAL_LIMIT = "61"
    private const val CODE_RESTRICTED_CARD = "62"
    private const val CODE_SECURITY_VIOLATION = "63"
    private const val CODE_ORIGINAL_AMOUNT_INCORRECT = "64"
    private const val CODE_EXCEEDS_WITHDRAWAL_FREQUENCY = "65"
    private const val CODE_CALL_ACQUIRER_SECURITY = "66"
    private const val CODE_HARD_CAPTURE = "67"
    private const val CODE_RESPONSE_RECEIVED_TOO_LATE = "68"
    private const val CODE_INTERVENE_BANK_APPROVAL_REQUIRED = "77"
    private const val CODE_INTERVENE_BANK_APPROVAL_REQUIRED_FOR_PARTIAL_AMOUNT = "78"
    private const val CODE_CUTOFF_IN_PROGRESS = "90"
    private const val CODE_ISSUER_OR_SWITCH_INOPERATIVE = "91"
    private const val CODE_ROUTING_ERROR = "92"
    private const val CODE_VIOLATION_OF_LAW = "93"
    private const val CODE_DUPLICATE_TRANSACTION = "94"
    private const val CODE_RECONCILE_ERROR = "95"
    private const val CODE_SYSTEM_MALFUNCTION = "96"
    private const val CODE_EXCEEDS_CASH_LIMIT = "98"
    /**
     * This value is out of numeric order, which does not matter for lookup. Values must stay
     * unique across these constants, because a duplicate would make the later branch in the when
     * below unreachable.
     */
    private const val CODE_PIN_TRIES_EXCEEDED = "75"
    /**
     * An alphanumeric code that is matched case-sensitively, so "a3" returns the unknown-code
     * text.
     */
    private const val CODE_REQUEST_ERROR = "A3"

    //Custom defined
    const val CODE_NETWORK_ERROR = "-2"
    const val CODE_TIMEOUT = "-3"
    const val CODE_HOST_DISCONNECT = "-4"
    const val CODE_ERROR_PACKAGING = "-5"
    /**
     * CODE_OTHER_ERROR has no branch in getResponseMessageFromCode, so passing it there gives the unknown-code text.
     */
    const val CODE_OTHER_ERROR = "-1"

    /**
     * Processing codes are a separate code space from the response codes above, and values
     * overlap. "00" is PURCHASE here but "Approved" there, and "90" is PIN_CHANGE here but cut-off
     * there. Passing one to getResponseMessageFromCode returns the wrong text or the unknown-code text.
     */
    object TransactionTypeCode {

        //Pos
        const val PURCHASE = "00"
        const val CASH_ADVANCE = "01"
        const val PURCHASE_WITH_CASH_BACK = "09"
        const val REFUND = "20"
        const val DEPOSIT = "21"
        /**
         * Because REVERSAL and PURCHASE have the same value, a when over processing codes cannot
         * tell them apart. A second branch labelled with this constant would never be reached.
         */
        const val REVERSAL = "00" //Yes apparently this is same as purchase field 3.
        const val BALANCE_INQUIRY = "31"
        const val MINI_STATEMENT = "38"
        const val PRE_AUTHORIZATION = "60"
        const val PRE_AUTHORIZATION_COMPLETION = "61"
        const val FUND_TRANSFER = "40"
        /**
         * Codes such as "4E" mix a digit and a letter, so they must stay strings. Parsing them as
         * numbers would fail.
         */
        const val PAYMENT_VALIDATION = "4E"
        const val BILL_PAYMENTS = "48"
        const val PREPAID = "4A"
        const val BILLER_LIST_DOWNLOAD = "4B"
        const val PRODUCT_LIST_DOWNLOAD = "4C"
        const val BILLER_SUBSCRIPTION_INFORMATION_DOWNLOAD = "4D"
        const val LINK_ACCOUNT_INQUIRY = "30"
        const val PURCHASE_WITH_ADDITIONAL_DATA = "4F"
        const val ECHO_TEST = "99"
        const val DYNAMIC_CURRENCY_CONVERSION = "9K"

        //Nibss
        const val PIN_CHANGE = "90"
        const val NEW_WORKING_KEY_INQUIRY_FROM_HOST = "92"
        const val NEW_WORKING_KEY_FOR_TRAFFIC_ENCRYPTION_INQUIRY = "95"
        /**
         * The 9A to 9K range goes past hex digits ("9G", "9K"), so these cannot be read as hex
         * either. Compare them only as exact strings.
         */
        const val TERMINAL_MASTER_KEY = "9A"
        const val TERMINAL_SESSION_KEY = "9B"
        const val TERMINAL_PARAMETER_DOWNLOAD = "9C"
        const val CALL_HOME = "9D"
        const val CA_PUBLIC_KEY_DOWNLOAD = "9E"
        const val EMV_APPLICATION_AID_DOWNLOAD = "9F"
        const val TERMINAL_PIN_KEY = "9G"
        const val DAILY_TRANSACTION_REPORT_DOWNLOAD = "9H"
        const val INITIAL_PIN_ENCRYPTION_KEY_DOWNLOAD_TRACK2_DATA = "9I"
        const val INITIAL_PIN_ENCRYPTION_KEY_DOWNLOAD_EMV = "9J"
    }

    /**
     * Each response MTI here is its request MTI plus 10. For example, 0200 gives 0210, 0100 gives
     * 0110, 0800 gives 0810 and 0420 gives 0430. That pairing is how a received reply is matched
     * to the kind of request that was sent.
     */
    object MTI {
        //request
        const val TRANSACTION_REQUEST_MTI = "0200"
        /**
         * Under ISO 8583 a last digit of 1 marks a repeat send, so 0421 carries the same advice as
         * 0420 sent again, and the reply to either is 0430.
         */
        const val REVERSAL_ADVICE_MTI = "0420" //initial
        const val REVERSAL_ADVICE_REPEAT_MTI = "0421" //repeat
        const val NETWORK_MGT_REQUEST_MTI = "0800"
        const val TRANSACTION_ADVICE_MTI = "0220"
        const val AUTHORIZATION_REQUEST_MTI = "0100"

        //response
        const val TRANSACTION_RESPONSE_MTI = "0210"
        const val REVERSAL_ADVICE_RESPONSE_MTI = "0430"
        const val NETWORK_MGT_REQUEST_RESPONSE_MTI = "0810"
        const val AUTHORIZATION_RESPONSE_MTI = "0110"
    }

    @JvmStatic
    fun getResponseMessageFromCode(code: String) = when (code) {
        CODE_APPROVED -> "Approved"
        CODE_REFER_TO_CARD_ISSUER -> "Refer to card issuer"
        // This branch sits out of numeric order. That does not change any result, because the
        // values are all distinct.
        CODE_INCORRECT_PIN -> "Incorrect PIN"
        CODE_REFER_TO_CARD_ISSUER_SPECIAL_CONDITION -> "Refer to card issuer, special condition"
        CODE_INVALID_MERCHANT -> "Invalid merchant"
        CODE_PICK_UP_CARD -> "Pick-up card"
        CODE_DO_NOT_HONOR -> "Do not honor"
        CODE_ERROR -> "Error"
        CODE_PICK_UP_CARD_SPECIAL_CONDITION -> "Pick-up card, special condition"
        CODE_HONOR_WITH_IDENTIFICATION -> "Honor with identification"
        CODE_REQUEST_IN_PROGRESS -> "Request in progress"
        CODE_APPROVED_PARTIAL -> "Approved,partial"
        CODE_APPROVED_VIP -> "Approved,VIP"
        CODE_INVALID_TRANSACTION -> "Invalid transaction"
        CODE_INVALID_AMOUNT -> "Invalid amount"
        CODE_INVALID_CARD_NUMBER -> "Invalid card number"
        CODE_NO_SUCH_ISSUER -> "No such issuer"
        CODE_APPROVED_UPDATE_TRACK3 -> "Approved,update track 3"
        CODE_CUSTOMER_CANCELLATION -> "Customer cancellation"
        CODE_CUSTOMER_DISPUTE -> "Customer dispute"
        CODE_RE_ENTER_TRANSACTION -> "Re-enter transaction"
        CODE_INVALID_RESPONSE -> "Invalid response"
        CODE_NO_ACTION_TAKEN -> "No action taken"
        CODE_SUSPECTED_MALFUNCTION -> "Suspected malfunction"
        CODE_UNACCEPTABLE_TRANSACTION_FEE -> "Unacceptable transaction fee"
        CODE_FILE_UPDATE_NOT_SUPPORTED -> "File update not supported"
        CODE_UNABLE_TO_LOCATE_RECORD -> "Unable to locate record"
        CODE_DUPLICATE_RECORD -> "Duplicate record"
        CODE_FILE_UPDATE_EDIT_ERROR -> "File update edit error"
        CODE_FILE_UPDATE_FILE_LOCKED -> "File update file locked"
        CODE_FILE_UPDATE_FAILED -> "File update failed"
        CODE_FORMAT_ERROR -> "Format error"
        CODE_BANK_NOT_SUPPORTED -> "Bank not supported"
        CODE_COMPLETED_PARTIALLY -> "Completed, partially"
        CODE_EXPIRED_CARD_PICK_UP -> "Expired card, pick-up"
        CODE_SUSPECTED_FRAUD_PICK_UP -> "Suspected fraud, pick-up"
        CODE_CONTACT_ACQUIRER_PICK_UP -> "Contact acquirer, pick-up"
        CODE_RESTRICTED_CARD_PICK_UP -> "Restricted card, pick-up"
        CODE_CALL_ACQUIRER_SECURITY_PICK_UP -> "Call acquirer security, pick-up"
        CODE_PIN_TRIES_EXCEEDED_PICK_UP -> "PIN tries exceeded, pick-up"
        CODE_NO_CREDIT_ACCOUNT -> "No credit account"
        CODE_FUNCTION_NOT_SUPPORTED -> "Function not supported"
        CODE_LOST_CARD -> "Lost card"
        CODE_NO_UNIVERSAL_ACCOUNT -> "No universal account"
        CODE_STOLEN_CARD -> "Stolen card"
        CODE_NO_INVESTMENT_ACCOUNT -> "No investment account"
        CODE_NOT_SUFFICENT_FUNDS -> "Not sufficent funds"
        CODE_NO_CHECK_ACCOUNT -> "No check account"
        CODE_NO_SAVINGS_ACCOUNT -> "No savings account"
        CODE_EXPIRED_CARD -> "Expired card"
        CODE_NO_CARD_RECORD -> "No card record"
        CODE_TRANSACTION_NOT_PERMITTED_TO_CARDHOLDER -> "Transaction not permitted to cardholder"
        CODE_TRANSACTION_NOT_PERMITTED_ON_TERMINAL -> "Transaction not permitted on terminal"
        CODE_SUSPECTED_FRAUD -> "Suspected fraud"
        CODE_CONTACT_ACQUIRER -> "Contact acquirer"
        CODE_EXCEEDS_WITHDRAWAL_LIMIT -> "Exceeds withdrawal limit"
        CODE_RESTRICTED_CARD -> "Restricted card"
        CODE_SECURITY_VIOLATION -> "Security violation"
        CODE_ORIGINAL_AMOUNT_INCORRECT -> "Original amount incorrect"
        CODE_EXCEEDS_WITHDRAWAL_FREQUENCY -> "Exceeds withdrawal frequency"
        CODE_CALL_ACQUIRER_SECURITY -> "Call acquirer security"
        CODE_HARD_CAPTURE -> "Hard capture"
        CODE_RESPONSE_RECEIVED_TOO_LATE -> "Response received too late"
        CODE_INTERVENE_BANK_APPROVAL_REQUIRED -> "Intervene, bank approval required"
        CODE_INTERVENE_BANK_APPROVAL_REQUIRED_FOR_PARTIAL_AMOUNT -> "Intervene, bank approval required for partial amount"
        CODE_CUTOFF_IN_PROGRESS -> "Cut-off in progress"
        CODE_ISSUER_OR_SWITCH_INOPERATIVE -> "Issuer or switch inoperative"
        CODE_ROUTING_ERROR -> "Routing error"
        CODE_VIOLATION_OF_LAW -> "Violation of law"
        CODE_DUPLICATE_TRANSACTION -> "Duplicate transaction"
        CODE_RECONCILE_ERROR -> "Reconcile error"
        CODE_SYSTEM_MALFUNCTION -> "System malfunction"
        CODE_EXCEEDS_CASH_LIMIT -> " Exceeds cash limit"
        CODE_PIN_TRIES_EXCEEDED -> "PIN tries exceeded"
        CODE_REQUEST_ERROR -> "Request Error"

        //Pos error codes(not from server)
        CODE_NETWORK_ERROR -> "Network Error"
        CODE_TIMEOUT -> "Timeout"
        CODE_HOST_DISCONNECT -> "Signal Lost"
        CODE_ERROR_PACKAGING -> "Error Packing Message"
        else -> "Unknown response code: $code"
    }

}
