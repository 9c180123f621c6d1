/*
 * Sends a caller-built ISO request unchanged after two checks, then wraps the host's status code,
 * the derived status and the response data in a MappedTransactionResponse. The request must
 * already carry its session key. No fields are added here and the response code is not checked, so
 * a declined reply is returned as data.
 */
package co.valnovia.iso8583nibsslib.data.service;

import co.valnovia.iso8583nibsslib.data.remotedatasource.iso.ISOProcessor;
import co.valnovia.iso8583nibsslib.enums.TransactionStatus;
import co.valnovia.iso8583nibsslib.mapper.MappedTransactionResponse;
import co.valnovia.iso8583nibsslib.model.HostConfiguration;
import co.valnovia.iso8583nibsslib.model.ISORequestMsg;
import co.valnovia.iso8583nibsslib.model.ISOResponse;

import java.security.InvalidParameterException;
import java.util.Map;

public class TransactionImpl implements Transaction {

    @Override
    public MappedTransactionResponse performISOTransaction(HostConfiguration hostConfig, ISORequestMsg isoRequestMsg) {
        if (hostConfig == null) {
            throw new IllegalArgumentException("host config cannot be null");
        }

        // A null request fails here with a NullPointerException before anything is sent.
        if(isoRequestMsg.getSessionKey() == null) {
            throw new InvalidParameterException("Session key cannot be null");
        }

        ISOResponse response = ISOProcessor.sendISOMessage(hostConfig, isoRequestMsg);
        Map<String, String> data = response.getData();
        String responseMsgCode = response.getStatusCode();
        return new MappedTransactionResponse(responseMsgCode, TransactionStatus.getStatus(responseMsgCode, data), data);

    }
}
