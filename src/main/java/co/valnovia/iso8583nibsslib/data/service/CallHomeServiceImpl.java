/*
 * Sends one call-home report as an 0800 message. The header is built the same way as in the key
 * downloads, field 62 is packed by buildField62 from the request's device data, and the request's
 * session key is attached. The host's status code and data come back inside a CallHomeResponse
 * without being checked, so a declined call home is returned rather than thrown.
 */
package co.valnovia.iso8583nibsslib.data.service;

import co.valnovia.iso8583nibsslib.data.remotedatasource.iso.ISOProcessor;
import co.valnovia.iso8583nibsslib.enums.DownloadKey;
import co.valnovia.iso8583nibsslib.enums.TransactionStatus;
import co.valnovia.iso8583nibsslib.model.CallHomeRequest;
import co.valnovia.iso8583nibsslib.model.CallHomeResponse;
import co.valnovia.iso8583nibsslib.model.HostConfiguration;
import co.valnovia.iso8583nibsslib.model.ISORequestMsg;
import co.valnovia.iso8583nibsslib.model.ISOResponse;
import co.valnovia.iso8583nibsslib.tlv.TLVUtils;
import co.valnovia.iso8583nibsslib.utils.DataElements;
import co.valnovia.iso8583nibsslib.utils.ISO8583Utils;
import co.valnovia.iso8583nibsslib.utils.Utils;

import java.security.InvalidParameterException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CallHomeServiceImpl implements CallHomeService {

    @Override
    public CallHomeResponse initiateCallHome(HostConfiguration hostConfig, CallHomeRequest callHomeRequest) {
        if (hostConfig == null) {
            throw new IllegalArgumentException("host config cannot be null");
        }

        // Rejects a missing session key before anything is built. A null callHomeRequest fails
        // here with a NullPointerException.
        if(callHomeRequest.getSessionKey() == null) {
            throw new InvalidParameterException("Session key cannot be null");
        }

        ISORequestMsg msg = new ISORequestMsg();
        msg.setMTI("0800");
        msg.setString(DataElements.PROCESSING_CODE_3, DownloadKey.CALL_HOME.getProcessingCode());
        msg.setString(DataElements.TRANSMISSION_DATE_TIME_7, ISO8583Utils.getISOTransactionDateTime());
        msg.setString(DataElements.SYSTEMS_TRACE_AUDIT_NUMBER_11, ISO8583Utils.getStan());
        msg.setString(DataElements.TIME_LOCAL_TRANSACTION_12, ISO8583Utils.getISOTransactionTime());
        msg.setString(DataElements.DATE_LOCAL_TRANSACTION_13, ISO8583Utils.getISOTransactionDate());
        msg.setString(DataElements.CARD_ACCEPTOR_TERMINAL_ID_41, hostConfig.getTerminalId());
        msg.setString(DataElements.PRIVATE_FIELD_MGT_DATA1_62, buildField62(callHomeRequest));
        msg.setSessionKey(callHomeRequest.getSessionKey());

        ISOResponse response = ISOProcessor.sendISOMessage(hostConfig, msg);
        Map<String, String> data = response.getData();
        String responseMsgCode = response.getStatusCode();
        // The status is derived by TransactionStatus from both the response code and the response
        // data.
        return new CallHomeResponse(responseMsgCode, TransactionStatus.getStatus(responseMsgCode, data), data);
    }

    /**
     * Builds the field 62 payload as tagged elements. The stored-count and merchant values are
     * fixed literals, not taken from the request.
     */
    private String buildField62(CallHomeRequest callHomeRequest) {
        final String deviceSerialNo = callHomeRequest.getDeviceSerialNo();
        final String transactionStoredCount = "200";
        final String merchantId = "ACME PAYMENTS";
        final String appVersion = callHomeRequest.getAppVersion();

        final String batteryStatus = Utils.batteryStatus(callHomeRequest.getBatteryPercentage());
        final String paperStatus = Utils.checkPaperStatus(callHomeRequest.isPaperOk());
        // Joins the three values with "&"; for example, statuses b and p with version 2.1 give
        // "b&p&2.1". A null version becomes the text "null", so this element is never null.
        final String batteryPaperStatus = batteryStatus + "&" + paperStatus + "&" + appVersion;

        final String simImsiData =  callHomeRequest.getMobileSubscriberIdentityNumber();

        String[] elementContent = {deviceSerialNo, transactionStoredCount, merchantId, batteryPaperStatus, simImsiData};

        // add each non-null element under its tag
        String[] tags = {"01", "09", "10", "11", "12"};
        // Tags pair with elementContent by index, and LinkedHashMap keeps insertion order, so the
        // output runs 01, 09, 10, 11, 12. A null serial number or IMSI drops its tag; for example,
        // with no IMSI only tags 01 through 11 remain.
        Map<String, String> dataElement = new LinkedHashMap<>();
        for (int i = 0; i < elementContent.length; i++) {
            if (elementContent[i] != null) {
                dataElement.put(tags[i], elementContent[i]);
            }
        }

        return TLVUtils.buildTlvLength3(dataElement);
    }
}
