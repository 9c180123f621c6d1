package co.valnovia.iso8583nibsslib.mapper;

import co.valnovia.iso8583nibsslib.model.DownloadParameter;

import java.util.Map;

/**
 * Maps the tags of the parameter download's field 62 to a DownloadParameter. The card acceptor ID
 * (tag 03) is the merchant ID. A tag the host did not send gives an empty value.
 */
public final class DownloadParameterMapper {
    public static final String TAG_CTMS_DATE_TIME = "02";
    public static final String TAG_CARD_ACCEPTOR_ID = "03";
    public static final String TAG_TIMEOUT = "04";
    public static final String TAG_CURRENCY_CODE = "05";
    public static final String TAG_COUNTRY_CODE = "06";
    public static final String TAG_CALL_HOME_TIME = "07";
    public static final String TAG_MERCHANT_CATEGORY_CODE = "08";
    public static final String TAG_MERCHANT_NAME_AND_LOCATION = "52";

    private DownloadParameterMapper() {
    }

    public static DownloadParameter mapper(Map<String, String> tlv) {
        return new DownloadParameter(
                value(tlv, TAG_CARD_ACCEPTOR_ID),
                value(tlv, TAG_CTMS_DATE_TIME),
                value(tlv, TAG_TIMEOUT),
                value(tlv, TAG_CARD_ACCEPTOR_ID),
                value(tlv, TAG_CURRENCY_CODE),
                value(tlv, TAG_COUNTRY_CODE),
                value(tlv, TAG_CALL_HOME_TIME),
                value(tlv, TAG_MERCHANT_NAME_AND_LOCATION),
                value(tlv, TAG_MERCHANT_CATEGORY_CODE));
    }

    private static String value(Map<String, String> tlv, String tag) {
        String v = tlv.get(tag);
        return v == null ? "" : v;
    }
}
