/*
 * Runs a terminal's key setup against the host as a chain of 0800 network-management exchanges.
 * downloadTMK recovers the master key using a component key from the configuration, downloadTSK
 * decrypts the session key under that stored master key, downloadTPK keeps the PIN key, and
 * downloadParameter sends a session-keyed request and maps the TLV parameters in field 62. All
 * four build their request in messageRequest, which varies only the processing code taken from
 * DownloadKey, and send it through ISOProcessor. The keys are held in instance fields, so a
 * subclass must call downloadTMK before downloadTSK, and downloadTSK before downloadParameter, on
 * the same object.
 */
package co.valnovia.iso8583nibsslib.data.service;

import android.util.Log;

import co.valnovia.iso8583nibsslib.data.remotedatasource.iso.ISOProcessor;
import co.valnovia.iso8583nibsslib.enums.DownloadKey;
import co.valnovia.iso8583nibsslib.exception.ISOGenericException;
import co.valnovia.iso8583nibsslib.mapper.DownloadParameterMapper;
import co.valnovia.iso8583nibsslib.model.DownloadParameter;
import co.valnovia.iso8583nibsslib.model.HostConfiguration;
import co.valnovia.iso8583nibsslib.model.ISORequestMsg;
import co.valnovia.iso8583nibsslib.model.ISOResponse;
import co.valnovia.iso8583nibsslib.tlv.TLVUtils;
import co.valnovia.iso8583nibsslib.utils.DataElements;
import co.valnovia.iso8583nibsslib.utils.ISO8583Utils;
import co.valnovia.iso8583nibsslib.utils.KeyService;

import java.util.Map;

import timber.log.Timber;

public abstract class AbstractKeyExchange {
    /**
     * Set only by downloadTMK and read only by downloadTSK; it is null until downloadTMK succeeds.
     */
    private String masterKey;
    /**
     * Set by downloadTSK and attached to the parameter request; if downloadTSK has not run, null
     * is passed to setSessionKey.
     */
    private String sessionKey;
    private String pinKey;

    /**
     * Builds the header shared by every key request: fields 3, 7, 11, 12, 13 and 41. The time
     * values and trace number are read from ISO8583Utils on each call, and each call creates a new
     * message object.
     */
    private ISORequestMsg messageRequest(HostConfiguration configuration, DownloadKey downloadKey) {
        ISORequestMsg isoRequestMessage = new ISORequestMsg();
        isoRequestMessage.setMTI("0800");
        isoRequestMessage.setString(DataElements.PROCESSING_CODE_3, downloadKey.getProcessingCode());
        isoRequestMessage.setString(DataElements.TRANSMISSION_DATE_TIME_7, ISO8583Utils.getISOTransactionDateTime());
        isoRequestMessage.setString(DataElements.SYSTEMS_TRACE_AUDIT_NUMBER_11, ISO8583Utils.getStan());
        isoRequestMessage.setString(DataElements.TIME_LOCAL_TRANSACTION_12, ISO8583Utils.getISOTransactionTime());
        isoRequestMessage.setString(DataElements.DATE_LOCAL_TRANSACTION_13, ISO8583Utils.getISOTransactionDate());
        isoRequestMessage.setString(DataElements.CARD_ACCEPTOR_TERMINAL_ID_41, configuration.getTerminalId());
        return isoRequestMessage;
    }

    protected String downloadTMK(HostConfiguration configuration) throws ISOGenericException {
        ISORequestMsg requestMsg = messageRequest(configuration, DownloadKey.TMK);
        ISOResponse response = ISOProcessor.sendISOMessage(configuration, requestMsg);

        // Only a status code ending in "00" counts as success. Any other code throws with the
        // host's status message before the master key is touched.
        if (!response.getStatusCode().endsWith("00")) {
            throw new ISOGenericException(response.getStatusMessage());
        }
        Map<String, String> data = response.getData();
        String xorComponentKey;

        // A plain component key in the configuration takes precedence. Otherwise KeyService
        // combines the two component keys into one.
        if (configuration.getPlainComponentKey() != null) {
            Log.e(" has Plain key >>  ", ".....");
            xorComponentKey = configuration.getPlainComponentKey();
            Log.e(" has Plain key xorComponentKey >>  ", ".....");
        } else {
            Log.e(" NO plaincomponent key  >>  ", ".....");
            Log.e(" NO plaincomponent key  >>  ", ".....");
            Log.e(" NO plaincomponent key  hostConfiguration.getCompKey1() >>  ", ".....");
            Log.e(" NO plaincomponent key  hostConfiguration.getCompKey2() >>  ", ".....");
            xorComponentKey = KeyService.getXORComponentKey(configuration.getCompKey1(), configuration.getCompKey2());
        }

        Log.e(" xorComponentKey ", ".....");
        // Field 53 carries the encrypted master key, which is decrypted here with the component
        // key chosen above.
        String masterKeyResult = KeyService.getDecryptedTMKFromHost(data.get("53"), xorComponentKey);
        Log.e(" masterKeyResult ", ".....");
        this.setMasterKey(masterKeyResult);
        return masterKeyResult;
    }

    protected String downloadTSK(HostConfiguration configuration) throws ISOGenericException {
        ISORequestMsg requestMsg = messageRequest(configuration, DownloadKey.TSK);

        ISOResponse response = ISOProcessor.sendISOMessage(configuration, requestMsg);
        if (!response.getStatusCode().endsWith("00")) {
            throw new ISOGenericException(response.getStatusMessage());
        }

        Map<String, String> data = response.getData();
        Timber.e(" Check before call this.masterKey " + (this.masterKey != null));
        // Decrypts field 53 under the master key stored by downloadTMK, which must have run first
        // on this object; the log line above only records whether that key is present.
        String sessionKeyObtained = KeyService.getDecryptedTSKFromHost(data.get("53"), this.getMasterKey());
        setSessionKey(sessionKeyObtained);
        return sessionKeyObtained;
    }


    protected String downloadTPK(HostConfiguration configuration) throws ISOGenericException {
        ISORequestMsg requestMsg = messageRequest(configuration, DownloadKey.TPK);

        ISOResponse response = ISOProcessor.sendISOMessage(configuration, requestMsg);
        if (!response.getStatusCode().endsWith("00")) {
            throw new ISOGenericException(response.getStatusMessage());
        }

        // The PIN key is the first 32 characters of field 53, stored as received with no
        // decryption. A shorter field makes substring throw StringIndexOutOfBoundsException.
        Map<String, String> data = response.getData();

        // keep only the first 32 characters
        String pinObtained = data.get("53").substring(0, 32);
        setPinKey(pinObtained);
        return pinObtained;
    }

    protected DownloadParameter downloadParameter(HostConfiguration configuration) throws ISOGenericException {
        ISORequestMsg requestMsg = messageRequest(configuration, DownloadKey.DOWNLOAD_PARAM);
        // Puts the terminal id behind the literal prefix "01008"; for example, terminal 2033ABCD
        // gives 010082033ABCD.
        requestMsg.setString(DataElements.PRIVATE_FIELD_MGT_DATA1_62, "01008" + configuration.getTerminalId());

        ISOResponse response;
        // Unlike the three key requests, this one carries the session key obtained by downloadTSK.
        requestMsg.setSessionKey(getSessionKey());
        response = ISOProcessor.sendISOMessage(configuration, requestMsg);

        if (!response.getStatusCode().endsWith("00")) {
            throw new ISOGenericException(response.getStatusMessage());
        }
        Map<String, String> data = response.getData();
        // The response's field 62 is parsed as TLV and mapped into a DownloadParameter.
        return DownloadParameterMapper.mapper(TLVUtils.parseDownloadParamTLV(data.get("62")));
    }

    private String getMasterKey() {
        Timber.e("this.masterKey " + (this.masterKey != null));
        return this.masterKey;
    }

    private void setMasterKey(String masterKey) {
        Timber.e("masterKey" + " " + (masterKey != null));
        this.masterKey = masterKey;
        Timber.e("this.masterKey " + (this.masterKey != null));
    }

    private String getSessionKey() {
        return sessionKey;
    }

    private void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * This is the only public member, so it is the one way code outside the hierarchy reads a key.
     * It returns null until downloadTPK succeeds.
     */
    public String getPinKey() {
        return pinKey;
    }

    private void setPinKey(String pinKey) {
        this.pinKey = pinKey;
    }
}
