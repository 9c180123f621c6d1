/*
 * Holds a transaction outcome for callers to read back: a status code, a readable status message
 * and the response fields keyed by string. Its toString prints all three under the label
 * TransactionResponse.
 */
package co.valnovia.iso8583nibsslib.mapper;

import java.util.Map;

public class MappedTransactionResponse {
    private String statusCode;
    private Map<String,String> isoResponse;
    private String statusMessage;

    /**
     * The message is the second argument and the map is the third. The map is kept as the same
     * instance rather than copied, so later edits to it show here.
     */
    public MappedTransactionResponse(String statusCode, String statusMessage, Map<String, String> isoResponse) {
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

    @Override
    public String toString() {
        return "TransactionResponse{" +
                "statusCode=" + statusCode +
                ",statusMessage=" + statusMessage+
                ", isoResponse=" + isoResponse +
                '}';
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
