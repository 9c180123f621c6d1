/*
 * Plain mutable holder for the status a terminal reports on a call-home: serial number, app
 * version, battery level, paper state, subscriber identity number and a session key. Nothing is
 * validated, and fields never set stay null, zero or false.
 */
package co.valnovia.iso8583nibsslib.model;

public class CallHomeRequest {
    private String deviceSerialNo;
    private String appVersion;
    /**
     * Stored as given with no range check, and it stays 0 when never set.
     */
    private int batteryPercentage;
    private boolean isPaperOk;
    private String mobileSubscriberIdentityNumber;
    private String sessionKey;

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    /**
     * From the isPaperOk/setPaperOk pair, bean tools see a property named paperOk.
     */
    public boolean isPaperOk() {
        return isPaperOk;
    }

    public void setPaperOk(boolean paperOk) {
        isPaperOk = paperOk;
    }

    public String getMobileSubscriberIdentityNumber() {
        return mobileSubscriberIdentityNumber;
    }

    public void setMobileSubscriberIdentityNumber(String mobileSubscriberIdentityNumber) {
        this.mobileSubscriberIdentityNumber = mobileSubscriberIdentityNumber;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
