/*
 * Contract for sending a terminal call-home report to the host and returning the host's response.
 */
package co.valnovia.iso8583nibsslib.data.service;

import co.valnovia.iso8583nibsslib.model.CallHomeRequest;
import co.valnovia.iso8583nibsslib.model.CallHomeResponse;
import co.valnovia.iso8583nibsslib.model.HostConfiguration;

public interface CallHomeService {
    CallHomeResponse initiateCallHome(HostConfiguration hostConfig, CallHomeRequest callHomeRequest);
}
