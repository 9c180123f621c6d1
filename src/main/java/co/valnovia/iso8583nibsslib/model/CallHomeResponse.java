/*
 * Holds a call-home reply: a status code, its readable message and the response fields keyed by
 * string.
 */
package co.valnovia.iso8583nibsslib.model;

import java.util.Map;

public class CallHomeResponse {
    private String statusCode;
    private Map<String,String> isoResponse;
    private String statusMessage;

    /**
     * The message is the second argument and the map is the third. The map is kept as the same
     * instance, so later edits to it are visible here.
     */
    public CallHomeResponse(String statusCode, String statusMessage, Map<String, String> isoResponse) {
        this.statusCode = statusCode;
        this.isoResponse = isoResponse;
        this.statusMessage = statusMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, String> getIsoResponse() {
        return isoResponse;
    }

    public void setIsoResponse(Map<String, String> isoResponse) {
        this.isoResponse = isoResponse;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
