// Stand-in for the NetPlus POS terminal SDK's terminal settings (com.garnedor.netpossdk.utils.TerminalParameters),
// the values EmvParam.loadTerminalParam hands to the EMV kernel.
package com.garnedor.netpossdk.utils;

public class TerminalParameters {
    private final String merchantId;
    private final String merchantCode;
    private final String merchantName;
    private final String terminalId;
    private final String terminalCountryCode;
    private final String terminalCurrencyCode;
    private final String transCurrExp;
    private final String referCurrCode;
    private final String referCurrExp;
    private final String terminalType;
    private final String terminalCapability;
    private final String terminalExCapability;
    private final String terminalEntryMode;

    public TerminalParameters(String merchantId, String merchantCode, String merchantName, String terminalId,
                              String terminalCountryCode, String terminalCurrencyCode, String transCurrExp,
                              String referCurrCode, String referCurrExp, String terminalType,
                              String terminalCapability, String terminalExCapability, String terminalEntryMode) {
        this.merchantId = merchantId;
        this.merchantCode = merchantCode;
        this.merchantName = merchantName;
        this.terminalId = terminalId;
        this.terminalCountryCode = terminalCountryCode;
        this.terminalCurrencyCode = terminalCurrencyCode;
        this.transCurrExp = transCurrExp;
        this.referCurrCode = referCurrCode;
        this.referCurrExp = referCurrExp;
        this.terminalType = terminalType;
        this.terminalCapability = terminalCapability;
        this.terminalExCapability = terminalExCapability;
        this.terminalEntryMode = terminalEntryMode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public String getTerminalCurrencyCode() {
        return terminalCurrencyCode;
    }

    public String getTransCurrExp() {
        return transCurrExp;
    }

    public String getReferCurrCode() {
        return referCurrCode;
    }

    public String getReferCurrExp() {
        return referCurrExp;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTerminalCapability() {
        return terminalCapability;
    }

    public String getTerminalExCapability() {
        return terminalExCapability;
    }

    public String getTerminalEntryMode() {
        return terminalEntryMode;
    }
}
