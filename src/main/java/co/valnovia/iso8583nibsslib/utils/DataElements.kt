/*
 * Names ISO 8583 data elements by their field numbers as compile-time constants, so message code
 * can refer to a field by name rather than by a bare number. Each name ends in its own value, and
 * numbers with no entry here, such as 6 or 8 to 10, have no named constant.
 */
package co.valnovia.iso8583nibsslib.utils

object DataElements {
            /**
             * Zero is not a data element number; it gives the message type indicator its own slot
             * ahead of the bitmap at 1.
             */
            const val MTI_INDEX = 0

            const val BITMAP = 1
            const val PRIMARY_ACCOUNT_NUMBER_2 = 2
            const val PROCESSING_CODE_3 = 3
            const val AMOUNT_TRANSACTION_4 = 4
            const val AMOUNT_SETTLEMENT_5 = 5

            const val TRANSMISSION_DATE_TIME_7 = 7
            const val SYSTEMS_TRACE_AUDIT_NUMBER_11 = 11
            const val TIME_LOCAL_TRANSACTION_12 = 12
            const val DATE_LOCAL_TRANSACTION_13 = 13
            const val DATE_EXPIRATION_14 = 14
            const val DATE_SETTLEMENT_15 = 15

            const val MERCHANT_TYPE_18 = 18
            const val POS_ENTRY_MODE_MANDATORY_22 = 22
            const val CARD_SEQUENCE_NUMBER_23 = 23

            const val POS_CONDITION_CODE_25 = 25
            const val POS_PIN_CAPTURE_CODE_26 = 26
            const val AMOUNT_TRANSACTION_FEE_28 = 28
            const val AMOUNT_TRANSACTION_PROCESSING_FEE_30 = 30
            const val ACQUIRING_INSTITUTION_ID_CODE_32 = 32
            const val FORWARDING_INSTITUTION_IDENTIFICATION_33 = 33
            const val CARD_ACCEPTOR_TERMINAL_ID_41 = 41
            const val CARD_ACCEPTOR_ID_CODE_42 = 42
            const val CARD_ACCEPTOR_NAME_LOCATION_43 = 43
            /**
             * Entries are not in numeric order; order in the object has no effect on any value.
             */
            const val RESPONSE_CODE_39 = 39
            const val TRACK_2_DATA_35 = 35
            const val CURRENCY_CODE_49 = 49
            const val PIN_DATA_52 = 52
            const val RETRIEVAL_REFERENCE_NUMBER_37 = 37
            const val SERVICE_RESTRICTION_CODE_40 = 40

            const val AUTHORIZATION_CODE_38 = 38
            /**
             * Fields above 64, such as 102 and 103, are only present when the secondary bitmap is
             * present.
             */
            const val ACCOUNT_IDENTIFICATION1_102 = 102
            const val ACCOUNT_IDENTIFICATION2_103 = 103

            const val ADDITIONAL_DATA_48 = 48
            const val ADDITIONAL_AMOUNTS_54 = 54
            const val INTEGRATED_CIRCUIT_CARD_SYSTEM_RELATED_DATA_55 = 55
            const val TRANSPORT_ECHO_DATA_59 = 59
            const val MESSAGE_REASON_CODE_56 = 56
            /**
             * 64 and 128 are the last bits of the primary and secondary bitmaps.
             */
            const val PRIMARY_MESSAGE_HASH_VALUE_64 = 64
            const val SECONDARY_MESSAGE_HASH_VALUE_128 = 128
            const val SECURITY_RELATED_CONTROL_INFO_53 = 53

            const val PRIVATE_FIELD_MGT_DATA1_62 = 62
            const val PRIVATE_FIELD_MGT_DATA2_63 = 63
            const val PAYMENT_INFORMATION_60 = 60
            const val REPLACEMENT_AMOUNTS_95 = 95
            const val POS_DATA_CODE_123 = 123

            const val ORIGINAL_DATA_ELEMENTS_90 = 90
}
