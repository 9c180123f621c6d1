// Stand-in for the NetPlus POS terminal SDK's card read result (com.garnedor.netpossdk.emv.CardReadResult).
package com.garnedor.netpossdk.emv;

public class CardReadResult {
    private final String track2Data;
    private final String encryptedPinBlock;
    private final String nibssIccSubset;
    private final String applicationPANSequenceNumber;

    public CardReadResult(String track2Data, String encryptedPinBlock, String nibssIccSubset,
                          String applicationPANSequenceNumber) {
        this.track2Data = track2Data;
        this.encryptedPinBlock = encryptedPinBlock;
        this.nibssIccSubset = nibssIccSubset;
        this.applicationPANSequenceNumber = applicationPANSequenceNumber;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public String getEncryptedPinBlock() {
        return encryptedPinBlock;
    }

    public String getNibssIccSubset() {
        return nibssIccSubset;
    }

    public String getApplicationPANSequenceNumber() {
        return applicationPANSequenceNumber;
    }
}
