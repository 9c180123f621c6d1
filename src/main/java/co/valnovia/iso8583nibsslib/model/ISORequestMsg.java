/*
 * Builds an outgoing ISO message as a map from field number to value, with the MTI under key 0,
 * alongside a session key.
 */
package co.valnovia.iso8583nibsslib.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ISORequestMsg {

    private String sessionKey;
    /**
     * LinkedHashMap keeps first-insertion order, so fields come out in the order they were first
     * set, not in numeric order. Setting a field again replaces its value but keeps its position.
     */
    private Map<Integer,Object> isoMessage = new LinkedHashMap<>();

    public void setMTI(String value) {
        if (value.isEmpty())
            return;
        isoMessage.put(0,value);
    }

    /**
     * Empty values and field 0 are skipped so they cannot overwrite the MTI, and a null value
     * throws NullPointerException.
     */
    public void setString(int fldNo, String value) {
        if (!value.isEmpty() && fldNo!=0) {
            isoMessage.put(fldNo,value);
        }
    }

    public void setByte(int fldNo, byte[] value) {
        if (value!=null && fldNo!=0) {
            isoMessage.put(fldNo,value);
        }
    }

    public void unset(int fldNo){
        isoMessage.remove(fldNo);
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public Map<Integer, Object> getIsoMessage() {
        return isoMessage;
    }

    public void setIsoMessage(Map<Integer, Object> isoMessage) {
        this.isoMessage = isoMessage;
    }
}
