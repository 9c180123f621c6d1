// Stand-in for the Bluetooth card reader SDK's enums (com.mf.mpos.pub.CommEnum).
package com.mf.mpos.pub;

public final class CommEnum {
    private CommEnum() {
    }

    public enum CONNECTMODE {
        BLUETOOTH
    }

    public enum TRANSTYPE {
        FUNC_SALE
    }

    /** How a call to the reader went: NOERROR once the reader answered. */
    public enum COMMRET {
        NOERROR,
        NOTCONNECT
    }
}
