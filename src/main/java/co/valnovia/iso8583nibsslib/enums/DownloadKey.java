/*
 * Maps each host download or call-home request type to the processing code it sends in field 3.
 */
package co.valnovia.iso8583nibsslib.enums;

public enum DownloadKey {
    TMK("9A0000"),
    TSK("9B0000"),
    TPK("9G0000"),
    DOWNLOAD_PARAM("9C0000"),
    CALL_HOME("9D0000");

    String processingCode;

    DownloadKey(String processingCode) {
        this.processingCode = processingCode;
    }

    public String getProcessingCode() {
        return processingCode;
    }
}
