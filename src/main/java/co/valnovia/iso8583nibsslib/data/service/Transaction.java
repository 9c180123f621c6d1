/*
 * Contract for sending a prepared ISO request to a host and returning its mapped response.
 */
package co.valnovia.iso8583nibsslib.data.service;

import co.valnovia.iso8583nibsslib.mapper.MappedTransactionResponse;
import co.valnovia.iso8583nibsslib.model.HostConfiguration;
import co.valnovia.iso8583nibsslib.model.ISORequestMsg;

public interface Transaction {
    MappedTransactionResponse performISOTransaction(HostConfiguration hostConfig, ISORequestMsg isoRequestMsg);
}
