/*
 * Carries a parsed ISO reply as a status code and its fields keyed by string.
 */
package co.valnovia.iso8583nibsslib.model;

import co.valnovia.iso8583nibsslib.utils.NibssConstants;

import java.util.Map;

public class ISOResponse {
    private String statusCode;
    private Map<String,String> data;

    public ISOResponse(String statusCode,Map<String, String> data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * The message is not stored: each call looks it up from the current status code, so it follows
     * setStatusCode.
     */
    public String getStatusMessage() {
        return NibssConstants.getResponseMessageFromCode(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> map) {
        this.data = map;
    }
}
